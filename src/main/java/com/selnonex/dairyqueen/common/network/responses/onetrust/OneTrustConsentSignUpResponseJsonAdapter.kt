/*
 * Converts between JSON objects and OneTrustConsentSignUpResponse using Moshi. fromJson reads each
 * known key into a nullable local as the reader meets it and skips unknown keys. It builds the
 * response only after the object closes, so key order in the JSON does not matter. The three
 * required strings share one String adapter and fail on an explicit null or when absent. The
 * fourth uses its own adapter and may be null or missing, and toJson writes all four keys in a
 * fixed order.
 */
package com.selnonex.dairyqueen.common.network.responses.onetrust

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OneTrustConsentSignUpResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OneTrustConsentSignUpResponse>() {
  /**
   * The index of each name here is what selectName returns in fromJson, so positions 0 to 3 must
   * stay aligned with the when branches; any other key yields -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("smsTermsAndConditions1", "smsTermsAndConditions2",
      "emailTermsAndConditions1", "emailTermsAndConditions2")

  /**
   * Shared by all three required fields, including emailTermsAndConditions1.
   */
  private val smsTermsAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(),
      "smsTermsAndConditions1")

  /**
   * Typed as nullable, so its result is stored without a null check.
   */
  private val emailTermsAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(),
      "emailTermsAndConditions2")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("OneTrustConsentSignUpResponse").append(')') }

  override fun fromJson(reader: JsonReader): OneTrustConsentSignUpResponse {
      var smsTermsAndConditions1: String? = null
      var smsTermsAndConditions2: String? = null
      var emailTermsAndConditions1: String? = null
      var emailTermsAndConditions2: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // Example: a key "smsTermsAndConditions2" selects 1, while "marketing" selects -1 and is
        // skipped.
        when (reader.selectName(options)) {
          0 -> smsTermsAndConditions1 =
              smsTermsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("smsTermsAndConditions1", "smsTermsAndConditions1", reader)
          1 -> smsTermsAndConditions2 =
              smsTermsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("smsTermsAndConditions2", "smsTermsAndConditions2", reader)
          2 -> emailTermsAndConditions1 =
              smsTermsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("emailTermsAndConditions1", "emailTermsAndConditions1", reader)
          // An explicit JSON null simply leaves this field null instead of throwing.
          3 -> emailTermsAndConditions2 = emailTermsAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // A required key that never appeared is still null here and throws missingProperty; a key
      // repeated in the JSON keeps its last value.
      return OneTrustConsentSignUpResponse(
          smsTermsAndConditions1 = smsTermsAndConditions1 ?: throw Util.missingProperty("smsTermsAndConditions1", "smsTermsAndConditions1", reader),
          smsTermsAndConditions2 = smsTermsAndConditions2 ?: throw Util.missingProperty("smsTermsAndConditions2", "smsTermsAndConditions2", reader),
          emailTermsAndConditions1 = emailTermsAndConditions1 ?: throw Util.missingProperty("emailTermsAndConditions1", "emailTermsAndConditions1", reader),
          emailTermsAndConditions2 = emailTermsAndConditions2
      )
  }

  override fun toJson(writer: JsonWriter, value: OneTrustConsentSignUpResponse?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("smsTermsAndConditions1")
      smsTermsAdapter.toJson(writer, value.smsTermsAndConditions1)
      writer.name("smsTermsAndConditions2")
      smsTermsAdapter.toJson(writer, value.smsTermsAndConditions2)
      writer.name("emailTermsAndConditions1")
      smsTermsAdapter.toJson(writer, value.emailTermsAndConditions1)
      writer.name("emailTermsAndConditions2")
      emailTermsAdapter.toJson(writer, value.emailTermsAndConditions2)
      // Output never includes the unknown keys that fromJson skipped.
      writer.endObject()
  }
}
