/*
 * Reads and writes MenuItemFragment field by field. read walks the object, stores each recognised
 * field by its index in FIELD_NAMES, then requires id, name, chainProductId and
 * unavailablehandoffmodes before building the fragment. write emits all twelve fields in that same
 * order. Overloads taking Apollo JsonReader and JsonWriter wrap them with e_2.of and f_2.of and
 * forward to the core pair, and readProduct and writeProduct are further forwarding names.
 */
package app.menu4

import app.graphql.input.InputTypeAdapter
import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.c_2

/**
 * Unlike the adapters beside it, this object implements no interface; callers reach it through the
 * read and write overloads.
 */
public object ProductAdapter2 {
  public fun read(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      MenuItemFragment {
    var _id: String? = null
    var _name: String? = null
    var _calories: String? = null
    var _chainProductId: String? = null
    var _cost: Float? = null
    var _description: String? = null
    var _quantityIncrement: String? = null
    var _minimumQuantity: String? = null
    var _maximumQuantity: String? = null
    var _images: List<Image2?>? = null
    var _metadata: List<MetadatumEntry?>? = null
    var _unavailablehandoffmodes: List<Any>? = null
    while (true) {
      // Each branch number is a position in FIELD_NAMES, so index 4 stores cost and index 11
      // stores the handoff modes.
      when (reader.E0(FIELD_NAMES)) {
        0 -> _id = c_2.a.b(reader, customScalarAdapters)
        1 -> _name = c_2.a.b(reader, customScalarAdapters)
        2 -> _calories = c_2.h.b(reader, customScalarAdapters)
        3 -> _chainProductId = c_2.a.b(reader, customScalarAdapters)
        4 -> _cost = c_2.b(c_2.d).b(reader, customScalarAdapters)
        5 -> _description = c_2.h.b(reader, customScalarAdapters)
        6 -> _quantityIncrement = c_2.h.b(reader, customScalarAdapters)
        7 -> _minimumQuantity = c_2.h.b(reader, customScalarAdapters)
        8 -> _maximumQuantity = c_2.h.b(reader, customScalarAdapters)
        9 -> _images = c_2.b(c_2.a(c_2.b(c_2.c(FileGroupAdapter,
            false)))).b(reader, customScalarAdapters)
        10 -> _metadata = c_2.b(c_2.a(c_2.b(c_2.c(KeyValueAdapter5,
             false)
            ))).b(reader, customScalarAdapters)
        // The modes are read through c_2.a around InputTypeAdapter.STORE_DELIVERY_TYPE into a
        // List<Any>; they get their element type only at the cast in the constructor call.
        11 -> _unavailablehandoffmodes = c_2.a(InputTypeAdapter.STORE_DELIVERY_TYPE).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // The required fields are checked in this order, and the first one missing is passed to x7_2.b
    // before the throw.
    val id = _id
    if (id == null) {
      x7_2.b(reader, "id")
      throw NullPointerException()
    }
    val name = _name
    if (name == null) {
      x7_2.b(reader, "name")
      throw NullPointerException()
    }
    val chainProductId = _chainProductId
    if (chainProductId == null) {
      x7_2.b(reader, "chainProductId")
      throw NullPointerException()
    }
    val unavailablehandoffmodes = _unavailablehandoffmodes
    if (unavailablehandoffmodes == null) {
      x7_2.b(reader,
          "unavailablehandoffmodes")
      throw NullPointerException()
    }
    // Only the list reference is cast to List<OrderHandoffMode>; because of generic erasure, its
    // elements are not checked at this point.
    return MenuItemFragment(
      id = id,
      name = name,
      calories = _calories,
      chainProductId = chainProductId,
      cost = _cost,
      description = _description,
      quantityIncrement = _quantityIncrement,
      minimumQuantity = _minimumQuantity,
      maximumQuantity = _maximumQuantity,
      images = _images,
      metadata = _metadata,
      unavailablehandoffmodes = unavailablehandoffmodes as List<OrderHandoffMode>
    )
  }

  /**
   * Every field is written, nulls included, in the order of FIELD_NAMES.
   */
  public fun write(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: MenuItemFragment
  ) {
    writer.O0("id")
    c_2.a.a(writer, customScalarAdapters, value.id)
    writer.O0("name")
    c_2.a.a(writer, customScalarAdapters, value.name)
    writer.O0("calories")
    c_2.h.a(writer, customScalarAdapters, value.calories)
    writer.O0("chainProductId")
    c_2.a.a(writer, customScalarAdapters, value.chainProductId)
    writer.O0("cost")
    c_2.b(c_2.d).a(writer, customScalarAdapters, value.cost)
    writer.O0("description")
    c_2.h.a(writer, customScalarAdapters, value.description)
    writer.O0("quantityIncrement")
    c_2.h.a(writer, customScalarAdapters, value.quantityIncrement)
    writer.O0("minimumQuantity")
    c_2.h.a(writer, customScalarAdapters, value.minimumQuantity)
    writer.O0("maximumQuantity")
    c_2.h.a(writer, customScalarAdapters, value.maximumQuantity)
    writer.O0("images")
    c_2.b(c_2.a(c_2.b(c_2.c(FileGroupAdapter, false
        )))).a(writer, customScalarAdapters, value.images)
    writer.O0("metadata")
    c_2.b(c_2.a(c_2.b(c_2.c(KeyValueAdapter5, false
        )))).a(writer, customScalarAdapters, value.metadata)
    writer.O0("unavailablehandoffmodes")
    // The same STORE_DELIVERY_TYPE wrapper the reader uses with b is used here with i.
    c_2.a(InputTypeAdapter.STORE_DELIVERY_TYPE).i(writer, customScalarAdapters,
        value.unavailablehandoffmodes)
  }

  /**
   * The reader's when branches depend on these positions, so inserting or reordering a name
   * without renumbering the branches would store values in the wrong fields.
   */
  val FIELD_NAMES: List<String> = listOf("id", "name", "calories", "chainProductId", "cost", "description", "quantityIncrement", "minimumQuantity", "maximumQuantity", "images", "metadata", "unavailablehandoffmodes")

  /** read, from an Apollo reader (the fragment's fields inside its parent object). */
  public fun read(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): MenuItemFragment =
    read(e_2.of(reader), customScalarAdapters)

  /** write, to an Apollo writer. */
  public fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MenuItemFragment) =
    write(f_2.of(writer), customScalarAdapters, value)

  /** read, under the name SectionAdapter2 calls it by. */
  public fun readProduct(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): MenuItemFragment =
    read(e_2.of(reader), customScalarAdapters)

  /** write, under the name SectionAdapter2 calls it by. */
  public fun writeProduct(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MenuItemFragment) =
    write(f_2.of(writer), customScalarAdapters, value)
}
