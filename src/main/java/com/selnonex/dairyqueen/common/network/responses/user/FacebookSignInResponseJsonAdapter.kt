/*
 * Converts FacebookSignInResponse to and from a JSON object with the single key
 * signInWithFacebook, delegating its value to Moshi's SignInResponse adapter. Reading loops over
 * the object's names and skips unknown ones. The key must appear at least once with a non-null
 * value. Writing emits that key and nothing else.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.selnonex.dairyqueen.common.network.responses.auth.SignInResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class FacebookSignInResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookSignInResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("signInWithFacebook")

    private val signInResponseAdapter: JsonAdapter<SignInResponse> = moshi.adapter(
            SignInResponse::class.java, emptySet(), "signInWithFacebook")

    override fun toString(): String = "GeneratedJsonAdapter(FacebookSignInResponse)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): FacebookSignInResponse {
        // Stays null until the key is read; if the key repeats, the later value replaces the
        // earlier one.
        var signInResponse: SignInResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> signInResponse = signInResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "signInWithFacebook", "signInWithFacebook", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input such as {"other":1} the loop only skips names, so this throws a
        // missing-property error.
        return FacebookSignInResponse(signInResponse ?: throw Util.missingProperty("signInWithFacebook",
                "signInWithFacebook", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: FacebookSignInResponse?) {
        // Writing a null instance is refused; callers that want JSON null must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signInWithFacebook")
        signInResponseAdapter.toJson(writer, value_.signInWithFacebook)
        writer.endObject()
    }
}
