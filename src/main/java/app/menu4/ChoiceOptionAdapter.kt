/*
 * Converts CustomField2 values to and from the response format. Method a writes id, label, value
 * and required in a fixed order, each after its field name. Method b reads fields by the index
 * that E0 returns until that index falls outside 0 to 3. It then checks the two non-nullable
 * fields and builds the object.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object ChoiceOptionAdapter: a_2<CustomField2> {
    /**
     * A position in this list is the index that E0 returns and that the when branches in b match
     * on, so reordering the list means renumbering those branches.
     */
    val RESPONSE_FIELDS: List<String> = b_2.j("id", "label", "value", "required")

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: CustomField2
    ) {
        writer.O0("id")
        c_2.a.a(writer,customScalarAdapters, value.id)

        writer.O0("label")
        c_2.h.a(writer,customScalarAdapters, value.label)

        writer.O0("value")
        c_2.h.a(writer,customScalarAdapters, value.value)

        writer.O0("required")
        c_2.f.a(writer,customScalarAdapters, value.required)
    }

    override fun b(
        reader: e_2,
        customScalarAdapters: CustomScalarAdapters
    ): CustomField2 {
        var id: String? = null
        var label: String? = null
        var value: String? = null
        var required: Boolean? = null


        // Fields are matched by index rather than by arrival order, and any result other than 0 to
        // 3 ends the loop.
        while (true) {
            when (reader.E0(RESPONSE_FIELDS)) {
                0 -> id = c_2.a.b(reader, customScalarAdapters)
                1 -> label = c_2.h.b(reader, customScalarAdapters)
                2 -> value = c_2.h.b(reader, customScalarAdapters)
                3 -> required = c_2.f.b(reader, customScalarAdapters)

                else -> break
            }
        }


        // Reports the missing required field and throws
        val _id = id ?: vl.x7_2.b(reader, "id")


        // Only id and required are checked, so a missing label or value leaves null in the result.
        val _required = required ?: vl.x7_2.b(reader, "required")


        return CustomField2(
            id = _id,
            label = label,
            value = value,
            required = _required
        )
    }

}
