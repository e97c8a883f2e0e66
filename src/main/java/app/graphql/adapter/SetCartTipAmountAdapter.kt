/*
 * Converts the setCartTipAmount result between JSON and SetCartTipAmountData. The field is read
 * and written through a composed adapter built from TypedNodeAdapter with true, and both paths
 * have to keep using the same wrapping.
 */
package app.graphql.adapter

import app.graphql.SetCartTipAmountData
import app.graphql.SetCartTipAmountField
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * Adapter for [SetCartTipAmountData].
 */
object SetCartTipAmountAdapter : a_2<SetCartTipAmountData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "setCartTipAmount",
    )

    override fun b(
        reader: e_2,
        customScalarAdapters: CustomScalarAdapters,
    ): SetCartTipAmountData {
        var setCartTipAmount: SetCartTipAmountField? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // If the key is absent, setCartTipAmount stays null and SetCartTipAmountData
                // receives that null.
                0 -> setCartTipAmount = c_2.b(c_2.c(TypedNodeAdapter,
                        true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return SetCartTipAmountData(setCartTipAmount = setCartTipAmount)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: SetCartTipAmountData,
    ) {
        writer.O0("setCartTipAmount")
        c_2.b(c_2.c(TypedNodeAdapter, true)).a(writer, customScalarAdapters,
                value.setCartTipAmount)
    }
}
