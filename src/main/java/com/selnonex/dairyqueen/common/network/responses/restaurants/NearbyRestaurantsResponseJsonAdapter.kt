/*
 * Reads and writes NearbyRestaurantsResponse as a JSON object with one required key, nearbyStores.
 * Its value is delegated to whatever adapter Moshi returns for RestaurantsResponse. fromJson walks
 * the keys once and skips unknown ones. A null value throws at once, and a missing key throws
 * after endObject. toJson writes the single key.
 */
package com.selnonex.dairyqueen.common.network.responses.restaurants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NearbyRestaurantsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NearbyRestaurantsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nearbyStores")

  private val nearbyStoresAdapter: JsonAdapter<RestaurantsResponse> =
      moshi.adapter(RestaurantsResponse::class.java, emptySet(), "nearbyStores")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("NearbyRestaurantsResponse").append(')') }

  /**
   * For example, {} throws missingProperty, {"nearbyStores":null} throws unexpectedNull, and an
   * extra key beside nearbyStores is ignored.
   */
  public override fun fromJson(reader: JsonReader): NearbyRestaurantsResponse {
    var nearbyStores: RestaurantsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // nearbyStores
          nearbyStores = nearbyStoresAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("nearbyStores", "nearbyStores", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required check, so the reader has consumed the whole object by the
    // time missingProperty is thrown.
    reader.endObject()
    return NearbyRestaurantsResponse(
        nearbyStores = nearbyStores ?: throw Util.missingProperty("nearbyStores",
            "nearbyStores", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: NearbyRestaurantsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nearbyStores")
    nearbyStoresAdapter.toJson(writer, value.nearbyStores)
    writer.endObject()
  }
}
