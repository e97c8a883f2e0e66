/*
 * Writes timestamped verbose lines to Insights about Radar status results, trip status, events and
 * the user's current trip. logStatusUpdate emits four lines, each naming the status, and only the
 * first carries the formatted time.
 */
package app.geofence2

import app.netstate.Insights
import io.radar.sdk.Radar
import io.radar.sdk.model.RadarTrip.RadarTripStatus as c0_2
import io.radar.sdk.model.RadarUser as j0_2
import io.radar.sdk.model.RadarEvent as l_2
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object OrderStatusLogger {
    /**
     * The hour is 12-hour, so the trailing marker tells morning from afternoon: 15:07 prints as
     * 03:07PM.
     */
    val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mma")

    /** The event that marks an order fired without a Radar trip: it starts at once. */
    val Start: GeofenceEvent get() = SessionRegistry

    fun logMessage(stringMsg: String, time: LocalDateTime) {
        Insights.logVerbose("${formatter.format(time)}: $stringMsg")
    }

    fun logStatusUpdate(
        result: Radar.RadarStatus,
        time: LocalDateTime,
        tripStatus: c0_2? = null,
        events: Array<l_2> = emptyArray(),
        user: j0_2? = null
    ) {
        val strEvents = events.joinToString(", ") { it.toString() }
        val strStatus = result.toString()
        Insights.logVerbose("${formatter.format(time)}: Status update to $strStatus")
        Insights.logVerbose("$strStatus with radar trip status: ${tripStatus?.name}")
        Insights.logVerbose("$strStatus with events: $strEvents")
        // A null user or trip logs the text null in place of a trip description.
        val strTrip = user?.trip?.run { "RadarTrip(status=$status, externalId=$externalId, metaData=$metadata)" }
        Insights.logVerbose("$strStatus with trip: $strTrip")
    }
}
