/*
 * Reads and writes GraphQlError.ErrorExtension as a JSON object with one optional key, code. A
 * one-bit mask records whether code appeared. If it did, the public constructor is used; otherwise
 * the reflective default-arguments constructor receives the mask, so code takes its declared
 * default. Other keys are skipped, and writing always names code.
 */
package com.selnonex.dairyqueen.common.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GraphQlError_ErrorExtensionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GraphQlError.ErrorExtension>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    // Synthetic constructor that fills in defaults for properties missing from the JSON
    @Volatile
    private var constructorRef: Constructor<GraphQlError.ErrorExtension>? = null

    override fun fromJson(reader: JsonReader): GraphQlError.ErrorExtension {
        var code: String? = null
        // A bit stays set while its property has not been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The only option is code, so selectName gives 0 for it and -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 1 cleared, meaning code was present, even if its value was null.
        if (mask == -2) {
            return GraphQlError.ErrorExtension(code = code)
        }
        val constructor = constructorRef ?: GraphQlError.ErrorExtension::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        // With code absent, the mask stays -1 and the constructor's default for code applies. The
        // final null fills the marker parameter.
        return constructor.newInstance(code, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: GraphQlError.ErrorExtension?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(49) { append("GeneratedJsonAdapter(").append("GraphQlError.ErrorExtension").append(")") }
    }
}
