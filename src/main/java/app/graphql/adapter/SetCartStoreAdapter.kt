/*
 * Reads and writes SetCartStoreData, whose single store field is handled by PaymentService inside
 * c_2 wrappers with the flag true. The same chain appears in both b and a.
 */
package app.graphql.adapter

import app.graphql.SetCartStoreData
import app.graphql.StoreData
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object SetCartStoreAdapter : a_2<SetCartStoreData> {

    val RESPONSE_NAMES = b_2.i("store")


    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): SetCartStoreData {
        var store: StoreData? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // Each result of 0 overwrites store. Any other result leaves the loop.
                0 -> store = c_2.b(
                    c_2.c(
                        PaymentService, true
                    )
                ).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the store key is absent, the result holds null.
        return SetCartStoreData(store)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: SetCartStoreData
    ) {
        writer.O0("store")
        // The store value is written through the same PaymentService chain used when reading.
        // Change both together.
        c_2.b(
            c_2.c(
                PaymentService, true
            )
        ).a(writer, customScalarAdapters, value.store)
    }
}
