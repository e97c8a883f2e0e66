/*
 * Holds the fee dialog's open flag, nullable texts and two callbacks.
 */
package app.disclaimer

internal data class FeeDisclaimerDialogContent(
    val openInfoDialog: Boolean,
    val title: String?,
    val body: String?,
    val onShowDialog: () -> Unit,
    val onDismiss: () -> Unit
)
