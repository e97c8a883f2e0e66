/*
 * Reads and writes SetCartTimeWantedData, whose one field, setCartTimeWanted, is handled by
 * StateHolder inside c_2 wrappers with the flag true. Reading stops at the first result that is
 * not 0.
 */
package app.graphql.adapter

import app.graphql.SetCartTimeWantedData
import app.graphql.SetCartTimeWantedData2
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object SetCartTimeWantedAdapter : a_2<SetCartTimeWantedData> {

    val RESPONSE_NAMES = b_2.i("setCartTimeWanted")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): SetCartTimeWantedData {
        var setCartTimeWanted: SetCartTimeWantedData2? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // A repeated key overwrites the earlier value.
                0 -> setCartTimeWanted = c_2.b(c_2.c(StateHolder, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // If no value was read, null is passed on.
        return SetCartTimeWantedData(setCartTimeWanted)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: SetCartTimeWantedData
    ) {
        writer.O0("setCartTimeWanted")
        // Keep this chain identical to the one in b.
        c_2.b(c_2.c(StateHolder, true)).a(writer, customScalarAdapters, value.setCartTimeWanted)
    }
}
