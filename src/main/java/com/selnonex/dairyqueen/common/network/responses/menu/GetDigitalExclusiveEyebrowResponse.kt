/*
 * Models the digital-exclusive eyebrow payload: a list of entries, each with three region-labelled
 * lists of content items. In each item headline and category are required, while image, badge and
 * productId may be null.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.squareup.moshi.JsonClass
import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse

@JsonClass(generateAdapter = true)
class GetDigitalExclusiveEyebrowResponse(
    val eyebrows: List<CmsDigitalExclusiveEyebrowResponseInner>,
) {
    @JsonClass(generateAdapter = true)
    class CmsDigitalExclusiveEyebrowResponseInner(
        val usDigitalExclusiveEyebrow: List<DigitalExclusiveEyebrowContent>,
        val caDigitalExclusiveEyebrow: List<DigitalExclusiveEyebrowContent>,
        val txDigitalExclusiveEyebrow: List<DigitalExclusiveEyebrowContent>,
    )

    /**
     * Its adapter enforces the non-null headline and category.
     */
    @JsonClass(generateAdapter = true)
    class DigitalExclusiveEyebrowContent(
        val image: CmsImageResponse?,
        val headline: String,
        val badge: String?,
        val productId: String?,
        val category: List<String>,
    )
}
