/*
 * Reads and writes GetRestaurantResponse as a JSON object with one required key, store. The value
 * of store is handed to the RestaurantResponse adapter that Moshi supplies. Unknown keys are
 * skipped, a null store fails at once, and an absent store fails after the object is closed.
 */
package com.selnonex.dairyqueen.common.network.responses.restaurants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetRestaurantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetRestaurantResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("store")

  /**
   * Resolved from the Moshi instance at construction, so whatever adapter is registered for
   * RestaurantResponse parses the nested object.
   */
  private val storeAdapter: JsonAdapter<RestaurantResponse> = moshi.adapter(RestaurantResponse::class.java,
      emptySet(), "store")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetRestaurantResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GetRestaurantResponse {
    var store: RestaurantResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // store
          store = storeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("store", "store", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue must both run so the reader moves past the whole unknown entry,
          // including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetRestaurantResponse(
        store = store ?: throw Util.missingProperty("store", "store", reader)
    )
  }

  /**
   * A null value throws rather than writing JSON null; wrap this adapter with nullSafe() to allow
   * it.
   */
  public override fun toJson(writer: JsonWriter, value: GetRestaurantResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("store")
    storeAdapter.toJson(writer, value.store)
    writer.endObject()
  }
}
