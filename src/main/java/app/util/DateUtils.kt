package app.util

import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

/** Conversions between the date types the models and the analytics events use. */
object DateUtils {

    /** The same local date and time in the device's time zone as a [Date]; null stays null. */
    @JvmStatic
    fun toDate(dateTime: LocalDateTime?): Date? =
        dateTime?.let { Date.from(it.atZone(ZoneId.systemDefault()).toInstant()) }
}
