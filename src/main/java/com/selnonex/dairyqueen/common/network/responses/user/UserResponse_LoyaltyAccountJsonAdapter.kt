/*
 * Reads and writes UserResponse.LoyaltyAccount as a one-key JSON object, mapping the JSON
 * "balance" to the points property; fromJson loops over the keys, keeps only "balance" and skips
 * any other, then requires it before constructing.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserResponse_LoyaltyAccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserResponse.LoyaltyAccount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("balance")

  /**
   * Primitive int adapter, since points is built from a non-null Int.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "balance")

  public override fun toString(): String = "GeneratedJsonAdapter(UserResponse.LoyaltyAccount)"

  public override fun toJson(writer: JsonWriter, value: UserResponse.LoyaltyAccount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balance")
    // The points value is written under the JSON name "balance", the same key fromJson reads back.
    integerAdapter.toJson(writer, value.points)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): UserResponse.LoyaltyAccount {
    var balance: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit "balance": null fails here, separately from the missing-key failure at the
          // end.
          balance = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "balance",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {} throws missingProperty for "balance", while {"balance":5,"x":1} gives
    // points 5 with "x" skipped.
    return UserResponse.LoyaltyAccount(
        points = balance ?: throw Util.missingProperty("balance", "balance", reader)
    )
  }
}
