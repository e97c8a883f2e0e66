package app.geofence2

import app.netstate.Insights
import d10.c0_2
import d10.j0_2
import d10.l_2
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object OrderStatusLogger {
    /**
     * The hours are on a 12-hour clock with an AM/PM marker, so 14:30 prints as 02:30PM.
     */
    val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mma")

    fun logMessage(stringMsg: String, time: LocalDateTime) {
        Insights.logVerbose("${formatter.format(time)}: $stringMsg")
    }

    fun logStatusUpdate(
        result: CartResultSuccess,
        time: LocalDateTime,
        tripStatus: c0_2? = null,
        events: Array<l_2> = emptyArray(),
        user: j0_2? = null
    ) {
        val strEvents = events.joinToString(", ") { it.toString() }
        val strStatus = result.status.toString()
        Insights.logVerbose("${formatter.format(time)}: Status update to $strStatus")
        // A null tripStatus prints as the text "null".
        Insights.logVerbose("$strStatus with radar trip status: ${tripStatus?.name}")
        Insights.logVerbose("$strStatus with events: $strEvents")
        // strTrip is null when user or user.i is null, and it is then logged as "null".
        val strTrip = user?.i?.run { "RadarTrip(status=$j, externalId=$b, metaData=$c)" }
        Insights.logVerbose("$strStatus with trip: $strTrip")
    }
}
