/*
 * Converts SuggestedTip values with the app.json reader and writer types. The reading method b
 * reads percent, amount and selected in any order until a branch number outside 0 to 2 appears. It
 * then requires all three values before constructing the result. The checks sit inside the else
 * branch, so the loop ends only through that return or a thrown exception. The writing method a
 * sends the three values back out.
 */
package app.menu4

import app.graphql.writeFloatField
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object DiscountAdapter : a_2<SuggestedTip> {
    override fun b(
        reader: e_2,
        customScalarAdapters: CustomScalarAdapters,
    ): SuggestedTip {
        var percent : Float? = null
        var amount : Float? = null
        var selected : Boolean? = null

        // Branches 0 to 2 match RESPONSE_NAMES by position, and a repeated field overwrites its
        // earlier value.
        do {
            val index = reader.E0(RESPONSE_NAMES)
            when (index) {
                0 -> {
                    percent = c_2.d.b(reader, customScalarAdapters)
                }
                1 -> {
                    amount = c_2.d.b(reader, customScalarAdapters)
                }
                2 -> {
                    selected = c_2.f.b(reader, customScalarAdapters)
                }
                else -> {
                    // The checks run in the order percent, amount, selected, so when several
                    // fields are absent only percent is reported.
                    if (percent == null) {
                        ActionButton.missingField(reader, "percent")
                        throw NullPointerException()
                    }

                    // Rebinds the checked var as a non-null val of the same name for the
                    // constructor call.
                    val percent = percent

                    if (amount == null) {
                        ActionButton.missingField(reader, "amount")
                        throw NullPointerException()
                    }

                    val amount = amount

                    if (selected == null) {
                        ActionButton.missingField(reader, "selected")
                        throw NullPointerException()
                    }

                    val selected = selected

                    return SuggestedTip(percent, amount, selected)
                }
            }
        } while (true)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: SuggestedTip,
    ) {
        writer.O0("percent")
        writeFloatField(
            value.percent,
            c_2.d,
            writer,
            customScalarAdapters,
            "amount"
        )
        writeFloatField(
            value.amount,
            c_2.d,
            writer,
            customScalarAdapters,
            "selected"
        )
        // selected is written through c_2.f, the same member b uses to read it.
        c_2.f.a(writer, customScalarAdapters, value.selected)
    }

    /**
     * Names passed to reader.E0 in b; their order must match the branch numbers there.
     */
    private val RESPONSE_NAMES = listOf(
        "percent",
        "amount",
        "selected"
    )
}
