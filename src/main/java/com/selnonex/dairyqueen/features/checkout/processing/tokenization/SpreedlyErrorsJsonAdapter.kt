/*
 * Maps a JSON object with an optional errors array onto SpreedlyErrors. Each array element is
 * decoded through the SpreedlyError adapter that Moshi supplies for the parameterized List type.
 */
package com.selnonex.dairyqueen.features.checkout.processing.tokenization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType

class SpreedlyErrorsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpreedlyErrors>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  /**
   * newParameterizedType builds List<SpreedlyError>, so Moshi picks its collection adapter with
   * SpreedlyError as the element type.
   */
  private val listOfErrorAdapter: JsonAdapter<List<SpreedlyError>> =
      moshi.adapter(newParameterizedType(List::class.java, SpreedlyError::class.java), emptySet(),
      "errors")

  override fun fromJson(reader: JsonReader): SpreedlyErrors {
    var errors: List<SpreedlyError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so a missing errors member and "errors": null both yield
        // errors = null, while an empty array yields an empty list.
        0 -> errors = listOfErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SpreedlyErrors(
        errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, value: SpreedlyErrors?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfErrorAdapter.toJson(writer, value.errors)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SpreedlyErrors").append(')') }
}
