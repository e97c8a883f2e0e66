/*
 * Reads and writes MenuItemNode, which is a __typename plus a menu item fragment held flat in the
 * same JSON object. fromJson reads __typename, rewinds, and hands the object to
 * ProductAdapter2.readProduct. toJson writes __typename and lets ProductAdapter2.writeProduct add
 * the fragment's fields after it.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.missingField
import xc.Adapter
import xc.CustomScalarAdapters
import xc.StringAdapter

object SectionAdapter2 : Adapter<MenuItemNode> {
  val FIELDS = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenuItemNode {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(FIELDS)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Read the same object again for the fragment's fields
    reader.rewind()
    val menuItemFragment = ProductAdapter2.readProduct(reader,
        customScalarAdapters)

    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return MenuItemNode(
      typename = __typename,
      menuItemFragment = menuItemFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MenuItemNode) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)


    val responseNames = ProductAdapter2.FIELD_NAMES
    // Writes into the current object rather than a nested one, matching how fromJson reads the
    // fragment from the same object.
    ProductAdapter2.writeProduct(writer, customScalarAdapters, value.menuItemFragment)

  }
}
