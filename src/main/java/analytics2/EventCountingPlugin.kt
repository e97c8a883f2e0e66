/*
 * Counts tracked events and asks for a flush once the count reaches the threshold; reset puts the
 * count back to zero.
 */
package analytics2

import app.tasks2.AnalyticsClient
import com.segment.analytics.kotlin.core.a_2

class EventCountingPlugin : AnalyticsPlugin {
    var threshold = 0
    var eventCount = 0

    override fun onTrack(event: a_2) {
        ++eventCount
    }

    override fun onSettings(settings: AnalyticsClient) {
    }

    override fun reset() {
        eventCount = 0
    }

    override fun shouldFlush(): Boolean {
        // With the default threshold of 0, this returns true even before any event is tracked.
        return eventCount >= threshold
    }
}
