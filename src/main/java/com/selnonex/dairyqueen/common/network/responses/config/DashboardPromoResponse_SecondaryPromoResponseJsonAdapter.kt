/*
 * Converts between JSON objects and DashboardPromoResponse.SecondaryPromoResponse, the element
 * type of both secondary-content lists in a promo. fromJson reads its three keys through one
 * shared String adapter, skips unknown keys and leaves absent ones null. toJson writes all three
 * back in the same order.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DashboardPromoResponse_SecondaryPromoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DashboardPromoResponse.SecondaryPromoResponse>() {
  /**
   * selectName returns indices 0 to 2 in this order, so the order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("widgetTitle", "secondaryPromoHeadline", "secondaryPromoBody")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "widgetTitle")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): DashboardPromoResponse.SecondaryPromoResponse {
    // None of the three properties is required. Nothing is checked before construction, so a
    // missing key simply yields null.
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
    return DashboardPromoResponse.SecondaryPromoResponse(
        widgetTitle = widgetTitle,
        secondaryPromoHeadline = secondaryPromoHeadline,
        secondaryPromoBody = secondaryPromoBody
    )
  }

  override fun toJson(writer: JsonWriter, value_: DashboardPromoResponse.SecondaryPromoResponse?) {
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
   * The capacity 67 is 21 for "GeneratedJsonAdapter(", 45 for the class name and 1 for ")".
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("DashboardPromoResponse.SecondaryPromoResponse")
          .append(')')
    }
}
