/*
 * Converts DeliveryFeeInfoDisclaimerResponse to and from a flat JSON object of twelve string keys,
 * each of them required and non-null. fromJson accepts keys in any order and routes each one, by
 * the index selectName returns from options, into a local nullable slot; keys it does not know are
 * skipped. After endObject it builds the result and throws missingProperty for the first slot that
 * is still null. An explicit JSON null fails earlier, at the key itself, with unexpectedNull.
 * toJson writes the twelve names back in options order, using the same shared String adapter for
 * each.
 */
package com.selnonex.dairyqueen.common.network.responses.dispatch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DispatchFeeDisclaimerResponse_DeliveryFeeInfoDisclaimerResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DispatchFeeDisclaimerResponse.DeliveryFeeInfoDisclaimerResponse>() {
  /**
   * Each name's position here is the number its when branch tests: value is 0, title is 1, and so
   * on up to checkoutModalBody at 11. Inserting or moving a name without renumbering the branches
   * sends values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "title", "disclaimerBody",
      "cartDisclaimerCopy", "cartModalHeader", "cartModalBody", "deliveryDetailsDisclaimerCopy",
      "deliveryDetailsModalHeader", "deliveryDetailsModalBody", "checkoutDisclaimerCopy",
      "checkoutModalHeader", "checkoutModalBody")

  /**
   * One String adapter, requested with no qualifiers, decodes and encodes all twelve fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override
      fun fromJson(reader: JsonReader): DispatchFeeDisclaimerResponse.DeliveryFeeInfoDisclaimerResponse {
    // Twelve locals mirror the twelve keys. The first is named value_ rather than value, and its
    // error messages use the property name value__ together with the JSON name value.
    var value_: String? = null
    var title: String? = null
    var disclaimerBody: String? = null
    var cartDisclaimerCopy: String? = null
    var cartModalHeader: String? = null
    var cartModalBody: String? = null
    var deliveryDetailsDisclaimerCopy: String? = null
    var deliveryDetailsModalHeader: String? = null
    var deliveryDetailsModalBody: String? = null
    var checkoutDisclaimerCopy: String? = null
    var checkoutModalHeader: String? = null
    var checkoutModalBody: String? = null
    // beginObject fails if the next token is not an object, for example an array or a null.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> disclaimerBody = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disclaimerBody",
            "disclaimerBody", reader)
        3 -> cartDisclaimerCopy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartDisclaimerCopy",
            "cartDisclaimerCopy", reader)
        4 -> cartModalHeader = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartModalHeader",
            "cartModalHeader", reader)
        5 -> cartModalBody = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartModalBody",
            "cartModalBody", reader)
        6 -> deliveryDetailsDisclaimerCopy =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryDetailsDisclaimerCopy",
            "deliveryDetailsDisclaimerCopy", reader)
        7 -> deliveryDetailsModalHeader = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryDetailsModalHeader", "deliveryDetailsModalHeader", reader)
        8 -> deliveryDetailsModalBody = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryDetailsModalBody", "deliveryDetailsModalBody", reader)
        9 -> checkoutDisclaimerCopy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkoutDisclaimerCopy", "checkoutDisclaimerCopy", reader)
        10 -> checkoutModalHeader = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkoutModalHeader", "checkoutModalHeader", reader)
        11 -> checkoutModalBody = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkoutModalBody", "checkoutModalBody", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so if both title and cartModalBody are absent, the exception
    // names title, the earlier one. If a key appeared twice, its slot holds the later value, and
    // only that value is checked.
    return DispatchFeeDisclaimerResponse.DeliveryFeeInfoDisclaimerResponse(value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader), disclaimerBody =
        disclaimerBody ?: throw Util.missingProperty("disclaimerBody", "disclaimerBody", reader), cartDisclaimerCopy
        = cartDisclaimerCopy ?: throw Util.missingProperty("cartDisclaimerCopy", "cartDisclaimerCopy", reader),
        cartModalHeader = cartModalHeader ?: throw Util.missingProperty("cartModalHeader", "cartModalHeader", reader),
        cartModalBody = cartModalBody ?: throw Util.missingProperty("cartModalBody", "cartModalBody", reader),
        deliveryDetailsDisclaimerCopy = deliveryDetailsDisclaimerCopy ?: throw Util.missingProperty("deliveryDetailsDisclaimerCopy", "deliveryDetailsDisclaimerCopy", reader), deliveryDetailsModalHeader = deliveryDetailsModalHeader ?: throw Util.missingProperty("deliveryDetailsModalHeader", "deliveryDetailsModalHeader", reader), deliveryDetailsModalBody = deliveryDetailsModalBody ?: throw Util.missingProperty("deliveryDetailsModalBody", "deliveryDetailsModalBody", reader), checkoutDisclaimerCopy = checkoutDisclaimerCopy ?: throw Util.missingProperty("checkoutDisclaimerCopy", "checkoutDisclaimerCopy", reader), checkoutModalHeader = checkoutModalHeader ?: throw Util.missingProperty("checkoutModalHeader", "checkoutModalHeader", reader), checkoutModalBody = checkoutModalBody ?: throw Util.missingProperty("checkoutModalBody", "checkoutModalBody", reader),
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: DispatchFeeDisclaimerResponse.DeliveryFeeInfoDisclaimerResponse?) {
    // A null root is rejected here rather than written as JSON null; wrapping the adapter with
    // nullSafe makes it write null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output field order follows options order, although fromJson itself accepts any order.
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("disclaimerBody")
    stringAdapter.toJson(writer, value_.disclaimerBody)
    writer.name("cartDisclaimerCopy")
    stringAdapter.toJson(writer, value_.cartDisclaimerCopy)
    writer.name("cartModalHeader")
    stringAdapter.toJson(writer, value_.cartModalHeader)
    writer.name("cartModalBody")
    stringAdapter.toJson(writer, value_.cartModalBody)
    writer.name("deliveryDetailsDisclaimerCopy")
    stringAdapter.toJson(writer, value_.deliveryDetailsDisclaimerCopy)
    writer.name("deliveryDetailsModalHeader")
    stringAdapter.toJson(writer, value_.deliveryDetailsModalHeader)
    writer.name("deliveryDetailsModalBody")
    stringAdapter.toJson(writer, value_.deliveryDetailsModalBody)
    writer.name("checkoutDisclaimerCopy")
    stringAdapter.toJson(writer, value_.checkoutDisclaimerCopy)
    writer.name("checkoutModalHeader")
    stringAdapter.toJson(writer, value_.checkoutModalHeader)
    writer.name("checkoutModalBody")
    stringAdapter.toJson(writer, value_.checkoutModalBody)
    writer.endObject()
  }

  /**
   * 85 is the builder's starting capacity: 21 characters of prefix, 63 of type name and 1 closing
   * parenthesis, so the builder never has to grow.
   */
  override fun toString(): String = buildString(85) {
      append("GeneratedJsonAdapter(").append("DispatchFeeDisclaimerResponse.DeliveryFeeInfoDisclaimerResponse") .append(')') }
}
