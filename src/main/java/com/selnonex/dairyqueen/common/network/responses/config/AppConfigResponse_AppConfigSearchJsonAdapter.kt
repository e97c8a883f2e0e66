/*
 * Converts the AppConfigSearch block of the configuration between JSON and its Kotlin form, where
 * every field is read as a nullable string. One Moshi string adapter, fetched once at
 * construction, serves all sixteen fields in both directions. fromJson fills one local per field
 * as names arrive in any order and skips names it does not know. It builds the object only after
 * the closing brace is consumed. toJson writes all sixteen names in the order of the options list
 * and hands each value, null or not, to the same string adapter.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.selnonex.dairyqueen.common.network.responses.config.AppConfigResponse.AppConfigSearch
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AppConfigResponse_AppConfigSearchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppConfigSearch>() {
  /**
   * A name's position in this list is the index selectName returns, so fromJson's branches 0 to 15
   * depend on this exact order. Inserting a name in the middle shifts every later branch. For
   * example, a new entry at position 2 would be read into termsAndConditionsUrl by the 2 case, and
   * termsAndConditionsUrl itself would land in the 3 case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("privacyStatementUrl",
      "accessibilityStatementUrl", "termsAndConditionsUrl", "smsTermsOfService", "nutritionUrl",
      "aboutUsUrl", "contactUsUrl", "faqUrl", "restaurantFeedbackUrl", "dealLegalCopy",
      "rewardLegalCopy", "deletionRequestUrl", "allergenModalHeader",
      "allergenDisclosureModalLegalCopy", "allergenNutritionPageLinkTitle",
      "allergenNutritionPageUrl")

  /**
   * It is typed String?, so a JSON null yields null instead of throwing. This one instance,
   * created under the first field's name, is reused for every field.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "privacyStatementUrl")

  /**
   * Only the top-level value is rejected when null; the sixteen fields inside it may each be null.
   */
  public override fun toJson(writer: JsonWriter, value: AppConfigSearch?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("privacyStatementUrl")
    stringAdapter.toJson(writer, value.privacyStatementUrl)
    writer.name("accessibilityStatementUrl")
    stringAdapter.toJson(writer, value.accessibilityStatementUrl)
    writer.name("termsAndConditionsUrl")
    stringAdapter.toJson(writer, value.termsAndConditionsUrl)
    writer.name("smsTermsOfService")
    stringAdapter.toJson(writer, value.smsTermsOfService)
    writer.name("nutritionUrl")
    stringAdapter.toJson(writer, value.nutritionUrl)
    writer.name("aboutUsUrl")
    stringAdapter.toJson(writer, value.aboutUsUrl)
    writer.name("contactUsUrl")
    stringAdapter.toJson(writer, value.contactUsUrl)
    writer.name("faqUrl")
    stringAdapter.toJson(writer, value.faqUrl)
    writer.name("restaurantFeedbackUrl")
    stringAdapter.toJson(writer, value.restaurantFeedbackUrl)
    writer.name("dealLegalCopy")
    stringAdapter.toJson(writer, value.dealLegalCopy)
    writer.name("rewardLegalCopy")
    stringAdapter.toJson(writer, value.rewardLegalCopy)
    writer.name("deletionRequestUrl")
    stringAdapter.toJson(writer, value.deletionRequestUrl)
    writer.name("allergenModalHeader")
    stringAdapter.toJson(writer, value.allergenModalHeader)
    writer.name("allergenDisclosureModalLegalCopy")
    stringAdapter.toJson(writer, value.allergenDisclosureModalLegalCopy)
    writer.name("allergenNutritionPageLinkTitle")
    stringAdapter.toJson(writer, value.allergenNutritionPageLinkTitle)
    writer.name("allergenNutritionPageUrl")
    stringAdapter.toJson(writer, value.allergenNutritionPageUrl)
    writer.endObject()
  }

  /**
   * No field is required. A name that never appears leaves its local at null, so an empty object
   * {} yields an AppConfigSearch with all sixteen fields null. A name that appears twice keeps the
   * last value read.
   */
  public override fun fromJson(reader: JsonReader): AppConfigSearch {
    var privacyStatementUrl: String? = null
    var accessibilityStatementUrl: String? = null
    var termsAndConditionsUrl: String? = null
    var smsTermsOfService: String? = null
    var nutritionUrl: String? = null
    var aboutUsUrl: String? = null
    var contactUsUrl: String? = null
    var faqUrl: String? = null
    var restaurantFeedbackUrl: String? = null
    var dealLegalCopy: String? = null
    var rewardLegalCopy: String? = null
    var deletionRequestUrl: String? = null
    var allergenModalHeader: String? = null
    var allergenDisclosureModalLegalCopy: String? = null
    var allergenNutritionPageLinkTitle: String? = null
    var allergenNutritionPageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name outside options. Skipping both that name and its value
      // keeps the reader positioned on the next name.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Each branch reads exactly one value, which moves the reader past it before the loop
        // calls hasNext again.
        0 -> {
          privacyStatementUrl = stringAdapter.fromJson(reader)
        }
        1 -> {
          accessibilityStatementUrl = stringAdapter.fromJson(reader)
        }
        2 -> {
          termsAndConditionsUrl = stringAdapter.fromJson(reader)
        }
        3 -> {
          smsTermsOfService = stringAdapter.fromJson(reader)
        }
        4 -> {
          nutritionUrl = stringAdapter.fromJson(reader)
        }
        5 -> {
          aboutUsUrl = stringAdapter.fromJson(reader)
        }
        6 -> {
          contactUsUrl = stringAdapter.fromJson(reader)
        }
        7 -> {
          faqUrl = stringAdapter.fromJson(reader)
        }
        8 -> {
          restaurantFeedbackUrl = stringAdapter.fromJson(reader)
        }
        9 -> {
          dealLegalCopy = stringAdapter.fromJson(reader)
        }
        10 -> {
          rewardLegalCopy = stringAdapter.fromJson(reader)
        }
        11 -> {
          deletionRequestUrl = stringAdapter.fromJson(reader)
        }
        12 -> {
          allergenModalHeader = stringAdapter.fromJson(reader)
        }
        13 -> {
          allergenDisclosureModalLegalCopy = stringAdapter.fromJson(reader)
        }
        14 -> {
          allergenNutritionPageLinkTitle = stringAdapter.fromJson(reader)
        }
        15 -> {
          allergenNutritionPageUrl = stringAdapter.fromJson(reader)
        }
      }
    }
    // The closing brace is consumed before construction, so the caller's reader is left just past
    // this object.
    reader.endObject()
    // Every local is passed straight through, with no defaulting, so any field missing from the
    // JSON arrives as null.
    return AppConfigSearch(
        privacyStatementUrl = privacyStatementUrl,
        accessibilityStatementUrl = accessibilityStatementUrl,
        termsAndConditionsUrl = termsAndConditionsUrl,
        smsTermsOfService = smsTermsOfService,
        nutritionUrl = nutritionUrl,
        aboutUsUrl = aboutUsUrl,
        contactUsUrl = contactUsUrl,
        faqUrl = faqUrl,
        restaurantFeedbackUrl = restaurantFeedbackUrl,
        dealLegalCopy = dealLegalCopy,
        rewardLegalCopy = rewardLegalCopy,
        deletionRequestUrl = deletionRequestUrl,
        allergenModalHeader = allergenModalHeader,
        allergenDisclosureModalLegalCopy = allergenDisclosureModalLegalCopy,
        allergenNutritionPageLinkTitle = allergenNutritionPageLinkTitle,
        allergenNutritionPageUrl = allergenNutritionPageUrl
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(AppConfigResponse.AppConfigSearch)"
}
