/*
 * Reads and writes SpreedlyPaymentMethodDetails as an object holding a single token string. Any
 * other members of the object are skipped, so only token survives parsing.
 */
package com.selnonex.dairyqueen.features.checkout.processing.tokenization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SpreedlyPaymentMethodDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpreedlyPaymentMethodDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun fromJson(reader: JsonReader): SpreedlyPaymentMethodDetails {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The token is optional: an absent member and an explicit null both leave it null, so
        // callers must check it before use.
        0 -> token = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SpreedlyPaymentMethodDetails(
        token = token
    )
  }

  /**
   * The token key is written even when its value is null. Whether it then appears as null or is
   * dropped depends on the writer's serializeNulls flag.
   */
  override fun toJson(writer: JsonWriter, value: SpreedlyPaymentMethodDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SpreedlyPaymentMethodDetails").append(')') }
}
