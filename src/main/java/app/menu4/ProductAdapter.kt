/*
 * Converts an OptionNode to and from one flat JSON object in which __typename and the product
 * option's fields sit side by side. Writing emits __typename, then the productOption fields
 * directly into that same object, and delegates the nested lists to other adapters. Reading first
 * picks out only __typename, then rewinds the reader and passes the whole object to
 * ProductOptionAdapter3. The reader must therefore support rewind, and both passes see the same
 * keys.
 */
package app.menu4

import app.adapters.Adapter
import app.adapter.Adapters
import app.adapter.CustomScalarAdapters
import app.collections.CollectionUtils
import app.errors.Assertions
import app.graphql.writeBooleanField
import app.graphql.writeFloatField
import app.json.JsonReader
import app.json.JsonWriter

internal object ProductAdapter : Adapter<OptionNode> {
  /**
   * Only __typename is matched on the first pass; any other key ends that loop.
   */
  @JvmField
  val RESPONSE_NAMES = CollectionUtils.singletonList("__typename")

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OptionNode
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)

    // ProductOption fields, written into the same object
    val productOption = value.productOption
    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, productOption.id)
    writer.name("name")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, productOption.name)
    // cost's name is written here. Its value, and the names isDefault and chainOptionId, come from
    // the two helpers below, which is why chainOptionId's value follows with no name call.
    writer.name("cost")
    // each helper writes the value, then the name of the next field
    writeFloatField(productOption.cost, Adapters.FloatAdapter, writer, customScalarAdapters, "isDefault")
    writeBooleanField(productOption.isDefault, Adapters.BooleanAdapter, writer, customScalarAdapters, "chainOptionId")
    Adapters.StringAdapter.write(writer, customScalarAdapters, productOption.chainOptionId)
    writer.name("caloriesSeparator")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, productOption.caloriesSeparator)
    writer.name("baseCalories")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, productOption.baseCalories)
    writer.name("metadata")
    // metadata, modifiers and images may each be null as a whole, and any element inside them may
    // also be null.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(MetadataAdapter, false))))
        .write(writer, customScalarAdapters, productOption.metadata)
    writer.name("modifiers")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductOptionGroupWrapperAdapter, true))))
        .write(writer, customScalarAdapters, productOption.modifiers)
    writer.name("images")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(GroupFileAdapter, false))))
        .write(writer, customScalarAdapters, productOption.images)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionNode {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // read the ProductOption fields from the start of the same object
    reader.rewind()
    // The option read on this second pass becomes the fragment. __typename must have been found on
    // the first pass.
    val productOption = ProductOptionAdapter3.fromJson(app.json.e_2.of(reader), customScalarAdapters)

    return OptionNode(
        __typename = __typename ?: Assertions.missingField(reader, "__typename"),
        fragment = productOption
    )
  }
}
