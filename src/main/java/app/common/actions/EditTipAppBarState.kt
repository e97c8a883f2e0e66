/*
 * Holds the title, an optional back callback and the submitting flag for the tip-editing app bar.
 */
package app.common.actions

public data class EditTipAppBarState(
    val title: String,
    val goBack: (() -> Unit)?,
    val goBackContentDescription: String,
    val isSubmitting: Boolean,
)
