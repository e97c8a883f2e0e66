/*
 * Reads and writes GraphQlError as a JSON object with optional message, path and extensions keys.
 * fromJson collects each value into a local and clears one bit of an int mask for each key it
 * sees. When all three keys were seen, it calls the constructor directly. Otherwise it passes the
 * mask to Kotlin's synthetic default-arguments constructor, found by reflection once and cached in
 * constructorRef, so unseen properties get their declared defaults. toJson names all three keys in
 * order and passes each value, null or not, to its nested adapter.
 */
package com.selnonex.dairyqueen.common.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GraphQlErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GraphQlError>() {
    /**
     * The positions here give the indexes 0, 1 and 2 matched in fromJson and the mask bits 1, 2
     * and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message",
        "path", "extensions")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "path")
    private val errorExtensionAdapter: JsonAdapter<GraphQlError.ErrorExtension?> =
        moshi.adapter(GraphQlError.ErrorExtension::class.java, emptySet(), "extensions")

    // Synthetic constructor that fills in defaults for properties missing from the JSON
    @Volatile
    private var constructorRef: Constructor<GraphQlError>? = null

    override fun fromJson(reader: JsonReader): GraphQlError {
        var message: String? = null
        var path: List<String>? = null
        var extension: GraphQlError.ErrorExtension? = null
        // A bit stays set while its property has not been read
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    // The bit is cleared whatever the adapter returned, null included, so an
                    // explicit JSON null counts as read, unlike a missing key.
                    mask = mask and 1.inv()
                }
                1 -> {
                    path = listOfStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    extension = errorExtensionAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 1, 2 and 4 cleared. For example, with only message present the mask
        // is -2, and the reflective path below runs.
        if (mask == -8) {
            return GraphQlError(message = message, path = path, extensions = extension)
        }
        // Under concurrent first use the lookup may run twice. Both threads obtain the same
        // constructor, so the race only repeats work.
        val constructor = constructorRef ?: GraphQlError::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, GraphQlError.ErrorExtension::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return constructor.newInstance(message, path, extension, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: GraphQlError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("path")
        listOfStringAdapter.toJson(writer, value_.path)
        writer.name("extensions")
        errorExtensionAdapter.toJson(writer, value_.extensions)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(").append("GraphQlError").append(")") }
    }
}
