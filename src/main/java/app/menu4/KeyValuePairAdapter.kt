/*
 * Converts a Metadatum7 to and from two named keys. Writing puts key first, then value. Reading
 * accepts either order and stops when reader.E0 returns anything other than 0 or 1.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object KeyValuePairAdapter : a_2<Metadatum7> {
    val fieldNames = listOf("key", "value")
    override fun a(
        writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Metadatum7
    ) {
        writer.O0("key")
        c_2.a.a(writer, customScalarAdapters, value.key)
        writer.O0("value")
        c_2.a.a(writer, customScalarAdapters, value.value)
    }

    override fun b(
        reader: e_2, customScalarAdapters: CustomScalarAdapters
    ): Metadatum7 {
        var key: String? = null
        var value: String? = null
        loop@while (true) {
            when (reader.E0(fieldNames)) {
                0 -> key =
                    c_2.a.b(reader, customScalarAdapters) as String?
                1 -> value =
                    c_2.a.b(reader, customScalarAdapters) as String?
                else -> break@loop
            }
        }

        // Both fields are mandatory and key is checked first. Input missing both passes only "key"
        // to x7_2.b before the NullPointerException.
        if (key == null) {
            x7_2.b(reader, "key")
            throw NullPointerException()
        }
        if (value == null) {
            x7_2.b(reader, "value")
            throw NullPointerException()
        }

        return Metadatum7(key, value)
    }

}
