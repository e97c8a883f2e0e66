/*
 * Converts Modifier3, a typename paired with a modifier group fragment, to and from a single JSON
 * object. read makes two passes over that object: first it picks out __typename, then it rewinds
 * and hands the reader, via e_2.of, to ModifierGroupAdapter2, which parses the fragment fields.
 * write flattens both parts back into one object, writing __typename first and then every fragment
 * field in a fixed order. Entries of the nested metadata and options lists go through
 * ModifierGroupMetadatumAdapter and ModifierGroupOptionAdapter.
 */
package app.menu4

import app.adapters.Adapter
import app.adapters.Adapters
import app.adapters.CustomScalarAdapters
import app.collections.CollectionUtils
import app.graphql.writeBooleanField
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton
import app.json.writeName

object ModifierGroupNodeAdapter : Adapter<Modifier3> {
  /**
   * The first pass matches only this one name, so selectName can yield just 0 for it, and any
   * other result ends the loop.
   */
  val RESPONSE_NAMES = CollectionUtils.singletonList("__typename")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Modifier3 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment adapter reads the same object from the start.
    reader.rewind()
    // This runs before the __typename check, so an object that lacks __typename is still parsed as
    // a fragment before the read fails.
    val fragment = ModifierGroupAdapter2.read(app.json.e_2.of(reader), customScalarAdapters)

    // __typename is required, and its absence is reported through missingField and then thrown.
    if (__typename == null) {
      ActionButton.missingField(reader, "__typename")
      throw NullPointerException()
    }

    return Modifier3(
      typename = __typename,
      fragment = fragment
    )
  }

  /**
   * Writes names and values only, with no object start or end of its own; the fields come out in
   * the single flat layout that read takes apart.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Modifier3) {
    writer.writeName("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.typename)
    val fragment = value.fragment
    writer.writeName("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, fragment.id)
    writer.writeName("description")
    Adapters.StringAdapter.write(writer, customScalarAdapters, fragment.description)
    writer.writeName("chainModifierId")
    Adapters.StringAdapter.write(writer, customScalarAdapters, fragment.chainModifierId)
    writer.writeName("minSelects")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, fragment.minSelects)
    writer.writeName("maxSelects")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, fragment.maxSelects)
    writer.writeName("minChoiceQuantity")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, fragment.minChoiceQuantity)
    writer.writeName("maxChoiceQuantity")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, fragment.maxChoiceQuantity)
    writer.writeName("minAggregateQuantity")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, fragment.minAggregateQuantity)
    writer.writeName("maxAggregateQuantity")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, fragment.maxAggregateQuantity)
    writer.writeName("supportsChoiceQuantities")
    // Writes the boolean value, then the name of the next field.
    writeBooleanField(fragment.supportsChoiceQuantities, Adapters.BooleanAdapter, writer,
        customScalarAdapters, "choiceQuantityIncrement")
    // The call above already wrote choiceQuantityIncrement's name, so only its value follows.
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, fragment.choiceQuantityIncrement)
    writer.writeName("mandatory")
    // The same chaining as above: this writes mandatory's value and then the metadata name, which
    // is why no writeName comes before the metadata list.
    writeBooleanField(fragment.mandatory, Adapters.BooleanAdapter, writer, customScalarAdapters,
        "metadata")
    // Both metadata and options accept a null list and null entries; obj gets false here and true
    // for options.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ModifierGroupMetadatumAdapter,
        false)))).write(writer, customScalarAdapters, fragment.metadata)
    writer.writeName("options")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ModifierGroupOptionAdapter,
        true)))).write(writer, customScalarAdapters, fragment.options)
  }
}
