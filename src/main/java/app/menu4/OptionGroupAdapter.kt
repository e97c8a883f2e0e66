/*
 * Builds a ProductOptionGroupLevel7Fragment from a reader in the static fromJson by collecting
 * fourteen keys into locals and then checking the required ones. The nested metadata and option
 * lists are read through adapter chains built on KeyValueEntryAdapter and MenuOptionAdapter.
 */
package app.menu4

import app.json.e_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

abstract class OptionGroupAdapter : a_2<ProductOptionGroupLevel7Fragment> {
    companion object {
        /**
         * Each index must match its when branch in fromJson; for example, index 3 is minSelects
         * and index 10 is choiceQuantityIncrement.
         */
        @JvmField
        val RESPONSE_NAMES = listOf("id", "description", "chainModifierId", "minSelects", "maxSelects", "minChoiceQuantity", "maxChoiceQuantity", "minAggregateQuantity", "maxAggregateQuantity", "supportsChoiceQuantities", "choiceQuantityIncrement", "mandatory", "metadata", "options")

        @JvmStatic
        fun fromJson(reader: e_2, customScalarAdapters: CustomScalarAdapters): ProductOptionGroupLevel7Fragment {
            var id: String? = null
            var description: String? = null
            var chainModifierId: String? = null
            // The selection and quantity limits are kept as strings and are read with c_2.h rather
            // than the c_2.a used for id and description.
            var minSelects: String? = null
            var maxSelects: String? = null
            var minChoiceQuantity: String? = null
            var maxChoiceQuantity: String? = null
            var minAggregateQuantity: String? = null
            var maxAggregateQuantity: String? = null
            var supportsChoiceQuantities: Boolean? = null
            var choiceQuantityIncrement: String? = null
            var mandatory: Boolean? = null
            var metadata: List<Metadatum?>? = null
            var options: List<MenuOption?>? = null

            // Any value from reader.E0 outside 0 to 13 ends the loop, and a repeated key replaces
            // the earlier value.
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
                    // metadata is declared as List<Metadatum?>, so individual entries may be null
                    // as well as the whole list.
                    12 -> metadata = c_2.b(c_2.a(c_2.b(c_2.c(KeyValueEntryAdapter, false)))).b(reader, customScalarAdapters)
                    // options uses the same chain as metadata and differs only in using
                    // MenuOptionAdapter.
                    13 -> options = c_2.b(c_2.a(c_2.b(c_2.c(MenuOptionAdapter, false)))).b(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only id, description, chainModifierId, supportsChoiceQuantities and mandatory go to
            // x7_2.b when null. For example, a group that sends just those five keys yields a
            // fragment whose limits, choiceQuantityIncrement, metadata and options are all null.
            return ProductOptionGroupLevel7Fragment(
                id = id ?: x7_2.b(reader, "id"),
                description = description ?: x7_2.b(reader, "description"),
                chainModifierId = chainModifierId ?: x7_2.b(reader, "chainModifierId"),
                minSelects = minSelects,
                maxSelects = maxSelects,
                minChoiceQuantity = minChoiceQuantity,
                maxChoiceQuantity = maxChoiceQuantity,
                minAggregateQuantity = minAggregateQuantity,
                maxAggregateQuantity = maxAggregateQuantity,
                supportsChoiceQuantities = supportsChoiceQuantities ?: x7_2.b(reader, "supportsChoiceQuantities"),
                choiceQuantityIncrement = choiceQuantityIncrement,
                mandatory = mandatory ?: x7_2.b(reader, "mandatory"),
                metadata = metadata,
                options = options
            )
        }
    }
}
