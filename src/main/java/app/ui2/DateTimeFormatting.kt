/*
 * Turns a UTC timestamp string into a localized time label for a fixed hour offset, and returns
 * the last destination of a sequence generated over a navigation graph.
 */
package app.ui2

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

import lambdas.NavLambdas
import nav.Destination
import nav.DestinationGraph
import sequences.SequenceBuilder
import timeslots.TimeLabel

object DateTimeFormatting {
    @JvmStatic
    fun formatDateTime(
        utcDateTimeString: String,
        selectedDate: LocalDateTime,
        timeZoneOffset: Float,
        locale: Locale
    ): TimeLabel {
        val inputFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
        val utcDateTime = LocalDateTime.parse(utcDateTimeString, inputFormatter)
        // The offset is in hours and is truncated to whole seconds. For example, 13:30 UTC with
        // 5.5 becomes 19:00, because 5.5 × 3600 = 19800 seconds.
        val localDateTime = utcDateTime.atOffset(ZoneOffset.UTC).withOffsetSameInstant(ZoneOffset.ofTotalSeconds((timeZoneOffset * 3600).toInt())).toLocalDateTime()
        val timeFormatter = DateTimeFormatter.ofPattern("h:mm a", locale)
        val timeString = localDateTime.format(timeFormatter)
        val dayFormatter = DateTimeFormatter.ofPattern("EEE", locale)
        val dayString = localDateTime.format(dayFormatter)
        // Only calendar dates are compared; the time part of selectedDate is ignored.
        val isSameDay = localDateTime.toLocalDate().atStartOfDay() == selectedDate.toLocalDate().atStartOfDay()
        return TimeLabel(timeString, dayString, isSameDay)
    }

    @JvmStatic
    fun findLast(graph: DestinationGraph): Destination = SequenceBuilder.generate(NavLambdas(29), graph).last() as Destination
}
