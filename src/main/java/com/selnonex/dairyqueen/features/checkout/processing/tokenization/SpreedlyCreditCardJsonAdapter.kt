/*
 * Converts SpreedlyCreditCard to and from a flat JSON object with five members, all required.
 * fromJson collects each member into a nullable local as it appears, in any order, and skips names
 * it does not know. It builds the card only after the closing brace. toJson writes the members
 * back in declaration order.
 */
package com.selnonex.dairyqueen.features.checkout.processing.tokenization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpreedlyCreditCardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpreedlyCreditCard>() {
  /**
   * Positions 0 to 4 here are the values selectName returns, and they must stay aligned with the
   * branches of fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "full_name", "verification_value",
          "number", "month", "year"
      )

  /**
   * This one String adapter is shared by full_name, verification_value and number, just as
   * intAdapter is shared by month and year. Each group has the same type and no qualifiers.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "fullName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "month")

  override fun fromJson(reader: JsonReader): SpreedlyCreditCard {
    var fullName: String? = null
    var verificationValue: String? = null
    var number: String? = null
    var month: Int? = null
    var year: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
                "full_name", reader)
        1 -> verificationValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verificationValue",
                "verification_value", reader)
        2 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                "number", reader)
        // An explicit null throws here immediately, whereas an absent key is caught only in the
        // constructor call below.
        3 -> month = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month",
            reader)
        4 -> year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each of the five properties is required. The first one found missing, in argument order
    // starting with fullName, ends parsing with an exception.
    return SpreedlyCreditCard(
        fullName = fullName ?: throw Util.missingProperty("fullName", "full_name", reader),
        verificationValue = verificationValue ?: throw Util.missingProperty("verificationValue",
                "verification_value", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader),
        month = month ?: throw Util.missingProperty("month", "month", reader),
        year = year ?: throw Util.missingProperty("year", "year", reader)
    )
  }

  /**
   * Every key is always written, since none of the five properties is nullable.
   */
  override fun toJson(writer: JsonWriter, value: SpreedlyCreditCard?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("full_name")
    stringAdapter.toJson(writer, value.fullName)
    writer.name("verification_value")
    stringAdapter.toJson(writer, value.verificationValue)
    writer.name("number")
    stringAdapter.toJson(writer, value.number)
    writer.name("month")
    intAdapter.toJson(writer, value.month)
    writer.name("year")
    intAdapter.toJson(writer, value.year)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SpreedlyCreditCard").append(')') }
}
