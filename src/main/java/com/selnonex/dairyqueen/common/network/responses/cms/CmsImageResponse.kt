package com.selnonex.dairyqueen.common.network.responses.cms

import com.braze.support.StringUtils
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

    /**
     * An empty idPath yields null rather than the bare base address.
     */
    fun getImageUrl(): String? = when {
        StringUtils.emptyToNull(fileAsset.idPath) != null
            -> "https://cms-images.example" + fileAsset.idPath

        else -> null
    }
}
