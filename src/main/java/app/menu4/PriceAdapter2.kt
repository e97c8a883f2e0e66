/*
 * Converts a Fee to and from JSON with four fields: amount and description are required, while
 * note and displayTextOverride are optional. The writer emits the names in the same order as
 * RESPONSE_NAMES.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object PriceAdapter2 : a_2<Fee> {
    private val RESPONSE_NAMES = listOf("amount", "description", "note", "displayTextOverride")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): Fee {
        var amount: Float? = null; var description: String? = null; var note: String? = null; var displayTextOverride: String? = null
        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES, so the list order and these branches
            // must change together.
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> amount = c_2.d.b(reader, customScalarAdapters)
                1 -> description = c_2.a.b(reader, customScalarAdapters)
                2 -> note = c_2.h.b(reader, customScalarAdapters)
                3 -> displayTextOverride = c_2.h.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // A Fee missing amount or description sends that name to x7_2.b, while a missing note or
        // displayTextOverride simply stays null.
        return Fee(amount = amount ?: x7_2.b(reader, "amount"), description = description ?: x7_2.b(reader, "description"), note = note, displayTextOverride = displayTextOverride)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Fee) {
        writer.O0("amount"); c_2.d.a(writer, customScalarAdapters, value.amount)
        writer.O0("description"); c_2.a.a(writer, customScalarAdapters, value.description)
        writer.O0("note"); c_2.h.a(writer, customScalarAdapters, value.note)
        writer.O0("displayTextOverride"); c_2.h.a(writer, customScalarAdapters, value.displayTextOverride)
    }
}
