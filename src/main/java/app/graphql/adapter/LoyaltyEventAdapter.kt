/*
 * Converts one rewards history entry between a JSON object and RewardsHistory, made of four string
 * fields and a Long point total. Reading collects each field by its position in RESPONSE_NAMES and
 * then builds the result, and writing emits the same five keys in the same order.
 */
package app.graphql.adapter

import app.graphql.RewardsHistory
import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * Maps a flat record of scalars with no nested adapters: string fields go through c_2.a and the
 * point total through c_2.e.
 */
object LoyaltyEventAdapter : a_2<RewardsHistory> {
    /**
     * The order of these names sets the indexes used in the when below; for example, index 3 is
     * eventValue, so inserting a name shifts every later index, and both lists must change
     * together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "date",
        "description",
        "eventTitle",
        "eventValue",
        "totalPoints",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): RewardsHistory {
        var date: String? = null
        var description: String? = null
        var eventTitle: String? = null
        var eventValue: String? = null
        var totalPoints: Long? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> date = c_2.a.b(reader, customScalarAdapters)
                1 -> description = c_2.a.b(reader, customScalarAdapters)
                2 -> eventTitle = c_2.a.b(reader, customScalarAdapters)
                3 -> eventValue = c_2.a.b(reader, customScalarAdapters)
                // totalPoints is the only non-string field and is read with c_2.e into the Long?
                // declared above.
                4 -> totalPoints = c_2.e.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Every field is required; a missing one fails the read.
        return RewardsHistory(
            date = date ?: x7_2.b(reader, "date"),
            description = description ?: x7_2.b(reader, "description"),
            eventTitle = eventTitle ?: x7_2.b(reader, "eventTitle"),
            eventValue = eventValue ?: x7_2.b(reader, "eventValue"),
            totalPoints = totalPoints ?: x7_2.b(reader, "totalPoints"),
        )
    }

    /**
     * No value is checked here; each key is followed at once by its value, in the same order as
     * RESPONSE_NAMES.
     */
    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: RewardsHistory) {
        writer.O0("date")
        c_2.a.a(writer, customScalarAdapters, value.date)
        writer.O0("description")
        c_2.a.a(writer, customScalarAdapters, value.description)
        writer.O0("eventTitle")
        c_2.a.a(writer, customScalarAdapters, value.eventTitle)
        writer.O0("eventValue")
        c_2.a.a(writer, customScalarAdapters, value.eventValue)
        writer.O0("totalPoints")
        c_2.e.a(writer, customScalarAdapters, value.totalPoints)
    }
}
