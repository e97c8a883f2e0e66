/*
 * Maps UpdateUserMutation data to and from JSON. Reading runs a loop over RESPONSE_NAMES, and
 * writing names the field and then delegates. Both directions wrap TypenamedProfileAdapter with
 * the same c_2 calls and the true flag, so a change on one side has to be mirrored on the other.
 */
package app.graphql.adapter

import app.graphql.UpdateCustomerProfile
import app.graphql.UpdateUserData
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * The response adapter of UpdateUserMutation: the single "updateCustomerProfile" field, read
 * through TypenamedProfileAdapter (__typename and CustomerFragment). An absent field leaves it null.
 */
object UpdateUserAdapter : a_2<UpdateUserData> {
    val RESPONSE_NAMES = listOf("updateCustomerProfile")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): UpdateUserData {
        var updateCustomerProfile: UpdateCustomerProfile? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // Reassigned on every match, so a duplicate key leaves the last profile read.
                0 -> updateCustomerProfile = c_2.b(c_2.c(TypenamedProfileAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdateUserData(updateCustomerProfile)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: UpdateUserData) {
        writer.O0("updateCustomerProfile")
        // The field name is written before this call whether or not the profile is null.
        c_2.b(c_2.c(TypenamedProfileAdapter, true)).a(writer, customScalarAdapters, value.updateCustomerProfile)
    }
}
