/*
 * Lets a canceled Task report an InitializationCanceledEvent and then fail the waiting
 * continuation, so the awaiting caller does not stay suspended.
 */
package app.callbacks

import app.config3.InitializationCanceledEvent
import app.coroutines.CancellableContinuation
import app.netstate.Insights
import com.google.android.gms.tasks.OnCanceledListener

/** Resumes a continuation from Radar, HTTP and cancellation callbacks. */
class RadarLocationCallback(@JvmField val continuation: CancellableContinuation<*>) :
    OnCanceledListener {

    override fun onCanceled() {
        // Reports the event before resuming.
        Insights.reportClassification(InitializationCanceledEvent.INSTANCE)

        // A failed Result makes the awaiting caller receive this Throwable.
        continuation.resumeWith(Result.failure(Throwable("RemoteConfig initialization was canceled")))
    }
}
