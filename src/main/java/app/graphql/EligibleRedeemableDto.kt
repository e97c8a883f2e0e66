package app.graphql

/** A redeemable the cart qualifies for, by id (RedeemableIdAdapter). */
data class EligibleRedeemableDto(
    val id: String?,
)
