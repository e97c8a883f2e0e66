/*
 * Reads and writes LoginRequest as a JSON object with required strings "username" and "password"
 * and an optional "basketId". fromJson sorts each field by its position in the options table and
 * skips unknown names. It then builds the request, throwing if either required field is missing.
 * toJson writes all three names in a fixed order. Two string adapters are held: the required
 * fields throw on a null read through stringAdapter, while basketId is read through
 * nullableStringAdapter and keeps null.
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
public class LoginRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginRequest>() {
    /**
     * The positions 0, 1 and 2 match the when branches in fromJson, so reordering this list means
     * renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password",
        "basketId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "username")

    /**
     * This adapter is typed String?, so basketId can hold a JSON null without the throw that
     * guards username and password.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "basketId")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(LoginRequest)")
    }

    override fun fromJson(reader: JsonReader): LoginRequest? {
        var username: String? = null
        var password: String? = null
        var basketId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> username = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("username", "username", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("password", "password", reader)
                // basketId stays null both when the key is absent and when it is JSON null;
                // neither case throws.
                2 -> basketId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"username":"a","password":"b"} yields LoginRequest("a", "b", null), while
        // {"username":"a"} throws missingProperty for "password".
        return LoginRequest(
            username = username ?: throw Util.missingProperty("username", "username", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            basketId = basketId
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in this fixed order whatever order they were read in, and basketId is
        // passed to the nullable adapter even when it is null.
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("basketId")
        nullableStringAdapter.toJson(writer, value_.basketId)
        writer.endObject()
    }
}
