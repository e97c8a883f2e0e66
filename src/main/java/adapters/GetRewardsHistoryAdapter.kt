/*
 * Converts the rewards-history query data between Apollo JSON and GetRewardsHistoryData. The outer
 * adapter handles the rewardsHistory field and hands each list element to the nested
 * RewardsHistoryAdapter. Reading fills local nullables in a name-selection loop and builds the
 * object only at the end, so field order in the JSON does not matter. Writing always emits names
 * in RESPONSE_NAMES order.
 */
package adapters

import app.graphql.GetRewardsHistoryData
import app.graphql.RewardsHistory
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/** Reads GetRewardsHistory's data: the rewardsHistory list, null when the server sends none. */
object GetRewardsHistoryAdapter : Adapter<GetRewardsHistoryData> {
    /**
     * The index selectName returns is a position in this list, so the when branches depend on its
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf("rewardsHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRewardsHistoryData {
        var rewardsHistory: List<RewardsHistory>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() reads each entry as a JSON object, list() reads an array of them, and
                // nullable() lets the whole field be JSON null. The entries themselves stay
                // non-null.
                0 -> rewardsHistory = RewardsHistoryAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetRewardsHistoryData(rewardsHistory)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRewardsHistoryData) {
        writer.name("rewardsHistory")
        // Uses the same adapter chain as the read, so a null list is written as JSON null.
        RewardsHistoryAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.rewardsHistory)
    }

    /** One entry: every field is required, as the document selects them. */
    object RewardsHistoryAdapter : Adapter<RewardsHistory> {
        /**
         * Indices 0 to 4 here match the branches 0 to 4 of the when below.
         */
        val RESPONSE_NAMES: List<String> = listOf("date", "description", "eventTitle", "eventValue", "totalPoints")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardsHistory {
            var date: String? = null
            var description: String? = null
            var eventTitle: String? = null
            var eventValue: String? = null
            var totalPoints: Long? = null
            // Loops until selectName returns something other than 0 to 4. A field sent twice keeps
            // its last value, and a field never sent stays null until the checks below.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> date = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> eventTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> eventValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // totalPoints is the only field read as a Long; the other four are Strings.
                    4 -> totalPoints = LongAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // checkNotNull throws IllegalStateException with the field's name as message. For
            // example, an entry lacking totalPoints fails with the message totalPoints.
            return RewardsHistory(
                date = checkNotNull(date) { "date" },
                description = checkNotNull(description) { "description" },
                eventTitle = checkNotNull(eventTitle) { "eventTitle" },
                eventValue = checkNotNull(eventValue) { "eventValue" },
                totalPoints = checkNotNull(totalPoints) { "totalPoints" },
            )
        }

        /**
         * Every field is non-null in RewardsHistory, so all five are always written, in
         * RESPONSE_NAMES order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardsHistory) {
            writer.name("date")
            StringAdapter.toJson(writer, customScalarAdapters, value.date)
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("eventTitle")
            StringAdapter.toJson(writer, customScalarAdapters, value.eventTitle)
            writer.name("eventValue")
            StringAdapter.toJson(writer, customScalarAdapters, value.eventValue)
            writer.name("totalPoints")
            LongAdapter.toJson(writer, customScalarAdapters, value.totalPoints)
        }
    }
}
