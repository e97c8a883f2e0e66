/*
 * Converts one custom-field JSON object to and from CartResponse.CartCustomFieldResponse. All four
 * keys are required. Absent keys and JSON nulls both throw, unknown keys are skipped, and the JSON
 * key label maps to the property name.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CartResponse_CartCustomFieldResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartResponse.CartCustomFieldResponse>() {
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("CartResponse.CartCustomFieldResponse").append(')')
    }


  /**
   * The index of each key here selects the when branch in fromJson, so the order must match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "value",
      "required")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")


  /**
   * required is a primitive Boolean, so a JSON null for it is rejected rather than stored.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "required")


  public override fun fromJson(reader: JsonReader): CartResponse.CartCustomFieldResponse {
    var id: String? = null
    var name: String? = null
    var value: String? = null
    var required: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        // The first argument "value__" is the name shown in error text, and the second, "value",
        // is the JSON key.
        2 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        3 -> required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required",
            "required", reader)
      }
    }
    reader.endObject()
    // Each local is still null only if its key never appeared, so missingProperty reports that key
    // as absent.
    return CartResponse.CartCustomFieldResponse(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      name = name ?: throw Util.missingProperty("label", "label", reader),
      value = value ?: throw Util.missingProperty("value__", "value", reader),
      required = required ?: throw Util.missingProperty("required", "required", reader)
    )
  }


  /**
   * Writes name under "label" so the output reads back through fromJson.
   */
  public override fun toJson(writer: JsonWriter, value: CartResponse.CartCustomFieldResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("label")
    stringAdapter.toJson(writer, value.name)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("required")
    booleanAdapter.toJson(writer, value.required)
    writer.endObject()
  }
}
