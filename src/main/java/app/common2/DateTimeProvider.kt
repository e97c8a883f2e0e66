package app.common2

import java.time.Clock
import java.time.LocalDateTime

/** The current date and time in the device's zone (order times, ready-time checks). */
open class DateTimeProvider(private val clock: Clock = Clock.systemDefaultZone()) {
    open fun nowDateTime(): LocalDateTime = LocalDateTime.now(clock)
}
