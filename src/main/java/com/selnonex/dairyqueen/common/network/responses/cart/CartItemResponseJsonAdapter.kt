/*
 * Converts a cart item between JSON and CartItemResponse with Moshi. The adapters are resolved
 * once from the Moshi instance given to the constructor and reused on every call. fromJson reads
 * the object in a single pass. For each key it finds the field through the options table and
 * decodes the value into a local variable. Once the object closes, it checks the required fields
 * and builds the response. toJson writes the same nine keys in the same order.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.selnonex.dairyqueen.common.network.responses.cart.CartItemResponse.CartItemOptionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CartItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartItemResponse>() {
  /**
   * Each name's index here is the case number used in fromJson, so adding or reordering names
   * means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "productId", "name", "quantity", "specialInstructions",
      "recipient", "baseCost", "totalCost", "cartItemOptions")

  /**
   * One String adapter serves id, productId and name; the trailing argument only names the
   * property in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

  /**
   * Same String type as stringAdapter, but a JSON null is kept here instead of rejected, because
   * these fields are optional.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "specialInstructions")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "baseCost")

  /**
   * Reads a JSON array, decoding each element with the adapter Moshi supplies for
   * CartItemOptionResponse.
   */
  private val cartItemOptionsAdapter: JsonAdapter<List<CartItemOptionResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartItemOptionResponse::class.java), emptySet(), "cartItemOptions")

  override fun toString(): String = "GeneratedJsonAdapter(CartItemResponse)"

  /**
   * Keys may come in any order, and a repeated key keeps its later value. An explicit JSON null
   * for a required field throws straight away. A required key that never appears throws only after
   * the whole object has been read.
   */
  override fun fromJson(reader: JsonReader): CartItemResponse {
    reader.beginObject()

    var id: String? = null
    var productId: String? = null
    var name: String? = null
    var quantity: Int? = null
    var specialInstructions: String? = null
    var recipient: String? = null
    var baseCost: Float? = null
    var totalCost: Float? = null
    var cartItemOptions: List<CartItemOptionResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed together with their values, so extra fields from the server
          // do not break parsing.
          reader.skipName()
          reader.skipValue()
        }

        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          productId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("productId", "productId", reader)
        }

        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> quantity = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("quantity", "quantity", reader)

        // Both an explicit null and an absent key leave these fields null.
        4 -> specialInstructions = nullableStringAdapter.fromJson(reader)
        5 -> recipient = nullableStringAdapter.fromJson(reader)
        6 -> baseCost = floatAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("baseCost", "baseCost", reader)

        7 -> totalCost = floatAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("totalCost", "totalCost", reader)

        8 -> cartItemOptions = cartItemOptionsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("cartItemOptions", "cartItemOptions", reader)
      }
    }
    reader.endObject()
    // Example: an object with every key except recipient yields recipient = null, while one
    // missing totalCost throws for totalCost.
    return CartItemResponse(id ?: throw Util.missingProperty("id", "id", reader),
        productId ?: throw Util.missingProperty("productId", "productId", reader),
        name ?: throw Util.missingProperty("name", "name", reader), quantity ?: throw
        Util.missingProperty("quantity", "quantity", reader), specialInstructions,
        recipient, baseCost ?: throw Util.missingProperty("baseCost", "baseCost", reader),
        totalCost ?: throw Util.missingProperty("totalCost", "totalCost", reader),
        cartItemOptions ?: throw Util.missingProperty("cartItemOptions", "cartItemOptions", reader))
  }

  override fun toJson(writer: JsonWriter, value: CartItemResponse?) {
    // Callers who need to write null must wrap this adapter with nullSafe().
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("quantity")
    intAdapter.toJson(writer, value.quantity)
    writer.name("specialInstructions")
    nullableStringAdapter.toJson(writer, value.specialInstructions)
    writer.name("recipient")
    nullableStringAdapter.toJson(writer, value.recipient)
    writer.name("baseCost")
    floatAdapter.toJson(writer, value.baseCost)
    writer.name("totalCost")
    floatAdapter.toJson(writer, value.totalCost)
    writer.name("cartItemOptions")
    cartItemOptionsAdapter.toJson(writer, value.cartItemOptions)
    writer.endObject()
  }
}
