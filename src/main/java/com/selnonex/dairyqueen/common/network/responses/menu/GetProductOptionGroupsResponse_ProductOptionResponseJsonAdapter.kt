/*
 * Converts one product option between JSON and ProductOptionResponse with Moshi. fromJson collects
 * the nine known keys into local nullable variables and skips anything else. After the object
 * closes it builds the option, requiring id, cost, isDefault and chainOptionId while leaving name,
 * the calorie strings, metadata and modifiers nullable. toJson writes the nine keys back in table
 * order. Modifiers are groups, parsed by the group adapter, which uses this adapter for its own
 * options.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.selnonex.dairyqueen.common.network.responses.olo.OloMetaDataResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetProductOptionGroupsResponse_ProductOptionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetProductOptionGroupsResponse.ProductOptionResponse>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is id, 2 is cost and 8 is
     * modifiers.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "cost",
            "isDefault",
            "chainOptionId",
            "caloriesSeparator",
            "baseCalories",
            "metadata",
            "modifiers",
        )

    /**
     * Used for the required strings id and chainOptionId; the caller turns a null read from it
     * into unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Covers name, caloriesSeparator and baseCalories, where a null value is stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    /**
     * Primitive float type, so cost must be present as a number, and a JSON null fails while
     * reading before reaching the null check.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(
            Float::class.javaPrimitiveType!!,
            emptySet(),
            "cost",
        )

    /**
     * Primitive boolean for isDefault, so a JSON null fails during reading.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "isDefault",
        )

    private val nullableListOfOloMetaDataResponseAdapter: JsonAdapter<List<OloMetaDataResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OloMetaDataResponse::class.java),
            emptySet(),
            "metadata",
        )

    /**
     * Points back to the group type, so an option's modifiers parse as full option groups with
     * their own options, to any depth.
     */
    private val nullableListOfProductOptionGroupResponseAdapter:
        JsonAdapter<List<GetProductOptionGroupsResponse.ProductOptionGroupResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GetProductOptionGroupsResponse.ProductOptionGroupResponse::class.java,
            ),
            emptySet(),
            "modifiers",
        )

    override fun toString(): String = "GeneratedJsonAdapter(GetProductOptionGroupsResponse.ProductOptionResponse)"

    /**
     * Only required keys that are absent reach missingProperty after endObject. For example, an
     * option without chainOptionId fails there even if everything else parsed.
     */
    override fun fromJson(reader: JsonReader): GetProductOptionGroupsResponse.ProductOptionResponse {
        var id: String? = null
        var name: String? = null
        var cost: Float? = null
        var isDefault: Boolean? = null
        var chainOptionId: String? = null
        var caloriesSeparator: String? = null
        var baseCalories: String? = null
        var metadata: List<OloMetaDataResponse>? = null
        var modifiers: List<GetProductOptionGroupsResponse.ProductOptionGroupResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> cost = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost", reader)
                3 -> isDefault = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isDefault", "isDefault", reader)
                4 -> chainOptionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chainOptionId", "chainOptionId", reader)
                5 -> caloriesSeparator = nullableStringAdapter.fromJson(reader)
                6 -> baseCalories = nullableStringAdapter.fromJson(reader)
                7 -> metadata = nullableListOfOloMetaDataResponseAdapter.fromJson(reader)
                // An empty modifiers array gives an empty list, while a missing key or null gives
                // null, and the domain mapping then sets modifiers to null.
                8 -> modifiers = nullableListOfProductOptionGroupResponseAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetProductOptionGroupsResponse.ProductOptionResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
            isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader),
            chainOptionId = chainOptionId ?: throw Util.missingProperty("chainOptionId", "chainOptionId", reader),
            caloriesSeparator = caloriesSeparator,
            baseCalories = baseCalories,
            metadata = metadata,
            modifiers = modifiers,
        )
    }

    /**
     * Nullable fields are written through their nullable adapters, so a null name or null
     * modifiers produce JSON null entries, subject to the writer's null setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: GetProductOptionGroupsResponse.ProductOptionResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("cost")
        floatAdapter.toJson(writer, value.cost)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.name("chainOptionId")
        stringAdapter.toJson(writer, value.chainOptionId)
        writer.name("caloriesSeparator")
        nullableStringAdapter.toJson(writer, value.caloriesSeparator)
        writer.name("baseCalories")
        nullableStringAdapter.toJson(writer, value.baseCalories)
        writer.name("metadata")
        nullableListOfOloMetaDataResponseAdapter.toJson(writer, value.metadata)
        writer.name("modifiers")
        nullableListOfProductOptionGroupResponseAdapter.toJson(writer, value.modifiers)
        writer.endObject()
    }
}
