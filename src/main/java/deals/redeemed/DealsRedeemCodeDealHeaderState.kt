/*
 * Image URL, name and expiration text for a redeemed deal header.
 */
package deals.redeemed

data class DealsRedeemCodeDealHeaderState(
    val dealImageUrl: String,
    val dealName: String,
    val dealExpiration: String
)
