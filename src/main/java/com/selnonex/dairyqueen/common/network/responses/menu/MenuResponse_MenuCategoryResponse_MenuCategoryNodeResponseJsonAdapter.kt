/*
 * Converts a menu category node between JSON and MenuCategoryNodeResponse. id, name and menuItems
 * are required, and the rest are optional. The product list under "menuItems" is parsed by the
 * MenuProductsResponse adapter from Moshi, so each category node carries its full product list.
 * productType is not a constructor parameter: the node derives it from metadata when built, and
 * fromJson overwrites it only if the JSON holds a "productType" key. toJson writes productType
 * too, so a written node reads back with the same value.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.selnonex.dairyqueen.common.network.responses.olo.OloImageResponse
import com.selnonex.dairyqueen.common.network.responses.olo.OloMetaDataResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** [JsonAdapter] for
 * [MenuResponse.MenuCategoryResponse.MenuCategoryNodeResponse]. */
class MenuResponse_MenuCategoryResponse_MenuCategoryNodeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MenuResponse.MenuCategoryResponse.MenuCategoryNodeResponse>() {
    /**
     * The "productType" entry at index 6 lets fromJson read back what toJson writes. Branch
     * numbers follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "description", "metadata", "images", "menuItems", "productType"
    )

    /**
     * This non-null String adapter is used for both id and name.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This nullable String adapter is shared by description and productType.
     */
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    private val metadataAdapter: JsonAdapter<List<OloMetaDataResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OloMetaDataResponse::class.java),
        emptySet(),
        "metadata"
    )

    private val imagesAdapter: JsonAdapter<List<OloImageResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OloImageResponse::class.java),
        emptySet(),
        "images"
    )

    private val menuItemsAdapter: JsonAdapter<MenuProductsResponse> = moshi.adapter(
        MenuProductsResponse::class.java,
        emptySet(),
        "menuItems"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(MenuResponse.MenuCategoryResponse.MenuCategoryNodeResponse)"

    override fun fromJson(reader: JsonReader): MenuResponse.MenuCategoryResponse.MenuCategoryNodeResponse {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var metadata: List<OloMetaDataResponse>? = null
        var images: List<OloImageResponse>? = null
        var menuItems: MenuProductsResponse? = null
        var productType: String? = null
        // Records whether the key appeared at all, because a null value alone cannot tell an
        // absent key from an explicit JSON null.
        var productTypeSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                2 -> description = descriptionAdapter.fromJson(reader)
                3 -> metadata = metadataAdapter.fromJson(reader)
                4 -> images = imagesAdapter.fromJson(reader)
                5 -> menuItems = menuItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "menuItems", "menuItems", reader
                    )
                6 -> {
                    productType = descriptionAdapter.fromJson(reader)
                    productTypeSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Constructing the node runs its productType initializer. That initializer takes the value
        // of the first metadata entry whose key is "product-type", or null when there is none.
        val result = MenuResponse.MenuCategoryResponse.MenuCategoryNodeResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
            metadata = metadata,
            images = images,
            menuItems = menuItems ?: throw Util.missingProperty(
                "menuItems", "menuItems", reader
            )
        )
        // Example: metadata holds an entry with key "product-type" and value "treat", and no
        // "productType" key appears, so the result keeps "treat". If the JSON has "productType":
        // null, productTypeSet is true and null replaces the derived value.
        return if (productTypeSet) {
            result.apply { this.productType = productType }
        } else {
            result
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MenuResponse.MenuCategoryResponse.MenuCategoryNodeResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        idAdapter.toJson(writer, value_.name)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.name("menuItems")
        menuItemsAdapter.toJson(writer, value_.menuItems)
        writer.name("productType")
        // Writes the current productType, whether it was derived from metadata or set in fromJson.
        descriptionAdapter.toJson(writer, value_.productType)
        writer.endObject()
    }

}
