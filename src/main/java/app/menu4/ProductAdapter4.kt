/*
 * Reads and writes Option4, which is a __typename plus a product option fragment whose fields sit
 * flat in the same JSON object. fromJson makes two passes over that object: the first reads
 * __typename, and after rewind the second goes through ModifierOptionAdapter2.readModifierOption
 * for the fragment. toJson mirrors this by writing __typename and then the fragment's fields by
 * hand, with no nested object.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.missingField
import xc.Adapter
import xc.BooleanAdapter
import xc.CustomScalarAdapters
import xc.FloatAdapter
import xc.NullableStringAdapter
import xc.StringAdapter
import xc.list
import xc.nullable
import xc.obj

object ProductAdapter4 : Adapter<Option4> {
  val FIELDS = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Option4 {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(FIELDS)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Read the same object again for the fragment's fields
    reader.rewind()
    // Runs before the __typename check, so the fragment is read even when __typename is absent.
    val productOptionFragment = ModifierOptionAdapter2.readModifierOption(reader,
        customScalarAdapters)

    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return Option4(
      __typename = __typename,
      productOptionFragment = productOptionFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Option4) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)


    val responseNames = ModifierOptionAdapter2.RESPONSE_NAMES
      // The names and value adapters here are written out by hand, so a field added to the
      // fragment appears in the output only if it is added here too.
      value.productOptionFragment.let { productOptionFragment->
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, productOptionFragment.id)

        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, productOptionFragment.name)

        writer.name("cost")
        FloatAdapter.toJson(writer, customScalarAdapters, productOptionFragment.cost)

        writer.name("isDefault")
        BooleanAdapter.toJson(writer, customScalarAdapters, productOptionFragment.isDefault)

        writer.name("chainOptionId")
        StringAdapter.toJson(writer, customScalarAdapters, productOptionFragment.chainOptionId)

        writer.name("caloriesSeparator")
        NullableStringAdapter.toJson(writer, customScalarAdapters, productOptionFragment.caloriesSeparator)

        writer.name("baseCalories")
        NullableStringAdapter.toJson(writer, customScalarAdapters, productOptionFragment.baseCalories)

        // Each of the three lists may itself be null and may hold null elements, as the outer and
        // inner nullable() wrappers allow.
        writer.name("metadata")
        ProductOptionMetadatumAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
            productOptionFragment.metadata)

        writer.name("modifiers")
        ProductOptionModifierAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
            productOptionFragment.modifiers)

        writer.name("images")
        ProductOptionImageAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
            productOptionFragment.images)

    }

  }
}
