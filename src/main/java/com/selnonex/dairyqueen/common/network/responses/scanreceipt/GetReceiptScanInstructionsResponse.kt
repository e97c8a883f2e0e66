/*
 * Describes the JSON body of the receipt-scan instructions response as immutable data classes. The
 * top-level search list holds entries with seven required, non-null fields: one image response and
 * six text values.
 */
package com.selnonex.dairyqueen.common.network.responses.scanreceipt

import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReceiptScanInstructionsResponse(
    val search: List<GetReceiptScanInstructionsResponseInner>
) {
    @JsonClass(generateAdapter = true)
    data class GetReceiptScanInstructionsResponseInner(
        val title: String,
        val headline: String,
        val image: CmsImageResponse,
        val aboveImageCopy: String,
        val belowImageCopy: String,
        val primaryCtaText: String,
        val secondaryCtaText: String,
    )
}
