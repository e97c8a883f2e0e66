/*
 * Reads and writes CreateCartStoreData, whose single store field is handled by StoreDataAdapter
 * inside c_2 wrappers with the flag true. Reading stops at the first result that is not 0.
 */
package app.graphql.adapter

import app.graphql.CreateCartStoreData
import app.graphql.Store2
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object CreateCartStoreAdapter : a_2<CreateCartStoreData> {

    val RESPONSE_NAMES = b_2.i("store")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): CreateCartStoreData {
        var store: Store2? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // A repeated store key overwrites the earlier value.
                0 -> store = c_2.b(c_2.c(StoreDataAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // If no store was read, the result holds null.
        return CreateCartStoreData(store)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateCartStoreData
    ) {
        writer.O0("store")
        // This chain must stay identical to the one in b.
        c_2.b(c_2.c(StoreDataAdapter, true)).a(writer, customScalarAdapters, value.store)
    }
}
