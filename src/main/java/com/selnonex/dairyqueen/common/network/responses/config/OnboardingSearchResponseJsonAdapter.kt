/*
 * Converts between JSON and OnboardingSearchResponse, which wraps one required onboardingImage
 * list. fromJson passes the array to a list-of-CmsImageResponse adapter from Moshi and skips
 * unrelated keys. It throws when the list is null or absent, so {} fails while
 * {"onboardingImage":[]} yields an empty list. toJson writes the single key back.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OnboardingSearchResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OnboardingSearchResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("onboardingImage")

  private val onboardingImageAdapter: JsonAdapter<List<CmsImageResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CmsImageResponse::class.java),
      emptySet(), "onboardingImage")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): OnboardingSearchResponse {
    var onboardingImage: List<CmsImageResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is rejected here, and absence is rejected after the loop by
        // missingProperty.
        0 -> onboardingImage = onboardingImageAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("onboardingImage", "onboardingImage", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OnboardingSearchResponse(
        onboardingImage = onboardingImage ?: throw Util.missingProperty("onboardingImage",
            "onboardingImage", reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null, so nested nullable uses need
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: OnboardingSearchResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("onboardingImage")
    onboardingImageAdapter.toJson(writer, value_.onboardingImage)
    writer.endObject()
  }

  /**
   * The capacity 46 is 21 for "GeneratedJsonAdapter(", 24 for "OnboardingSearchResponse" and 1 for
   * ")".
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OnboardingSearchResponse").append(')')
    }
}
