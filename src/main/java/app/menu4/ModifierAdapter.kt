/*
 * Reads and writes a Modifier5, which pairs a __typename with an option-group fragment, as one
 * flat JSON object. Reading takes __typename first, then hands the same reader to
 * OptionGroupAdapter.fromJson for the fragment. Writing puts __typename and every fragment field
 * side by side at one level, so the output keeps the shape the reader expects.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object ModifierAdapter : a_2<Modifier5> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): Modifier5 {
        var typename: String? = null
        // Only "__typename" is matched in this loop, and any result other than 0 ends it.
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read again from the start of the same object
        reader.F0()
        val fragment = OptionGroupAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required. When it is absent, x7_2.b is called with the reader and that
        // name, and this happens only after the fragment has already been read.
        return Modifier5(typename = typename ?: x7_2.b(reader, "__typename"), productOptionGroupLevel7Fragment = fragment)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Modifier5) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)
        // The fragment's fields are written inline rather than as a nested object, in a fixed
        // order from id through options.
        val fragment = value.fragment
        writer.O0("id")
        c_2.a.a(writer, customScalarAdapters, fragment.id)
        writer.O0("description")
        c_2.a.a(writer, customScalarAdapters, fragment.description)
        writer.O0("chainModifierId")
        c_2.a.a(writer, customScalarAdapters, fragment.chainModifierId)
        writer.O0("minSelects")
        c_2.h.a(writer, customScalarAdapters, fragment.minSelects)
        writer.O0("maxSelects")
        c_2.h.a(writer, customScalarAdapters, fragment.maxSelects)
        writer.O0("minChoiceQuantity")
        c_2.h.a(writer, customScalarAdapters, fragment.minChoiceQuantity)
        writer.O0("maxChoiceQuantity")
        c_2.h.a(writer, customScalarAdapters, fragment.maxChoiceQuantity)
        writer.O0("minAggregateQuantity")
        c_2.h.a(writer, customScalarAdapters, fragment.minAggregateQuantity)
        writer.O0("maxAggregateQuantity")
        c_2.h.a(writer, customScalarAdapters, fragment.maxAggregateQuantity)
        writer.O0("supportsChoiceQuantities")
        c_2.f.a(writer, customScalarAdapters, fragment.supportsChoiceQuantities)
        writer.O0("choiceQuantityIncrement")
        c_2.h.a(writer, customScalarAdapters, fragment.choiceQuantityIncrement)
        writer.O0("mandatory")
        c_2.f.a(writer, customScalarAdapters, fragment.mandatory)
        writer.O0("metadata")
        // metadata and options are list fields, and each is written through the same c_2 wrapper
        // chain around its element adapter.
        c_2.b(c_2.a(c_2.b(c_2.c(OptionGroupMetadatumAdapter, false)))).a(writer, customScalarAdapters, fragment.metadata)
        writer.O0("options")
        c_2.b(c_2.a(c_2.b(c_2.c(OptionGroupOptionAdapter, false)))).a(writer, customScalarAdapters, fragment.options)
    }
}
