package features.rewards

/**
 * Both fields are nullable, so either image or text may be absent.
 */
data class RewardsBulletItemModel(
    val rewardsBulletImage: String?,
    val rewardsBulletText: String?
) {
    /** The bullet's image and text under the names the guest rewards card reads. */
    val imageUrl: String? get() = rewardsBulletImage
    val caption: String? get() = rewardsBulletText
}
