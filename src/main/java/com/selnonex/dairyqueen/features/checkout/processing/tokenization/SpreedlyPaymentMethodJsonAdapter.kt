/*
 * Translates SpreedlyPaymentMethod to and from an object with one required credit_card member. The
 * nested object is handed to the SpreedlyCreditCard adapter resolved from Moshi at construction.
 * Parsing therefore recurses: this adapter opens the outer object and the card adapter consumes
 * the inner one, including all of the card's own required-field checks.
 */
package com.selnonex.dairyqueen.features.checkout.processing.tokenization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpreedlyPaymentMethodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpreedlyPaymentMethod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("credit_card")

  private val creditCardAdapter: JsonAdapter<SpreedlyCreditCard> = moshi.adapter(SpreedlyCreditCard::class.java,
      emptySet(), "creditCard")

  override fun fromJson(reader: JsonReader): SpreedlyPaymentMethod {
    var creditCard: SpreedlyCreditCard? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws at once, with the path of the value, before any remaining
        // members are read.
        0 -> creditCard = creditCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditCard",
            "credit_card", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This throws if credit_card never appeared, so an object containing only unknown keys, such
    // as {"other":1}, fails here.
    return SpreedlyPaymentMethod(
        creditCard = creditCard ?: throw Util.missingProperty("creditCard", "credit_card", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SpreedlyPaymentMethod?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credit_card")
    creditCardAdapter.toJson(writer, value.creditCard)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SpreedlyPaymentMethod").append(')') }
}
