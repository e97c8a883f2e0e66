/*
 * Reads and writes GraphQlRequest as a JSON object whose only field, "query", is a required
 * string. fromJson walks the object's names and fills query from the matching field. It skips
 * every other field and then fails if query was null or never present. toJson writes the single
 * field. The options table and the string adapter are built once per adapter instance and reused
 * on every call.
 */
package com.selnonex.dairyqueen.common.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

//
// Same source Moshi's codegen produces for the @JsonClass declaration.
//
public class GraphQlRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GraphQlRequest>() {
    /**
     * selectName returns the position in this list, 0 for "query", or -1 for any other name; the
     * when in fromJson depends on these numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "query")

    /**
     * The capacity 36 is the length of the label: "GeneratedJsonAdapter" is 20 characters,
     * "GraphQlRequest" is 14, and the two parentheses add 2.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(GraphQlRequest)")
    }

    override fun fromJson(reader: JsonReader): GraphQlRequest? {
        var query: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "query" throws here instead of being stored; if the key appears
                // twice, the later value wins.
                0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query",
                    "query", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next loop turn would try to read
                    // this value as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with query still null means the key never appeared; for example, {} throws
        // missingProperty.
        return GraphQlRequest(
            query = query ?: throw Util.missingProperty("query", "query", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GraphQlRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.endObject()
    }
}
