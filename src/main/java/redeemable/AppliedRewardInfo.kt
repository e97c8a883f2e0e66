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
) {
    /*
     * The about screen's three entries (order now, view all rewards, find a location) are the
     * rewards content's three bullets, icon and text, in that order: the view-era rewards panel
     * (common/ui/RewardsGuestContent) shows bullet one to three above exactly these three buttons.
     */
    val orderNowIcon: String? get() = guestRewardBullet1Image
    val orderNowDescription: String? get() = guestRewardBullet1Description
    val viewAllIcon: String? get() = guestRewardBullet2Image
    val viewAllDescription: String? get() = guestRewardBullet2Description
    val findLocationIcon: String? get() = guestRewardBullet3Image
    val findLocationDescription: String? get() = guestRewardBullet3Description

    /*
     * The guest rewards screen's names (app.rewards2.RewardsComposables.showRewardsScreen): the guest
     * header's title is the logo's description, its description the text under the logo, then the
     * three bullets, image and caption.
     */
    val logoDescription: String? get() = guestRewardTitle
    val description: String? get() = guestRewardHeaderDescription
    val firstImageUrl: String? get() = guestRewardBullet1Image
    val firstCaption: String? get() = guestRewardBullet1Description
    val secondImageUrl: String? get() = guestRewardBullet2Image
    val secondCaption: String? get() = guestRewardBullet2Description
    val thirdImageUrl: String? get() = guestRewardBullet3Image
    val thirdCaption: String? get() = guestRewardBullet3Description
}
