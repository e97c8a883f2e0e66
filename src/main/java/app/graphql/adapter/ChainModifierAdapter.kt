/*
 * Reads and writes MenuItemModifiers: a typename plus a product option group fragment whose fields
 * sit in the same JSON object. Writing emits "__typename" and then every fragment field inline,
 * from "id" through "options". Reading takes only the typename, rewinds the reader and hands the
 * whole object to ProductOptionGroupFragmentAdapter.parse.
 */
package app.graphql.adapter

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.CustomScalarAdapters
import app.graphql.MenuItemModifiers
import app.graphql.ServiceUtilsKt
import app.json.JsonReader
import app.json.JsonWriter
import app.menu4.KeyValuePairAdapter
import app.menu4.ProductAdapter4
import app.menu4.ProductOptionGroupFragmentAdapter
import app.json.e_2
import app.ui.deals.ActionButton

object ChainModifierAdapter : Adapter<MenuItemModifiers> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MenuItemModifiers
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // Each name written below must be followed by exactly one value. A reordered or dropped line
    // leaves a name without its value, or two names in a row.
    val productOptionGroupFragment = value.productOptionGroupFragment
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, productOptionGroupFragment.id)
    writer.name("description")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, productOptionGroupFragment.description)
    writer.name("chainModifierId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, productOptionGroupFragment.chainModifierId)
    writer.name("minSelects")
    // The min, max and increment limits use the nullable string adapter, so a null limit still
    // gets its name followed by a null value.
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, productOptionGroupFragment.minSelects)
    writer.name("maxSelects")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, productOptionGroupFragment.maxSelects)
    writer.name("minChoiceQuantity")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, productOptionGroupFragment.minChoiceQuantity)
    writer.name("maxChoiceQuantity")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, productOptionGroupFragment.maxChoiceQuantity)
    writer.name("minAggregateQuantity")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, productOptionGroupFragment.minAggregateQuantity)
    writer.name("maxAggregateQuantity")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, productOptionGroupFragment.maxAggregateQuantity)
    writer.name("supportsChoiceQuantities")
    // Writes the value, then the name of the field that follows it.
    ServiceUtilsKt.writeValueThenName(productOptionGroupFragment.supportsChoiceQuantities, Adapters.BooleanAdapter, writer,
        customScalarAdapters, "choiceQuantityIncrement")
    // This writes the value for "choiceQuantityIncrement"; the call above already wrote that name,
    // right after the Boolean for "supportsChoiceQuantities".
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, productOptionGroupFragment.choiceQuantityIncrement)
    writer.name("mandatory")
    // Supplies the Boolean for "mandatory" and then writes the name "metadata", so the next
    // statement writes only the metadata list, with no writer.name before it.
    ServiceUtilsKt.writeValueThenName(productOptionGroupFragment.mandatory, Adapters.BooleanAdapter, writer,
        customScalarAdapters, "metadata")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(KeyValuePairAdapter, false)))).toJson(writer,
        customScalarAdapters, productOptionGroupFragment.metadata)
    writer.name("options")
    // Entries in "options" go through ProductAdapter4 with the flag set to true, while metadata
    // entries use false. Both lists, and each entry in them, may be null.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductAdapter4, true)))).toJson(writer,
        customScalarAdapters, productOptionGroupFragment.options)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): MenuItemModifiers {
    var typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
          typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
          continue@loop
        }
      }
      break
    }

    // The fragment reads the same object again from its start.
    reader.rewind()
    // The fragment parser is given e_2.of(reader) rather than the reader itself.
    val productOptionGroupFragment = ProductOptionGroupFragmentAdapter.parse(e_2.of(reader), customScalarAdapters)

    // Without a "__typename" in the object, the missing field is reported through
    // ActionButton.missingField and a NullPointerException follows; the fragment has already been
    // parsed by then.
    if (typename == null) {
      ActionButton.missingField(reader, "__typename")
      throw NullPointerException()
    } else {
      return MenuItemModifiers(typename, productOptionGroupFragment)
    }
  }
}
