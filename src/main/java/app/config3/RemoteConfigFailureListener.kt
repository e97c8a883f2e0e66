/*
 * Handles a failed task for the awaitFetch continuation. It reports the exception to Insights
 * under the initialization flow, with network state attached as custom attributes. It then resumes
 * the suspended caller with that same exception.
 */
package app.config3

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import app.netstate.AppFlow
import app.netstate.Insights

public class RemoteConfigFailureListener(
    private val continuation: CancellableContinuation<Unit>,
    private val repository: RemoteConfigRepository,
) : OnFailureListener {
    override fun onFailure(ex: Exception) {
        Insights.reportException(
            ex = ex,
            event = FetchAndActivateEvent.INSTANCE,
            appFlow = AppFlow.Initialization,
            customAttributes = RemoteConfigErrorHandler(repository)
        )
        continuation.resumeWithException(ex)
    }
}
