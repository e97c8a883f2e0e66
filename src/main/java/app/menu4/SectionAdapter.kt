/*
 * Reads and writes an AvailableUpsell made of a title and a list of costed items, and requires
 * both fields on read.
 */
package app.menu4

import com.apollographql.apollo.api.CustomScalarAdapters

object SectionAdapter : xc.a_2<AvailableUpsell> {
    override fun b(
        reader: app.json.e_2,
        customScalarAdapters: CustomScalarAdapters,
    ): AvailableUpsell {
        var title: String? = null
        var items: List<CostedItem?>? = null
        while (true) {
            when (reader.E0(FieldNames)) {
                0 -> title = xc.c_2.a.b(
                    reader,
                    customScalarAdapters
                )

                // a builds the same wrapper chain around CostedItemAdapter for writing, so the two
                // chains must stay the same shape.
                1 -> items = xc.c_2.a(xc.c_2.b(xc.c_2.c(CostedItemAdapter, false)))
                    .b(
                        reader,
                        customScalarAdapters
                    )

                else -> {
                    // Both fields are required, and a null one is passed by name to vl.x7_2.b.
                    if (title == null) {
                        vl.x7_2.b(reader, "title")
                    }
                    if (items == null) {
                        vl.x7_2.b(reader, "items")
                    }
                    // ArrayList(items) gives AvailableUpsell a new ArrayList holding the read
                    // elements, not the list the adapter returned.
                    return AvailableUpsell(
                        title,
                        ArrayList(items)
                    )
                }
            }
        }
    }

    override fun a(
        writer: app.json.f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: AvailableUpsell,
    ) {
        // Writes title before items, the same order as FieldNames.
        writer.O0("title")
        xc.c_2.a.a(writer, customScalarAdapters, value.title)
        writer.O0("items")
        xc.c_2.a(xc.c_2.b(xc.c_2.c(CostedItemAdapter, false)))
            .i(writer, customScalarAdapters, value.items)
    }

    @JvmField
    val FieldNames: List<String> = m10.b_2.j(
        "title",
        "items"
    )
}
