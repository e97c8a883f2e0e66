/*
 * Converts UpdateCustomerProfile between JSON and Kotlin, pairing __typename with a customer
 * fragment parsed by UserProfileAdapter. Reading scans only for __typename, resets, and then lets
 * UserProfileAdapter.read take the whole object again. Writing emits __typename and then has
 * UserProfileAdapter.write add the fragment's own fields beside it in the same object.
 */
package app.graphql.adapter

import app.graphql.UpdateCustomerProfile
import app.menu4.UserProfileAdapter
import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * Adapter for [UpdateCustomerProfile].
 */
object TypenamedProfileAdapter : a_2<UpdateCustomerProfile> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
            UpdateCustomerProfile{
        var typename: String? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment reads the same fields.
        reader.F0()
        // This read happens before typename is checked when the result is built below.
        val customerFragment = UserProfileAdapter.read(reader,
            customScalarAdapters)

        return UpdateCustomerProfile(
            typename = typename ?: x7_2.b(reader, "__typename"),
            customerFragment =
            customerFragment,
        )
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateCustomerProfile,
    ) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)
        // No key precedes this call; the profile fragment's fields are written as siblings of
        // __typename.
        UserProfileAdapter.write(writer, customScalarAdapters, value.customerFragment)
    }
}
