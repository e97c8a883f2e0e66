/*
 * Converts FanReferralSearchResponse to and from a flat JSON object of seventeen optional string
 * fields using Moshi. A single nullable String adapter serves every field. fromJson matches each
 * key by its position in the options table, stores the parsed value in a local variable and builds
 * the object after the closing brace, so no key is required. Keys outside the table are skipped,
 * both name and value. toJson writes all seventeen keys in declared order whether or not their
 * values are null.
 */
package com.selnonex.dairyqueen.common.network.responses.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FanReferralSearchResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<FanReferralSearchResponse>() {
  /**
   * Position in this list is the case label in fromJson, from index 0 for fanReferralCtaHeader
   * through 16 for fanReferralDisclaimer, so adding or reordering a key means renumbering the when
   * branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fanReferralCtaHeader",
      "fanReferralCtaDescription", "fanReferralCtaBadge", "fanReferralCtaHighlight",
      "fanReferralShareScreenHeader", "fanReferralShareScreenHeaderLine2",
      "fanReferralShareScreenDescription", "fanReferralInstructionsHeader",
      "fanReferralShareInstructionsStep1", "fanReferralShareInstructionsStep2",
      "fanReferralShareInstructionsStep3", "fanReferralShareInstructionsStep4",
      "fanReferralShareInstructionsStep5", "fanReferralShareMessage",
      "fanReferralShareMessageSubject", "fanReferralSignupSuccessMessage", "fanReferralDisclaimer")

  /**
   * All seventeen fields share this one adapter because each is String?, and a JSON null yields
   * null rather than an error.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "fanReferralCtaHeader")

  /**
   * Any key may be missing, null or repeated: a missing key leaves its value null, a repeated key
   * keeps the last value, and no branch throws because a key is absent.
   */
  public override fun fromJson(reader: JsonReader): FanReferralSearchResponse {
    var fanReferralCtaHeader: String? = null
    var fanReferralCtaDescription: String? = null
    var fanReferralCtaBadge: String? = null
    var fanReferralCtaHighlight: String? = null
    var fanReferralShareScreenHeader: String? = null
    var fanReferralShareScreenHeaderLine2: String? = null
    var fanReferralShareScreenDescription: String? = null
    var fanReferralInstructionsHeader: String? = null
    var fanReferralShareInstructionsStep1: String? = null
    var fanReferralShareInstructionsStep2: String? = null
    var fanReferralShareInstructionsStep3: String? = null
    var fanReferralShareInstructionsStep4: String? = null
    var fanReferralShareInstructionsStep5: String? = null
    var fanReferralShareMessage: String? = null
    var fanReferralShareMessageSubject: String? = null
    var fanReferralSignupSuccessMessage: String? = null
    var fanReferralDisclaimer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, the key fanReferralShareMessage selects index 13, so that branch reads its
      // value, and an unlisted key returns -1.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next name or at the
          // closing brace, ready for the next pass of the loop.
          reader.skipValue()
        }
        0 -> fanReferralCtaHeader = stringAdapter.fromJson(reader)

        1 -> fanReferralCtaDescription = stringAdapter.fromJson(reader)

        2 -> fanReferralCtaBadge = stringAdapter.fromJson(reader)

        3 -> fanReferralCtaHighlight = stringAdapter.fromJson(reader)

        4 -> fanReferralShareScreenHeader = stringAdapter.fromJson(reader)

        5 -> fanReferralShareScreenHeaderLine2 = stringAdapter.fromJson(reader)

        6 -> fanReferralShareScreenDescription = stringAdapter.fromJson(reader)

        7 -> fanReferralInstructionsHeader = stringAdapter.fromJson(reader)

        // Indices 8 to 12 map to the five instruction steps in order, with Step1 at 8 and Step5 at
        // 12.
        8 -> fanReferralShareInstructionsStep1 = stringAdapter.fromJson(reader)

        9 -> fanReferralShareInstructionsStep2 = stringAdapter.fromJson(reader)

        10 -> fanReferralShareInstructionsStep3 = stringAdapter.fromJson(reader)

        11 -> fanReferralShareInstructionsStep4 = stringAdapter.fromJson(reader)

        12 -> fanReferralShareInstructionsStep5 = stringAdapter.fromJson(reader)

        13 -> fanReferralShareMessage = stringAdapter.fromJson(reader)

        14 -> fanReferralShareMessageSubject = stringAdapter.fromJson(reader)

        15 -> fanReferralSignupSuccessMessage = stringAdapter.fromJson(reader)

        // 16 is the last index, and selectName returns nothing beyond the table other than -1, so
        // the when needs no else branch.
        16 -> fanReferralDisclaimer = stringAdapter.fromJson(reader)
      }
    }
    // Consumes the closing brace, so the reader continues after this object.
    reader.endObject()
    // Values pass straight through, and no defaults replace absent keys.
    return FanReferralSearchResponse(
        fanReferralCtaHeader = fanReferralCtaHeader,
        fanReferralCtaDescription = fanReferralCtaDescription,
        fanReferralCtaBadge = fanReferralCtaBadge,
        fanReferralCtaHighlight = fanReferralCtaHighlight,
        fanReferralShareScreenHeader = fanReferralShareScreenHeader,
        fanReferralShareScreenHeaderLine2 = fanReferralShareScreenHeaderLine2,
        fanReferralShareScreenDescription = fanReferralShareScreenDescription,
        fanReferralInstructionsHeader = fanReferralInstructionsHeader,
        fanReferralShareInstructionsStep1 = fanReferralShareInstructionsStep1,
        fanReferralShareInstructionsStep2 = fanReferralShareInstructionsStep2,
        fanReferralShareInstructionsStep3 = fanReferralShareInstructionsStep3,
        fanReferralShareInstructionsStep4 = fanReferralShareInstructionsStep4,
        fanReferralShareInstructionsStep5 = fanReferralShareInstructionsStep5,
        fanReferralShareMessage = fanReferralShareMessage,
        fanReferralShareMessageSubject = fanReferralShareMessageSubject,
        fanReferralSignupSuccessMessage = fanReferralSignupSuccessMessage,
        fanReferralDisclaimer = fanReferralDisclaimer
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FanReferralSearchResponse?) {
    // A null top-level value is refused here; the nullSafe() wrapper named in the message deals
    // with null before this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, so the output field order is the
    // same on every call.
    writer.beginObject()
    writer.name("fanReferralCtaHeader")
    stringAdapter.toJson(writer, value_.fanReferralCtaHeader)
    writer.name("fanReferralCtaDescription")
    stringAdapter.toJson(writer, value_.fanReferralCtaDescription)
    writer.name("fanReferralCtaBadge")
    stringAdapter.toJson(writer, value_.fanReferralCtaBadge)
    writer.name("fanReferralCtaHighlight")
    stringAdapter.toJson(writer, value_.fanReferralCtaHighlight)
    writer.name("fanReferralShareScreenHeader")
    stringAdapter.toJson(writer, value_.fanReferralShareScreenHeader)
    writer.name("fanReferralShareScreenHeaderLine2")
    stringAdapter.toJson(writer, value_.fanReferralShareScreenHeaderLine2)
    writer.name("fanReferralShareScreenDescription")
    stringAdapter.toJson(writer, value_.fanReferralShareScreenDescription)
    writer.name("fanReferralInstructionsHeader")
    stringAdapter.toJson(writer, value_.fanReferralInstructionsHeader)
    writer.name("fanReferralShareInstructionsStep1")
    stringAdapter.toJson(writer, value_.fanReferralShareInstructionsStep1)
    writer.name("fanReferralShareInstructionsStep2")
    stringAdapter.toJson(writer, value_.fanReferralShareInstructionsStep2)
    writer.name("fanReferralShareInstructionsStep3")
    stringAdapter.toJson(writer, value_.fanReferralShareInstructionsStep3)
    writer.name("fanReferralShareInstructionsStep4")
    stringAdapter.toJson(writer, value_.fanReferralShareInstructionsStep4)
    writer.name("fanReferralShareInstructionsStep5")
    stringAdapter.toJson(writer, value_.fanReferralShareInstructionsStep5)
    writer.name("fanReferralShareMessage")
    stringAdapter.toJson(writer, value_.fanReferralShareMessage)
    writer.name("fanReferralShareMessageSubject")
    stringAdapter.toJson(writer, value_.fanReferralShareMessageSubject)
    writer.name("fanReferralSignupSuccessMessage")
    stringAdapter.toJson(writer, value_.fanReferralSignupSuccessMessage)
    writer.name("fanReferralDisclaimer")
    stringAdapter.toJson(writer, value_.fanReferralDisclaimer)
    writer.endObject()
  }

  /**
   * 47 is 21 prefix characters plus 25 for FanReferralSearchResponse plus 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("FanReferralSearchResponse").append(')')
  }
}
