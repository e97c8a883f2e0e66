/*
 * On the first settings callback, launches a SuspendTaskLambda built from this plugin and the
 * settings, on the client's coroutine scope and dispatcher; later settings callbacks do nothing.
 */
package analytics2

import app.bitmap.ViewModelLazy
import app.tasks2.AnalyticsClient
import app.tasks2.SuspendTaskLambda
import com.segment.analytics.kotlin.core.a_2
import kotlinx.coroutines.launch

class FlushOnSettingsPlugin : AnalyticsPlugin {
    var started = false
    var timestamp: Long = 0

    override fun onSettings(settings: AnalyticsClient) {
        val analytics: ViewModelLazy = settings.viewModelLazy
        // The started flag limits the launch to once per instance, and reset leaves the flag set.
        if (started) {
            return
        }
        this.started = true
        analytics.coroutineScope.launch(
            analytics.dispatcher,
            block = SuspendTaskLambda(this, settings)
        )
    }

    override fun onTrack(event: a_2) {
    }

    override fun reset() {
    }

    /**
     * This plugin never asks for a flush through this check.
     */
    override fun shouldFlush(): Boolean {
        return false
    }
}
