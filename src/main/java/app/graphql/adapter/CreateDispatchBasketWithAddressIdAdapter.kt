/*
 * Converts the createDispatchBasketWithAddressId result between JSON and
 * CreateDispatchBasketData2. Reading scans the object for its one listed field and gives the value
 * to a composed adapter built from EditProfileFormState with true. Writing emits the field name
 * and then passes the stored value to that same composed adapter, so the wrapping has to change on
 * both paths at once.
 */
package app.graphql.adapter

import app.graphql.CreateDispatchBasketData2
import app.graphql.CreateDispatchBasketWithAddressIdData
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * Adapter for [CreateDispatchBasketData2].
 */
object CreateDispatchBasketWithAddressIdAdapter : a_2<CreateDispatchBasketData2> {
    val RESPONSE_NAMES: List<String> = listOf(
        "createDispatchBasketWithAddressId",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): CreateDispatchBasketData2{
        var createDispatchBasketWithAddressId: CreateDispatchBasketWithAddressIdData? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // Index 0 is the position of "createDispatchBasketWithAddressId" in RESPONSE_NAMES
                // and any other result ends the loop; if the key never matches, the value stays
                // null and goes into the result as null.
                0 -> createDispatchBasketWithAddressId = c_2.b(c_2.c(EditProfileFormState,
                        true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return CreateDispatchBasketData2(createDispatchBasketWithAddressId = createDispatchBasketWithAddressId)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateDispatchBasketData2,
    ) {
        writer.O0("createDispatchBasketWithAddressId")
        c_2.b(c_2.c(EditProfileFormState, true)).a(writer,
                customScalarAdapters, value.createDispatchBasketWithAddressId)
    }
}
