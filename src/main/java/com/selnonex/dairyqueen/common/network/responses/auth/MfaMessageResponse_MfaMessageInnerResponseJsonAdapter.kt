/*
 * Converts the nested MFA message object, which has six required string fields, to and from JSON.
 * Reading rejects an explicit null for any field as soon as it is read. After the object closes,
 * it reports the first absent field in declaration order, and only when all six are present is the
 * object built. Writing emits all six names in the same fixed order.
 */
package com.selnonex.dairyqueen.common.network.responses.auth

import c00.JsonAdapter
import com.squareup.moshi.JsonReader
import c00.JsonWriter
import c00.Moshi
import com.selnonex.dairyqueen.common.network.responses.auth.MfaMessageResponse.MfaMessageInnerResponse
import d00.Util

/** GeneratedJsonAdapter for [MfaMessageResponse.MfaMessageInnerResponse] */
@Suppress("unused", "DEPRECATION", "REDUNDANT_LABEL_WARNING", "UNCHECKED_CAST")
public class MfaMessageResponse_MfaMessageInnerResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MfaMessageInnerResponse>() {
  /**
   * Positions 0 to 5 here select the matching branches of fromJson; reordering one without the
   * other would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "codeTtlMessage",
      "localCodeValidation",
      "codeinvalid",
      "codeissued",
      "general",
      "codemax",
  )

  /**
   * One String adapter serves all six fields; the name argument is the first field's even though
   * the adapter is shared.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(),
      "codeTtlMessage",
  )

  override fun toString(): String = buildString(64) { append("GeneratedJsonAdapter(").append("MfaMessageResponse.MfaMessageInnerResponse").append(')') }

  public override fun fromJson(reader: JsonReader): MfaMessageInnerResponse {
    var codeTtlMessageValue: String? = null
    var localCodeValidationValue: String? = null
    var codeinvalidValue: String? = null
    var codeissuedValue: String? = null
    var generalValue: String? = null
    var codemaxValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A nullable result from the string adapter becomes an error here, so a JSON null for
          // any field fails immediately instead of reaching the missing-property checks.
          codeTtlMessageValue = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("codeTtlMessage", "codeTtlMessage", reader)
        }
        1 -> {
          localCodeValidationValue = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("localCodeValidation", "localCodeValidation", reader)
        }
        2 -> {
          codeinvalidValue = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("codeinvalid", "codeinvalid", reader)
        }
        3 -> {
          codeissuedValue = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("codeissued", "codeissued", reader)
        }
        4 -> {
          generalValue = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("general", "general", reader)
        }
        5 -> {
          codemaxValue = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("codemax", "codemax", reader)
        }
        -1 -> {
          // Unrecognised keys are consumed together with their values, so extra fields in the
          // payload do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in declaration order, so if both general and codemax are absent the error
    // names general. They also smart-cast the vars to non-null for the constructor call.
    if (codeTtlMessageValue == null) {
      throw Util.missingProperty("codeTtlMessage", "codeTtlMessage", reader)
    }
    if (localCodeValidationValue == null) {
      throw Util.missingProperty("localCodeValidation", "localCodeValidation", reader)
    }
    if (codeinvalidValue == null) {
      throw Util.missingProperty("codeinvalid", "codeinvalid", reader)
    }
    if (codeissuedValue == null) {
      throw Util.missingProperty("codeissued", "codeissued", reader)
    }
    if (generalValue == null) {
      throw Util.missingProperty("general", "general", reader)
    }
    if (codemaxValue == null) {
      throw Util.missingProperty("codemax", "codemax", reader)
    }
    // Reached only when all six vars hold strings.
    return MfaMessageInnerResponse(
        codeTtlMessage = codeTtlMessageValue,
        localCodeValidation = localCodeValidationValue,
        codeinvalid = codeinvalidValue,
        codeissued = codeissuedValue,
        general = generalValue,
        codemax = codemaxValue
    )
  }

  /**
   * Throws for a null instance rather than writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: MfaMessageInnerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("codeTtlMessage")
    stringAdapter.toJson(writer, value_.codeTtlMessage)
    writer.name("localCodeValidation")
    stringAdapter.toJson(writer, value_.localCodeValidation)
    writer.name("codeinvalid")
    stringAdapter.toJson(writer, value_.codeinvalid)
    writer.name("codeissued")
    stringAdapter.toJson(writer, value_.codeissued)
    writer.name("general")
    stringAdapter.toJson(writer, value_.general)
    writer.name("codemax")
    stringAdapter.toJson(writer, value_.codemax)
    writer.endObject()
  }
}
