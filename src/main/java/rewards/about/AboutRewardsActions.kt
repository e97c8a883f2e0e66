/*
 * Callbacks for the about-rewards screen: close, order now, view all, find location and FAQ.
 */
package rewards.about

data class AboutRewardsActions(
    val onClosePressed: () -> Unit,
    val onOrderNowClick: () -> Unit,
    val onViewAllClick: () -> Unit,
    val onFindLocationClick: () -> Unit,
    val onFaqClick: () -> Unit
)
