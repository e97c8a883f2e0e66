package com.selnonex.dairyqueen.common.network.responses.loyalty

import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse
import com.squareup.moshi.JsonClass

/**
 * Content search result holding the texts and images of the deals screens. "search" is required.
 */
@JsonClass(generateAdapter = true)
data class GetCmsDealsContentResponse(
    val search: List<CmsDealsContentResponse>,
) {
    /**
     * Deals screen content for signed-in users and guests, with the Texas ("tx") variants. Every
     * field may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class CmsDealsContentResponse(
        val dealLegalCopy: String?,
        val signedInDealsHeaderTitle: String?,
        val signedInDealsHeaderDescription: String?,
        val signedInDealsEmptyStateBodyTitle: String?,
        val signedInDealsEmptyStateBodyCopy: String?,
        val txSignedInDealsHeaderTitle: String?,
        val txSignedInDealsHeaderDescription: String?,
        val txSignedInDealsEmptyStateBodyTitle: String?,
        val txSignedInDealsEmptyStateBodyCopy: String?,
        val title: String?,
        val dealsHeaderTitle: String?,
        val dealsHeaderDescription: String?,
        val dealsBulletListTitle: String?,
        val dealsHeaderImage: CmsImageResponse?,
        val txGuestDealsHeaderTitle: String?,
        val txGuestDealsHeaderDescription: String?,
        val txGuestDealsHeaderImage: CmsImageResponse?,
        val txGuestDealsBulletListTitle: String?,
        val dealsBullet1Image1: CmsImageResponse?,
        val dealsBullet1Description: String?,
        val txGuestDealsBullet1Description: String?,
        val txGuestDealsBullet1Image: CmsImageResponse?,
        val dealsBullet2Image: CmsImageResponse?,
        val dealsBullet2Description: String?,
        val txGuestDealsBullet2Description: String?,
        val txGuestDealsBullet2Image: CmsImageResponse?,
    )
}
