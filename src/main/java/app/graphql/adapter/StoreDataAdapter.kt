/*
 * Reads Store2 as a __typename string followed by store fields that StoreAdapter2 reads from the
 * same reader. Writing follows the same order, and the store fields are placed beside __typename
 * with no key of their own.
 */
package app.graphql.adapter

import app.graphql.Store2
import app.menu4.StoreAdapter2
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object StoreDataAdapter : a_2<Store2> {

    val RESPONSE_NAMES = b_2.i("__typename")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): Store2 {
        var typename: String? = null

        // The loop repeats while the call returns 0, keeping the last typename.
        while (reader.E0(RESPONSE_NAMES) == 0) {
            typename = c_2.a.b(reader, customScalarAdapters)
        }

        // F0 sits after the typename loop and before StoreAdapter2.read. Keep this order.
        reader.F0()
        val restaurantFragment = StoreAdapter2.read(reader, customScalarAdapters)

        // A null typename is replaced by ActionButton.missingField's result for "__typename".
        return Store2(typename ?: ActionButton.missingField(reader, "__typename"), restaurantFragment)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: Store2
    ) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)
        // No key is written before this, so the store fields follow __typename directly.
        StoreAdapter2.write(writer, customScalarAdapters, value.restaurantFragment)
    }
}
