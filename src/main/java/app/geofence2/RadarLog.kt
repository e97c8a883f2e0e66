package app.geofence2

import app.netstate.Insights
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The Radar trip's log lines, stamped with the given time on the order status log's clock format. */
object RadarLog {
    private val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mma")

    fun log(message: String, time: LocalDateTime) {
        Insights.logVerbose("${formatter.format(time)}: $message")
    }

    fun logEvent(event: GeofenceEvent, time: LocalDateTime) {
        log("Event ${event.javaClass.simpleName}", time)
    }
}
