/*
 * Converts LoyaltyMembershipResponse to and from JSON, using three Moshi adapters fetched at
 * construction, one per property. Reading collects id, description and rewards in whatever order
 * they arrive and skips unknown keys. It requires non-null id and rewards both while reading and
 * when building the result. Writing emits the three keys in the options order.
 */
package com.selnonex.dairyqueen.common.network.responses.loyalty

import com.selnonex.dairyqueen.common.network.responses.cart.RewardsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LoyaltyMembershipResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltyMembershipResponse>() {
  /**
   * Indexes 0, 1 and 2 here select the id, description and rewards branches in fromJson, so this
   * order must match those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "rewards")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The two string adapters differ only in their declared nullability. The rule that id is
   * required is enforced in fromJson, not by the adapter.
   */
  private val descriptionAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val rewardsAdapter: JsonAdapter<List<RewardsResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RewardsResponse::class.java),
      emptySet(), "rewards")

  public override fun toJson(writer: JsonWriter, value: LoyaltyMembershipResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    writer.name("rewards")
    rewardsAdapter.toJson(writer, value.rewards)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): LoyaltyMembershipResponse {
    var id: String? = null
    var description: String? = null
    var rewards: List<RewardsResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id is required, so a null value is not allowed.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        // A JSON null and an absent key have the same effect here: both leave description null in
        // the result.
        1 -> {
          description = descriptionAdapter.fromJson(reader)
        }
        2 -> {
          // rewards is required, so a null value is not allowed.
          rewards = rewardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewards",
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
    // Worked case: {"id":"7","rewards":[]} builds a membership with a null description, while
    // {"id":"7"} reaches this point and throws missingProperty for rewards.
    return LoyaltyMembershipResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        description = description,
        rewards = rewards ?: throw Util.missingProperty("rewards", "rewards", reader)
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(LoyaltyMembershipResponse)"
}
