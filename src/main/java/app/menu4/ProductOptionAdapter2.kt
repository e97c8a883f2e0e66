/*
 * Converts Option3, a typename plus an embedded option fragment, to and from one JSON object.
 * fromJson reads __typename and then passes the same reader to MenuItemAdapter.parseMenuItem for
 * the fragment's fields. toJson writes __typename first and then the fragment's fields at the same
 * level, so reader and writer share one flat object. The list fields are wrapped in nested
 * Adapters calls around their element adapters.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import app.graphql.writeBooleanField
import app.graphql.writeFloatField
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters
import app.json.O0
import app.json.F0

object ProductOptionAdapter2 : Adapter<Option3> {
  private val names = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Option3 {
    var typename: String? = null
    // Only __typename is selected here, and the first other key ends the loop, so those keys are
    // left for the fragment parse.
    while (reader.selectName(names) == 0) {
      typename = Adapters.a.fromJson(reader, customScalarAdapters)
    }

    // The fragment fields are read from the start of the object again.
    reader.F0()
    val fragment = MenuItemAdapter.parseMenuItem(reader, customScalarAdapters)

    // A missing __typename is routed to vl.x7_2.b, but the fragment is parsed regardless.
    return Option3(
      typename = typename ?: vl.x7_2.b(reader, "__typename"),
      productOptionLevel4Fragment = fragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Option3
  ) {
    writer.O0("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.typename)
    MenuItemAdapter.fieldNames
    // After __typename, the fragment's fields follow in this order: id, name, cost, isDefault,
    // chainOptionId, caloriesSeparator, baseCalories, metadata, modifiers, images.
    val v = value.fragment
    writer.O0("id")
    Adapters.a.toJson(writer, customScalarAdapters, v.id)
    writer.O0("name")
    Adapters.h.toJson(writer, customScalarAdapters, v.name)
    writer.O0("cost")
    writeFloatField(v.cost, Adapters.d, writer, customScalarAdapters, "isDefault")
    writeBooleanField(v.isDefault, Adapters.f, writer, customScalarAdapters, "chainOptionId")
    Adapters.a.toJson(writer, customScalarAdapters, v.chainOptionId)
    writer.O0("caloriesSeparator")
    Adapters.h.toJson(writer, customScalarAdapters, v.caloriesSeparator)
    writer.O0("baseCalories")
    Adapters.h.toJson(writer, customScalarAdapters, v.baseCalories)
    writer.O0("metadata")
    // The three list fields share the same wrapping chain, and the flag passed to Adapters.c is
    // true only for modifiers.
    Adapters.b(Adapters.a(Adapters.b(Adapters.c(KeyValueEntryAdapter, false)))).toJson(writer, customScalarAdapters, v.metadata)
    writer.O0("modifiers")
    Adapters.b(Adapters.a(Adapters.b(Adapters.c(ModifierGroupAdapter3, true)))).toJson(writer, customScalarAdapters, v.modifiers)
    writer.O0("images")
    Adapters.b(Adapters.a(Adapters.b(Adapters.c(SelectionGroupAdapter, false)))).toJson(writer, customScalarAdapters, v.images)
  }
}
