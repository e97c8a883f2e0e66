/*
 * Reads and writes one CmsMenuResponseInner object, with both showOnMobileApp and menuTypes
 * required. fromJson collects the two fields in any key order, skipping unrecognised keys, then
 * checks both after endObject; toJson emits them in a fixed order. Elements of menuTypes are
 * handed to the Moshi adapter for CmsMenuResponse.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetCmsMenuResponse_CmsMenuResponseInnerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCmsMenuResponse.CmsMenuResponseInner>() {

    /**
     * Position in this list equals the selectName result: 0 for showOnMobileApp, 1 for menuTypes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "showOnMobileApp",
        "menuTypes"
    )

    private val stringAdapter:JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "showOnMobileApp"
    )

    private val menuTypesAdapter: JsonAdapter<List<GetCmsMenuResponse.CmsMenuResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GetCmsMenuResponse.CmsMenuResponse::class.java),
        emptySet(),
        "menuTypes"
    )

    override fun toString(): String = "GeneratedJsonAdapter(GetCmsMenuResponse.CmsMenuResponseInner)"

    override fun fromJson(reader: JsonReader): GetCmsMenuResponse.CmsMenuResponseInner {
        var  showOnMobileApp: String? = null
        var menuTypes: List<GetCmsMenuResponse.CmsMenuResponse>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails at once with unexpectedNull, while a missing key is
                    // only caught after the loop; a repeated key simply overwrites the earlier
                    // value.
                    showOnMobileApp = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showOnMobileApp", "showOnMobileApp", reader)
                }
                1 -> {
                    menuTypes = menuTypesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("menuTypes", "menuTypes", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"showOnMobileApp":"true"} leaves menuTypes null and throws missingProperty for
        // menuTypes.
        return GetCmsMenuResponse.CmsMenuResponseInner(
            showOnMobileApp = showOnMobileApp
                ?: throw Util.missingProperty("showOnMobileApp", "showOnMobileApp", reader),
            menuTypes = menuTypes
                ?: throw Util.missingProperty("menuTypes", "menuTypes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetCmsMenuResponse.CmsMenuResponseInner?) {
        // Writing null is refused; callers that need null output must wrap this adapter with
        // nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("showOnMobileApp")
        stringAdapter.toJson(writer, value_.showOnMobileApp)
        writer.name("menuTypes")
        menuTypesAdapter.toJson(writer, value_.menuTypes)
        writer.endObject()
    }
}
