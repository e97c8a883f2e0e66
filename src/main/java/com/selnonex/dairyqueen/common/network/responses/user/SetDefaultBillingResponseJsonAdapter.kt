/*
 * Converts SetDefaultBillingResponse to and from an object with a single updateDefaultCreditCard
 * boolean. Reading parses that key through a Boolean adapter into a nullable local and requires it
 * at the end, so {} and a null value both fail rather than default to false. Writing emits the
 * flag under the same key.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [SetDefaultBillingResponse] with Moshi.
 */
internal class SetDefaultBillingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SetDefaultBillingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updateDefaultCreditCard")

    /**
     * Asks Moshi for the primitive boolean type, but the value is still held as a nullable Boolean
     * locally so that absence can be told apart from false.
     */
    private val adapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "updateDefaultCreditCard")!!

    override fun fromJson(reader: JsonReader): SetDefaultBillingResponse {
        var updateDefaultCreditCard: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For the input {"updateDefaultCreditCard":true,"x":[1]}, this branch stores true
                // and the -1 branch skips x with its array.
                0 -> updateDefaultCreditCard = adapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updateDefaultCreditCard", "updateDefaultCreditCard", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SetDefaultBillingResponse(updateDefaultCreditCard
                ?: throw Util.missingProperty("updateDefaultCreditCard", "updateDefaultCreditCard", reader))
    }

    override fun toJson(writer: JsonWriter, value: SetDefaultBillingResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("updateDefaultCreditCard")
        adapter.toJson(writer, value.updateDefaultCreditCard)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SetDefaultBillingResponse)"
    }
}
