/*
 * Handles the category wrapper object, which carries only a "nodes" array of category nodes. The
 * list's element adapter comes from Moshi and parses each node. fromJson skips unknown keys and
 * requires "nodes" to be present and non-null. toJson writes back just that one key.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** [JsonAdapter] for
 * [MenuResponse.MenuCategoryResponse]. */
class MenuResponse_MenuCategoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MenuResponse.MenuCategoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nodes")

    /**
     * Built with Types.newParameterizedType so that Moshi resolves a List adapter whose elements
     * use the MenuCategoryNodeResponse adapter.
     */
    private val nodesAdapter: JsonAdapter<List<MenuResponse.MenuCategoryResponse.MenuCategoryNodeResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MenuResponse.MenuCategoryResponse.MenuCategoryNodeResponse::class.java
            ), emptySet(), "nodes"
        )

    override fun toJson(writer: JsonWriter, value_: MenuResponse.MenuCategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("nodes")
        nodesAdapter.toJson(writer, value_.nodes)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MenuResponse.MenuCategoryResponse {
        reader.beginObject()
        var nodes: List<MenuResponse.MenuCategoryResponse.MenuCategoryNodeResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here with unexpectedNull. An empty array yields an empty
                // list.
                0 -> nodes = nodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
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
        return MenuResponse.MenuCategoryResponse(
            nodes = nodes ?: throw Util.missingProperty("nodes", "nodes", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(MenuResponse.MenuCategoryResponse)"
}
