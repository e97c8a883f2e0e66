/*
 * Builds a ProductOptionLevel5Fragment from one JSON object through the static parse, which walks
 * the object's names once and keeps each value in a local variable. Scalars go through the shared
 * string, float and boolean adapters. Metadata, modifiers and images each pass through a nullable
 * list of nullable objects, handled by KeyValueEntryAdapter2, ProductOptionNodeAdapter and
 * ImageFieldsAdapter. Only id, cost, isDefault and chainOptionId are required; the other six may
 * stay null.
 */
package app.menu4

import app.json.JsonReader
import app.ui.deals.missingField
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters

abstract class MenuItemAdapter2 : Adapter<ProductOptionLevel5Fragment> {
	companion object {
		/**
		 * Each position is the index selectName returns, so reordering this list means renumbering
		 * the when branches in parse.
		 */
		@JvmField
		val RESPONSE_NAMES = listOf("id", "name", "cost", "isDefault", "chainOptionId", "caloriesSeparator", "baseCalories", "metadata", "modifiers", "images")

		@JvmStatic
		fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductOptionLevel5Fragment {
			var id: String? = null
			var name: String? = null
			var cost: Float? = null
			var isDefault: Boolean? = null
			var chainOptionId: String? = null
			var caloriesSeparator: String? = null
			var baseCalories: String? = null
			var metadata: List<ProductMetadatum?>? = null
			var modifiers: List<ModifierLevel6?>? = null
			var images: List<ImageReference?>? = null

			// A repeated name overwrites the earlier value; the loop ends on any index outside
			// 0..9.
			loop@ while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
					1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
					2 -> cost = Adapters.FloatAdapter.fromJson(reader, customScalarAdapters)
					3 -> isDefault = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
					4 -> chainOptionId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
					5 -> caloriesSeparator = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
					6 -> baseCalories = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
					7 -> metadata = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(KeyValueEntryAdapter2, false)))).fromJson(reader, customScalarAdapters)
					8 -> modifiers = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductOptionNodeAdapter, true)))).fromJson(reader, customScalarAdapters)
					9 -> images = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ImageFieldsAdapter, false)))).fromJson(reader, customScalarAdapters)
					else -> break@loop
				}
			}

			// Example: an object with only id, cost 2.5, isDefault false and chainOptionId yields
			// a null name, null calorie fields and all three lists null.
			return ProductOptionLevel5Fragment(
				id = id ?: missingField(reader, "id"),
				name = name,
				cost = cost ?: missingField(reader, "cost"),
				isDefault = isDefault ?: missingField(reader, "isDefault"),
				chainOptionId = chainOptionId ?: missingField(reader, "chainOptionId"),
				caloriesSeparator = caloriesSeparator,
				baseCalories = baseCalories,
				metadata = metadata,
				modifiers = modifiers,
				images = images
			)
		}
	}
}
