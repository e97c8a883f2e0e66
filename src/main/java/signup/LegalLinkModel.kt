/*
 * Pairs legal link text with the action to run when it is clicked.
 */
package signup

data class LegalLinkModel(
    val text: String,
    val onClick: () -> Unit,
)
