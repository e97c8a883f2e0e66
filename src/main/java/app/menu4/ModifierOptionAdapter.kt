/*
 * Reads a ProductOptionLevel3Fragment through the companion's read function. Each number from
 * reader.E0 selects a branch keyed to fieldNames, values collect in nullable locals, and the else
 * branch checks the required fields and builds the fragment. Three nested lists are read through
 * KeyValueAdapter6, ProductOptionGroupAdapter and FileGroupAdapter2.
 */
package app.menu4

import com.apollographql.apollo.api.CustomScalarAdapters

abstract class ModifierOptionAdapter(
) : xc.a_2<ProductOptionLevel3Fragment> {
    companion object {
        @JvmStatic
        fun read(
            reader: app.json.e_2,
            customScalarAdapters: CustomScalarAdapters,
        ): ProductOptionLevel3Fragment {
            // The locals start as null so that an absent field can be detected when the loop ends.
            var id: String? = null
            var name: String? = null
            var cost: Float? = null
            var isDefault: Boolean? = null
            var chainOptionId: String? = null
            var caloriesSeparator: String? = null
            var baseCalories: String? = null
            var metadata: List<Metadatum3?>? = null
            var modifiers: List<Modifier6?>? = null
            var images: List<Image7?>? = null
            while (true) {
                when (reader.E0(fieldNames)) {
                    0 -> id = xc.c_2.a.b(
                        reader,
                        customScalarAdapters
                    )

                    1 -> name = xc.c_2.h.b(
                        reader,
                        customScalarAdapters
                    )

                    // cost is the only Float field and is read through xc.c_2.d; a missing cost is
                    // caught by the required check below.
                    2 -> cost = xc.c_2.d.b(
                        reader,
                        customScalarAdapters
                    )

                    3 -> isDefault = xc.c_2.f.b(
                        reader,
                        customScalarAdapters
                    )

                    4 -> chainOptionId = xc.c_2.a.b(
                        reader,
                        customScalarAdapters
                    )

                    5 -> caloriesSeparator = xc.c_2.h.b(
                        reader,
                        customScalarAdapters
                    )

                    6 -> baseCalories = xc.c_2.h.b(
                        reader,
                        customScalarAdapters
                    )

                    // Each list goes through xc.c_2.c, then xc.c_2.b, xc.c_2.a and xc.c_2.b. The
                    // three differ only in the inner adapter and in the flag given to xc.c_2.c,
                    // which is true only for modifiers.
                    7 -> metadata = xc.c_2.b(xc.c_2.a(xc.c_2.b(xc.c_2.c(KeyValueAdapter6, false))))
                        .b(
                            reader,
                            customScalarAdapters
                        )

                    8 -> modifiers = xc.c_2.b(xc.c_2.a(xc.c_2.b(xc.c_2.c(ProductOptionGroupAdapter, true))))
                        .b(
                            reader,
                            customScalarAdapters
                        )

                    9 -> images = xc.c_2.b(xc.c_2.a(xc.c_2.b(xc.c_2.c(FileGroupAdapter2, false))))
                        .b(
                            reader,
                            customScalarAdapters
                        )

                    else -> {
                        // Four fields are required: id, cost, isDefault and chainOptionId. name,
                        // caloriesSeparator, baseCalories, metadata, modifiers and images pass
                        // through as null when absent.
                        if (id == null) {
                            vl.x7_2.b(reader, "id")
                        }
                        if (cost == null) {
                            vl.x7_2.b(reader, "cost")
                        }
                        if (isDefault == null) {
                            vl.x7_2.b(reader, "isDefault")
                        }
                        if (chainOptionId == null) {
                            vl.x7_2.b(reader, "chainOptionId")
                        }
                        return ProductOptionLevel3Fragment(
                            id = id,
                            name = name,
                            cost = cost,
                            isDefault = isDefault,
                            chainOptionId = chainOptionId,
                            caloriesSeparator = caloriesSeparator,
                            baseCalories = baseCalories,
                            metadata = metadata,
                            modifiers = modifiers,
                            images = images
                        )
                    }
                }
            }
        }

        /**
         * Ten names, positioned to match branches 0 to 9 in read. Reordering them without changing
         * the branches would store values in the wrong locals.
         */
        @JvmField
        val fieldNames = m10.b_2.j(
            "id",
            "name",
            "cost",
            "isDefault",
            "chainOptionId",
            "caloriesSeparator",
            "baseCalories",
            "metadata",
            "modifiers",
            "images"
        )
    }
}
