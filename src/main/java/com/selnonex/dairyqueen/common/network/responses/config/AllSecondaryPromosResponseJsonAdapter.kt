/*
 * Reads and writes AllSecondaryPromosResponse as a JSON object with one required key, search. The
 * list itself goes to an adapter that Moshi supplies for a list of inner entries. fromJson scans
 * every key and keeps the last search value if the key repeats. It skips any other key, then fails
 * if search was never seen.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AllSecondaryPromosResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AllSecondaryPromosResponse>() {
    /**
     * selectName returns the index of the matching name in this set, so 0 stands for search and -1
     * for any unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("search")

    private val listAdapter: JsonAdapter<List<AllSecondaryPromosResponse.AllSecondaryPromosResponseInner>> =
        moshi.adapter(Types.newParameterizedType(
                MutableList::class.java,
                AllSecondaryPromosResponse.AllSecondaryPromosResponseInner::class.java
            ), emptySet(), "search")

    override fun fromJson(reader: JsonReader): AllSecondaryPromosResponse {
        var search: List<AllSecondaryPromosResponse.AllSecondaryPromosResponseInner>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for search throws here at once, while an absent key is
                // only caught after the loop.
                0 -> search = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("search", "search", reader)
            }
        }

        reader.endObject()

        // An empty list [] is accepted; only a missing search key reaches the else branch.
        return if (search != null) {
            AllSecondaryPromosResponse(search)
        } else {
            throw Util.missingProperty("search", "search", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value: AllSecondaryPromosResponse?) {
        // The shared formatting of Moshi's own errors is kept, so callers that need null output
        // must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("search"); listAdapter.toJson(writer, value.search)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(48) { append("GeneratedJsonAdapter(AllSecondaryPromosResponse)") }
    }
}
