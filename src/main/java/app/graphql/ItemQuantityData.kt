package app.graphql

/** The data of the operation that CreateRedemptionAdapter reads (RedeemDealInRestaurant). */
data class ItemQuantityData(
    val createRedemption: CreateRedemption?,
)
