/*
 * Reads and writes CreateDispatchBasketWithAddressIdData from one JSON object in two parts. The
 * __typename field is collected by name, and the cart fields go through CartAdapter2. Reading and
 * writing keep the same order: __typename first, then the cart.
 */
package app.graphql.adapter

import app.graphql.CreateDispatchBasketWithAddressIdData
import app.menu4.CartAdapter2
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * The adapter of CreateDispatchBasketWithAddressIdData (the name CreateDispatchBasketWithAddressIdAdapter
 * reads it by): __typename, then the CartFragment fields of the same object.
 */
object EditProfileFormState : a_2<CreateDispatchBasketWithAddressIdData> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): CreateDispatchBasketWithAddressIdData {
        var typename: String? = null
        // The loop repeats while the reader's result for RESPONSE_NAMES is 0, the index of
        // __typename, and stops on any other result.
        while (reader.E0(RESPONSE_NAMES) == 0) {
            typename = c_2.a.b(reader, customScalarAdapters)
        }
        reader.F0()
        val cartFragment = CartAdapter2.read(reader, customScalarAdapters)
        // When no __typename was read, ActionButton.missingField gets the reader and the field
        // name, and its value goes to the constructor instead of null.
        return CreateDispatchBasketWithAddressIdData(typename ?: ActionButton.missingField(reader, "__typename"), cartFragment)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CreateDispatchBasketWithAddressIdData) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)
        // The cart fields follow __typename, and no field name is written for them here.
        CartAdapter2.write(writer, customScalarAdapters, value.cartFragment)
    }
}
