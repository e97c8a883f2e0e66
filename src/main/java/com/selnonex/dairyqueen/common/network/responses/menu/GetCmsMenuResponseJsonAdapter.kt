/*
 * Converts GetCmsMenuResponse to and from JSON by hand, mapping the JSON key "search" onto the
 * menus property and handing each list element to the Moshi adapter for CmsMenuResponseInner.
 * fromJson walks one object, keeps the last "search" value seen, skips every other key, and fails
 * if the key is absent or null. toJson writes the same single key back.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetCmsMenuResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCmsMenuResponse>() {

    /**
     * Index 0 here is what selectName returns for "search"; any unknown name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "search",
    )

    private val searchAdapter: JsonAdapter<List<GetCmsMenuResponse.CmsMenuResponseInner>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GetCmsMenuResponse.CmsMenuResponseInner::class.java),
        emptySet(),
        "search"
    )

    override fun toString(): String = "GeneratedJsonAdapter(GetCmsMenuResponse)"

    override fun fromJson(reader: JsonReader): GetCmsMenuResponse {
        var search: List<GetCmsMenuResponse.CmsMenuResponseInner>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    search = searchAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "search", "search", reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A body such as {} reaches here with search still null and throws missingProperty rather
        // than building an empty list.
        return GetCmsMenuResponse(
            menus =
                search ?: throw Util.missingProperty("search", "search", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetCmsMenuResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("search")
        searchAdapter.toJson(writer, value.menus)
        writer.endObject()
    }
}
