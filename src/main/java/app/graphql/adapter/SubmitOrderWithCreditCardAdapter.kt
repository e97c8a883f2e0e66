/*
 * Converts SubmitOrderWithCreditCardMutationData to and from a JSON object with one field,
 * submitOrderWithCreditCard. The nested SubmitOrderWithCreditCardData is passed to
 * LocationItemAdapter.
 */
package app.graphql.adapter

import app.graphql.SubmitOrderWithCreditCardData
import app.graphql.SubmitOrderWithCreditCardMutationData
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object SubmitOrderWithCreditCardAdapter : a_2<SubmitOrderWithCreditCardMutationData> {
    val RESPONSE_NAMES: List<String> = listOf(
            "submitOrderWithCreditCard"
    )

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SubmitOrderWithCreditCardMutationData) {
        writer.O0("submitOrderWithCreditCard")
        // c_2.c gets true here, and b makes the same call with the same flag. The two must match,
        // or the nested value is not read back the way it was written.
        c_2.b(c_2.c(LocationItemAdapter, true)).a(writer, customScalarAdapters, value.submitOrderWithCreditCard)
    }

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): SubmitOrderWithCreditCardMutationData {
        // The value stays null unless index 0 is returned, and the result object then carries
        // null.
        var submitOrderWithCreditCard: SubmitOrderWithCreditCardData? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> submitOrderWithCreditCard = c_2.b(c_2.c(LocationItemAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return SubmitOrderWithCreditCardMutationData(
                submitOrderWithCreditCard = submitOrderWithCreditCard
        )
    }
}
