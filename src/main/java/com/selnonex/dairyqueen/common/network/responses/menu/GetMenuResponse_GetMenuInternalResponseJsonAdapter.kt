/*
 * Reads and writes the inner store object of a menu response, which must carry a menu key whose
 * value is parsed by Moshi's adapter for MenuResponse. Keys other than menu are skipped with their
 * values. Moshi resolves this adapter when the outer response adapter asks for the nested type.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetMenuResponse_GetMenuInternalResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetMenuResponse.GetMenuInternalResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("menu")

    private val menuAdapter: JsonAdapter<MenuResponse> =
        moshi.adapter(
            MenuResponse::class.java,
            emptySet(),
            "menu",
        )

    override fun toString(): String = "GeneratedJsonAdapter(GetMenuResponse.GetMenuInternalResponse)"

    override fun fromJson(reader: JsonReader): GetMenuResponse.GetMenuInternalResponse {
        var menu: MenuResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A menu key with a null value fails at once through unexpectedNull; if the key
                // never appears, missingProperty throws once the object has ended.
                0 -> menu = menuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menu", "menu", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetMenuResponse.GetMenuInternalResponse(
            menu = menu ?: throw Util.missingProperty("menu", "menu", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetMenuResponse.GetMenuInternalResponse?,
    ) {
        // Writing a null value is refused, so callers that need nullable output must wrap the
        // adapter in nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menu")
        menuAdapter.toJson(writer, value.menu)
        writer.endObject()
    }
}
