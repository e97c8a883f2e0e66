/*
 * Holds a CMS image entry and derives its full URL by prefixing idPath with a fixed base when
 * emptyToNull leaves it non-null, otherwise returning null.
 */
package com.selnonex.dairyqueen.common.network.responses.cms

import com.braze.support.emptyToNull
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CmsImageResponse(
    val fileAsset: FileAsset,
    val title: String? = null
) {
    @JsonClass(generateAdapter = true)
    class FileAsset(
        val idPath: String
    )

    fun getImageUrl(): String? = when {
        fileAsset.idPath.emptyToNull() != null
            -> "https://cms-images.example" + fileAsset.idPath

        else -> null
    }
}
