/*
 * Converts an option object to Option5, which pairs the __typename with the option's fragment
 * data. fromJson makes two passes over the same object: the first picks out only __typename, then
 * the reader is rewound and ProductOptionAdapter5.readProductOption reads the fragment fields.
 * toJson writes __typename followed by the fragment's ten fields, flat, in that same object.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.missingField
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters

public object ProductOptionAdapter : Adapter<Option5> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Option5 {
    var typename: String? = null
    while (true) {
      // Only __typename is recognised in this first pass; the first other key ends it.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // The reader is rewound before the fragment is read, so the fragment pass covers the same
    // object that the __typename pass has just walked; the rewound reader is passed through
    // app.json.e_2.of.
    reader.rewind()
    val _fragment = ProductOptionAdapter5.readProductOption(app.json.e_2.of(reader), customScalarAdapters)

    // A missing __typename is handed to missingField, but only after the fragment has already been
    // built.
    return Option5(typename ?: missingField(reader, "__typename"), _fragment)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: Option5,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value_.typename)

    // Initialises the fragment adapter before its fields are written.
    ProductOptionAdapter5.RESPONSE_NAMES
    // The fragment's fields are written directly into this object rather than as a nested one,
    // mirroring fromJson, which reads them from the same object.
    val fragment = value_.productOptionLevel6Fragment
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, fragment.id)

    writer.name("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.name)

    writer.name("cost")
    Adapters.FloatAdapter.toJson(writer, customScalarAdapters, fragment.cost)

    writer.name("isDefault")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, fragment.isDefault)

    writer.name("chainOptionId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, fragment.chainOptionId)

    writer.name("caloriesSeparator")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.caloriesSeparator)

    writer.name("baseCalories")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, fragment.baseCalories)

    // metadata, modifiers and images are each nullable lists with nullable entries, written
    // element by element by their own object adapters.
    writer.name("metadata")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(KeyValueAdapter10,
        false)))).toJson(writer, customScalarAdapters, fragment.metadata)

    writer.name("modifiers")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ModifierAdapter,
        true)))).toJson(writer, customScalarAdapters, fragment.modifiers)

    writer.name("images")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(MediaFileAdapter,
        false)))).toJson(writer, customScalarAdapters, fragment.images)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
