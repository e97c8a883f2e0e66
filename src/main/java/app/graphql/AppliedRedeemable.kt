/*
 * Pairs an applied redeemable's id with its cart redeemable id; either may be null.
 */
package app.graphql

data class AppliedRedeemable(
    val id: String?,
    val cartRedeemableId: String?
)
