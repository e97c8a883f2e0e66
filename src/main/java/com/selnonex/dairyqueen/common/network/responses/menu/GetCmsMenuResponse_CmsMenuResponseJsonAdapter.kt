/*
 * Reads and writes one CmsMenuResponse, mapping the JSON keys shadowHexColorAndroid and
 * oloproducttypetag onto shadowHexColor and oloProductTypeTag. Every field is nullable, so
 * fromJson accepts any subset of keys and leaves absent ones null, apart from
 * menuTextReplacementImage, whose presence is tracked in a bit mask. When that key was seen the
 * ordinary constructor is called. Otherwise a reflected Kotlin default-arguments constructor is
 * used and cached in constructorRef, so the class's declared default applies.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse
import java.lang.reflect.Constructor

class GetCmsMenuResponse_CmsMenuResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCmsMenuResponse.CmsMenuResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "backgroundHexColor",
        "pdpBackgroundHexColor",
        "shadowHexColorAndroid",
        "oloproducttypetag",
        "mobileHeroImage",
        "useDotcmsImage",
        "menuTextReplacementImage"
    )

    /**
     * Shared by all five string fields; none of them is checked for null after reading.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Shared by mobileHeroImage and menuTextReplacementImage.
     */
    private val imageAdapter: JsonAdapter<CmsImageResponse?> = moshi.adapter(
        CmsImageResponse::class.java,
        emptySet(),
        "mobileHeroImage"
    )
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "useDotcmsImage"
    )

    @Volatile
    private var constructorRef: Constructor<GetCmsMenuResponse.CmsMenuResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetCmsMenuResponse.CmsMenuResponse)"

    override fun fromJson(reader: JsonReader): GetCmsMenuResponse.CmsMenuResponse {
        var title: String? = null
        var backgroundHexColor: String? = null
        var pdpBackgroundHexColor: String? = null
        var shadowHexColorAndroid: String? = null
        // Holds the oloproducttypetag value, later passed as oloProductTypeTag.
        var menuType: String? = null
        var menuTextReplacementImage:CmsImageResponse? = null

        // Holds the mobileHeroImage value.
        var imgLoc: CmsImageResponse? = null
        var useDotcmsImage: List<String>? = null

        reader.beginObject()
        // A cleared bit 7 means menuTextReplacementImage was present; otherwise its default value is used
        var modifyMask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->  title = stringAdapter.fromJson(reader)
                1 ->  backgroundHexColor = stringAdapter.fromJson(reader)
                2 ->  pdpBackgroundHexColor = stringAdapter.fromJson(reader)
                3 ->  shadowHexColorAndroid = stringAdapter.fromJson(reader)
                4 ->  menuType = stringAdapter.fromJson(reader)
                5 ->  imgLoc = imageAdapter.fromJson(reader)
                6 ->  useDotcmsImage = stringListAdapter.fromJson(reader)
                7 -> {
                    menuTextReplacementImage = imageAdapter.fromJson(reader)
                    // -1 has all 32 bits set; and-ing with 0xffffff7f clears only bit 7 (value
                    // 128), giving -129. The bit is cleared even when the JSON value is null, so
                    // an explicit null is kept instead of the default.
                    modifyMask = (modifyMask and 0xffffff7f.toInt())
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality holds only when key 7 was read, because no other branch changes the mask.
        if(modifyMask == 0xffffff7f.toInt()){
            return GetCmsMenuResponse.CmsMenuResponse(
                title,
                backgroundHexColor,
                pdpBackgroundHexColor,
                shadowHexColorAndroid,
                menuType,
                imgLoc,
                useDotcmsImage,
                menuTextReplacementImage
            )
        }else{
            // The parameter list mirrors the constructor Kotlin emits for default arguments: the
            // eight properties, an int mask, then a marker type. A bit set in the mask selects the
            // default for that parameter.
            val localConstructor = constructorRef ?: GetCmsMenuResponse.CmsMenuResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                CmsImageResponse::class.java,
                List::class.java,
                CmsImageResponse::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Passing the mask with bit 7 still set makes menuTextReplacementImage take its
            // default; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                title,
                backgroundHexColor,
                pdpBackgroundHexColor,
                shadowHexColorAndroid,
                menuType,
                imgLoc,
                useDotcmsImage,
                menuTextReplacementImage,
                modifyMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetCmsMenuResponse.CmsMenuResponse?) {
        // All eight names are written in options order, using the JSON names rather than the
        // Kotlin property names.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("backgroundHexColor")
        stringAdapter.toJson(writer, value_.backgroundHexColor)
        writer.name("pdpBackgroundHexColor")
        stringAdapter.toJson(writer, value_.pdpBackgroundHexColor)
        writer.name("shadowHexColorAndroid")
        stringAdapter.toJson(writer, value_.shadowHexColor)
        writer.name("oloproducttypetag")
        stringAdapter.toJson(writer, value_.oloProductTypeTag)
        writer.name("mobileHeroImage")
        imageAdapter.toJson(writer, value_.mobileHeroImage)
        writer.name("useDotcmsImage")
        stringListAdapter.toJson(writer, value_.useDotcmsImage)
        writer.name("menuTextReplacementImage")
        imageAdapter.toJson(writer, value_.menuTextReplacementImage)
        writer.endObject()
    }
}
