/*
 * Converts GetChallengeRequest to and from a JSON object whose only field, "username", is a
 * required string. Reading loops over the names, stores username when the name matches, and skips
 * anything else. After the object closes, it throws if username never arrived. Writing emits just
 * that one field. The options table and string adapter are created with the adapter and shared by
 * every read and write.
 */
package com.selnonex.dairyqueen.common.network.requests.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

//
// Same source Moshi's codegen produces for the @JsonClass declaration.
//
public class GetChallengeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetChallengeRequest>() {
    /**
     * The capacity 41 equals the label's length: 20 for "GeneratedJsonAdapter", 19 for
     * "GetChallengeRequest", and 2 for the parentheses.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(GetChallengeRequest)")
    }

    /**
     * Index 0 here is the branch number that selectName hands to the when in fromJson; any other
     * name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "username")

    override fun fromJson(reader: JsonReader): GetChallengeRequest? {
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull at once, so the missing-property
                // check after the loop only catches an absent key.
                0 -> username = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("username", "username", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed so the reader ends up past the whole unknown entry
                    // before the next hasNext and selectName.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"user":"x"} skips "user", leaves username null, and throws missingProperty
        // for "username".
        return GetChallengeRequest(
            username = username ?: throw Util.missingProperty("username", "username",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetChallengeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }
}
