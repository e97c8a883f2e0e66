/*
 * Parses an object whose transaction member becomes SpreedlyPaymentMethodResponse.transaction,
 * using the SpreedlyTransaction adapter that Moshi resolves, and writes it back the same way. The
 * transaction is optional in both directions.
 */
package com.selnonex.dairyqueen.features.checkout.processing.tokenization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SpreedlyPaymentMethodResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpreedlyPaymentMethodResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("transaction")

  /**
   * The adapter is typed as nullable, so its result can be assigned without the null check that
   * the required-property adapters use.
   */
  private val transactionAdapter: JsonAdapter<SpreedlyTransaction?> =
      moshi.adapter(SpreedlyTransaction::class.java, emptySet(), "transaction")

  override fun fromJson(reader: JsonReader): SpreedlyPaymentMethodResponse {
    var transaction: SpreedlyTransaction? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both a missing transaction and "transaction": null give a response whose transaction is
        // null, and no exception is raised.
        0 -> transaction = transactionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SpreedlyPaymentMethodResponse(
        transaction = transaction
    )
  }

  override fun toJson(writer: JsonWriter, value: SpreedlyPaymentMethodResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transaction")
    transactionAdapter.toJson(writer, value.transaction)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SpreedlyPaymentMethodResponse").append(')') }
}
