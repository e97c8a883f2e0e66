/*
 * Reads and writes SecondaryPromoResponseInner as a JSON object with three string keys, any of
 * which may be absent or null. One shared String adapter decodes every field. fromJson matches
 * keys by their index in options, so 0, 1 and 2 map to widgetTitle, secondaryPromoHeadline and
 * secondaryPromoBody in that listed order. Unknown keys are skipped, a repeated key keeps its last
 * value, and a missing key leaves its field null with no error. toJson emits the three names in a
 * fixed order and refuses a null root.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SecondaryPromoResponse_SecondaryPromoResponseInnerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SecondaryPromoResponse.SecondaryPromoResponseInner>() {
  private val options: JsonReader.Options = JsonReader.Options.of("widgetTitle",
      "secondaryPromoHeadline", "secondaryPromoBody")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "widgetTitle")

  override fun fromJson(reader: JsonReader): SecondaryPromoResponse.SecondaryPromoResponseInner {
    // All three slots start null, so a key that never appears and a key given as JSON null end up
    // the same.
    var widgetTitle: String? = null
    var secondaryPromoHeadline: String? = null
    var secondaryPromoBody: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> widgetTitle = stringAdapter.fromJson(reader)
        1 -> secondaryPromoHeadline = stringAdapter.fromJson(reader)
        2 -> secondaryPromoBody = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SecondaryPromoResponse.SecondaryPromoResponseInner(
        widgetTitle = widgetTitle,
        secondaryPromoHeadline = secondaryPromoHeadline,
        secondaryPromoBody = secondaryPromoBody,
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: SecondaryPromoResponse.SecondaryPromoResponseInner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("widgetTitle")
    stringAdapter.toJson(writer, value_.widgetTitle)
    writer.name("secondaryPromoHeadline")
    stringAdapter.toJson(writer, value_.secondaryPromoHeadline)
    writer.name("secondaryPromoBody")
    stringAdapter.toJson(writer, value_.secondaryPromoBody)
    writer.endObject()
  }

  /**
   * 72 is the builder's starting capacity: 21 characters of prefix, 50 of type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("SecondaryPromoResponse.SecondaryPromoResponseInner") .append(')') }
}
