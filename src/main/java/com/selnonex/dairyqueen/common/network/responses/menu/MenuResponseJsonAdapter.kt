/*
 * Converts MenuResponse, the root of the menu, between JSON and objects. It holds an optional
 * "imagePath" string and a required "menuCategories" object, whose parsing is delegated to the
 * MenuCategoryResponse adapter from Moshi. Reading descends from here through categories, category
 * nodes and product lists, and each level is handled by its own adapter.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** [JsonAdapter] for [MenuResponse]. */
class MenuResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MenuResponse>() {
    /**
     * In fromJson, index 0 is imagePath and index 1 is menuCategories. This order must match the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imagePath", "menuCategories"
    )

    private val imagePathAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "imagePath"
    )

    private val menuCategoryAdapter: JsonAdapter<MenuResponse.MenuCategoryResponse> = moshi.adapter(
            MenuResponse.MenuCategoryResponse::class.java, emptySet(), "menuCategories"
        )

    override fun toJson(writer: JsonWriter, value_: MenuResponse?) {
        if (value_ == null) {
            // A null top-level value is rejected. Use nullSafe() to allow writing JSON null.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("imagePath")
        imagePathAdapter.toJson(writer, value_.imagePath)
        writer.name("menuCategories")
        menuCategoryAdapter.toJson(writer, value_.menuCategories)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MenuResponse {
        reader.beginObject()
        var imagePath: String? = null
        var menuCategories: MenuResponse.MenuCategoryResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // imagePath may be absent or null, and either way it stays null.
                0 -> imagePath = imagePathAdapter.fromJson(reader)
                1 -> menuCategories =
                    menuCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "menuCategories", "menuCategories", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MenuResponse(
            imagePath = imagePath,
            menuCategories = menuCategories ?: throw Util.missingProperty(
                "menuCategories", "menuCategories", reader
            )
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(MenuResponse)"
}
