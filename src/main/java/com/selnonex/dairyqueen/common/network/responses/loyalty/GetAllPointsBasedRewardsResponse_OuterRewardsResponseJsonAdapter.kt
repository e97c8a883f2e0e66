/*
 * Converts the nested OuterRewardsResponse holder to and from JSON; its only content is the
 * rewards array. A List<RewardsResponse> adapter, built once from Moshi with a parameterized type,
 * converts the array. Reading skips unknown keys, and writing emits the single rewards key.
 */
package com.selnonex.dairyqueen.common.network.responses.loyalty

import com.selnonex.dairyqueen.common.network.responses.cart.RewardsResponse
import com.selnonex.dairyqueen.common.network.responses.loyalty.GetAllPointsBasedRewardsResponse.OuterRewardsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GetAllPointsBasedRewardsResponse_OuterRewardsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OuterRewardsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rewards")

  /**
   * Types.newParameterizedType keeps RewardsResponse as the element type, which the plain List
   * class object alone could not carry.
   */
  private val rewardsListAdapter: JsonAdapter<List<RewardsResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RewardsResponse::class.java),
      emptySet(), "rewards")

  /**
   * Writes only the rewards key, which gives the same shape that fromJson accepts.
   */
  public override fun toJson(writer: JsonWriter, value: OuterRewardsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rewards")
    rewardsListAdapter.toJson(writer, value.rewards)
    writer.endObject()
  }

  /**
   * rewards is mandatory. {} throws missingProperty once the object is closed, a null list result
   * throws unexpectedNull at once, and {"rewards":[]} succeeds with an empty list.
   */
  public override fun fromJson(reader: JsonReader): OuterRewardsResponse {
    var rewards: List<RewardsResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // rewards is required, so a null value is not allowed.
          rewards = rewardsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewards",
              "rewards", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OuterRewardsResponse(
        rewards = rewards ?: throw Util.missingProperty("rewards", "rewards", reader)
    )
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(GetAllPointsBasedRewardsResponse.OuterRewardsResponse)"
}
