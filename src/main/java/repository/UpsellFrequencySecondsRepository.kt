package repository

import java.time.Clock
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * How often an upsell may be offered: the time the next one becomes due and the gap in seconds
 * between two offers.
 */
class UpsellFrequencySecondsRepository @Inject constructor(
    val timeProvider: TimeProvider,
) {
    /** When the next upsell may be offered; null while none has been offered. */
    val nextUpsellTime = MutableStateFlow<Instant?>(null)

    @Volatile
    var frequencySeconds: Long = DEFAULT_FREQUENCY_SECONDS

    /** The time source; [clock] reads the current instant each time `now` is asked. */
    class TimeProvider @Inject constructor() {
        val clock = AppClock(Clock.systemUTC())
    }

    class AppClock(private val source: Clock) {
        val now: Lazy<Instant>
            get() = lazyOf(Instant.now(source))
    }

    private companion object {
        const val DEFAULT_FREQUENCY_SECONDS = 300L
    }
}
