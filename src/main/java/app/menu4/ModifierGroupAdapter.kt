/*
 * Reads a ProductOptionGroupLevel6Fragment through the companion's read function. The loop sends
 * each incoming field to the branch numbered by its position in fieldNames and stores the value in
 * a nullable local. On reaching the else branch it checks five required fields and then builds the
 * fragment. The nested metadata and options lists are read through KeyValueAdapter11 and
 * ProductOptionAdapter, each wrapped in xc.c_2 calls.
 */
package app.menu4

import com.apollographql.apollo.api.CustomScalarAdapters

abstract class ModifierGroupAdapter(
) : xc.a_2<ProductOptionGroupLevel6Fragment> {
    companion object {
        @JvmStatic
        fun read(
            reader: app.json.e_2,
            customScalarAdapters: CustomScalarAdapters,
        ): ProductOptionGroupLevel6Fragment {
            // Each of the fourteen locals starts as null, and a field that never arrives keeps
            // that value, which the required-field checks below use to detect absences.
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
            var metadata: List<Metadatum10?>? = null
            var options: List<Option5?>? = null
            while (true) {
                // Branch numbers are positions in fieldNames: 0 is id, 3 is minSelects and 13 is
                // options. A repeated field runs its branch again, and the later value replaces
                // the earlier one.
                when (reader.E0(fieldNames)) {
                    0 -> id = xc.c_2.a.b(
                        reader,
                        customScalarAdapters
                    )

                    1 -> description = xc.c_2.a.b(
                        reader,
                        customScalarAdapters
                    )

                    2 -> chainModifierId = xc.c_2.a.b(
                        reader,
                        customScalarAdapters
                    )

                    // The seven count and bound fields, minSelects through maxAggregateQuantity
                    // plus choiceQuantityIncrement, are kept as strings and read through xc.c_2.h,
                    // while id, description and chainModifierId use xc.c_2.a.
                    3 -> minSelects = xc.c_2.h.b(
                        reader,
                        customScalarAdapters
                    )

                    4 -> maxSelects = xc.c_2.h.b(
                        reader,
                        customScalarAdapters
                    )

                    5 -> minChoiceQuantity = xc.c_2.h.b(
                        reader,
                        customScalarAdapters
                    )

                    6 -> maxChoiceQuantity = xc.c_2.h.b(
                        reader,
                        customScalarAdapters
                    )

                    7 -> minAggregateQuantity = xc.c_2.h.b(
                        reader,
                        customScalarAdapters
                    )

                    8 -> maxAggregateQuantity = xc.c_2.h.b(
                        reader,
                        customScalarAdapters
                    )

                    // supportsChoiceQuantities and mandatory are the only Boolean fields, and both
                    // are read through xc.c_2.f.
                    9 -> supportsChoiceQuantities = xc.c_2.f.b(
                        reader,
                        customScalarAdapters
                    )

                    10 -> choiceQuantityIncrement = xc.c_2.h.b(
                        reader,
                        customScalarAdapters
                    )

                    11 -> mandatory = xc.c_2.f.b(
                        reader,
                        customScalarAdapters
                    )

                    // metadata is read as a list of nullable Metadatum10 through
                    // KeyValueAdapter11, wrapped by xc.c_2.c with false and then by xc.c_2.b,
                    // xc.c_2.a and xc.c_2.b.
                    12 -> metadata = xc.c_2.b(xc.c_2.a(xc.c_2.b(xc.c_2.c(KeyValueAdapter11, false))))
                        .b(
                            reader,
                            customScalarAdapters
                        )

                    // options uses the same wrapper chain around ProductOptionAdapter, except that
                    // xc.c_2.c receives true here rather than false.
                    13 -> options = xc.c_2.b(xc.c_2.a(xc.c_2.b(xc.c_2.c(ProductOptionAdapter, true))))
                        .b(
                            reader,
                            customScalarAdapters
                        )

                    else -> {
                        // Only five fields are checked: id, description, chainModifierId,
                        // supportsChoiceQuantities and mandatory. The other nine may stay null;
                        // for example, input holding just those five yields a fragment whose seven
                        // count fields, metadata and options are all null.
                        if (id == null) {
                            vl.x7_2.b(reader, "id")
                        }
                        if (description == null) {
                            vl.x7_2.b(reader, "description")
                        }
                        if (chainModifierId == null) {
                            vl.x7_2.b(reader, "chainModifierId")
                        }
                        if (supportsChoiceQuantities == null) {
                            vl.x7_2.b(reader, "supportsChoiceQuantities")
                        }
                        if (mandatory == null) {
                            vl.x7_2.b(reader, "mandatory")
                        }
                        return ProductOptionGroupLevel6Fragment(
                            id = id,
                            description = description,
                            chainModifierId = chainModifierId,
                            minSelects = minSelects,
                            maxSelects = maxSelects,
                            minChoiceQuantity = minChoiceQuantity,
                            maxChoiceQuantity = maxChoiceQuantity,
                            minAggregateQuantity = minAggregateQuantity,
                            maxAggregateQuantity = maxAggregateQuantity,
                            supportsChoiceQuantities = supportsChoiceQuantities,
                            choiceQuantityIncrement = choiceQuantityIncrement,
                            mandatory = mandatory,
                            metadata = metadata,
                            options = options
                        )
                    }
                }
            }
        }

        /**
         * These fourteen names must stay in step with the branch numbers in read, since inserting
         * a name shifts every later index.
         */
        @JvmField
        val fieldNames = m10.b_2.j(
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
    }
}
