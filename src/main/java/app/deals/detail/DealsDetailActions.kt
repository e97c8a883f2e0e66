/*
 * Groups the deals detail screen's callbacks, including a handler for cart events.
 */
package app.deals.detail

data class DealsDetailActions(
    val onClosePressed: () -> Unit,
    val onUseInMobileOrder: () -> Unit,
    val onRedeemWithCode: () -> Unit,
    val onClickRemove: () -> Unit,
    val handleEvents: (CartEvent) -> Unit,
)
