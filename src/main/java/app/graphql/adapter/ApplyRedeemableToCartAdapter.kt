/*
 * Converts CardBalanceData to and from a JSON object whose single field, applyRedeemableToCart,
 * nests a CardBalanceRecord. The inner object is passed to AppliedRedeemablesAdapter, which gives
 * a two-level chain.
 */
package app.graphql.adapter

import app.graphql.CardBalanceData
import app.graphql.CardBalanceRecord
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object ApplyRedeemableToCartAdapter : a_2<CardBalanceData> {
    val RESPONSE_NAMES: List<String> = listOf(
            "applyRedeemableToCart"
    )

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CardBalanceData) {
        writer.O0("applyRedeemableToCart")
        // The same c_2 wrapper around AppliedRedeemablesAdapter is built in both a and b. Changing
        // one without the other would make writes and reads disagree.
        c_2.b(c_2.c(AppliedRedeemablesAdapter, false)).a(writer, customScalarAdapters, value.applyRedeemableToCart)
    }

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): CardBalanceData {
        var applyRedeemableToCart: CardBalanceRecord? = null
        // An absent field leaves applyRedeemableToCart null in the returned CardBalanceData.
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> applyRedeemableToCart = c_2.b(c_2.c(AppliedRedeemablesAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return CardBalanceData(
                applyRedeemableToCart = applyRedeemableToCart
        )
    }
}
