/*
 * Converts the UpdatePassword mutation's data to and from JSON. Reading loops until the reader
 * stops matching the first entry of RESPONSE_NAMES. Writing emits the changePassword name and then
 * the value through the same CartIdAdapter2 wrapping, so both directions must change together.
 */
package app.graphql.adapter

import app.graphql.ChangePasswordData
import app.graphql.ChangePasswordResponse
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/** Reads and writes the UpdatePassword mutation's data: its changePassword result (the id). */
object UpdatePasswordAdapter : a_2<ChangePasswordResponse> {
    /**
     * The reader's match is a position in this list, so a new field needs both a name here and a
     * branch in the when.
     */
    val RESPONSE_NAMES: List<String> = listOf("changePassword")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): ChangePasswordResponse {
        var changePassword: ChangePasswordData? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // Each match reassigns the field, so a repeated key keeps the last value read.
                0 -> changePassword = c_2.b(c_2.c(CartIdAdapter2, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no changePassword entry was seen, the response is still built, with a null field.
        return ChangePasswordResponse(changePassword)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ChangePasswordResponse) {
        writer.O0("changePassword")
        c_2.b(c_2.c(CartIdAdapter2, false)).a(writer, customScalarAdapters, value.changePassword)
    }
}
