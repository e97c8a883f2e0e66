package features.rewards

/**
 * Both fields are nullable, so either image or text may be absent.
 */
data class RewardsBulletItemModel(
    val rewardsBulletImage: String?,
    val rewardsBulletText: String?
)
