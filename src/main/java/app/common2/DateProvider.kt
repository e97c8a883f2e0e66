package app.common2

import java.time.Clock
import java.time.LocalDate

/** Today's date in the device's zone; the start screen compares a custom splash's expiry with it. */
open class DateProvider(private val clock: Clock = Clock.systemDefaultZone()) {
    open fun currentDate(): LocalDate = LocalDate.now(clock)
}
