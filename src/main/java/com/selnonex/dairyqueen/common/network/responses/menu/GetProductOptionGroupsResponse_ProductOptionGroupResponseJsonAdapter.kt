/*
 * Converts one option group between JSON and ProductOptionGroupResponse with Moshi. fromJson walks
 * the object's keys once, matches each against the options table by index and stores the value in
 * a local nullable variable. After endObject it builds the group, throwing when a required field
 * is missing. toJson writes all thirteen keys in the same fixed order. Options in a group go
 * through the option adapter, which in turn uses this group adapter for modifiers, so nested JSON
 * recurses between the two.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.selnonex.dairyqueen.common.network.responses.olo.OloMetaDataResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetProductOptionGroupsResponse_ProductOptionGroupResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetProductOptionGroupsResponse.ProductOptionGroupResponse>() {
    /**
     * Each name's position is the index tested in fromJson's when, so reordering or inserting
     * names here requires renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "description",
            "chainModifierId",
            "minSelects",
            "maxSelects",
            "minChoiceQuantity",
            "maxChoiceQuantity",
            "maxAggregateQuantity",
            "choiceQuantityIncrement",
            "supportsChoiceQuantities",
            "mandatory",
            "metadata",
            "options",
        )

    /**
     * Shared by id, description and chainModifierId, which are all non-null. The field name passed
     * to moshi.adapter serves error reporting and plays no part in matching keys.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Uses the boxed Integer type so that a JSON null comes back as null instead of failing;
     * shared by minSelects, maxSelects and maxAggregateQuantity.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "minSelects",
        )

    /**
     * This is the same String adapter as stringAdapter. The difference is only that fromJson
     * accepts its null result for minChoiceQuantity, maxChoiceQuantity and
     * choiceQuantityIncrement.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "minChoiceQuantity",
        )

    /**
     * Primitive boolean type, so a JSON null for supportsChoiceQuantities or mandatory fails while
     * reading rather than being stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "supportsChoiceQuantities",
        )

    private val nullableListOfOloMetaDataResponseAdapter: JsonAdapter<List<OloMetaDataResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OloMetaDataResponse::class.java),
            emptySet(),
            "metadata",
        )

    /**
     * Resolves the option adapter, which itself asks Moshi for a list-of-groups adapter for
     * modifiers, so the two adapters refer to each other through Moshi.
     */
    private val nullableListOfProductOptionResponseAdapter: JsonAdapter<List<GetProductOptionGroupsResponse.ProductOptionResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GetProductOptionGroupsResponse.ProductOptionResponse::class.java,
            ),
            emptySet(),
            "options",
        )

    override fun toString(): String = "GeneratedJsonAdapter(GetProductOptionGroupsResponse.ProductOptionGroupResponse)"

    /**
     * Missing and null are reported differently: a required key present with null throws
     * unexpectedNull during the loop, and a required key never seen throws missingProperty at the
     * end. For optional fields both cases leave null. If a key repeats, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): GetProductOptionGroupsResponse.ProductOptionGroupResponse {
        var id: String? = null
        var description: String? = null
        var chainModifierId: String? = null
        var minSelects: Int? = null
        var maxSelects: Int? = null
        var minChoiceQuantity: String? = null
        var maxChoiceQuantity: String? = null
        var maxAggregateQuantity: Int? = null
        var choiceQuantityIncrement: String? = null
        var supportsChoiceQuantities: Boolean? = null
        var mandatory: Boolean? = null
        var metadata: List<OloMetaDataResponse>? = null
        // Holds the options key despite its name and is passed as options to the constructor.
        var optionGroups: List<GetProductOptionGroupsResponse.ProductOptionResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> chainModifierId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chainModifierId", "chainModifierId", reader)
                3 -> minSelects = nullableIntAdapter.fromJson(reader)
                4 -> maxSelects = nullableIntAdapter.fromJson(reader)
                5 -> minChoiceQuantity = nullableStringAdapter.fromJson(reader)
                6 -> maxChoiceQuantity = nullableStringAdapter.fromJson(reader)
                7 -> maxAggregateQuantity = nullableIntAdapter.fromJson(reader)
                8 -> choiceQuantityIncrement = nullableStringAdapter.fromJson(reader)
                9 -> supportsChoiceQuantities = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("supportsChoiceQuantities", "supportsChoiceQuantities", reader)
                10 -> mandatory = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mandatory", "mandatory", reader)
                11 -> metadata = nullableListOfOloMetaDataResponseAdapter.fromJson(reader)
                12 -> optionGroups = nullableListOfProductOptionResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetProductOptionGroupsResponse.ProductOptionGroupResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            chainModifierId = chainModifierId ?: throw Util.missingProperty("chainModifierId", "chainModifierId", reader),
            minSelects = minSelects,
            maxSelects = maxSelects,
            minChoiceQuantity = minChoiceQuantity,
            maxChoiceQuantity = maxChoiceQuantity,
            maxAggregateQuantity = maxAggregateQuantity,
            choiceQuantityIncrement = choiceQuantityIncrement,
            supportsChoiceQuantities = supportsChoiceQuantities
                ?: throw Util.missingProperty("supportsChoiceQuantities", "supportsChoiceQuantities", reader),
            mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
            metadata = metadata,
            options = optionGroups,
        )
    }

    /**
     * Emits every key even when its value is null; whether null entries survive in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: GetProductOptionGroupsResponse.ProductOptionGroupResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("chainModifierId")
        stringAdapter.toJson(writer, value.chainModifierId)
        writer.name("minSelects")
        nullableIntAdapter.toJson(writer, value.minSelects)
        writer.name("maxSelects")
        nullableIntAdapter.toJson(writer, value.maxSelects)
        writer.name("minChoiceQuantity")
        nullableStringAdapter.toJson(writer, value.minChoiceQuantity)
        writer.name("maxChoiceQuantity")
        nullableStringAdapter.toJson(writer, value.maxChoiceQuantity)
        writer.name("maxAggregateQuantity")
        nullableIntAdapter.toJson(writer, value.maxAggregateQuantity)
        writer.name("choiceQuantityIncrement")
        nullableStringAdapter.toJson(writer, value.choiceQuantityIncrement)
        writer.name("supportsChoiceQuantities")
        booleanAdapter.toJson(writer, value.supportsChoiceQuantities)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value.mandatory)
        writer.name("metadata")
        nullableListOfOloMetaDataResponseAdapter.toJson(writer, value.metadata)
        writer.name("options")
        nullableListOfProductOptionResponseAdapter.toJson(writer, value.options)
        writer.endObject()
    }
}
