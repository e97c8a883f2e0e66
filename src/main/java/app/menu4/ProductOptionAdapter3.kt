/*
 * Builds a ProductOptionLevel2Fragment from the reader through the companion function fromJson. A
 * loop stores each field under the branch matching the value E0 returns against RESPONSE_NAMES,
 * and three list fields go through nested wrappings of other adapters. After the loop four fields
 * are required before the fragment is constructed. The class is abstract and declares nothing
 * outside its companion.
 */
package app.menu4

import app.ui.deals.ActionButton
import app.json.E0
import com.apollographql.apollo.api.CustomScalarAdapters

abstract class ProductOptionAdapter3 : xc.a_2<ProductOptionLevel2Fragment> {
    companion object {
        /**
         * Any field that never appears stays null. Only id, cost, isDefault and chainOptionId must
         * be present; the other six may reach the constructor as null.
         */
        fun fromJson(reader: app.json.e_2, customScalarAdapters: CustomScalarAdapters): ProductOptionLevel2Fragment {
            var id: String? = null
            var name: String? = null
            var cost: Float? = null
            var isDefault: Boolean? = null
            var chainOptionId: String? = null
            var caloriesSeparator: String? = null
            var baseCalories: String? = null
            var metadata: List<Metadatum4?>? = null
            var modifiers: List<ProductOptionGroupWrapper?>? = null
            var images: List<Image4?>? = null

            // Branch numbers equal positions in RESPONSE_NAMES, so 7 is metadata and 9 is images.
            // A value outside 0..9 ends the loop, and a repeated field keeps its last value.
            while(true) {
                when(reader.E0(RESPONSE_NAMES)) {
                    0 -> id = xc.c_2.a.b(reader, customScalarAdapters)
                    1 -> name = xc.c_2.h.b(reader, customScalarAdapters)
                    2 -> cost = xc.c_2.d.b(reader, customScalarAdapters)
                    3 -> isDefault = xc.c_2.f.b(reader, customScalarAdapters)
                    4 -> chainOptionId = xc.c_2.a.b(reader, customScalarAdapters)
                    5 -> caloriesSeparator = xc.c_2.h.b(reader, customScalarAdapters)
                    6 -> baseCalories = xc.c_2.h.b(reader, customScalarAdapters)
                    // metadata, modifiers and images share the same four-level wrapping around
                    // KeyValueAdapter7, ProductOptionGroupWrapperAdapter and GroupFileAdapter;
                    // only modifiers passes true as the second argument.
                    7 -> metadata = xc.c_2.b(xc.c_2.a(xc.c_2.b(xc.c_2.c(KeyValueAdapter7, false)))).b(reader, customScalarAdapters)
                    8 -> modifiers = xc.c_2.b(xc.c_2.a(xc.c_2.b(xc.c_2.c(ProductOptionGroupWrapperAdapter, true)))).b(reader, customScalarAdapters)
                    9 -> images = xc.c_2.b(xc.c_2.a(xc.c_2.b(xc.c_2.c(GroupFileAdapter, false)))).b(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Checks run in the order id, cost, isDefault, chainOptionId, so if id and cost are
            // both absent only id is reported before the NullPointerException.
            if(id == null) {
                ActionButton.missingValue(reader, "id")
                throw NullPointerException()
            }

            if(cost == null) {
                ActionButton.missingValue(reader, "cost")
                throw NullPointerException()
            }

            if(isDefault == null) {
                ActionButton.missingValue(reader, "isDefault")
                throw NullPointerException()
            }

            if(chainOptionId == null) {
                ActionButton.missingValue(reader, "chainOptionId")
                throw NullPointerException()
            }

            return ProductOptionLevel2Fragment(id, name, cost, isDefault, chainOptionId, caloriesSeparator, baseCalories, metadata, modifiers, images)
        }
        
        /**
         * Declared after fromJson but read only when fromJson runs, by which time the companion
         * has initialized it. Its order must match the when branches above.
         */
        val RESPONSE_NAMES: List<String> = listOf("id","name","cost","isDefault","chainOptionId","caloriesSeparator","baseCalories","metadata","modifiers","images")
    }
}
