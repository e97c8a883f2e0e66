/*
 * Reads and writes the top level of the product option groups reply, an object whose
 * menuItemModifiersMobile key holds the list of groups. The JSON name differs from the Kotlin
 * property productOptionGroups, so this adapter maps one to the other in both directions. It
 * delegates each list element to the group adapter that Moshi resolves for
 * ProductOptionGroupResponse.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetProductOptionGroupsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetProductOptionGroupsResponse>() {
    /**
     * Only menuItemModifiersMobile is matched; a key named productOptionGroups would be skipped as
     * unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("menuItemModifiersMobile")

    private val productOptionGroupsAdapter: JsonAdapter<List<GetProductOptionGroupsResponse.ProductOptionGroupResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, GetProductOptionGroupsResponse.ProductOptionGroupResponse::class.java),
            emptySet(),
            "menuItemModifiersMobile",
        )

    override fun toString(): String = "GeneratedJsonAdapter(GetProductOptionGroupsResponse)"

    override fun fromJson(reader: JsonReader): GetProductOptionGroupsResponse {
        var productOptionGroups: List<GetProductOptionGroupsResponse.ProductOptionGroupResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null list throws unexpectedNull, while an empty array is accepted and yields
                // an empty list.
                0 -> productOptionGroups = productOptionGroupsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("menuItemModifiersMobile", "menuItemModifiersMobile", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetProductOptionGroupsResponse(
            productOptionGroups = productOptionGroups ?: throw Util.missingProperty("menuItemModifiersMobile", "menuItemModifiersMobile", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetProductOptionGroupsResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes under the JSON name rather than the property name, so the output reads back
        // through fromJson.
        writer.name("menuItemModifiersMobile")
        productOptionGroupsAdapter.toJson(writer, value.productOptionGroups)
        writer.endObject()
    }
}
