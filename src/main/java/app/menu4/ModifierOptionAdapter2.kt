/*
 * Parses a ProductOptionFragment from one JSON object in a single pass over its keys. The
 * companion's readModifierOption stores each recognized field in a local, leaving optional ones
 * null when they are absent. It then requires id, cost, isDefault and chainOptionId before
 * building the fragment. Nested modifier groups are read through ModifierGroupNodeAdapter, so an
 * option can hold groups that in turn hold options.
 */
package app.menu4

import app.adapters.Adapter
import app.adapters.Adapters
import app.adapters.CustomScalarAdapters
import app.collections.CollectionUtils
import app.json.JsonReader
import app.ui.deals.ActionButton

abstract class ModifierOptionAdapter2 : Adapter<ProductOptionFragment> {
  companion object {
    /**
     * A name's position here is its branch number in readModifierOption, from 0 for id to 9 for
     * images, so reordering the list means reordering the when branches to match.
     */
    val RESPONSE_NAMES = CollectionUtils.asList(arrayOf("id",
        "name",
        "cost",
        "isDefault",
        "chainOptionId",
        "caloriesSeparator",
        "baseCalories",
        "metadata",
        "modifiers",
        "images"))

    fun readModifierOption(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductOptionFragment  {
      var id: String? = null
      var name: String? = null
      var cost: Float? = null
      var isDefault: Boolean? = null
      var chainOptionId: String? = null
      var caloriesSeparator: String? = null
      var baseCalories: String? = null
      var metadata: List<OptionMetadatum?>? = null
      var modifiers: List<Modifier3?>? = null
      var images: List<ImageRef?>? = null
      while (true) {
        // Any index outside 0 to 9 stops the loop, and a key seen twice keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.read(reader, customScalarAdapters)
          1 -> name = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
          2 -> cost = Adapters.FloatAdapter.read(reader, customScalarAdapters)
          3 -> isDefault = Adapters.BooleanAdapter.read(reader, customScalarAdapters)
          4 -> chainOptionId = Adapters.StringAdapter.read(reader, customScalarAdapters)
          5 -> caloriesSeparator = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
          6 -> baseCalories = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
          // metadata, modifiers and images each accept a null list and null elements, and each
          // element object is read by the adapter named inside obj.
          7 -> metadata = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(KeyValueInputAdapter,
              false)))).read(reader, customScalarAdapters)
          // obj is given true for modifiers, but false for metadata and images.
          8 -> modifiers =
              Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ModifierGroupNodeAdapter, true)))).read(reader,
              customScalarAdapters)
          9 -> images = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ImageAdapter,
              false)))).read(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only these four fields are required; name, caloriesSeparator, baseCalories, metadata,
      // modifiers and images may stay null. Each failure is passed to missingField before the
      // NullPointerException.
      if (id == null) {
        ActionButton.missingField(reader, "id")
        throw NullPointerException()
      }

      if (cost == null) {
        ActionButton.missingField(reader, "cost")
        throw NullPointerException()
      }

      if (isDefault == null) {
        ActionButton.missingField(reader, "isDefault")
        throw NullPointerException()
      }

      if (chainOptionId == null) {
        ActionButton.missingField(reader, "chainOptionId")
        throw NullPointerException()
      }

      return ProductOptionFragment(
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
