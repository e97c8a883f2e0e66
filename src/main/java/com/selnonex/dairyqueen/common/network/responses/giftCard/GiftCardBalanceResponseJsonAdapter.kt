/*
 * Converts a gift card balance JSON object to and from GiftCardBalanceResponse using Moshi.
 * Reading walks the object once and matches each key against the options table. It passes each
 * value to that field's adapter and keeps the result in a local nullable variable. The response is
 * built only after the object closes, so a missing required field is detected at that point.
 * Writing emits the same four keys in a fixed order.
 */
package com.selnonex.dairyqueen.common.network.responses.giftCard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftCardBalanceResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<GiftCardBalanceResponse>() {
  /**
   * Position in this list is the case label in fromJson: 0 balance, 1 success, 2 message, 3
   * supportsTip, so reordering names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("balance", "success", "message",
      "supportsTip")

  private val balanceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "balance")

  /**
   * One instance serves both success and supportsTip.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun fromJson(reader: JsonReader): GiftCardBalanceResponse {
    var balance: String? = null
    var success: Boolean? = null
    var message: String? = null
    var supportsTip: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a known key, or -1 with the name left unread, which is why
      // the -1 branch must skip both the name and the value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          balance = balanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "balance",
              reader)
        }
        1 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
              reader)
        }
        // message alone accepts JSON null; here and in every branch a repeated key overwrites the
        // earlier value.
        2 -> message = messageAdapter.fromJson(reader)
        3 -> {
          supportsTip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportsTip",
              "supportsTip", reader)
        }
      }
    }
    reader.endObject()
    // A required key absent from the object throws here with the field name and the reader path,
    // while an absent message stays null.
    return GiftCardBalanceResponse(
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        success = success ?: throw Util.missingProperty("success", "success", reader),
        message = message,
        supportsTip = supportsTip ?: throw Util.missingProperty("supportsTip", "supportsTip", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GiftCardBalanceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balance")
    balanceAdapter.toJson(writer, value_.balance)
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("supportsTip")
    booleanAdapter.toJson(writer, value_.supportsTip)
    writer.endObject()
  }

  /**
   * The capacity of 45 is the exact length: 21 for the prefix, 23 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("GiftCardBalanceResponse").append(')')
  }
}
