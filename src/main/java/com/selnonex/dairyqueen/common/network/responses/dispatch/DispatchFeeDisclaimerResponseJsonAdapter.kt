/*
 * Converts DispatchFeeDisclaimerResponse to and from a JSON object whose only recognised key is
 * search, a required list decoded by a Moshi list adapter built once in the constructor. fromJson
 * keeps the last search value it meets and skips every other key. An explicit null list throws
 * unexpectedNull at once, and a missing key throws missingProperty after the object is closed.
 * toJson writes search unconditionally and throws on a null root value, which callers avoid by
 * wrapping the adapter with nullSafe.
 */
package com.selnonex.dairyqueen.common.network.responses.dispatch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DispatchFeeDisclaimerResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<DispatchFeeDisclaimerResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("search")

  private val listAdapter:
      JsonAdapter<List<DispatchFeeDisclaimerResponse.DeliveryFeeInfoDisclaimerResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DispatchFeeDisclaimerResponse.DeliveryFeeInfoDisclaimerResponse::class.java), emptySet(),
      "search")

  override fun fromJson(reader: JsonReader): DispatchFeeDisclaimerResponse {
    var search: List<DispatchFeeDisclaimerResponse.DeliveryFeeInfoDisclaimerResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> search = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("search", "search",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DispatchFeeDisclaimerResponse(
        search = search ?: throw Util.missingProperty("search", "search", reader))
  }

  override fun toJson(writer: JsonWriter, value_: DispatchFeeDisclaimerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search")
    listAdapter.toJson(writer, value_.search)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("DispatchFeeDisclaimerResponse") .append(')') }
}
