/*
 * Writes and reads the single nodes key of Nodes, wrapping CartItemInputAdapter in the same
 * adapter chain both ways.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object NodesAdapter2 : a_2<Nodes> {
    @JvmField
    val RESPONSE_NAMES = listOf("nodes")

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: Nodes,
    ) {
        writer.O0("nodes")
        c_2.b(c_2.a(c_2.b(c_2.c(CartItemInputAdapter, false)))).a(writer, customScalarAdapters, value.nodes)
    }

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): Nodes {
        var nodes: List<CartItemInput?>? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // Any value other than 0 from reader.E0 ends the loop.
                0 -> nodes = c_2.b(c_2.a(c_2.b(c_2.c(CartItemInputAdapter, false)))).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no required-field check here, so if nodes never appears, Nodes receives null.
        return Nodes(nodes)
    }
}
