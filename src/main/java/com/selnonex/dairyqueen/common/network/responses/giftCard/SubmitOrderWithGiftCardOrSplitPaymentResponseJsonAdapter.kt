/*
 * Converts SubmitOrderWithGiftCardOrSplitPaymentResponse to and from JSON. It maps the Kotlin
 * property orderResponse onto the JSON key submitOrderWithGiftCardOrSplitPayment. Reading looks
 * for that one key, hands its value to an OrderResponse adapter fetched from Moshi at
 * construction, and skips every other key. Writing emits that key alone.
 */
package com.selnonex.dairyqueen.common.network.responses.giftCard

import com.selnonex.dairyqueen.common.network.responses.cart.OrderResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubmitOrderWithGiftCardOrSplitPaymentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitOrderWithGiftCardOrSplitPaymentResponse>() {
  /**
   * The JSON name here differs from the Kotlin property name. Renaming either side without the
   * other breaks the mapping both when reading and when writing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("submitOrderWithGiftCardOrSplitPayment")

  private val orderResponseAdapter: JsonAdapter<OrderResponse> =
      moshi.adapter(OrderResponse::class.java, emptySet(), "submitOrderWithGiftCardOrSplitPayment")

  public override fun toJson(writer: JsonWriter, value: SubmitOrderWithGiftCardOrSplitPaymentResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("submitOrderWithGiftCardOrSplitPayment")
    orderResponseAdapter.toJson(writer, value.orderResponse)
    writer.endObject()
  }

  /**
   * The order object is mandatory. A null result under the key throws unexpectedNull inside the
   * loop, and an object lacking the key throws missingProperty after endObject. No instance is
   * therefore built with a null orderResponse, and a repeated key keeps the last order read.
   */
  public override fun fromJson(reader: JsonReader): SubmitOrderWithGiftCardOrSplitPaymentResponse {
    var orderResponse: OrderResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // submitOrderWithGiftCardOrSplitPayment is required, so a null value is not allowed.
          orderResponse = orderResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("submitOrderWithGiftCardOrSplitPayment",
              "submitOrderWithGiftCardOrSplitPayment", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitOrderWithGiftCardOrSplitPaymentResponse(
        orderResponse = orderResponse ?: throw Util.missingProperty("submitOrderWithGiftCardOrSplitPayment",
        "submitOrderWithGiftCardOrSplitPayment", reader)
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SubmitOrderWithGiftCardOrSplitPaymentResponse)"
}
