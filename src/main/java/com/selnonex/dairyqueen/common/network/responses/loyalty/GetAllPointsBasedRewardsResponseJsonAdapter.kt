/*
 * Converts GetAllPointsBasedRewardsResponse to and from JSON, reading the JSON key
 * allPointsBasedRewards into the property outerRewardsResponse. The nested object goes to an
 * OuterRewardsResponse adapter fetched from Moshi at construction, and that adapter reads the
 * rewards list. A payload is therefore unwrapped two levels deep, as in
 * {"allPointsBasedRewards":{"rewards":[...]}}.
 */
package com.selnonex.dairyqueen.common.network.responses.loyalty

import com.selnonex.dairyqueen.common.network.responses.loyalty.GetAllPointsBasedRewardsResponse.OuterRewardsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetAllPointsBasedRewardsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetAllPointsBasedRewardsResponse>() {
  /**
   * This is the only name recognised, so any sibling keys in the payload are skipped and never
   * reach the result.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allPointsBasedRewards")

  private val outerRewardsResponseAdapter: JsonAdapter<OuterRewardsResponse> =
      moshi.adapter(OuterRewardsResponse::class.java, emptySet(), "allPointsBasedRewards")

  public override fun toJson(writer: JsonWriter, value: GetAllPointsBasedRewardsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allPointsBasedRewards")
    outerRewardsResponseAdapter.toJson(writer, value.outerRewardsResponse)
    writer.endObject()
  }

  /**
   * A null result under allPointsBasedRewards throws, and so does a missing key. Every successful
   * return therefore carries a non-null outer holder, although the rewards list inside it may be
   * empty.
   */
  public override fun fromJson(reader: JsonReader): GetAllPointsBasedRewardsResponse {
    var outerRewardsResponse: OuterRewardsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // allPointsBasedRewards is required, so a null value is not allowed.
          outerRewardsResponse = outerRewardsResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("allPointsBasedRewards", "allPointsBasedRewards", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetAllPointsBasedRewardsResponse(
        outerRewardsResponse = outerRewardsResponse ?: throw Util.missingProperty("allPointsBasedRewards",
        "allPointsBasedRewards", reader)
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GetAllPointsBasedRewardsResponse)"
}
