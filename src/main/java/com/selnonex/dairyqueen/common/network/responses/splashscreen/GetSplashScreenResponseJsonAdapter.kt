/*
 * Converts the top-level splash-screen object to and from JSON, handling only its search key. Each
 * list element goes to the adapter that Moshi resolves for the inner type. fromJson scans keys
 * into a local and builds the response after the object closes, and toJson writes the same single
 * key back.
 */
package com.selnonex.dairyqueen.common.network.responses.splashscreen

import com.selnonex.dairyqueen.common.network.responses.splashscreen.GetSplashScreenResponse.GetSplashScreenResponseInner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetSplashScreenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSplashScreenResponse>() {

    /**
     * Index 0 of these options is the branch that fills search in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("search")

    private val listAdapter = moshi.adapter<List<GetSplashScreenResponseInner>>(
        Types.newParameterizedType(List::class.java, GetSplashScreenResponseInner::class.java),
        emptySet(),
        "search"
    )

    /**
     * The return type is nullable, yet every path in this body returns a response or throws.
     */
    override fun fromJson(reader: JsonReader): GetSplashScreenResponse? {
        var search: List<GetSplashScreenResponseInner>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null search value fails here. An object {} with no search key
                    // reaches the missingProperty check below instead.
                    search = listAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "search",
                        "search",
                        reader
                    )
                }

                -1 -> {
                    // Unknown keys, such as a sibling of search, are skipped together with their
                    // full value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GetSplashScreenResponse(
            search = search ?: throw missingProperty("search", "search", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetSplashScreenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("search")
        listAdapter.toJson(writer, value.search)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("GetSplashScreenResponse")
            append(')')
        }
    }
}
