/*
 * Converts ModifierLevel6, a typename paired with a modifier group fragment, to and from a single
 * JSON object. read first scans for __typename, then rewinds the reader and has
 * ModifierGroupAdapter parse the same object again, via e_2.of, into the fragment. write puts
 * __typename and every fragment field into that one object in a fixed order. Entries of the
 * metadata and options lists are handled by ModifierGroupLevel6MetadatumAdapter and
 * ModifierGroupLevel6OptionAdapter.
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

object ProductOptionNodeAdapter : Adapter<ModifierLevel6> {
  /**
   * The first pass knows only this name, so any result from selectName other than 0 ends the loop.
   */
  val RESPONSE_NAMES = CollectionUtils.singletonList("__typename")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifierLevel6 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment adapter reads the same object from the start.
    reader.rewind()
    // Because this comes before the __typename check, an object without __typename is still parsed
    // as a fragment before the read fails.
    val fragment = ModifierGroupAdapter.read(app.json.e_2.of(reader), customScalarAdapters)

    // __typename is required, and its absence is reported through missingField before the throw.
    if (__typename == null) {
      ActionButton.missingField(reader, "__typename")
      throw NullPointerException()
    }

    return ModifierLevel6(
      typename = __typename,
      fragment = fragment
    )
  }

  /**
   * Writes names and values only, with no object start or end of its own, in the same flat layout
   * that read splits into typename and fragment.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifierLevel6) {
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
    // choiceQuantityIncrement's name was written by the call above, so only its value is written
    // here.
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, fragment.choiceQuantityIncrement)
    writer.writeName("mandatory")
    // This writes mandatory's value and then the metadata name, so the metadata list follows with
    // no writeName of its own.
    writeBooleanField(fragment.mandatory, Adapters.BooleanAdapter, writer, customScalarAdapters,
        "metadata")
    // Both lists may be null and may hold null entries; obj gets false for metadata and true for
    // options.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ModifierGroupLevel6MetadatumAdapter,
        false)))).write(writer, customScalarAdapters, fragment.metadata)
    writer.writeName("options")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ModifierGroupLevel6OptionAdapter,
        true)))).write(writer, customScalarAdapters, fragment.options)
  }
}
