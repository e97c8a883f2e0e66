/*
 * Header title, a back-navigation callback and its content description.
 */
package deals.redeemed

data class DealsRedeemCodeInfoHeaderState(
    val title: String,
    val goBack: () -> Unit,
    val goBackContentDescription: String
)
