/*
 * Reads and writes SetCartCustomFieldData, whose single field, setCartCustomField, is handled by
 * CustomFieldDataAdapter inside c_2 wrappers with the flag true. The read loop and the write call
 * use the same chain.
 */
package app.graphql.adapter

import app.graphql.SetCartCustomFieldData
import app.graphql.SetCartCustomFieldData2
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object SetCartCustomFieldAdapter : a_2<SetCartCustomFieldData> {

    val RESPONSE_NAMES = b_2.i("setCartCustomField")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): SetCartCustomFieldData {
        var setCartCustomField: SetCartCustomFieldData2? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // Each result of 0 overwrites the field. Any other result ends the loop.
                0 -> setCartCustomField = c_2.b(c_2.c(CustomFieldDataAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the key never arrived, setCartCustomField is null.
        return SetCartCustomFieldData(setCartCustomField)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: SetCartCustomFieldData
    ) {
        writer.O0("setCartCustomField")
        // Keep this chain identical to the one in b so that a written value reads back the same
        // way.
        c_2.b(c_2.c(CustomFieldDataAdapter, true)).a(writer, customScalarAdapters, value.setCartCustomField)
    }
}
