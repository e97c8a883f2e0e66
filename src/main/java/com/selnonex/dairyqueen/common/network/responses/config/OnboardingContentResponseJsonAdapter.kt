/*
 * Converts between JSON and OnboardingContentResponse, whose only property is a required list of
 * OnboardingSearchResponse. fromJson reads the "search" key through a list adapter from Moshi and
 * skips any other key. It throws if search is null or never present. toJson writes the single key
 * back.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OnboardingContentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OnboardingContentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("search")

  private val searchAdapter: JsonAdapter<List<OnboardingSearchResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OnboardingSearchResponse::class.java),
      emptySet(), "search")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): OnboardingContentResponse {
    var search: List<OnboardingSearchResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here through unexpectedNull. An absent key is caught after
        // endObject by missingProperty, so both cases throw, each with its own message.
        0 -> search = searchAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("search", "search", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OnboardingContentResponse(
        search = search ?: throw Util.missingProperty("search", "search", reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null, so a nullable field of this type
   * needs the nullSafe() form of the adapter.
   */
  override fun toJson(writer: JsonWriter, value_: OnboardingContentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search")
    searchAdapter.toJson(writer, value_.search)
    writer.endObject()
  }

  /**
   * The capacity 47 is 21 for "GeneratedJsonAdapter(", 25 for "OnboardingContentResponse" and 1
   * for ")".
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("OnboardingContentResponse").append(')')
    }
}
