/*
 * Converts an object with a single "nodes" array to and from CartResponse.CartItemNodesResponse.
 * The array is stored as the property items.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CartResponse_CartItemNodesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartResponse.CartItemNodesResponse>() {
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CartResponse.CartItemNodesResponse").append(')')
    }


  private val options: JsonReader.Options = JsonReader.Options.of("nodes")


  /**
   * The List type is parameterized with CartItemResponse, so Moshi reads each node with that
   * element's adapter.
   */
  private val nodesAdapter: JsonAdapter<List<CartItemResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      CartItemResponse::class.java), emptySet(), "nodes")


  public override fun fromJson(reader: JsonReader): CartResponse.CartItemNodesResponse {
    var nodes: List<CartItemResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A "nodes" key holding JSON null throws at once. An empty array is accepted and gives an
        // empty list.
        0 -> nodes = nodesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("nodes", "nodes", reader)
      }
    }
    reader.endObject()
    // An object with no "nodes" key, such as {}, fails here with missingProperty.
    return CartResponse.CartItemNodesResponse(
      items = nodes ?: throw Util.missingProperty("nodes", "nodes", reader)
    )
  }


  public override fun toJson(writer: JsonWriter, value: CartResponse.CartItemNodesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nodes")
    // Writes items back under "nodes" so the shape matches what fromJson reads.
    nodesAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
