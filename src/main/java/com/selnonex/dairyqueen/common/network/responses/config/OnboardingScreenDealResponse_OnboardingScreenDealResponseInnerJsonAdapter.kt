/*
 * Converts between JSON and one OnboardingScreenDealResponse.OnboardingScreenDealResponseInner
 * entry of the deal screen list. fromJson reads four known keys. The image goes through a
 * CmsImageResponse adapter and must be present and non-null. Title, description and legal
 * disclaimer share one String adapter and stay null when absent. Unknown keys are skipped, the
 * object is built only after its closing brace, and toJson writes the four keys back in table
 * order.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OnboardingScreenDealResponse_OnboardingScreenDealResponseInnerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OnboardingScreenDealResponse.OnboardingScreenDealResponseInner>() {
  /**
   * Each name's position is the index matched in fromJson, from 0 for the image through 3 for the
   * disclaimer.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("onboardingScreenDealImage",
      "onboardingScreenTitle", "onboardingScreenDescription", "onboardingScreenDealLegalDisclaimer")

  private val onboardingScreenDealImageAdapter: JsonAdapter<CmsImageResponse> =
      moshi.adapter(CmsImageResponse::class.java, emptySet(), "onboardingScreenDealImage")

  /**
   * Shared by the three optional text fields. They are stored without any null check.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "onboardingScreenTitle")

  @Suppress("UNCHECKED_CAST")
  override
      fun fromJson(reader: JsonReader): OnboardingScreenDealResponse.OnboardingScreenDealResponseInner {
    // The image stays null only if its key never appears, and the check before construction turns
    // that into a missingProperty error. For example, {"onboardingScreenTitle":"Hi"} fails even
    // though the title is set.
    var onboardingScreenDealImage: CmsImageResponse? = null
    var onboardingScreenTitle: String? = null
    var onboardingScreenDescription: String? = null
    var onboardingScreenDealLegalDisclaimer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for the image throws here, before the rest of the object is read.
        0 -> onboardingScreenDealImage = onboardingScreenDealImageAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("onboardingScreenDealImage",
            "onboardingScreenDealImage", reader)

        1 -> onboardingScreenTitle = stringAdapter.fromJson(reader)

        2 -> onboardingScreenDescription = stringAdapter.fromJson(reader)

        3 -> onboardingScreenDealLegalDisclaimer = stringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OnboardingScreenDealResponse.OnboardingScreenDealResponseInner(
        onboardingScreenDealImage = onboardingScreenDealImage ?: throw Util.missingProperty(
            "onboardingScreenDealImage", "onboardingScreenDealImage", reader),
        onboardingScreenTitle = onboardingScreenTitle,
        onboardingScreenDescription = onboardingScreenDescription,
        onboardingScreenDealLegalDisclaimer = onboardingScreenDealLegalDisclaimer
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: OnboardingScreenDealResponse.OnboardingScreenDealResponseInner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The image always holds a value here, so only the three text fields can produce null pairs.
    // The writer may drop those pairs when serializeNulls is off.
    writer.beginObject()
    writer.name("onboardingScreenDealImage")
    onboardingScreenDealImageAdapter.toJson(writer, value_.onboardingScreenDealImage)
    writer.name("onboardingScreenTitle")
    stringAdapter.toJson(writer, value_.onboardingScreenTitle)
    writer.name("onboardingScreenDescription")
    stringAdapter.toJson(writer, value_.onboardingScreenDescription)
    writer.name("onboardingScreenDealLegalDisclaimer")
    stringAdapter.toJson(writer, value_.onboardingScreenDealLegalDisclaimer)
    writer.endObject()
  }

  /**
   * The capacity 84 is 21 for "GeneratedJsonAdapter(", 62 for the qualified class name and 1 for
   * ")".
   */
  override fun toString(): String = buildString(84) {
      append("GeneratedJsonAdapter(").append("OnboardingScreenDealResponse.OnboardingScreenDealResponseInner").append(')')
    }
}
