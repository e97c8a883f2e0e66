/*
 * Reads and writes MenuProductsResponse as a JSON object holding a single "nodes" array. Each
 * element is handed to whatever adapter Moshi supplies for MenuProductNodeResponse. fromJson walks
 * the object's keys, keeps the list when it meets "nodes" and skips every other key. It builds the
 * response only after the closing brace.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** [JsonAdapter] for [MenuProductsResponse]. */
class MenuProductsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MenuProductsResponse>() {
    /**
     * selectName returns a key's position in this list, so branch 0 in fromJson means "nodes".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nodes")
    private val nodesAdapter: JsonAdapter<List<MenuProductsResponse.MenuProductNodeResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, MenuProductsResponse.MenuProductNodeResponse::class.java
            ), emptySet(), "nodes"
        )

    override fun toJson(writer: JsonWriter, value_: MenuProductsResponse?) {
        if (value_ == null) {
            // Null is rejected here rather than written as JSON null. Callers that need null
            // output wrap this adapter with nullSafe().
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("nodes")
        nodesAdapter.toJson(writer, value_.nodes)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MenuProductsResponse {
        reader.beginObject()
        var nodes: List<MenuProductsResponse.MenuProductNodeResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null "nodes" fails at once. A repeated key overwrites the earlier
                // list.
                0 -> nodes =
                    nodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nodes", "nodes", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MenuProductsResponse(
            nodes = nodes ?: throw Util.missingProperty("nodes", "nodes", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(MenuProductsResponse)"
}
