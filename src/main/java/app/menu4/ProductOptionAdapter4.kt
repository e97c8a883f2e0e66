/*
 * Parses one product option group from a streamed response reader into a
 * ProductOptionGroupLevel5Fragment. fromJson walks the incoming fields, matches each by its
 * position in fieldNames and stores it in a nullable local, and stops at the first index outside 0
 * to 13. When the loop ends, it checks five required fields and builds the fragment from all
 * fourteen locals, leaving the other nine possibly null. The two list fields, metadata and
 * options, are read through nested element adapters, KeyValueAdapter6 and OptionNodeAdapter.
 */
package app.menu4

import app.ui.deals.ActionButton
import app.json.e_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

internal abstract class ProductOptionAdapter4 : a_2<ProductOptionGroupLevel5Fragment> {

    companion object {
        // Response names; reader.E0 returns the index of the field being read
        @JvmField
        val fieldNames = listOf(
            "id",
            "description",
            "chainModifierId",
            "minSelects",
            "maxSelects",
            "minChoiceQuantity",
            "maxChoiceQuantity",
            "minAggregateQuantity",
            "maxAggregateQuantity",
            "supportsChoiceQuantities",
            "choiceQuantityIncrement",
            "mandatory",
            "metadata",
            "options"
        )

        /**
         * Input order does not matter: each index fills its own local, a repeated field overwrites
         * the earlier value, and an absent optional field stays null.
         */
        @JvmStatic
        fun fromJson(
            reader: e_2,
            customScalarAdapters: CustomScalarAdapters
        ): ProductOptionGroupLevel5Fragment {
            var id: String? = null
            var description:String? = null
            var chainModifierId:String? = null
            // All selection and quantity limits are held as String values, read through the same
            // c_2 member, not as numbers.
            var minSelects:String? = null
            var maxSelects:String? = null
            var minChoiceQuantity:String? = null
            var maxChoiceQuantity:String? = null
            var minAggregateQuantity:String? = null
            var maxAggregateQuantity:String? = null
            var supportsChoiceQuantities:Boolean? = null
            var choiceQuantityIncrement:String? = null
            var mandatory:Boolean? = null
            var metadata:List<Metadatum3?>? = null
            var options:List<ProductOptionNode?>? = null

            // The loop ends only through the else branch, when the index is not one of 0 to 13.
            start@while (true) {

                // fieldNames contains values like "id", "description"
                when (reader.E0(fieldNames)) {
                    // each field has a number specified in the fieldNames list
                    0 -> {id = c_2.a.b(reader, customScalarAdapters); continue@start}
                    1 -> {description = c_2.a.b(reader, customScalarAdapters); continue@start}
                    2 -> {chainModifierId = c_2.a.b(reader, customScalarAdapters); continue@start}
                    3 -> {minSelects = c_2.h.b(reader, customScalarAdapters); continue@start}
                    4 -> {maxSelects = c_2.h.b(reader, customScalarAdapters); continue@start}
                    5 -> {minChoiceQuantity = c_2.h.b(reader, customScalarAdapters); continue@start}
                    6 -> {maxChoiceQuantity = c_2.h.b(reader, customScalarAdapters); continue@start}
                    7 -> {minAggregateQuantity = c_2.h.b(reader, customScalarAdapters); continue@start}
                    8 -> {maxAggregateQuantity = c_2.h.b(reader, customScalarAdapters); continue@start}
                    9 -> {supportsChoiceQuantities = c_2.f.b(reader, customScalarAdapters); continue@start}
                    10 -> {choiceQuantityIncrement = c_2.h.b(reader, customScalarAdapters); continue@start}
                    11 -> {mandatory = c_2.f.b(reader, customScalarAdapters); continue@start}
                    // metadata and options use the same wrapper chain and differ only in their
                    // element adapter and in the boolean passed with it, which is false here and
                    // true for options.
                    12 -> {metadata = c_2.b(c_2.a(c_2.b(c_2.c(KeyValueAdapter6, false)))).b(reader, customScalarAdapters); continue@start}
                    13 -> {options = c_2.b(c_2.a(c_2.b(c_2.c(OptionNodeAdapter, true)))).b(reader, customScalarAdapters); continue@start}
                    else -> break@start
                }
            }

            // Fail on missing required fields
            if (id == null) ActionButton.missingField(reader, "id")
            if (description == null) ActionButton.missingField(reader, "description")
            if (chainModifierId == null) ActionButton.missingField(reader, "chainModifierId")
            if (supportsChoiceQuantities == null) ActionButton.missingField(reader, "supportsChoiceQuantities")
            if (mandatory == null) ActionButton.missingField(reader, "mandatory")
            // The required fields are id, description, chainModifierId, supportsChoiceQuantities
            // and mandatory. Every limit and both lists may be null in the result.
            return ProductOptionGroupLevel5Fragment(id = id!!, description = description!!, chainModifierId = chainModifierId!!, minSelects = minSelects, maxSelects = maxSelects, minChoiceQuantity = minChoiceQuantity, maxChoiceQuantity = maxChoiceQuantity, minAggregateQuantity = minAggregateQuantity, maxAggregateQuantity = maxAggregateQuantity, supportsChoiceQuantities = supportsChoiceQuantities!!, choiceQuantityIncrement = choiceQuantityIncrement, mandatory = mandatory!!, metadata = metadata, options = options)
        }
    }
}
