/*
 * Converts between a JSON object with a createCartFromPreviousOrder key and
 * CreateCartFromPreviousOrderResponse, passing the nested cart to a Moshi CartResponse adapter in
 * both directions. The reader must be positioned at the start of an object.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateCartFromPreviousOrderResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateCartFromPreviousOrderResponse>() {
  /**
   * Index 0 is the only name selectName can match here; every other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createCartFromPreviousOrder")

  private val cartResponseAdapter: JsonAdapter<CartResponse> =
      moshi.adapter(CartResponse::class.java, emptySet(), "createCartFromPreviousOrder")

  override fun toString(): String = "GeneratedJsonAdapter(CreateCartFromPreviousOrderResponse)"

  override fun fromJson(reader: JsonReader): CreateCartFromPreviousOrderResponse {
    var cartResponse: CartResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once, and if the key repeats, the last value read wins.
        0 ->
            cartResponse = cartResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "createCartFromPreviousOrder", "createCartFromPreviousOrder", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is only detected after the whole object has been consumed, so unknown keys
    // never cause a failure.
    return CreateCartFromPreviousOrderResponse(
        cart = cartResponse ?: throw Util.missingProperty("createCartFromPreviousOrder",
            "createCartFromPreviousOrder", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateCartFromPreviousOrderResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createCartFromPreviousOrder")
    cartResponseAdapter.toJson(writer, value.cart)
    writer.endObject()
  }
}
