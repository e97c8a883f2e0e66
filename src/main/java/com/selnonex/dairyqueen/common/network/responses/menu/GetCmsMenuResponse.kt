/*
 * Describes the CMS menu payload as Moshi-bound classes: an outer list of entries, each pairing a
 * showOnMobileApp string with menu types whose fields are all nullable. The adapters below read
 * and write these shapes.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse

@JsonClass(generateAdapter = true)
class GetCmsMenuResponse(
    val menus: List<CmsMenuResponseInner>
){
    @JsonClass(generateAdapter = true)
    class CmsMenuResponseInner(
       val showOnMobileApp:String,
       val menuTypes:List<CmsMenuResponse>,
    )
    /**
     * Only menuTextReplacementImage has a default, which is what sends its adapter down a
     * mask-driven constructor path.
     */
    @JsonClass(generateAdapter = true)
    class CmsMenuResponse(
        val title: String?,
        val backgroundHexColor: String?,
        val pdpBackgroundHexColor: String?,
        @Json(name = "shadowHexColorAndroid") val shadowHexColor: String?,
        @Json(name = "oloproducttypetag") val oloProductTypeTag: String?,
        val mobileHeroImage:CmsImageResponse?,
        val useDotcmsImage:List<String>?,
        val menuTextReplacementImage: CmsImageResponse? = null,
    )
}
