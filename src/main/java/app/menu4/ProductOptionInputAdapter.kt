/*
 * Reads and writes Option2 with the app.json reader and writer types, and serves as the element
 * adapter for the options list in ProductInputAdapter. The reading method b takes optionId, name
 * and quantity in any order until a branch number outside 0 to 2 appears, requiring only quantity.
 * The writing method a writes the three values back in RESPONSE_NAMES order through the same c_2
 * members.
 */
package app.menu4

import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object ProductOptionInputAdapter : a_2<Option2> {
    override fun b(
        reader: e_2,
        customScalarAdapters: CustomScalarAdapters,
    ): Option2 {

        var optionId : String? = null
        var name : String? = null
        var quantity : Long? = null

        do {
            val index = reader.E0(RESPONSE_NAMES)
            when (index) {
                0 -> {
                    optionId = c_2.h.b(reader, customScalarAdapters)
                }
                1 -> {
                    name = c_2.h.b(reader, customScalarAdapters)
                }
                2 -> {
                    quantity = c_2.e.b(reader, customScalarAdapters)
                }
                else -> {
                    // A missing quantity is reported through missingField and then a
                    // NullPointerException, while optionId and name may stay null.
                    if (quantity == null) {
                        ActionButton.missingField(reader, "quantity")
                        throw NullPointerException()
                    }
                    return Option2(optionId, name, quantity)
                }
            }
        } while (true)


    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: Option2,
    ) {
        writer.O0("optionId")
        c_2.h.a(writer, customScalarAdapters, value.optionId)
        writer.O0("name")
        c_2.h.a(writer, customScalarAdapters, value.name)
        writer.O0("quantity")
        c_2.e.a(writer, customScalarAdapters, value.quantity)
    }

    /**
     * Positions 0 to 2 correspond to the branches in b.
     */
    private val RESPONSE_NAMES = listOf(
        "optionId",
        "name",
        "quantity"
    )
}
