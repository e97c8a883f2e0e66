/*
 * Converts an option group object to Modifier6, which pairs __typename with the group's fragment
 * data. fromJson first scans the object for __typename alone, then rewinds the reader and lets
 * ProductOptionParser.read parse the whole object again as the fragment. toJson writes __typename
 * and then all fourteen fragment fields into the same flat object, so the keys it emits must stay
 * in line with what the parser reads.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.missingField
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters

public object ProductOptionGroupAdapter : Adapter<Modifier6> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Modifier6 {
    var typename: String? = null
    while (true) {
      // The first pass looks only for __typename; any other key ends it.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // Rewinding lets ProductOptionParser.read take in the same object that the first pass has just
    // walked, passed through app.json.e_2.of.
    reader.rewind()
    val _fragment = ProductOptionParser.read(app.json.e_2.of(reader), customScalarAdapters)

    // The fragment has already been read by the time a missing __typename is handed to
    // missingField.
    return Modifier6(typename ?: missingField(reader, "__typename"), _fragment)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: Modifier6,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value_.typename)

    // Initialises the fragment adapter before its fields are written.
    ProductOptionParser.optionFields
    // The fragment fields follow __typename in a fixed order: the three ids and text as strings,
    // the min, max and increment values as nullable strings and the two flags as booleans.
    val fragment = value_.productOptionGroupFragment
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, fragment.id)

    writer.name("description")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, fragment.description)

    writer.name("chainModifierId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, fragment.chainModifierId)

    writer.name("minSelects")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.minSelects)

    writer.name("maxSelects")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.maxSelects)

    writer.name("minChoiceQuantity")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.minChoiceQuantity)

    writer.name("maxChoiceQuantity")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.maxChoiceQuantity)

    writer.name("minAggregateQuantity")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.minAggregateQuantity)

    writer.name("maxAggregateQuantity")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.maxAggregateQuantity)

    writer.name("supportsChoiceQuantities")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, fragment.supportsChoiceQuantities)

    writer.name("choiceQuantityIncrement")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.choiceQuantityIncrement)

    writer.name("mandatory")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, fragment.mandatory)

    // Both lists may be null as a whole and may hold null entries; each non-null entry is written
    // as an object by its own adapter.
    writer.name("metadata")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductOptionGroupMetadatumAdapter,
        false)))).toJson(writer, customScalarAdapters, fragment.metadata)

    writer.name("options")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductOptionGroupOptionAdapter,
        true)))).toJson(writer, customScalarAdapters, fragment.options)
  }

  /**
   * Only __typename is matched here; the fragment's own keys are left to ProductOptionParser.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
