/*
 * Converts ChallengeData to and from a JSON object with one field, submitManualFireOrder. Its
 * value is handled by TypedStoreFragmentAdapter and, from there, by CartAdapter.
 */
package app.graphql.adapter

import app.graphql.ChallengeData
import app.graphql.SubmitManualFireOrderData
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object SubmitManualFireOrderAdapter : a_2<ChallengeData> {
    val RESPONSE_NAMES: List<String> = listOf(
            "submitManualFireOrder"
    )

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ChallengeData) {
        writer.O0("submitManualFireOrder")
        // Both directions wrap TypedStoreFragmentAdapter with c_2.c(…, true) and c_2.b in the same
        // way.
        c_2.b(c_2.c(TypedStoreFragmentAdapter, true)).a(writer, customScalarAdapters, value.submitManualFireOrder)
    }

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): ChallengeData {
        // The value stays null when the field never appears, and ChallengeData then carries null.
        var submitManualFireOrder: SubmitManualFireOrderData? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> submitManualFireOrder = c_2.b(c_2.c(TypedStoreFragmentAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return ChallengeData(
                submitManualFireOrder = submitManualFireOrder
        )
    }
}
