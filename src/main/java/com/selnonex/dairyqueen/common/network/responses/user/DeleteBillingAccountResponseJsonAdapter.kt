/*
 * Converts DeleteBillingAccountResponse to and from a one-key JSON object. fromJson reads the key
 * deleteBillingAccount as a boolean and ignores all other names, so extra fields from the server
 * have no effect. toJson writes that key from the deleted property.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class DeleteBillingAccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteBillingAccountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deleteBillingAccount")

    /**
     * Maps deleteBillingAccount on the wire to the property deleted; the third argument only names
     * the field in Moshi's error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "deleteBillingAccount")

    override fun toString(): String = "GeneratedJsonAdapter(DeleteBillingAccountResponse)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DeleteBillingAccountResponse {
        var deleteBillingAccount: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deleteBillingAccount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deleteBillingAccount", "deleteBillingAccount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object, or one with only unknown keys, ends here with a missing-property error
        // rather than defaulting to false.
        return DeleteBillingAccountResponse(deleteBillingAccount ?: throw Util.missingProperty(
                "deleteBillingAccount", "deleteBillingAccount", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DeleteBillingAccountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deleteBillingAccount")
        booleanAdapter.toJson(writer, value_.deleted)
        writer.endObject()
    }
}
