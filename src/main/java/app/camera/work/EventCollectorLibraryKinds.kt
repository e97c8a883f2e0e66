// Library internals that were merged into EventCollector by the shrinker: kind 0 is Compose's stylus
// handwriting trigger (the text input session's collector that starts handwriting on the input method
// manager), kind 1 the window recomposer's animation-scale collector (the motion duration scale's factor),
// kind 14 Firebase Sessions' shared session repository (each stored session: keep it, run a pending foreground
// set-up, notify the subscribers with notification type GENERAL), kind 17 DataStore's update-notification
// collector (reread the data unless the store is in its final state; app/camera/SessionCoroutine.kt holds more of
// that DataStore). Nothing of the app builds these kinds (only the library's own code, e.g.
// app/camera/work/CoroutineBlock.kt kind 7 for the scale); the lines stand here verbatim, out of the build.
package app.camera.work

import android.os.Build
import androidx.compose.ui.platform.n2_2
import kotlinx.coroutines.flow.FlowCollector
import app.config.ConfigError
import app.config.SessionHandler
import session.SessionRepository
import session.SessionSource
import session.SessionState

class EventCollectorLibraryKinds(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as Unit
                val tracker = target as AnalyticsTracker
                // startStylusHandwriting exists only from API 34, so older devices skip the call.
                @Suppress("NewApi") if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) tracker.inputMethodManager().startStylusHandwriting(tracker.view)
            }
            1 -> { val floatValue = value as Float; (target as n2_2).a.i(floatValue) }
            14 -> {
                val state = value as SessionState
                val repository = target as SessionRepository
                // The state is stored first so setUp sees it. The flag is cleared before setUp, so
                // later emissions do not repeat it.
                repository.state = state
                if (repository.pendingSetup) {
                    repository.pendingSetup = false
                    repository.setUp()
                }
                repository.handleSession(state.session.id, SessionSource.GENERAL)
            }
            17 -> {
                value as Unit
                val handler = target as SessionHandler
                // No refresh is requested while the configuration is in an error state.
                if (handler.configState.value !is ConfigError) handler.refresh(true)
            }
        }
    }
}
