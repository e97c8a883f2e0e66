/*
 * Reads and writes a GetCmsRewardsContentResponse whose one property, search, is a required list
 * of CmsGuestDealsSearchResponse items. fromJson fills the list through an adapter Moshi builds
 * for a List of that item type and rejects both a JSON null and a missing key. toJson writes the
 * list back under the same name.
 */
package com.selnonex.dairyqueen.common.network.responses.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetCmsRewardsContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    val options: JsonReader.Options
    val searchListAdapter: JsonAdapter<List<GetCmsRewardsContentResponse.CmsGuestDealsSearchResponse>>

    init {
        val options = JsonReader.Options.of("search")
        this.options = options
        // The parameterized List type makes Moshi return a list adapter that delegates each
        // element to the adapter it resolves for CmsGuestDealsSearchResponse.
        this.searchListAdapter = moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, GetCmsRewardsContentResponse.CmsGuestDealsSearchResponse::class.java),
            emptySet<Annotation>(),
            "search"
        )
    }

    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()
        var list: List<GetCmsRewardsContentResponse.CmsGuestDealsSearchResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = this.searchListAdapter.fromJson(reader)
                    // A search key whose value is null fails at once with a JsonDataException
                    // naming the property. An empty array is accepted.
                    if (list == null) {
                        throw Util.unexpectedNull("search", "search", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The list is still null here only when no search key appeared, and that raises a
        // missing-property error instead of building the response.
        if (list != null) {
            return GetCmsRewardsContentResponse(list)
        }
        throw Util.missingProperty("search", "search", reader)
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        val getCmsRewardsContentResponse = value as GetCmsRewardsContentResponse?
        if (getCmsRewardsContentResponse != null) {
            writer.beginObject()
            writer.name("search")
            this.searchListAdapter.toJson(writer, getCmsRewardsContentResponse.search)
            writer.endObject()
            return
        }
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // The capacity of 50 is the exact length of the text.
        return buildString(50) {
            append("GeneratedJsonAdapter(GetCmsRewardsContentResponse)")
        }
    }
}
