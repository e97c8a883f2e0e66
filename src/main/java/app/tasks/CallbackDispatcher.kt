/*
 * Provides one class that serves as several listener and callback types at once, with kind
 * choosing behaviour in dispatch and onComplete and target cast to whatever each entry point
 * needs. send performs an upload: it opens a POST connection, streams the request body as
 * gzip-compressed JSON, and turns the HTTP outcome into a BackendResponse carrying a status code,
 * an optional redirect URL and a delay. The remaining members are thin adapters. They register a
 * callback under a lock, scale by display density, wire a Completer to a job, flow or future, and
 * forward camera frames. They also react to Task completion, for example by storing a push token
 * with Braze, close a resource on failure and forward a success result.
 */
package app.tasks

import android.util.Log
import backend.BackendResponse
import camerapipe.FlowState
import camerapipe.ImageHolder
import app.flow2.MultiStepSuspendLambda
import app.reflect.FrameListener
import app.reflect.FrameReader
import callbacks.Callback
import cct.TransportBackend
import collectionutil.CollectionUtils
import com.braze.managers.l0_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.selnonex.dairyqueen.DairyQueenApplication
import common.TransportLog
import encodingerrors.EncodingException
import futures.Completer
import futures.ResultCallback
import futureutil.FutureCompat
import handlers.ValueWrapper
import imaging.ClosableResource
import app.netstate.Insights
import jobs.Builders
import app.coroutines.CoroutineJob
import app.camera.capture.EncoderConfig
import jsonencoders.JsonEncoderContext
import app.constraint.ConstraintState
import logs.AppLogs
import network.CallHandler
import okhttp3.internal.connection.RealCall
import registry.CallbackRegistry
import app.ui.deals.AppLog
import app.ui.deals.DispatchContext
import transportmodel.BatchedRequest
import transportmodel.LogResponse
import transportnet.RequestHolder
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared callback whose behaviour depends on [kind]; [target] is the object it acts on.
 */
class CallbackDispatcher(val target: Any?, val kind: Int) :
    ResultCallback, OnCompleteListener<Any?>, FrameListener, OnSuccessListener<Any?>, OnFailureListener {

    /**
     * The handler argument is not kept; the call becomes target and kind is fixed at 14.
     */
    constructor(handler: CallHandler?, call: RealCall) : this(call, 14)

    /** Posts the gzipped JSON request and maps the outcome to a response. */
    @Throws(IOException::class)
    fun send(request: RequestHolder): BackendResponse {
        val backend = target as TransportBackend
        val url = request.url as URL
        val requestTag = TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 s, while the read timeout comes from the backend;
        // redirects are not followed, so 301, 302 and 307 come back to the caller with their
        // Location.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            // The API key header is sent only when the request carries one.
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Nested use closes the gzip stream first, which writes its trailer, and then the
            // connection's output stream.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.encoder
                    val payload = request.body as BatchedRequest?
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.config as EncoderConfig
                    val context = JsonEncoderContext(
                        writer, config.objectEncoders, config.valueEncoders, config.defaultEncoder, config.ignoreNulls
                    )
                    context.encode(payload)
                    context.finish()
                    // Flushing the BufferedWriter is needed before the gzip stream closes, because
                    // closing the gzip stream does not drain characters still held in the writer.
                    context.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are caught before their supertype
            // IOException, so unreachable hosts map to 500 while other write failures map to 400;
            // none of these responses carries a delay.
            TransportLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: EncodingException) {
            TransportLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }

        // Only the write step above maps errors to a status; an IOException from here on
        // propagates, as @Throws declares.
        val responseCode = connection.responseCode
        val statusTag = TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        TransportLog.logValue(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        TransportLog.logValue(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
        // For example, a 307 with a Location header returns code 307, that URL and delay 0.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = connection.getHeaderField("Location")
            return BackendResponse(responseCode, URL(location), 0L)
        }
        // Any other non-200 code, such as 404 or 503, returns without reading the body.
        if (responseCode != 200) {
            return BackendResponse(responseCode, null, 0L)
        }
        // The body is gunzipped only when the response's Content-Encoding is exactly gzip.
        connection.inputStream.use { inputStream ->
            val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            stream.use {
                // delayMillis from the decoded LogResponse becomes the response's third value.
                val delay = LogResponse.fromJson(BufferedReader(InputStreamReader(it))).delayMillis
                return BackendResponse(responseCode, null, delay)
            }
        }
    }

    /** Adds the callback to the shared registry under its lock. */
    fun register() {
        val callback = target as Function2<*, *, *>
        // Holding the shared lock keeps concurrent registrations from reading the same old list
        // and overwriting each other's result.
        synchronized(CallbackRegistry.lock) {
            CallbackRegistry.callbacks = CollectionUtils.combine(callback, CallbackRegistry.callbacks)
        }
    }

    fun scale(value: Float): Float {
        // Multiplies by display density: at density 2.0 an input of 16 gives 32.
        return (target as ConstraintState).metrics.density * value
    }

    /**
     * kind picks how the completer gets its value, and the returned string labels the operation.
     */
    override fun dispatch(completer: Completer): String? {
        when (kind) {
            // The completer is only stored here; completing it is left to whoever reads
            // completerRef.
            0 -> {
                (target as AppStartupController).completerRef.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
            // Completion is delivered through a ValueWrapper of kind 6 when the job finishes.
            4 -> {
                (target as CoroutineJob).invokeOnCompletion(ValueWrapper(completer, 6))
                return "Job.asListenableFuture"
            }
            5 -> {
                val callback = target as FlowState
                // The completer is handed to a MultiStepSuspendLambda launched in the flow's
                // scope.
                Builders.launch(callback.scope, null, null, MultiStepSuspendLambda(callback, completer, null, 0), 3)
                return "FetchData for PipeCameraPresence0"
            }
            else -> {
                val callback = target as ListenableFuture<*>
                // Kinds other than 0, 4 and 5 treat target as a ListenableFuture and pass its
                // outcome to the completer on the default executor.
                FutureCompat.propagate(false, callback, completer, DispatchContext.defaultExecutor())
                return "nonCancellationPropagating[$callback]"
            }
        }
    }

    override fun onImageAvailable(reader: FrameReader) {
        val holder = target as ImageHolder
        try {
            // Only the newest frame is taken; when none is available nothing happens.
            val image = reader.acquireLatestFrame()
            if (image != null) {
                holder.frameSink.onFrame(image)
                return
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException from the reader is logged only when error logging is
            // enabled, and it is not rethrown.
            if (AppLog.isErrorEnabled()) {
                Log.e("CXCP", "Failed to acquire latest image")
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            3 -> {
                l0_2.a(target as l0_2, task)
            }
            else -> { // hands a new push token to Braze, or logs the failure
                val app = target as DairyQueenApplication
                @Suppress("UNUSED_VARIABLE")
                val zeroCode = DairyQueenApplication.ZERO_CODE
                // A failure without an exception logs at info level and one with an exception at
                // wtf level; Braze is not called in either case.
                if (!task.isSuccessful) {
                    val exception = task.exception
                    Insights.getReporter().coreLogger
                    if (exception == null) {
                        AppLogs.forest.logInfo()
                    } else {
                        AppLogs.forest.logWtf()
                    }
                } else {
                    val token = task.result as String
                    // Registering the token and then requesting an immediate flush sends it
                    // without waiting for a scheduled flush.
                    app.braze.setRegisteredPushToken(token)
                    app.braze.requestImmediateDataFlush()
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        val resource = target as ClosableResource
        // Any failure closes the resource; the exception itself is not used.
        resource.close()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        val callback = target as Callback<Any?>
        // The result, which may be null, is forwarded unchanged.
        callback.invoke(result)
    }

}
