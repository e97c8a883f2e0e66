/*
 * Reads and writes DashboardPromoResponse as a JSON object whose only required key is search. The
 * list of groups goes to an adapter that Moshi supplies for DashboardPromoResponseInner. Unknown
 * keys are skipped, and the last search value wins if the key repeats.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DashboardPromoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardPromoResponse>() {
    /**
     * Index 0 from selectName means search, and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("search")

    private val listAdapter: JsonAdapter<List<DashboardPromoResponse.DashboardPromoResponseInner>> =
        moshi.adapter(Types.newParameterizedType(
                MutableList::class.java,
                DashboardPromoResponse.DashboardPromoResponseInner::class.java
            ), emptySet(), "search")

    override fun fromJson(reader: JsonReader): DashboardPromoResponse {
        var search: List<DashboardPromoResponse.DashboardPromoResponseInner>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A search key holding JSON null fails here with an unexpected-null error.
                0 -> search = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("search", "search", reader)
            }
        }

        reader.endObject()

        // Reaching the else branch with search still null means the key never appeared, which is
        // reported as a missing property. An empty list [] is accepted.
        return if (search != null) {
            DashboardPromoResponse(search)
        } else {
            throw Util.missingProperty("search", "search", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value: DashboardPromoResponse?) {
        // Null values are rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("search"); listAdapter.toJson(writer, value.search)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(44) { append("GeneratedJsonAdapter(DashboardPromoResponse)") }
    }
}
