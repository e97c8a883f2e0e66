/*
 * Converts an Address2 that carries only an optional phoneNumber, stored under a key of the same
 * name.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object PhoneNumberAdapter2 : a_2<Address2> {
    val fieldNames = listOf("phoneNumber")
    override fun a(
        writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Address2
    ) {
        writer.O0("phoneNumber")
        c_2.h.a(writer, customScalarAdapters, value.phoneNumber)
    }

    override fun b(
        reader: e_2, customScalarAdapters: CustomScalarAdapters
    ): Address2 {
        // Nothing is required here. A missing key leaves phoneNumber null, and b() still returns
        // Address2(null) without throwing.
        var phoneNumber: String? = null
        while (true) {
            when (reader.E0(fieldNames)) {
                0 -> phoneNumber = c_2.h.b(
                    reader, customScalarAdapters
                )
                else -> break
            }
        }

        return Address2(phoneNumber)
    }

}
