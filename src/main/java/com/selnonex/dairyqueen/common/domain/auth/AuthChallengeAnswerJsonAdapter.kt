/*
 * Moshi adapter that turns a JSON object with keys type and answer into an AuthChallengeAnswer and
 * back. fromJson walks the object once, sends each key by its index in options to the int or
 * string delegate, and builds the object only after endObject. A JSON null fails at once, while an
 * absent key fails at construction. toJson writes both keys in a fixed order.
 */
package com.selnonex.dairyqueen.common.domain.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class AuthChallengeAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<AuthChallengeAnswer>() {
  /**
   * The index order here drives the when branches: 0 is type and 1 is answer.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "answer")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "answer")

  /**
   * Capacity 41 is the exact length of GeneratedJsonAdapter(AuthChallengeAnswer): 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AuthChallengeAnswer").append(')') }

  override fun fromJson(reader: JsonReader): AuthChallengeAnswer {
    var type: Int? = null
    var answer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last one wins.
        0 -> type = intAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        1 -> answer = stringAdapter.fromJson(reader) ?: throw unexpectedNull("answer", "answer",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthChallengeAnswer(
        type = type ?: throw missingProperty("type", "type", reader),
        answer = answer ?: throw missingProperty("answer", "answer", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthChallengeAnswer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("answer")
    stringAdapter.toJson(writer, value_.answer)
    writer.endObject()
  }
}
