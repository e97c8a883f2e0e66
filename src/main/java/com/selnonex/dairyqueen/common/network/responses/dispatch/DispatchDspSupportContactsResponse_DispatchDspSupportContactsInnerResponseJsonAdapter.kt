/*
 * Converts DispatchDspSupportContactsInnerResponse to and from a JSON object with three string
 * keys. deliveryServiceProvider is required: it is read through stringAdapter and fails with
 * unexpectedNull on an explicit null and with missingProperty when absent. dspEmail and
 * dspPhoneNumber go through nullableStringAdapter and simply stay null when missing or null. Both
 * adapters are requested for String with no qualifiers and differ only in the Kotlin nullability
 * the code allows. Keys are matched by their index in options, unknown keys are skipped, and
 * toJson writes all three names in a fixed order.
 */
package com.selnonex.dairyqueen.common.network.responses.dispatch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DispatchDspSupportContactsResponse_DispatchDspSupportContactsInnerResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DispatchDspSupportContactsResponse.DispatchDspSupportContactsInnerResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryServiceProvider",
      "dspEmail", "dspPhoneNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deliveryServiceProvider")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "dspEmail")

  override
      fun fromJson(reader: JsonReader): DispatchDspSupportContactsResponse.DispatchDspSupportContactsInnerResponse {
    // Every slot starts null, so after the loop null means the key never appeared or, for the two
    // optional fields, appeared as JSON null.
    var deliveryServiceProvider: String? = null
    var dspEmail: String? = null
    var dspPhoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deliveryServiceProvider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "deliveryServiceProvider", "deliveryServiceProvider", reader)
        1 -> dspEmail = nullableStringAdapter.fromJson(reader)
        2 -> dspPhoneNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DispatchDspSupportContactsResponse.DispatchDspSupportContactsInnerResponse(
        deliveryServiceProvider = deliveryServiceProvider ?: throw Util.missingProperty("deliveryServiceProvider",
            "deliveryServiceProvider", reader),
        dspEmail = dspEmail,
        dspPhoneNumber = dspPhoneNumber,
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: DispatchDspSupportContactsResponse.DispatchDspSupportContactsInnerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveryServiceProvider")
    stringAdapter.toJson(writer, value_.deliveryServiceProvider)
    writer.name("dspEmail")
    nullableStringAdapter.toJson(writer, value_.dspEmail)
    writer.name("dspPhoneNumber")
    nullableStringAdapter.toJson(writer, value_.dspPhoneNumber)
    writer.endObject()
  }

  /**
   * 96 is the starting capacity: 21 prefix characters, 74 of type name and 1 parenthesis.
   */
  override fun toString(): String = buildString(96) {
      append("GeneratedJsonAdapter(").append("DispatchDspSupportContactsResponse.DispatchDspSupportContactsInnerResponse") .append(')') }
}
