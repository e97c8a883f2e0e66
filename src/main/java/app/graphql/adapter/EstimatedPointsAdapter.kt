/*
 * Converts a Cart that carries only estimatedPoints, a Long read and written with c_2.e, to and
 * from the reader and writer types.
 */
package app.graphql.adapter

import app.json.e_2
import app.json.f_2
import app.graphql.Cart
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object EstimatedPointsAdapter : a_2<Cart> {
    val RESPONSE_NAMES = listOf(
        "estimatedPoints",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): Cart {
        var _estimatedPoints: Long? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> _estimatedPoints = c_2.e.b(reader, customScalarAdapters)
                else -> break
            }
        }
        val estimatedPoints = _estimatedPoints

        // A missing or null estimatedPoints sends the reader and the name estimatedPoints to
        // x7_2.b, whose result takes the place of the value.
        return Cart(
            estimatedPoints = estimatedPoints ?: x7_2.b(reader, "estimatedPoints")
        )
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Cart) {
        writer.O0("estimatedPoints")
        c_2.e.a(writer, customScalarAdapters, value.estimatedPoints)
    }
}
