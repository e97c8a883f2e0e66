/*
 * Converts a CardBalanceRecord to and from a JSON object with one field, appliedRedeemables, a
 * list whose entries are handled by RedeemableInputAdapter. Writing and reading build the same c_2
 * wrapper chain, so both directions stay in step.
 */
package app.graphql.adapter

import app.graphql.CardBalanceRecord
import app.graphql.RedeemableInput
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object AppliedRedeemablesAdapter : a_2<CardBalanceRecord> {
    /**
     * Position in this list is the case number in b's when; here only index 0, appliedRedeemables,
     * is matched.
     */
    val RESPONSE_NAMES: List<String> = listOf(
            "appliedRedeemables"
    )

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CardBalanceRecord) {
        writer.O0("appliedRedeemables")
        c_2.b(c_2.a(c_2.b(c_2.c(RedeemableInputAdapter, false)))).a(writer, customScalarAdapters, value.appliedRedeemables)
    }

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): CardBalanceRecord {
        var appliedRedeemables: List<RedeemableInput?>? = null
        // The loop runs until reader.E0 returns anything but 0. If the field never appears,
        // appliedRedeemables stays null and the record is built with null.
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> appliedRedeemables = c_2.b(c_2.a(c_2.b(c_2.c(RedeemableInputAdapter, false)))).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return CardBalanceRecord(
                appliedRedeemables = appliedRedeemables
        )
    }
}
