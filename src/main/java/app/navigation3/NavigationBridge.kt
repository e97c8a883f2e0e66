/*
 * Subscribes to a navigation event dispatcher and turns each start, stop, back-cancel and
 * back-progress callback into one call on the host.
 */
package app.navigation3

import androidx.compose.ui.platform.b_2
import backnavigation.BackEventInfo
import navigationevent.NavigationEvent
import navigationevent.NavigationEventDispatcher
import navigationevent.NavigationEventHandler

/** Forwards navigation events to the host. */
class NavigationBridge(
    private val host: b_2,
    dispatcher: NavigationEventDispatcher
) : NavigationEventHandler(dispatcher, false) {

    override fun onStart() {
        host.m()
    }

    override fun onStop() {
        host.n()
    }

    override fun onBackCancelled(navigationEvent: NavigationEvent) {
        host.p()
    }

    override fun onBackProgressed(backEvent: NavigationEvent) {
        // Only back progress passes data on, wrapped in BackEventInfo; the cancel callback ignores
        // its event, and start and stop have none.
        val info = BackEventInfo(backEvent)
        host.o(info)
    }
}
