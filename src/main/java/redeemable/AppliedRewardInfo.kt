package redeemable

/**
 * The rewards screens' copy from the content server (AppDealsRewardsContent), as the content
 * repository builds it: the signed-in header, the guest header and its three bullets, each bullet
 * image as an absolute address.
 */
data class AppliedRewardInfo(
    val rewardLegalCopy: String?,
    val signedInRewardsHeaderTitle: String?,
    val signedInRewardsHeaderDescription: String?,
    val guestBulletHeaderTitle: String?,
    val title: String?,
    val guestRewardTitle: String?,
    val guestRewardHeaderDescription: String?,
    val guestRewardBullet1Image: String?,
    val guestRewardBullet1Description: String?,
    val guestRewardBullet2Image: String?,
    val guestRewardBullet2Description: String?,
    val guestRewardBullet3Image: String?,
    val guestRewardBullet3Description: String?,
    val rewardLegalDisclosure: String?,
)
