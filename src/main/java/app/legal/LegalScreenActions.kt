/*
 * Groups the four click callbacks that the legal screen hands to its UI.
 */
package app.legal

public data class LegalScreenActions(
    val onClickTermsConditions: () -> Unit,
    val onClickPrivacy: () -> Unit,
    val onClickAccessibility: () -> Unit,
    val onClickBack: () -> Unit,
)
