/*
 * Holds the labels, optional total and click action for a submit-order button.
 */
package checkout.state

data class SubmitOrderTotalButtonState(
    val orderTotalString: String,
    val total: String?,
    val submitOrderString: String,
    val onClickSubmitOrder: () -> Unit
)
