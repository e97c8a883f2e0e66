/*
 * Converts SpreedlyCreditCardInfo to and from a JSON object whose payment_method and
 * environment_key members map onto its two properties. Both members go through adapters obtained
 * from the Moshi instance once, at construction. The nested payment method is therefore handled by
 * whatever adapter Moshi resolves for SpreedlyPaymentMethod. Reading fails on an explicit null as
 * well as on an absent member, while unknown members are skipped.
 */
package com.selnonex.dairyqueen.features.checkout.processing.tokenization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpreedlyCreditCardInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpreedlyCreditCardInfo>() {
  /**
   * The index of each name here is what selectName returns, so this order must match the numbered
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_method", "environment_key")

  private val paymentMethodAdapter: JsonAdapter<SpreedlyPaymentMethod> =
      moshi.adapter(SpreedlyPaymentMethod::class.java, emptySet(), "paymentMethod")

  private val environmentKeyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "environmentKey")

  override fun fromJson(reader: JsonReader): SpreedlyCreditCardInfo {
    var paymentMethod: SpreedlyPaymentMethod? = null
    var environmentKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentMethod = paymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethod",
            "payment_method", reader)
        1 -> environmentKey = environmentKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("environmentKey",
            "environment_key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so a missing member is detected once the whole object
    // has been read. If a key appears twice, the last value wins.
    return SpreedlyCreditCardInfo(
        paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod", "payment_method",
            reader),
        environmentKey = environmentKey ?: throw Util.missingProperty("environmentKey",
            "environment_key", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SpreedlyCreditCardInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_method")
    paymentMethodAdapter.toJson(writer, value.paymentMethod)
    writer.name("environment_key")
    environmentKeyAdapter.toJson(writer, value.environmentKey)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SpreedlyCreditCardInfo").append(')') }
}
