/*
 * Reads a ProductOptionLevel6Fragment from JSON through readProductOption, a loop over the ten
 * names in RESPONSE_NAMES that fills locals and builds the fragment after the loop ends. Scalars
 * go straight through c_2 adapters. metadata, modifiers and images are lists whose elements go
 * through KeyValueAdapter10, ModifierAdapter and MediaFileAdapter inside the same c_2 wrapper
 * chain.
 */
package app.menu4

import app.json.e_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

sealed class ProductOptionAdapter5 : a_2<ProductOptionLevel6Fragment>{
    companion object {
        val RESPONSE_NAMES = listOf(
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

        fun readProductOption(reader: e_2, customScalarAdapters: CustomScalarAdapters): ProductOptionLevel6Fragment {
            var id: String? = null; var name: String? = null; var price: Float? = null; var isDefault: Boolean? = null; var chainOptionId: String? = null
            var caloriesSeparator: String? = null; var baseCalories: String? = null; var metadata: List<Metadatum8?>? = null; var modifiers: List<Modifier5?>? = null; var mediaFiles: List<Image6?>? = null

            while (true) {
                when (reader.E0(RESPONSE_NAMES)) {
                    0 -> id = c_2.a.b(reader, customScalarAdapters)
                    1 -> name = c_2.h.b(reader, customScalarAdapters)
                    2 -> price = c_2.d.b(reader, customScalarAdapters)
                    3 -> isDefault = c_2.f.b(reader, customScalarAdapters)
                    4 -> chainOptionId = c_2.a.b(reader, customScalarAdapters)
                    5 -> caloriesSeparator = c_2.h.b(reader, customScalarAdapters)
                    6 -> baseCalories = c_2.h.b(reader, customScalarAdapters)
                    7 -> metadata = c_2.b(c_2.a(c_2.b(c_2.c(KeyValueAdapter10, false)))).b(reader, customScalarAdapters)
                    // ModifierAdapter is the only element adapter here that is passed true to
                    // c_2.c. Each of its reads takes __typename and then the option-group fragment
                    // from one object.
                    8 -> modifiers = c_2.b(c_2.a(c_2.b(c_2.c(ModifierAdapter, true)))).b(reader, customScalarAdapters)
                    9 -> mediaFiles = c_2.b(c_2.a(c_2.b(c_2.c(MediaFileAdapter, false)))).b(reader, customScalarAdapters)
                    else -> break
                }
            }

            // id, cost, isDefault and chainOptionId are required and fall back to x7_2.b with
            // their names; the other six fields may stay null. The local price fills cost and
            // mediaFiles fills images.
            return ProductOptionLevel6Fragment(
                id = id ?: x7_2.b(reader, "id"), name = name, cost = price ?: x7_2.b(reader, "cost"), isDefault = isDefault ?: x7_2.b(reader, "isDefault"), chainOptionId = chainOptionId ?: x7_2.b(reader, "chainOptionId"), caloriesSeparator = caloriesSeparator,
                baseCalories = baseCalories, metadata = metadata, modifiers = modifiers, images = mediaFiles
            )
        }

    }
}
