/*
 * Exposes measurement calls as Guava ListenableFuture results built from coroutines. Each
 * implemented method starts a deferred coroutine in a scope created on
 * DispatcherProvider.dispatcher. It hands that coroutine a suspend block holding this manager and
 * the call's arguments, then converts the deferred into a future with
 * NavControllerUtils.wrapProvider. The blocks receive this manager, which gives them access to the
 * service client.
 */
package attribution

import android.net.Uri
import android.view.InputEvent
import androidx.compose.foundation.m0_2
import com.google.common.util.concurrent.ListenableFuture
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineBuildersKt
import concurrency.DispatcherProvider
import gestures.PairSuspendBlock
import lambdas.TripleSuspendBlock
import measurementapi.MeasurementClient
import measurementrequest.RegistrationDeletionRequest
import measurementrequest.RegistrationRequest
import measurementrequest.WebSourceRequest
import measurementrequest.WebTriggerRequest
import app.ui2.NavControllerUtils

class AttributionManager(
    @JvmField val service: MeasurementClient
) {
    fun deleteRegistrations(deletionRequest: RegistrationDeletionRequest): ListenableFuture<Void?> {
        throw NullPointerException()
    }

    fun getMeasurementStatus(): ListenableFuture<Int> {
        // Each call creates its own scope rather than sharing one, and the returned future
        // completes when the deferred finishes.
        return NavControllerUtils.wrapProvider(
            CoroutineBuildersKt.startDeferred(
                CoroutineBuilders.createScope(DispatcherProvider.dispatcher),
                block = m0_2(this, null, 26)
            )
        )
    }

    fun registerSource(
        attributionSource: Uri,
        event: InputEvent?
    ): ListenableFuture<Void?> {
        // The event may be null, and both the source Uri and the event are passed unchanged into
        // the block along with this manager.
        return NavControllerUtils.wrapProvider(
            CoroutineBuildersKt.startDeferred(
                CoroutineBuilders.createScope(DispatcherProvider.dispatcher),
                block = TripleSuspendBlock(this, attributionSource, event, null, 11)
            )
        )
    }

    fun registerWebSource(request: WebSourceRequest): ListenableFuture<Void?> {
        throw NullPointerException()
    }

    fun registerTrigger(trigger: Uri): ListenableFuture<Void?> {
        // Follows the same path as registerSource, but the block captures only the trigger Uri.
        return NavControllerUtils.wrapProvider(
            CoroutineBuildersKt.startDeferred(
                CoroutineBuilders.createScope(DispatcherProvider.dispatcher),
                block = PairSuspendBlock(this, trigger, null, 14)
            )
        )
    }

    fun registerWebTrigger(request: WebTriggerRequest): ListenableFuture<Void?> {
        throw NullPointerException()
    }

    fun registerWebRequest(request: RegistrationRequest): ListenableFuture<Void?> {
        throw NullPointerException()
    }
}
