/*
 * Converts a customer object between JSON and CustomerData, which pairs the __typename string with
 * a preference center fragment. Reading first scans for __typename and then lets
 * PreferenceCenterFragmentAdapter parse the same object. Writing emits __typename and then writes
 * the fragment's preferenceCenter field itself, without going through the fragment adapter.
 */
package app.graphql.adapter

import app.graphql.CustomerData
import app.menu4.PreferenceCenterFieldAdapter
import app.menu4.PreferenceCenterFragmentAdapter
import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * Adapter for [CustomerData].
 */
object PreferenceCenterAdapter : a_2<CustomerData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): CustomerData{
        var typename: String? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment reads the same fields.
        reader.F0()
        // fromJson runs before the constructor call below, so the fragment is parsed before a
        // missing __typename is handled.
        val preferenceCenterFragment = PreferenceCenterFragmentAdapter.fromJson(reader,
                customScalarAdapters)

        return CustomerData(
            typename = typename ?: x7_2.b(reader, "__typename"),
            preferenceCenterFragment =
            preferenceCenterFragment,
        )
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: CustomerData,
    ) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)
        // This key is written directly with PreferenceCenterFieldAdapter, so a field the fragment
        // holds besides preferenceCenter is not written here.
        writer.O0("preferenceCenter")
        c_2.b(c_2.c(PreferenceCenterFieldAdapter, false)).a(writer, customScalarAdapters,
                value.preferenceCenterFragment.preferenceCenter)
    }
}
