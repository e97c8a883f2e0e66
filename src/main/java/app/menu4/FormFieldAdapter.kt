/*
 * Converts a CustomField to and from named keys. a() writes the six values in a fixed order. b()
 * takes keys from the reader in any order and matches each one against fieldNames. It fills a
 * local for each match until reader.E0 returns an index outside 0..5. a() spells its keys
 * separately from fieldNames, so a renamed key must be changed in both places. Only id and
 * required are mandatory when reading.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object FormFieldAdapter : a_2<CustomField> {

    /**
     * Index order is the contract with b(), because reader.E0 returns the position of the matched
     * key; for example, "required" at index 3 lands in the required branch. Reordering this list
     * without the when branches would store values in the wrong locals. The key "validationregex"
     * is lower case and is matched exactly as written.
     */
    val fieldNames = listOf("id", "label", "value", "required", "validationregex", "scope")

    override fun a(
        writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CustomField
    ) {
        writer.O0("id")
        c_2.a.a(writer, customScalarAdapters, value.id)
        writer.O0("label")
        c_2.h.a(writer, customScalarAdapters, value.label)
        writer.O0("value")
        c_2.h.a(writer, customScalarAdapters, value.value)
        writer.O0("required")
        c_2.f.a(writer, customScalarAdapters, value.required)
        writer.O0("validationregex")
        c_2.h.a(writer, customScalarAdapters, value.validationRegex)
        writer.O0("scope")
        c_2.h.a(writer, customScalarAdapters, value.scope)
    }

    override fun b(
        reader: e_2, customScalarAdapters: CustomScalarAdapters
    ): CustomField {
        // Each local starts null, so a key the input never mentions stays null. A key that appears
        // twice keeps its later value.
        var required: Boolean? = null
        var id: String? = null
        var label: String? = null
        var value: String? = null
        var validationRegex: String? = null
        var scope: String? = null

        loop@ while (true) {
            when (reader.E0(fieldNames)) {
                0 -> id =
                    c_2.a.b(
                        reader,
                        customScalarAdapters
                    ) as String?
                1 -> label =
                    c_2.h.b(
                        reader,
                        customScalarAdapters
                    )
                2 -> value =
                    c_2.h.b(
                        reader,
                        customScalarAdapters
                    )
                3 -> required = c_2.f.b(reader, customScalarAdapters) as Boolean?
                4 -> validationRegex =
                    c_2.h.b(
                        reader,
                        customScalarAdapters
                    )
                5 -> scope =
                    c_2.h.b(
                        reader,
                        customScalarAdapters
                    )
                else -> break@loop
            }
        }

        // Only id and required are checked; label, value, validationRegex and scope pass to
        // CustomField exactly as read, possibly null.
        if (id == null) {
            x7_2.b(reader, "id")
            throw NullPointerException()
        }

        if (required == null) {
            x7_2.b(reader, "required")
            throw NullPointerException()
        }

        return CustomField(id, label, value, required, validationRegex, scope)
    }
}
