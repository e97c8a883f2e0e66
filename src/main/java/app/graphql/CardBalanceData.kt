package app.graphql

/** The data of the operation that ApplyRedeemableToCartAdapter reads. */
data class CardBalanceData(
    val applyRedeemableToCart: CardBalanceRecord?,
)
