/*
 * Converts OloMetaDataResponse to and from a JSON object with two required string keys, key and
 * value. fromJson scans the object once, stores each recognised value and skips unknown keys. It
 * then builds the object after endObject and fails if either key was missing. toJson always writes
 * both keys.
 */
package com.selnonex.dairyqueen.common.network.responses.olo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OloMetaDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OloMetaDataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  /**
   * One String adapter serves both keys, since each holds a non-null string.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OloMetaDataResponse").append(')') }

  /**
   * A repeated key is read again and overwrites the earlier value, so the last occurrence wins.
   */
  public override fun fromJson(reader: JsonReader): OloMetaDataResponse {
    var key: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // key
          key = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("key", "key", reader)
        }
        // A JSON null fails here with unexpectedNull, while an absent key fails later with
        // missingProperty.
        1 -> {
          // value
          value_ = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("value__", "value", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both properties are required, so an object such as {"key":"k"} throws for the missing value.
    return OloMetaDataResponse(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: OloMetaDataResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
