package app.common2

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime

/**
 * The app's clock: the current date and time in the device's zone. The shrinker merged it into
 * CaseDispatcher (the graph builds it with kind 6 or 27); the view models, repositories and order
 * trackers are handed it.
 */
class AppClock(@JvmField val kind: Int) {

    constructor(flag: Boolean, kind: Int) : this(kind)

    /** Each call takes a fresh reading in the system default time zone. */
    fun now2(): ZonedDateTime = ZonedDateTime.now()

    fun now(): LocalDateTime = nowDateTime()

    fun today(): LocalDate = now2().toLocalDate()

    fun nowDateTime(): LocalDateTime = now2().toLocalDateTime()

    /** The sign-up form's birthday digits ("0412") as the "MM/dd" text its check reads ("04/12"). */
    fun parseDate(birthday: String): String = formatBirthday(birthday)

    companion object {

        @JvmStatic
        fun formatBirthday(birthday: String): String {
            // Splits into two-char groups joined by "/". For example, "0412" becomes "04/12",
            // "123" becomes "12/3", and "" stays "".
            return birthday.chunked(2).joinToString("/")
        }
    }
}
