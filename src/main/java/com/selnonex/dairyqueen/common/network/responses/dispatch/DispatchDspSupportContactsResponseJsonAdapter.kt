/*
 * Converts DispatchDspSupportContactsResponse to and from a JSON object with one key, search,
 * whose list is handled by a Moshi list adapter created once in the constructor. Unlike the promo
 * and fee-disclaimer wrappers, search is nullable here. An absent key and an explicit null both
 * produce a response with search set to null, and neither throws. Other keys are skipped, and a
 * repeated search key keeps its last value.
 */
package com.selnonex.dairyqueen.common.network.responses.dispatch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class DispatchDspSupportContactsResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<DispatchDspSupportContactsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("search")

  private val listAdapter:
      JsonAdapter<List<DispatchDspSupportContactsResponse.DispatchDspSupportContactsInnerResponse>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      DispatchDspSupportContactsResponse.DispatchDspSupportContactsInnerResponse::class.java),
      emptySet(), "search")

  override fun fromJson(reader: JsonReader): DispatchDspSupportContactsResponse {
    var search: List<DispatchDspSupportContactsResponse.DispatchDspSupportContactsInnerResponse>? =
        null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> search = listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DispatchDspSupportContactsResponse(
        search = search,
    )
  }

  override fun toJson(writer: JsonWriter, value_: DispatchDspSupportContactsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search")
    listAdapter.toJson(writer, value_.search)
    writer.endObject()
  }

  /**
   * 56 is the initial capacity: 21 prefix characters, 34 of type name and 1 parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("DispatchDspSupportContactsResponse") .append(')') }
}
