/*
 * Reads one choice-group JSON object into a ProductOptionGroupLevel3Fragment, using only the
 * companion function parseChoiceGroup. It asks the reader for field names one at a time and
 * matches each by its position in fieldNames. Each value is decoded with a scalar adapter or with
 * a nullable list of nested objects. Once the loop ends, it checks the five required fields and
 * builds the fragment.
 */
package app.menu4

import app.ui.deals.ActionButton
import app.json.JsonReader
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters

abstract class ChoiceGroupAdapter : Adapter<ProductOptionGroupLevel3Fragment> {

    companion object {
        /**
         * The position of each name is the index selectName returns, so the when branches below
         * depend on this exact order, and inserting a name shifts every later branch.
         */
        private val fieldNames = listOf(
            "id", "description", "chainModifierId", "minSelects", "maxSelects",
            "minChoiceQuantity", "maxChoiceQuantity", "minAggregateQuantity", "maxAggregateQuantity",
            "supportsChoiceQuantities", "choiceQuantityIncrement", "mandatory", "metadata", "options"
        )

        fun parseChoiceGroup(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductOptionGroupLevel3Fragment {
            var id: String? = null
            var description: String? = null
            var chainModifierId: String? = null
            var minSelects: String? = null
            var maxSelects: String? = null
            var minChoiceQuantity: String? = null
            var maxChoiceQuantity: String? = null
            var minAggregateQuantity: String? = null
            var maxAggregateQuantity: String? = null
            var supportsChoiceQuantities: Boolean? = null
            var choiceQuantityIncrement: String? = null
            var mandatory: Boolean? = null
            var metadata: List<KeyValueEntryLevel4?>? = null
            var options: List<OptionRef?>? = null

            // Any selectName result outside 0 to 13 leaves the loop through the labelled break.
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> description = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> chainModifierId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    // The limits and the increment are optional strings, so an explicit JSON null
                    // and an absent key both leave them null.
                    3 -> minSelects = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> maxSelects = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> minChoiceQuantity = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> maxChoiceQuantity = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> minAggregateQuantity = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> maxAggregateQuantity = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> supportsChoiceQuantities = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                    10 -> choiceQuantityIncrement = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    11 -> mandatory = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Metadata and options may each be null as a whole, and any entry inside
                    // either list may be null too; options build their object adapter with true
                    // where metadata uses false.
                    12 -> metadata = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(KeyValueAdapter3, false)))).fromJson(reader, customScalarAdapters)
                    13 -> options = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypedOptionAdapter, true)))).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Only id, description, chainModifierId, supportsChoiceQuantities and mandatory are
            // required, and each one still null is reported through ActionButton.missingField with
            // the reader and its JSON name.
            if (id == null) ActionButton.missingField(reader, "id")
            if (description == null) ActionButton.missingField(reader, "description")
            if (chainModifierId == null) ActionButton.missingField(reader, "chainModifierId")
            if (supportsChoiceQuantities == null) ActionButton.missingField(reader, "supportsChoiceQuantities")
            if (mandatory == null) ActionButton.missingField(reader, "mandatory")

            // The !! casts rely on the checks above, because a null that got past them would throw
            // a NullPointerException here. For example, an object with only the five required keys
            // yields a fragment whose limits, metadata and options are all null.
            return ProductOptionGroupLevel3Fragment(
                id!!, description!!, chainModifierId!!, minSelects, maxSelects,
                minChoiceQuantity, maxChoiceQuantity, minAggregateQuantity, maxAggregateQuantity,
                supportsChoiceQuantities, choiceQuantityIncrement, mandatory, metadata, options
            )
        }
    }
}
