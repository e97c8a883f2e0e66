/*
 * Reads and writes CartItem with the app.json reader and writer types. The reading method b
 * collects six fields in any order and stops at a branch number outside 0 to 5. Only quantity is
 * required, so productId, name, recipient, specialInstructions and options may come back null.
 * Option entries are handled by ProductOptionInputAdapter, reached through the same c_2 wrapper
 * chain in both b and a.
 */
package app.menu4

import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object ProductInputAdapter : a_2<CartItem> {

    override fun b(
        reader: e_2,
        customScalarAdapters: CustomScalarAdapters
    ): CartItem {
        var productId : String? = null
        var name : String? = null
        var quantity : Long? = null
        var recipient : String? = null
        var specialInstructions : String? = null

        var options:List<Option2?>? = null
        do {
            val index = reader.E0(RESPONSE_NAMES)
            when (index) {
                0 -> {
                    productId = c_2.h.b(reader, customScalarAdapters)
                }
                1 -> {
                    name = c_2.h.b(reader, customScalarAdapters)
                }
                2 -> {
                    // quantity is a Long read through c_2.e, the same member that a uses to write
                    // it.
                    quantity = c_2.e.b(reader, customScalarAdapters)
                }
                3 -> {
                    recipient = c_2.h.b(reader, customScalarAdapters)
                }
                4 -> {
                    specialInstructions = c_2.h.b(reader, customScalarAdapters)
                }
                5 -> {
                    // The list is decoded with ProductOptionInputAdapter inside four c_2 wrappers;
                    // a builds the identical chain, so a change must be made in both places.
                    options = (c_2.b(c_2.a(c_2.b(
                        c_2.c(
                            ProductOptionInputAdapter,
                            false
                        )
                    )))).b(reader, customScalarAdapters)
                }
                else -> {
                    // quantity is the only required field; if missingField returns, a
                    // NullPointerException stops construction.
                    if (quantity == null) {
                        ActionButton.missingField(reader, "quantity")
                        throw NullPointerException()
                    }

                    return CartItem(productId, name, quantity, recipient, specialInstructions, options)
                }
            }
        } while (true)
    }

    /**
     * Writes all six names and values in RESPONSE_NAMES order, passing every value, null or not,
     * to its c_2 member.
     */
    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: CartItem
    ) {
        writer.O0("productId")
        c_2.h.a(writer, customScalarAdapters, value.productId)
        writer.O0("name")
        c_2.h.a(writer, customScalarAdapters, value.name)
        writer.O0("quantity")
        c_2.e.a(writer, customScalarAdapters, value.quantity)
        writer.O0("recipient")
        c_2.h.a(writer, customScalarAdapters, value.recipient)
        writer.O0("specialInstructions")
        c_2.h.a(writer, customScalarAdapters, value.specialInstructions)
        writer.O0("options")
        (c_2.b(c_2.a(c_2.b(c_2.c(
            ProductOptionInputAdapter,
            false
        ))))).a(writer, customScalarAdapters, value.options)
    }

    /**
     * The order must match the branch numbers in b, where 0 is productId and 5 is options.
     */
    private val RESPONSE_NAMES:List<String> = listOf(
        "productId",
        "name",
        "quantity",
        "recipient",
        "specialInstructions",
        "options"
    )
}
