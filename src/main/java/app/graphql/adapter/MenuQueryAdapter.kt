/*
 * Reads and writes the menu query's top-level data, which is a single nullable menu object handled
 * by NavigationMenuAdapter. fromJson accepts the field being absent and leaves menu null.
 */
package app.graphql.adapter

import app.graphql.MenuQueryData
import app.graphql.util.Adapter
import app.graphql.util.Adapters.nullable
import app.graphql.util.Adapters.objectAdapter
import app.graphql.util.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.util.CollectionUtils.singletonList
import app.json.writeName

object MenuQueryAdapter : Adapter<MenuQueryData> {
  val RESPONSE_NAMES = singletonList("menu")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenuQueryData {
    var menu: app.graphql.Menu2? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The inner adapter is wrapped with objectAdapter(..., true), and any selectName result
        // other than 0 ends the read loop.
        0 -> menu =
          nullable(objectAdapter(NavigationMenuAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return MenuQueryData(menu = menu)
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MenuQueryData
  ) {
    writer.writeName("menu")
    nullable(objectAdapter(NavigationMenuAdapter, true)).write(writer, customScalarAdapters,
        value.menu)
  }
}
