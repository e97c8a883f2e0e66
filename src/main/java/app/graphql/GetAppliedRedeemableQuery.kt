/*
 * Builds the GetAppliedRedeemableQuery request, which fetches a cart by id and selects only the id
 * and cartRedeemableId of its applied redeemables. d() writes the single variable and a() is built
 * from FetchCartAdapter5. Equality, hashing and toString are written by hand but still rest on
 * cartId alone.
 */
package app.graphql

import app.graphql.adapter.FetchCartAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.c_2
import xc.v_2

data class GetAppliedRedeemableQuery(
    val cartId: String,
) : v_2 {
    override fun a(): c0_2 = c_2.c(app.graphql.adapter.FetchCartAdapter5, false)

    override fun b(): String = "86475003c01c583b292230ab91fbea5d76344782fce27d7050f749d38acee450"

    override fun c(): String = "query GetAppliedRedeemableQuery(\$cartId: String!) { fetchCart(cartId: \$cartId) { appliedRedeemables { id cartRedeemableId } } }"

    override fun d(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // cartId is declared String! in the document, so it is written on every call with no
        // presence check.
        writer.O0("cartId")
        c_2.a.a(writer, customScalarAdapters, cartId)
    }

    override fun name(): String = "GetAppliedRedeemableQuery"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetAppliedRedeemableQuery) return false

        if (cartId != other.cartId) return false

        return true
    }

    override fun hashCode(): Int = cartId.hashCode()

    override fun toString(): String = "GetAppliedRedeemableQuery(cartId=$cartId)"
}
