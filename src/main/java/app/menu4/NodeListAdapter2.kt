/*
 * Converts an AnalyticsTracker that holds a single nodes list under the key "nodes". Writing and
 * reading build the same c_2 chain around SectionAdapter2, passing true to c_2.c, so both
 * directions handle list elements through that one adapter.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object NodeListAdapter2 : a_2<AnalyticsTracker> {
    val fieldNames = listOf("nodes")

    override fun a(
        writer: f_2, customScalarAdapters: CustomScalarAdapters, value: AnalyticsTracker
    ) {
        writer.O0("nodes")
        // The chain is built anew on each call rather than kept in a field.
        c_2.b(
            c_2.a(
                c_2.b(
                    c_2.c(
                        SectionAdapter2, true
                    )
                )
            )
        ).a(writer, customScalarAdapters, value.nodes)
    }

    override fun b(
        reader: e_2, customScalarAdapters: CustomScalarAdapters
    ): AnalyticsTracker {
        // No null check follows. Input without a "nodes" key yields an AnalyticsTracker whose
        // nodes is null.
        var nodes: List<MenuItemNode?>? = null
        while (true) {
            when (reader.E0(fieldNames)) {
                0 -> nodes = c_2.b(
                    c_2.a(
                        c_2.b(
                            c_2.c(
                                SectionAdapter2, true
                            )
                        )
                    )
                ).b(
                    reader, customScalarAdapters
                )
                else -> break
            }
        }

        return AnalyticsTracker(nodes)
    }
}
