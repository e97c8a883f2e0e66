package startup

import android.app.Application
import app.netstate.AppFlow
import app.netstate.Insights
import app.startup.SplashScreenScheduler
import kotlinx.coroutines.CoroutineScope

/**
 * The Application's background start work, launched once per process on the IO dispatcher:
 * schedules the custom splash-screen syncs (an immediate one and the daily refresh), which keep
 * their existing jobs when already scheduled. [continuation] and [id] are the shape the Application
 * builds it with (no parent continuation, task 19).
 */
class AppStartupTask(
    private val application: Application,
    private val continuation: Any?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val scheduler = SplashScreenScheduler(application)
            scheduler.scheduleInitialSync()
            scheduler.scheduleHourlySync()
        } catch (e: Throwable) {
            // A failure here must not stop the app from starting.
            Insights.logMessage("Scheduling the splash screen sync failed: " + e.message, AppFlow.Initialization)
        }
    }
}
