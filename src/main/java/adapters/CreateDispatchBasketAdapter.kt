/*
 * Reads and writes the data of the createDispatchBasket mutation through the a_2 adapter contract:
 * b reads and a writes. Both directions build the field adapter the same way, passing
 * FragmentDataAdapter through c_2.c with true and then c_2.b. That way what b accepts, a emits
 * under the single name in RESPONSE_NAMES.
 */
package adapters

import app.graphql.CreateDispatchBasketData
import app.graphql.CreateDispatchBasketMutationData
import app.graphql.adapter.FragmentDataAdapter
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * The response adapter of CreateDispatchBasketMutation: the single "createDispatchBasket" field,
 * read through FragmentDataAdapter (__typename and CartFragment). An absent field leaves it null.
 */
object CreateDispatchBasketAdapter : a_2<CreateDispatchBasketMutationData> {
    val RESPONSE_NAMES = listOf("createDispatchBasket")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): CreateDispatchBasketMutationData {
        var createDispatchBasket: CreateDispatchBasketData? = null
        // Loops while E0 returns 0. Any other result ends the loop, and a field that repeats keeps
        // its last value.
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> createDispatchBasket = c_2.b(c_2.c(FragmentDataAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateDispatchBasketMutationData(createDispatchBasket)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CreateDispatchBasketMutationData) {
        writer.O0("createDispatchBasket")
        c_2.b(c_2.c(FragmentDataAdapter, true)).a(writer, customScalarAdapters, value.createDispatchBasket)
    }
}
