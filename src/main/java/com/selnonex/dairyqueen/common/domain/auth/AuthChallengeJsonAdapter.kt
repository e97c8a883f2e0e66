/*
 * Moshi adapter that maps a JSON object with capitalised keys Type and Value to an AuthChallenge
 * and back. Reading sends each key through options to the int or string delegate, skips unknown
 * keys, and constructs the object only after endObject. A JSON null fails on the spot, and an
 * absent key fails at construction. Writing emits Type and then Value.
 */
package com.selnonex.dairyqueen.common.domain.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class AuthChallengeJsonAdapter(moshi: Moshi) : JsonAdapter<AuthChallenge>() {
  /**
   * Matching is case-sensitive, so lowercase type or value keys fall to the -1 branch and are
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Type", "Value")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  /**
   * Capacity 35 is the exact length of GeneratedJsonAdapter(AuthChallenge): 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AuthChallenge").append(')') }

  override fun fromJson(reader: JsonReader): AuthChallenge {
    var type: Int? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = intAdapter.fromJson(reader) ?: throw unexpectedNull("type", "Type", reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "Value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthChallenge(
        type = type ?: throw missingProperty("type", "Type", reader),
        value = value_ ?: throw missingProperty("value__", "Value", reader)
    )
  }

  /**
   * A null value throws, so callers that need null must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: AuthChallenge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Type")
    intAdapter.toJson(writer, value_.type)
    writer.name("Value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
