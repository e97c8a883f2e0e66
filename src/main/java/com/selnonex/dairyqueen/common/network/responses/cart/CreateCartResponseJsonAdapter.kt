/*
 * Reads and writes CreateCartResponse as a one-key object whose createCart value goes through the
 * CartResponse adapter. fromJson collects that value while skipping every other key, then builds
 * the response once the object closes.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateCartResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateCartResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("createCart")

  private val cartResponseAdapter: JsonAdapter<CartResponse> =
      moshi.adapter(CartResponse::class.java, emptySet(), "createCart")

  override fun toString(): String = "GeneratedJsonAdapter(CreateCartResponse)"

  override fun fromJson(reader: JsonReader): CreateCartResponse {
    var cartResponse: CartResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for createCart and -1 for anything else, and for -1 the name and its
      // whole value are skipped together.
      when (reader.selectName(options)) {
        0 ->
            cartResponse = cartResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "createCart", "createCart", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without createCart, or an empty {}, fails here with missingProperty.
    return CreateCartResponse(
        cartResponse = cartResponse ?: throw Util.missingProperty("createCart", "createCart",
            reader)
    )
  }

  /**
   * Null values are rejected here; callers that need JSON null output must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: CreateCartResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createCart")
    cartResponseAdapter.toJson(writer, value.cartResponse)
    writer.endObject()
  }
}
