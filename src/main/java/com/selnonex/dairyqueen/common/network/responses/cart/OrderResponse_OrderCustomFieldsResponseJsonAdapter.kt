/*
 * Converts OrderCustomFieldsResponse objects to and from JSON. fromJson reads up to six members
 * into locals and requires "id", "value" and "required", while "label", "validationregex" and
 * "scope" may be null or absent. toJson writes all six names back, so a written object decodes to
 * the same values.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderResponse_OrderCustomFieldsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<OrderResponse.OrderCustomFieldsResponse>() {

    /**
     * Branch numbers in fromJson are positions in this list. Unknown names give -1 and are
     * skipped.
     */
    private val options = JsonReader.Options.of("id", "label", "value", "required", "validationregex", "scope")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * This nullable String adapter also serves "validationregex" and "scope", which is why those
     * values may be null.
     */
    private val labelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")
    private val requiredAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "required")

    override fun fromJson(reader: JsonReader): OrderResponse.OrderCustomFieldsResponse {
        var key: String? = null
        var placeholder: String? = null
        var value: String? = null
        var required: Boolean? = null
        var type: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    key = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> label = labelAdapter.fromJson(reader)
                // An explicit null throws at once. An absent value is caught in the constructor
                // call after endObject.
                2 -> value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                3 -> required = requiredAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("required", "required", reader)
                4 -> type = labelAdapter.fromJson(reader)
                5 -> placeholder = labelAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // JSON "id" becomes key, "validationregex" becomes type and "scope" becomes placeholder.
        return OrderResponse.OrderCustomFieldsResponse(
            key = key ?: throw Util.missingProperty("id", "id", reader),
            label = label,
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            required =  required ?: throw Util.missingProperty("required", "required", reader),
            type = type,
            placeholder = placeholder
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderResponse.OrderCustomFieldsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.key)
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("required")
        requiredAdapter.toJson(writer, value.required)
        writer.name("validationregex")
        // type goes back under "validationregex" and placeholder under "scope", mirroring the
        // mapping in fromJson.
        labelAdapter.toJson(writer, value.type)
        writer.name("scope")
        labelAdapter.toJson(writer, value.placeholder)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(OrderResponse.OrderCustomFieldsResponse)"
}
