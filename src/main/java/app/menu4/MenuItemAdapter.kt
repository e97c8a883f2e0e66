/*
 * Parses one product option object into a ProductOptionLevel4Fragment through the companion
 * function parseMenuItem. Field names are matched by position against fieldNames, and each value
 * goes through a scalar adapter or a nullable list of nested objects. After the loop, the four
 * required fields are checked before the fragment is built. Nested metadata, modifier groups and
 * images are decoded by KeyValueEntryAdapter, ModifierGroupAdapter3 and SelectionGroupAdapter.
 */
package app.menu4

import app.ui.deals.ActionButton
import app.json.JsonReader
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters

abstract class MenuItemAdapter : Adapter<ProductOptionLevel4Fragment> {
    companion object {
        /**
         * Unlike the other field lists here, this one is not private, and the when branches in
         * parseMenuItem rely on its order, so index 9 is images.
         */
        val fieldNames = listOf(
            "id", "name", "cost", "isDefault", "chainOptionId",
            "caloriesSeparator", "baseCalories", "metadata", "modifiers", "images"
        )

        fun parseMenuItem(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductOptionLevel4Fragment {
            var id: String? = null
            var name: String? = null
            var cost: Float? = null
            var isDefault: Boolean? = null
            var chainOptionId: String? = null
            var caloriesSeparator: String? = null
            var baseCalories: String? = null
            var metadata: List<KeyValueEntryLevel42?>? = null
            var modifiers: List<ModifierGroupLevel3Fragment?>? = null
            var images: List<SelectionGroupLevel4Fragment?>? = null

            loop@while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    // The name is optional even though it is read early, since only id, cost,
                    // isDefault and chainOptionId are checked after the loop.
                    1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The cost is read as a Float, so a value like 1.99 is stored at single
                    // precision.
                    2 -> cost = Adapters.FloatAdapter.fromJson(reader, customScalarAdapters)
                    3 -> isDefault = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> chainOptionId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> caloriesSeparator = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> baseCalories = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> metadata = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(KeyValueEntryAdapter, false)))).fromJson(reader, customScalarAdapters)
                    // Modifiers is the only nested list here whose Adapters.obj call passes true,
                    // while metadata and images pass false.
                    8 -> modifiers = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ModifierGroupAdapter3, true)))).fromJson(reader, customScalarAdapters)
                    9 -> images = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SelectionGroupAdapter, false)))).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if (id == null) ActionButton.missingField(reader, "id")
            if (cost == null) ActionButton.missingField(reader, "cost")
            if (isDefault == null) ActionButton.missingField(reader, "isDefault")
            if (chainOptionId == null) ActionButton.missingField(reader, "chainOptionId")

            // For example, an object with id, cost 0.5, isDefault false and chainOptionId yields a
            // fragment with a null name and null lists.
            return ProductOptionLevel4Fragment(
                id!!, name, cost!!, isDefault!!, chainOptionId!!, caloriesSeparator,
                baseCalories, metadata, modifiers, images
            )
        }
    }
}
