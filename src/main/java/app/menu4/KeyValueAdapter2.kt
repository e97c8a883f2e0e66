/*
 * Maps a Label to the JSON fields key and value. Reading returns on the first index outside
 * RESPONSE_NAMES, so a field that never arrives stays null and a repeated field keeps its last
 * value. Writing always emits key and then value.
 */
package app.menu4

import com.apollographql.apollo.api.CustomScalarAdapters

object KeyValueAdapter2 : xc.a_2<Label> {
    val RESPONSE_NAMES = listOf("key", "value")
    override fun b(reader: app.json.e_2, customScalarAdapters: CustomScalarAdapters): Label {
        var key: String? = null
        var value: String? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> key = xc.c_2.h.b(reader, customScalarAdapters)
                1 -> value = xc.c_2.h.b(reader, customScalarAdapters)
                else -> return Label(key, value)
            }
        }
    }

    override fun a(writer: app.json.f_2, customScalarAdapters: CustomScalarAdapters, value: Label) {
        writer.O0("key")
        xc.c_2.h.a(writer, customScalarAdapters, value.key)
        writer.O0("value")
        xc.c_2.h.a(writer, customScalarAdapters, value.value)
    }
}
