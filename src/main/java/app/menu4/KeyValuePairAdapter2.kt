/*
 * Reads and writes a Metadatum9 as an object with key and value, with both handled by c_2.a on
 * read and on write.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object KeyValuePairAdapter2  : a_2<Metadatum9> {
    private val RESPONSE_NAMES = listOf("key", "value")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): Metadatum9 {
        var key: String? = null; var value: String? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> key = c_2.a.b(reader, customScalarAdapters)
                1 -> value = c_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field may be left unread. An object with only "value" leaves key null, so x7_2.b
        // gets the reader and the name "key" in its place.
        return Metadatum9(key = key ?: x7_2.b(reader, "key"), value = value ?: x7_2.b(reader, "value"))
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: Metadatum9
    ) {
        writer.O0("key").also { c_2.a.a(writer, customScalarAdapters, value.key) }
        writer.O0("value").also { c_2.a.a(writer, customScalarAdapters, value.value) }
    }
}
