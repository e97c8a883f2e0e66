package app.ui2

import app.storetime.StoreTimeInformation
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/** The ordering API's calendar stamp of a restaurant's next opening or closing, in the restaurant's own time. */
private val NEXT_EVENT_STAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm", Locale.US)

/**
 * The time of a restaurant's next opening or closing for its card ("9:00 PM"), with the day of
 * the week when it does not fall on the restaurant's current day. [now] is the device's time;
 * [timeZoneOffset] is the restaurant's offset from UTC as its record carries it (hours, e.g. -6),
 * which gives the restaurant's current day. A null or unreadable stamp throws (the card then shows
 * the status without a time).
 */
fun String?.formatNextEventTime(now: LocalDateTime, timeZoneOffset: Float, locale: Locale): StoreTimeInformation {
    val eventTime = LocalDateTime.parse(this!!, NEXT_EVENT_STAMP)
    val restaurantNow = now.atZone(ZoneId.systemDefault())
        .withZoneSameInstant(ZoneOffset.UTC)
        .toLocalDateTime()
        .plusMinutes((timeZoneOffset * 60).toLong())
    val isToday = eventTime.toLocalDate() == restaurantNow.toLocalDate()
    return StoreTimeInformation(
        eventTime = eventTime.format(DateTimeFormatter.ofPattern("h:mm a", locale)),
        eventDay = if (isToday) null else eventTime.dayOfWeek.getDisplayName(TextStyle.FULL, locale),
        eventDayIsToday = isToday,
    )
}
