/*
 * Reads and writes GetAmenitiesResponse JSON through Moshi. fromJson looks for the single search
 * key and hands its array to a list adapter that decodes each element as an AmenitiesResponse. It
 * skips every other key and builds the response once the object ends. A null search value or a
 * missing search key throws, so an empty array is the only way to express no amenities. toJson
 * rejects a null response and writes an object containing only the search key.
 */
package com.selnonex.dairyqueen.common.network.responses.restaurants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetAmenitiesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetAmenitiesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("search")

  /**
   * Built from the parameterized List type, so each array element goes through the adapter Moshi
   * supplies for AmenitiesResponse, and any element failure aborts the whole list.
   */
  private val searchAdapter:
      JsonAdapter<List<GetAmenitiesResponse.AmenitiesResponse>> =
      moshi.adapter(Types.newParameterizedType(
      List::class.java, GetAmenitiesResponse.AmenitiesResponse::class.java),
      emptySet(), "search")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GetAmenitiesResponse")
      append(')')
      } 

  override fun fromJson(reader: JsonReader): GetAmenitiesResponse {
      var search: List<GetAmenitiesResponse.AmenitiesResponse>? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // Example: {"search": null} throws unexpectedNull here, while {"search": []} stores an
          // empty list.
          0 -> search = searchAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("search", "search", reader)

          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // search is still null here only when the key never appeared; for example, {} throws
      // missingProperty.
      return GetAmenitiesResponse(
          search = search ?: throw Util.missingProperty(
          "search", "search", reader))
              }

  override fun toJson(writer: JsonWriter, value: GetAmenitiesResponse?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("search")
      searchAdapter.toJson(writer, value.search)
      writer.endObject()
              }
}
