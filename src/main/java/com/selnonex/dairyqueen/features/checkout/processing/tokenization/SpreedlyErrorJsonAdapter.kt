/*
 * Reads and writes SpreedlyError as a JSON object with attribute, key and message members, all
 * handled by one nullable String adapter. Nothing is required: an absent member or a null member
 * simply leaves that property null.
 */
package com.selnonex.dairyqueen.features.checkout.processing.tokenization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SpreedlyErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpreedlyError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attribute", "key", "message")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "attribute")

  override fun fromJson(reader: JsonReader): SpreedlyError {
    var attribute: String? = null
    var key: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is stored as null rather than rejected, matching the nullable constructor
        // parameters.
        0 -> attribute = stringAdapter.fromJson(reader)
        1 -> key = stringAdapter.fromJson(reader)
        2 -> message = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SpreedlyError(
        attribute = attribute,
        key = key,
        message = message
    )
  }

  /**
   * Each key is written even when its value is null, giving "key": null. If the writer's
   * serializeNulls setting is off, Moshi drops that name instead.
   */
  override fun toJson(writer: JsonWriter, value: SpreedlyError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attribute")
    stringAdapter.toJson(writer, value.attribute)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SpreedlyError").append(')') }
}
