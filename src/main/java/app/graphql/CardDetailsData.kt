package app.graphql

/** The data of the operation that LoyaltyAccountQueryAdapter reads. */
data class CardDetailsData(
    val loyaltyAccountWithRedeemables: LoyaltyAccountWithRedeemables2?,
)
