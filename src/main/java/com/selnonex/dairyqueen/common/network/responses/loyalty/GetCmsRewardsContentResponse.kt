package com.selnonex.dairyqueen.common.network.responses.loyalty

import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse
import com.squareup.moshi.JsonClass

/**
 * Content search result holding the texts and images of the rewards screens. "search" is
 * required.
 */
@JsonClass(generateAdapter = true)
data class GetCmsRewardsContentResponse(
    val search: List<CmsGuestDealsSearchResponse>,
) {
    /**
     * Rewards screen content for signed-in users and guests. Every field may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class CmsGuestDealsSearchResponse(
        val rewardLegalCopy: String?,
        val signedInRewardsHeaderTitle: String?,
        val signedInRewardsHeaderDescription: String?,
        val rewardsGuest: String?,
        val title: String?,
        val guestRewardTitle: String?,
        val guestRewardHeaderDescription: String?,
        val guestRewardBullet1Image: CmsImageResponse?,
        val guestRewardBullet1Description: String?,
        val guestRewardBullet2Image: CmsImageResponse?,
        val guestRewardBullet2Description: String?,
        val guestRewardBullet3Image: CmsImageResponse?,
        val guestRewardBullet3Description: String?,
        val guestBulletHeaderTitle: String?,
        /** Not asked for by the rewards content query nor read by the adapter, so null. */
        val rewardLegalDisclosure: String? = null,
    )
}
