/*
 * Converts CartItem2 values to and from the app.json reader and writer types, with Apollo's
 * CustomScalarAdapters passed through to every field. The reading method b stores each of the ten
 * fields in a local nullable. It dispatches on a branch number and stops at the first number
 * outside 0 to 9. It then rejects input that lacks productId, name or cartItemOptions before
 * building the object. The writing method a emits each field name and then its value, in the order
 * of keys. Each field uses the same c_2 member in both methods, so the two directions stay
 * symmetric.
 */
package app.menu4

import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

@Suppress("NAME_SHADOWING")
object CartItemInputAdapter :
    a_2<CartItem2> {

    override fun b(
        reader: e_2,
        customScalarAdapters: CustomScalarAdapters,
    ): CartItem2 {
        // Every field starts null, so a field absent from the input stays null, and a field seen
        // twice keeps its last value because each branch simply reassigns it.
        var id: String? = null
        var productId: String? = null
        var name: String? = null
        var quantity: Int? = null
        var specialInstructions: String? = null
        var recipient: String? = null
        var baseCost: Float? = null
        var totalCost: Float? = null
        var isUpsell: Boolean? = null
        var cartItemOptions: List<CartItemOption2?>? = null

        while (true) {
            // Branches 0 to 9 line up with the entries of keys by position (0 is id, 9 is
            // cartItemOptions), so keys and these branches must be edited together.
            when (reader.E0(keys)) {
                0 -> id = c_2.h.b(reader, customScalarAdapters)
                1 -> productId = c_2.a.b(reader, customScalarAdapters)
                2 -> name = c_2.a.b(reader, customScalarAdapters)
                3 -> quantity = c_2.j.b(reader, customScalarAdapters)
                4 -> specialInstructions = c_2.h.b(reader, customScalarAdapters)
                5 -> recipient = c_2.h.b(reader, customScalarAdapters)
                // baseCost and totalCost both go through c_2.b wrapped around c_2.d, the same
                // composition that a uses to write them.
                6 -> baseCost = c_2.b(c_2.d).b(reader, customScalarAdapters)
                7 -> totalCost = c_2.b(c_2.d).b(reader, customScalarAdapters)
                8 -> isUpsell = c_2.k.b(reader, customScalarAdapters)
                // Options are decoded as a list through CartItemAdapter2 nested inside three c_2
                // wrappers, and the same nesting is built again in a.
                9 -> cartItemOptions = c_2.a(c_2.b(c_2.c(
                    CartItemAdapter2,
                    false
                ))).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Any branch number outside 0 to 9 ends the loop, and only these three fields are then
        // required; if missingField returns instead of throwing, a NullPointerException is thrown,
        // so no CartItem2 is built with productId, name or cartItemOptions null.
        if (productId == null) {
            ActionButton.missingField(reader, "productId")
            throw NullPointerException()
        }

        if (name == null) {
            ActionButton.missingField(reader, "name")
            throw NullPointerException()
        }

        if (cartItemOptions == null) {
            ActionButton.missingField(reader, "cartItemOptions")
            throw NullPointerException()
        }

        // cartItemOptions is passed as a new ArrayList built from the decoded list, so the object
        // holds its own copy of it.
        return CartItem2(
            id = id,
            productId = productId,
            name = name,
            quantity = quantity,
            specialInstructions = specialInstructions,
            recipient = recipient,
            baseCost = baseCost,
            totalCost = totalCost,
            isUpsell = isUpsell,
            cartItemOptions = ArrayList(cartItemOptions)
        )
    }

    /**
     * Writes each name before its value, in the same order as keys, and hands every nullable field
     * to its c_2 member even when that field is null.
     */
    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: CartItem2,
    ) {
        writer.O0("id")
        c_2.h.a(writer, customScalarAdapters, value.id)
        writer.O0("productId")
        c_2.a.a(writer, customScalarAdapters, value.productId)
        writer.O0("name")
        c_2.a.a(writer, customScalarAdapters, value.name)
        writer.O0("quantity")
        c_2.j.a(writer, customScalarAdapters, value.quantity)
        writer.O0("specialInstructions")
        c_2.h.a(writer, customScalarAdapters, value.specialInstructions)
        writer.O0("recipient")
        c_2.h.a(writer, customScalarAdapters, value.recipient)
        writer.O0("baseCost")
        c_2.b(c_2.d).a(writer, customScalarAdapters, value.baseCost)
        writer.O0("totalCost")
        c_2.b(c_2.d).a(writer, customScalarAdapters, value.totalCost)
        writer.O0("isUpsell")
        c_2.k.a(writer, customScalarAdapters, value.isUpsell)
        writer.O0("cartItemOptions")
        c_2.a(c_2.b(c_2.c(
            CartItemAdapter2,
            false
        ))).i(writer, customScalarAdapters, value.cartItemOptions)
    }

    /**
     * Public list of the ten field names that b passes to reader.E0; its order defines the branch
     * numbers used in b.
     */
    val keys: List<String> = listOf(
        "id",
        "productId",
        "name",
        "quantity",
        "specialInstructions",
        "recipient",
        "baseCost",
        "totalCost",
        "isUpsell",
        "cartItemOptions"
    )
}
