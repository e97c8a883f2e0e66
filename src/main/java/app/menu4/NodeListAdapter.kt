/*
 * Decodes and encodes a MenuCategory, whose only content is a list of Store2 nodes, each handled
 * in turn by StoreAdapter.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters

public object NodeListAdapter : Adapter<MenuCategory> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MenuCategory {
    var nodes: List<Store2?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // Both the list and each of its entries are nullable. When the key is absent, nodes
          // stays null and MenuCategory is built with null.
          nodes =
              Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(StoreAdapter, true))))
                  .fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    return MenuCategory(
      nodes = nodes
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: MenuCategory,
  ) {
    writer.name("nodes")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(StoreAdapter,
        true)))).toJson(writer, customScalarAdapters, value_.nodes)

  }

  private val RESPONSE_NAMES: List<String> = listOf("nodes")
}
