/*
 * Maps FetchCartResponse to and from an object with a single fetchCart key, delegating the nested
 * cart to a CartResponse adapter. Keys other than fetchCart are skipped rather than rejected.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FetchCartResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FetchCartResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fetchCart")

  private val cartResponseAdapter: JsonAdapter<CartResponse> =
      moshi.adapter(CartResponse::class.java, emptySet(), "fetchCart")

  override fun toString(): String = "GeneratedJsonAdapter(FetchCartResponse)"

  override fun fromJson(reader: JsonReader): FetchCartResponse {
    var cartResponse: CartResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull naming fetchCart, and a repeated key overwrites
        // the earlier cart.
        0 ->
            cartResponse = cartResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "fetchCart", "fetchCart", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached only after endObject, so a body like {"other":1} fails here with
    // missingProperty rather than inside the loop.
    return FetchCartResponse(
        cartResponse = cartResponse ?: throw Util.missingProperty("fetchCart", "fetchCart",
            reader)
    )
  }

  /**
   * Writes exactly {"fetchCart": ...}; a null value throws, so wrap the adapter with nullSafe to
   * emit JSON null.
   */
  override fun toJson(writer: JsonWriter, value: FetchCartResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fetchCart")
    cartResponseAdapter.toJson(writer, value.cartResponse)
    writer.endObject()
  }
}
