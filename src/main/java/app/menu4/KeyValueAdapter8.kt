/*
 * Reads and writes a Metadatum6 as a key and value pair of strings. The read loop fills whichever
 * of the two matches the value E0 returns, stops on anything else, and then requires both fields.
 */
package app.menu4

import app.ui.deals.ActionButton
import app.json.O0
import app.json.E0
import com.apollographql.apollo.api.CustomScalarAdapters

object KeyValueAdapter8 : xc.a_2<Metadatum6> {
    val RESPONSE_NAMES = listOf("key","value")
    override fun b(reader: app.json.e_2, customScalarAdapters: CustomScalarAdapters): Metadatum6 {
        var key : String? = null
        var value : String? = null

        while(true) {
            when(reader.E0(RESPONSE_NAMES)) {
                // Both branches use the same xc.c_2.a call for reading, and the write side uses
                // xc.c_2.a for both fields as well.
                0 -> key = xc.c_2.a.b(reader, customScalarAdapters)
                1 -> value = xc.c_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks run after the loop, key first, so when both key and value are absent only key
        // is reported before the NullPointerException.
        if(key == null) {
            ActionButton.missingValue(reader, "key")
            throw NullPointerException()
        }

        if(value == null) {
            ActionButton.missingValue(reader, "value")
            throw NullPointerException()
        }

        return Metadatum6(key, value)
    }

    /**
     * Writes key and then value, each name before its value, in the same order as RESPONSE_NAMES.
     */
    override fun a(writer: app.json.f_2, customScalarAdapters: CustomScalarAdapters, value: Metadatum6) {
        writer.O0("key") 
        xc.c_2.a.a(writer, customScalarAdapters, value.key)
        writer.O0("value") 
        xc.c_2.a.a(writer, customScalarAdapters, value.value)
    }

}
