/*
 * Reads and writes Item, a "__typename" string plus a menu item fragment kept in the same JSON
 * object. ProductAdapter2 handles the fragment: on write its fields follow the typename, and on
 * read it parses the whole object again after the rewind.
 */
package app.graphql.adapter

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.CustomScalarAdapters
import app.graphql.Item
import app.json.JsonReader
import app.json.JsonWriter
import app.menu4.ProductAdapter2
import app.ui.deals.ActionButton

object TypedRedemptionAdapter : Adapter<Item> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Item
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    ProductAdapter2.write(writer, customScalarAdapters, value.menuItemFragment)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): Item {
    var typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
          // Only the typename is taken in this pass.
          typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
          continue@loop
        }
      }
      break
    }

    // The fragment reads the same object again from its start.
    reader.rewind()
    val menuItemFragment = ProductAdapter2.read(reader, customScalarAdapters)

    // A missing "__typename" is reported through ActionButton.missingField before the
    // NullPointerException, and only after the fragment was read.
    if (typename == null) {
      ActionButton.missingField(reader, "__typename")
      throw NullPointerException()
    } else {
      return Item(typename, menuItemFragment)
    }
  }
}
