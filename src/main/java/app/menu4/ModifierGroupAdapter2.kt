/*
 * Builds a ProductOptionGroup2 from a JSON object through the static read function on its
 * companion object; there is no write function here. Keys are matched by their position in
 * RESPONSE_NAMES and collected into nullable locals. Once the key loop ends, the required ones are
 * checked. The metadata and options lists are decoded by KeyValueAdapter and ProductAdapter.
 */
package app.menu4

import app.json.e_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

abstract class ModifierGroupAdapter2 : a_2<ProductOptionGroup2> {
    companion object {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("id", "description", "chainModifierId", "minSelects", "maxSelects", "minChoiceQuantity", "maxChoiceQuantity", "minAggregateQuantity", "maxAggregateQuantity", "supportsChoiceQuantities", "choiceQuantityIncrement", "mandatory", "metadata", "options")

        @JvmStatic
        fun read(reader: e_2, customScalarAdapters: CustomScalarAdapters): ProductOptionGroup2 {
            var id: String? = null
            var description: String? = null
            var chainModifierId: String? = null
            // The selection and quantity limits are held as String? rather than numbers and are
            // read through c_2.h. Code that compares them must parse them first.
            var minSelects: String? = null
            var maxSelects: String? = null
            var minChoiceQuantity: String? = null
            var maxChoiceQuantity: String? = null
            var minAggregateQuantity: String? = null
            var maxAggregateQuantity: String? = null
            var supportsChoiceQuantities: Boolean? = null
            var choiceQuantityIncrement: String? = null
            var mandatory: Boolean? = null
            var metadata: List<Metadatum11?>? = null
            var options: List<OptionNode?>? = null
            while (true) {
                when (reader.E0(RESPONSE_NAMES)) {
                    0 -> id = c_2.a.b(reader, customScalarAdapters)
                    1 -> description = c_2.a.b(reader, customScalarAdapters)
                    2 -> chainModifierId = c_2.a.b(reader, customScalarAdapters)
                    3 -> minSelects = c_2.h.b(reader, customScalarAdapters)
                    4 -> maxSelects = c_2.h.b(reader, customScalarAdapters)
                    5 -> minChoiceQuantity = c_2.h.b(reader, customScalarAdapters)
                    6 -> maxChoiceQuantity = c_2.h.b(reader, customScalarAdapters)
                    7 -> minAggregateQuantity = c_2.h.b(reader, customScalarAdapters)
                    8 -> maxAggregateQuantity = c_2.h.b(reader, customScalarAdapters)
                    9 -> supportsChoiceQuantities = c_2.f.b(reader, customScalarAdapters)
                    10 -> choiceQuantityIncrement = c_2.h.b(reader, customScalarAdapters)
                    11 -> mandatory = c_2.f.b(reader, customScalarAdapters)
                    12 -> metadata = c_2.b(c_2.a(c_2.b(c_2.c(
                            KeyValueAdapter, false
                    )))).b(reader, customScalarAdapters)
                    // options is the one nested field built with true as the last argument to
                    // c_2.c. metadata, and every object field in the other adapters shown, pass
                    // false.
                    13 -> options = c_2.b(c_2.a(c_2.b(c_2.c(
                            ProductAdapter, true
                    )))).b(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only id, description, chainModifierId, supportsChoiceQuantities and mandatory are
            // required; each falls back to x7_2.b with its key when missing. Every limit,
            // choiceQuantityIncrement, metadata and options may be null.
            return ProductOptionGroup2(
                    id ?: x7_2.b(reader, "id"),
                    description ?: x7_2.b(reader, "description"),
                    chainModifierId ?: x7_2.b(reader, "chainModifierId"),
                    minSelects,
                    maxSelects,
                    minChoiceQuantity,
                    maxChoiceQuantity,
                    minAggregateQuantity,
                    maxAggregateQuantity,
                    supportsChoiceQuantities ?: x7_2.b(reader, "supportsChoiceQuantities"),
                    choiceQuantityIncrement,
                    mandatory ?: x7_2.b(reader, "mandatory"),
                    metadata,
                    options)
        }
    }
}
