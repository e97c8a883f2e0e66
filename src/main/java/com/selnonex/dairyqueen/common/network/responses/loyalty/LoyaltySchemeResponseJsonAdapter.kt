/*
 * Converts LoyaltySchemeResponse to and from JSON. It uses a nullable string adapter for name and
 * a LoyaltyMembershipResponse adapter for membership, both fetched from Moshi at construction.
 * Reading matches the two names, skips any others, and builds the scheme from whatever it found.
 * Writing emits both keys every time.
 */
package com.selnonex.dairyqueen.common.network.responses.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LoyaltySchemeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoyaltySchemeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "membership")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Declared nullable, so a null result for membership is kept as null rather than rejected,
   * unlike the required fields inside a membership.
   */
  private val membershipAdapter: JsonAdapter<LoyaltyMembershipResponse?> =
      moshi.adapter(LoyaltyMembershipResponse::class.java, emptySet(), "membership")

  public override fun toJson(writer: JsonWriter, value: LoyaltySchemeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("membership")
    membershipAdapter.toJson(writer, value.membership)
    writer.endObject()
  }

  /**
   * Neither field is required, so {} yields a scheme with a null name and a null membership
   * instead of throwing.
   */
  public override fun fromJson(reader: JsonReader): LoyaltySchemeResponse {
    var name: String? = null
    var membership: LoyaltyMembershipResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nameAdapter.fromJson(reader)
        }
        1 -> {
          membership = membershipAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoyaltySchemeResponse(
        name = name,
        membership = membership
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(LoyaltySchemeResponse)"
}
