package redeemable

/**
 * The signed-in rewards screen's header copy from the content server (AppDealsRewardsContent's
 * signed-in header title and description), as the rewards view model shows it above the rewards.
 */
data class RewardsHeaderInfo(
    val title: String?,
    val description: String?,
)
