/*
 * Adapts task, listener and HTTP callbacks so that each one resumes a single continuation with
 * either a value or an exception. The cancellation and failure listeners also log to Insights
 * before resuming. For HTTP calls, an unsuccessful status, a null body and a transport failure
 * each end in an exception, and only a non-null body resumes normally.
 */
package app.credentials

import app.config3.InitializationCanceledEvent
import app.netstate.Insights
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import places.DeliveryAutocompleteError
import kotlin.KotlinNullPointerException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Response

class TaskContinuation(private val continuation: a40.m<Any?>) :
    g7.l_2<g7.u_2, h7.e_2>,
    i50.g_2<Any?>,
    OnFailureListener,
    OnCanceledListener {
    override fun onCanceled() {
        Insights.logEvent(InitializationCanceledEvent, null)
        continuation.resumeWithException(
            Throwable("RemoteConfig initialization was canceled - ensureInitialized")
        )
    }

    override fun onFailure(exception: Exception) {
        Insights.logError(exception, DeliveryAutocompleteError)
        continuation.resumeWithException(exception)
    }

    override fun c(result: g7.u_2) {
        // Resumes only while continuation.v() is true; otherwise the result is dropped.
        if (continuation.v()) {
            continuation.resume(result)
        }
    }

    override fun a(e: h7.e_2) {
        if (continuation.v()) {
            continuation.resumeWithException(e)
        }
    }

    override fun b(call: i50.d_2<Any?>, response: Response<Any?>) {
        // When response.a.q is false, the body is ignored and an HttpException wrapping the
        // response is raised.
        if (!response.a.q) {
            continuation.resumeWithException(retrofit2.HttpException(response))
            return
        }
        val body = response.b
        if (body == null) {
            // The !! throws if the request carries no i50.u_2 tag, and it does so before any
            // resume happens.
            val invocation = call.p().b(i50.u_2::class.java)!!
            val service = invocation.a
            val method = invocation.c
            val e = KotlinNullPointerException(
                "Response from " +
                        service.name +
                        '.' +
                        method.name +
                        " was null but response body type was declared as non-null"
            )
            continuation.resumeWithException(e)
        } else {
            continuation.resume(body)
        }
    }

    override fun l(call: i50.d_2<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
