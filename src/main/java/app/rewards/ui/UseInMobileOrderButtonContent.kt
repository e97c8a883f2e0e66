/*
 * Label and click handler for the use-in-mobile-order button.
 */
package app.rewards.ui

data class UseInMobileOrderButtonContent(
    val text: String,
    val onClick: () -> Unit,
)
