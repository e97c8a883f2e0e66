/*
 * Converts one cart item option (id, optionId, name, quantity) between JSON and
 * CartItemOptionResponse with Moshi. It follows the same pattern as the cart item adapter: names
 * are matched by index against the options table and values are collected in locals. All four
 * fields are required.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CartItemResponse_CartItemOptionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartItemResponse.CartItemOptionResponse>() {
  /**
   * Indices 0 to 3 are the case numbers of the when branches in fromJson, so the two must stay in
   * step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "optionId", "name", "quantity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

  override fun toString(): String =
      "GeneratedJsonAdapter(CartItemResponse.CartItemOptionResponse)"

  override fun fromJson(reader: JsonReader): CartItemResponse.CartItemOptionResponse {
    reader.beginObject()

    var id: String? = null
    var optionId: String? = null
    var name: String? = null
    var quantity: Int? = null
    // A null value throws at its key, and a missing key throws after endObject. Unknown keys are
    // skipped, and a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> optionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionId", "optionId",
            reader)

        2 -> name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)

        3 -> quantity = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("quantity", "quantity", reader)
      }
    }
    reader.endObject()
    // Named arguments keep this mapping independent of the constructor's parameter order. Example:
    // {"id":"a","optionId":"b","name":"c"} with no quantity throws for quantity.
    return CartItemResponse.CartItemOptionResponse(id = id ?: throw Util.missingProperty("id", "id", reader),
        optionId = optionId ?: throw
        Util.missingProperty("optionId", "optionId", reader), name = name ?: throw
        Util.missingProperty("name", "name", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader))
  }

  override fun toJson(writer: JsonWriter, value: CartItemResponse.CartItemOptionResponse?) {
    // Rejects a null value, then writes all four keys in the same order as the options table.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("optionId")
    stringAdapter.toJson(writer, value.optionId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("quantity")
    intAdapter.toJson(writer, value.quantity)
    writer.endObject()
  }
}
