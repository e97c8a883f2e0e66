package app.config3

import app.netstate.Insights
import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation

/**
 * Fails a waiting [RemoteConfigRepository.awaitFetch] when the fetch task is canceled, so the
 * caller throws instead of staying suspended. The shipped code ran this as the cancel branch of
 * app.callbacks.RadarLocationCallback, a class the shrinker merged with Radar's and an HTTP
 * client's callbacks.
 */
class RemoteConfigCancelListener(
    private val continuation: CancellableContinuation<Unit>,
) : OnCanceledListener {
    override fun onCanceled() {
        Insights.reportClassification(InitializationCanceledEvent.INSTANCE)
        continuation.resumeWith(Result.failure(Throwable("RemoteConfig initialization was canceled")))
    }
}
