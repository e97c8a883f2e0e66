/*
 * Bundles sixteen small deferred actions behind one Runnable: run() switches on kind, casts first
 * and second to the types that branch expects, and performs a single step. A kind paired with the
 * wrong values fails at the cast. Kinds 7 and 8 cooperate through IndexingJob: 7 restarts the
 * job's timer and clears lastHash, and 8 compares an MD5 of its string against lastHash before
 * submitting. Kinds 9 and 12 release a CountDownLatch once their work ends, so a thread waiting on
 * that latch can proceed.
 */
package app.tasks

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import appevents.EventRequeue
import batch.EventBatch
import capture.SessionState
import com.braze.images.f_2
import com.facebook.AccessToken
import com.google.firebase.perf.metrics.AppStartTrace
import app.ui2.AndroidThreads
import app.ui2.CredentialsHelper
import app.ui2.TokenProvider
import consumers.ResultConsumer
import app.crash2.CrashReporter
import fallback.FallbackRunnable
import imaging.PendingRequest
import imaging.RequestResult
import indexing.IndexingJob
import indexing.IndexingLogger
import indexing.IndexingTask
import listeners.EventListener
import logging.FormLogger
import observable.MutableState
import params.ParamSet
import perf.PerfPrefsHolder
import perfmetrics.Lifecycle
import perfmetrics.ProtoEvent
import perfmetrics.ProtoMessage
import scheduling.Registry
import sdk.ParcelContextProvider
import sparse.SparseArrays
import textinput.EditTextHandler
import transport.Priority
import work.WorkSpec
import worker.CountdownWorker
import workutil.WorkSpecs
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Timer
import java.util.UUID
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several small actions; [kind] selects the action and
 * [first] and [second] carry its two captured values.
 */
class ActionRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 1, 6, 7 and 8 skip their work while CrashReporter.isTracked returns true for their
        // class, and they pass any Throwable to reportCrash with that class instead of letting it
        // escape run().
        when (kind) {
            0 -> { // clears the pending request if it is the one given, then cancels the dispatch handle
                val controller = first as AppStartupController
                val cancelledRequest = second as PendingRequest?
                val pending = controller.pendingRequest
                // Compared by identity, so an equal but different request leaves the current one
                // in place; the dispatch handle below is cancelled in either case.
                if (pending != null && pending === cancelledRequest) {
                    controller.pendingRequest = null
                    controller.requestTag = null
                }
                controller.dispatchHandle?.run {
                    cancel()
                    controller.dispatchHandle = null
                }
            }

            1 -> {
                val view = first as View
                val handler = second as EditTextHandler
                if (!CrashReporter.isTracked(EditTextHandler::class.java)) {
                    try {
                        // Views that are not EditText are ignored without any report.
                        if (view is EditText) {
                            handler.handle(view)
                        }
                    } catch (crash: Throwable) {
                        CrashReporter.reportCrash(EditTextHandler::class.java, crash)
                    }
                }
            }

            2 -> {
                val holder = first as PerfPrefsHolder
                val expected = second as Context?
                if (holder.prefs == null && expected != null) {
                    // Created only once: later runs keep the existing prefs, and a null context
                    // leaves prefs null for a later attempt.
                    holder.prefs = expected.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }

            3 -> {
                // Each listener receives the same payload object, in list order; a listener that
                // throws stops the ones after it.
                val batch = second as EventBatch
                (first as List<EventListener>).forEach { listener ->
                    listener.onEvent(batch.payload)
                }
            }

            4 -> { // puts processed events back for a retry, giving up after five attempts
                val attempt = first as Int?
                val events = second as MutableList<Any>
                // Only a code found in retryCodes and absent from successCodes leads to a requeue;
                // any other code drops the events. For example, with eventCount at 5 the queue is
                // cleared and the count reset to 0 instead of growing.
                if (attempt !in EventRequeue.successCodes && attempt in EventRequeue.retryCodes) {
                    if (EventRequeue.eventCount >= 5) {
                        EventRequeue.getTransformedEvents().clear()
                        EventRequeue.eventCount = 0
                    } else {
                        // Inserted at index 0 so retried events go ahead of anything queued since.
                        EventRequeue.getTransformedEvents().addAll(0, events)
                        EventRequeue.eventCount++
                    }
                }
            }

            5 -> {
                val bitmap = first as Bitmap
                val target = second as ImageView
                f_2.a(bitmap, target)
            }

            6 -> {
                val eventId = first as String
                val eventArgs = second as Bundle
                if (!CrashReporter.isTracked(IndexingLogger::class.java)) {
                    try {
                        val context = ParcelContextProvider.applicationContext()
                        FormLogger(context, null).log(eventArgs, eventId)
                    } catch (crash: Throwable) {
                        CrashReporter.reportCrash(IndexingLogger::class.java, crash)
                    }
                }
            }

            7 -> { // replaces the indexing timer with one that runs the task every second
                val indexingJob = first as IndexingJob
                val indexTask = second as IndexingTask
                if (!CrashReporter.isTracked(IndexingJob::class.java)) {
                    try {
                        try {
                            // Cancelling first keeps at most one timer per job firing the task;
                            // clearing lastHash makes the next kind-8 submission go out even if
                            // the value is unchanged.
                            indexingJob.timer?.cancel()
                            indexingJob.lastHash = null
                            val timer = Timer()
                            // Zero delay runs the task at once, then every 1000 ms at a fixed
                            // rate.
                            timer.scheduleAtFixedRate(indexTask, 0L, 1000L)
                            indexingJob.timer = timer
                        } catch (e: Exception) {
                            // Ordinary exceptions are only logged here; other throwables reach the
                            // outer catch and reportCrash.
                            Log.e(IndexingJob.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (crash: Throwable) {
                        CrashReporter.reportCrash(IndexingJob::class.java, crash)
                    }
                }
            }

            8 -> { // submits the value unless its MD5 hash matches the last one sent
                val url = first as String
                val job = second as IndexingJob
                if (!CrashReporter.isTracked(IndexingJob::class.java)) {
                    try {
                        val data = url.toByteArray(Charsets.UTF_8)
                        // Stays null if MD5 is unavailable, which makes the check below always
                        // submit.
                        var hexHash: String? = null
                        try {
                            val md = MessageDigest.getInstance("MD5")
                            md.update(data)
                            val digest = md.digest()
                            val hexBuilder = StringBuilder()
                            for (i in digest.indices) {
                                // Each byte becomes two hex digits, high nibble first: byte 0xAB
                                // (-85 as Int) gives (-85 shr 4) and 0xF = 10, written "a", then
                                // -85 and 0xF = 11, written "b".
                                hexBuilder.append(Integer.toHexString((digest[i].toInt() shr 4) and 0xF))
                                    .append(Integer.toHexString(digest[i].toInt() and 0xF))
                            }
                            hexHash = hexBuilder.toString()
                        } catch (_: NoSuchAlgorithmException) {
                        }

                        val settings = AccessToken.l
                        val accessToken = TokenProvider.currentToken()
                        // The submit is skipped only when a hash was computed and equals the last
                        // one; the new hash is handed to submit together with the request.
                        if (hexHash == null || hexHash != job.lastHash) {
                            job.submit(CredentialsHelper.buildAppIndexingRequest(url, accessToken, ParcelContextProvider.appId()), hexHash)
                        }
                    } catch (crash: Throwable) {
                        CrashReporter.reportCrash(IndexingJob::class.java, crash)
                    }
                }
            }

            9 -> {
                val fallback = first as FallbackRunnable
                val latch = second as CountDownLatch
                try {
                    // The finally releases the latch even when the fallback throws, so a thread
                    // awaiting it is not left blocked; the exception still propagates.
                    fallback.run()
                } finally {
                    latch.countDown()
                }
            }

            10 -> {
                val trace = first as AppStartTrace
                val event = second as ProtoMessage
                trace.b.c(event.g() as ProtoEvent, Lifecycle.FOREGROUND_BACKGROUND)
            }

            11 -> {
                val workSpec = first as WorkSpec
                val id = second as UUID
                // The UUID is passed in its string form.
                WorkSpecs.enqueue(workSpec, id.toString())
            }

            12 -> { // schedules a highest-priority job, then releases the latch whatever happens
                val worker = first as CountdownWorker
                val latch = second as CountDownLatch
                try {
                    val job = worker.scheduler.engine.createJob(Priority.HIGHEST)
                    // Exceptions are swallowed so the countDown below still runs.
                    Registry.get().dispatcher.schedule(job, 1)
                } catch (_: Exception) {
                }
                latch.countDown()
            }

            13 -> {
                val consumer = first as ResultConsumer
                val result = second as RequestResult
                consumer.accept(result)
            }

            14 -> {
                val builder = first as ParamSet
                val sources = second as LongSparseArray<*>
                SparseArrays.merge(builder, sources)
            }

            else -> { // publishes whether the pending session is ready, on the main thread
                val controller = first as CameraController
                val output = second as MutableState<Boolean>
                // Must run on the main thread; the check comes before the session is read.
                AndroidThreads.assertMainThread()
                val holder = controller.pendingSession
                // A missing holder, or a holder whose get() returns null, publishes false.
                val state = holder?.get() as SessionState?
                output.value = if (state != null) state.state.isReady() else false
            }
        }
    }
}
