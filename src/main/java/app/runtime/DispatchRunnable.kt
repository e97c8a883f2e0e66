/*
 * Packs several unrelated small jobs into one Runnable class, and kind picks which job run
 * performs. The jobs include: stopping an activity through reflection, scheduling delayed work,
 * finishing an IPC service bind, timing out an IPC request, finishing a loader task, queuing an
 * item, starting constraint tracking for work, flushing aggregated barcode latency stats, running
 * a serial executor's task, forwarding a future's outcome and applying a typeface. Each branch
 * casts target and payload to the types that job needs, so the kind given at construction must
 * match the objects passed with it. Any kind without its own branch hands target to payload as a
 * ValueConsumer.
 */
package app.runtime

import android.graphics.Typeface
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import binder.MessengerWrapper
import com.google.android.gms.internal.measurement.hb_2
import com.google.common.util.concurrent.ListenableFuture
import app.ui.deals.PromoCard
import common.WorkIds
import constraints.ConstraintListener
import detection.DetectorContext
import dispatch.QueueDispatcher
import dispatch.QueuedItem
import events.LogEvent
import executors.BackgroundExecutor
import foreground.ForegroundDispatcher
import functional.ValueConsumer
import futures.FutureUtils
import futures.TransformFuture
import ipc.IpcConnection
import ipc.IpcConnectionTask
import ipc.IpcRequest
import loader.PriorityWorker
import metrics.StatsBuilder
import app.common2.Callbacks
import app.work2.DelayedWorkTracker
import serial.SequentialExecutor
import settings.Config
import tasks.ServiceTask
import telemetry.AggregateBuilder
import telemetry.AggregateEvent
import telemetry.BarcodeLogger
import telemetry.Buckets
import telemetry.DetectorType
import telemetry.EventKey
import telemetry.EventName
import telemetry.KeySetView
import telemetry.LatencyStats
import telemetry.ListAdapter
import telemetry.WrappedList
import work.Tracer
import work.WorkConstraints
import java.util.Collections
import java.util.RandomAccess
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledExecutorService

/**
 * Runs one of several small tasks, chosen by [kind], on [target] and [payload].
 */
class DispatchRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    /**
     * The argument order differs from the primary constructor, and threadSafe is not kept.
     */
    constructor(payload: Any?, target: Any?, threadSafe: Boolean, kind: Int) : this(kind, target, payload)
    /**
     * Always kind 7, the barcode flush, with the logger as target and the detector context as
     * payload.
     */
    constructor(annotation: BarcodeLogger, format: DetectorContext) : this(7, annotation, format) { EventName.UNKNOWN_EVENT }

    /**
     * The finally block asks the SequentialExecutor to schedule its next task under the executor's
     * lock even when the task throws, so the executor still moves on after a failing task.
     */
    private fun run3() {
        try {
            (payload as Runnable).run()
        } finally {
            val executor = target as SequentialExecutor
            synchronized(executor.lock) {
                executor.scheduleNext()
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Stops the activity (target) with its token (payload) through the framework's hidden methods.
                try {
                    // performStopWithReason is used when it is available, and it takes an extra
                    // reason string; otherwise the three-argument performStop is called.
                    val m = RecreateHelper.performStopWithReason
                    if (m != null) {
                        m.invoke(target, payload, java.lang.Boolean.FALSE, "AppCompat recreation")
                    } else {
                        RecreateHelper.performStop.invoke(target, payload, java.lang.Boolean.FALSE)
                    }
                } catch (e: RuntimeException) {
                    // Only a plain "Unable to stop" failure is passed on; other runtime failures are ignored.
                    val message = e.message
                    // The class test is exact, so a RuntimeException subclass carrying the same
                    // message is still swallowed.
                    if (e.javaClass == RuntimeException::class.java && message != null && message.startsWith("Unable to stop")) throw e
                } catch (t: Throwable) {
                    // Any other throwable, such as a reflection failure, is logged and not
                    // rethrown.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t)
                }
            }
            1 -> {
                Tracer.get()
                (payload as DelayedWorkTracker).scheduler.schedule(target as Callbacks)
            }
            2 -> {
                // Runs with the bound service's binder, holding the connection's monitor. A null
                // binder fails the connection. Otherwise the binder is wrapped in a messenger,
                // state becomes 2 and an IpcConnectionTask runs on the client's executor.
                val connection = target as IpcConnection; val service = payload as IBinder?
                synchronized(connection) {
                    if (service == null) {
                        connection.fail("Null service connection")
                    } else {
                        try {
                            connection.messenger = MessengerWrapper(service)
                        } catch (e: RemoteException) {
                            connection.fail(e.message)
                            // Returns without setting state 2 and without starting the task.
                            return
                        }
                        connection.state = 2
                        (connection.client.executor as ScheduledExecutorService).execute(IpcConnectionTask(connection, 0))
                    }
                }
            }
            3 -> { // Times out a pending request that got no response
                val rh = target as IpcConnection; val i = (payload as IpcRequest).requestId
                synchronized(rh) {
                    // A request that was already answered or removed has no entry, so a late
                    // timeout does nothing.
                    val oldRequest = rh.pendingRequests.get(i) as IpcRequest? ?: return
                    Log.w("MessengerIpcClient", "Timing out request: $i")
                    rh.pendingRequests.remove(i)
                    // Fails the request with code 5, then lets the connection unbind when it is
                    // idle.
                    oldRequest.fail(hb_2(5, "Timed out waiting for response", null))
                    rh.unbindIfIdle()
                }
            }
            4 -> { // Finishes a loader task and hands its result on
                val worker = payload as PriorityWorker; val result = target
                // A cancelled worker's result is dropped. If the worker still holds the loader's
                // cancellingTask slot, the slot is cleared and the pending task is started.
                if (worker.cancelled.get()) {
                    val loader = worker.loader
                    if (loader.cancellingTask === worker) {
                        SystemClock.uptimeMillis()
                        loader.cancellingTask = null
                        loader.executePendingTask()
                    }
                } else {
                    val loader = worker.loader
                    // A worker that is no longer current gets the same cleanup as a cancelled one,
                    // and its result is not delivered.
                    if (loader.currentTask !== worker) {
                        if (loader.cancellingTask === worker) {
                            SystemClock.uptimeMillis()
                            loader.cancellingTask = null
                            loader.executePendingTask()
                        }
                    } else if (!loader.abandoned) {
                        SystemClock.uptimeMillis()
                        loader.currentTask = null
                        val listener = loader.listener
                        if (listener != null) {
                            // On the main thread the result is set directly; from any other thread
                            // it is posted.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                listener.setResult(result)
                            } else {
                                listener.postResult(result)
                            }
                        }
                    }
                }
                // Status 3 is set on every path, whether the result was delivered or dropped.
                worker.status = 3
            }
            5 -> {
                try {
                    (payload as QueueDispatcher).queue.put(target as QueuedItem)
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag so code further up can still see it; the item is
                    // not queued.
                    Thread.currentThread().interrupt()
                }
            }
            6 -> { // Starts tracking the constraints of a running work spec
                val foreground = payload as ForegroundDispatcher
                val workSpec = foreground.workManager.processor.runningWorkSpec(target as String)
                // Only running specs whose constraints differ from NONE are tracked.
                if (workSpec != null && WorkConstraints.NONE != workSpec.constraints) {
                    // Both maps are keyed by the spec's generational id and are updated together
                    // under foreground.lock. Any reader holding that lock therefore sees the spec
                    // and its listening job as a pair.
                    synchronized(foreground.lock) {
                        foreground.trackedSpecs.put(WorkIds.generationalId(workSpec), workSpec)
                        val job = ConstraintListener.listen(foreground.constraintsTracker, workSpec, foreground.taskExecutor.dispatcher, foreground)
                        foreground.trackedJobs.put(WorkIds.generationalId(workSpec), job)
                    }
                }
            }
            7 -> { // Flushes the aggregated barcode detection events
                val logger = target as BarcodeLogger; val qb = EventName.AGGREGATED_ON_DEVICE_BARCODE_DETECTION
                val context = payload as DetectorContext
                val pending = logger.pendingEvents
                // Only the aggregated barcode-detection bucket is flushed, and nothing happens
                // when it is absent.
                val events = pending.get(qb) as Buckets?
                if (events != null) {
                    for (key2 in events.keys() as KeySetView) {
                        val stored = events.backing.get(key2) as MutableCollection<*>? ?: ArrayList<Any?>(3)
                        val list = stored as MutableList<*>
                        // Random-access lists get a ListAdapter and other lists a WrappedList.
                        // Both wrap this key's stored list, and the ArrayList copy on the next
                        // line keeps the sorting away from that stored list.
                        val wrapped: Collection<*> = if (list is RandomAccess) ListAdapter(events, key2, list, null) else WrappedList(events, key2, list, null)
                        val values = ArrayList(wrapped as Collection<Long>)
                        Collections.sort(values)
                        val latencyStats = LatencyStats(StatsBuilder().apply {
                            val sumAll = values.sum()
                            // This is an integer mean. For example, values 10, 20 and 35 sum to
                            // 65, and 65 / 3 gives 21. The mask clears the sign bit, as it does on
                            // each field below.
                            primary = sumAll / values.size and 0x7fffffffffffffffL
                            maximum = BarcodeLogger.percentile(values, 100.0) and 0x7fffffffffffffffL // max
                            secondary = BarcodeLogger.percentile(values, 75.0) and 0x7fffffffffffffffL
                            median = BarcodeLogger.percentile(values, 50.0) and 0x7fffffffffffffffL
                            firstQuartile = BarcodeLogger.percentile(values, 25.0) and 0x7fffffffffffffffL
                            minimum = 0x7fffffffffffffffL and BarcodeLogger.percentile(values, 0.0) // min
                        })
                        val size = values.size
                        // The config's useThickModel flag picks the thick or the thin detector
                        // type for each event.
                        val thick = (context.config as Config).useThickModel
                        key2 as EventKey
                        val r = LogEvent(StatsBuilder().apply {
                            primary = if (thick) DetectorType.TYPE_THICK else DetectorType.TYPE_THIN
                            secondary = AggregateEvent(AggregateBuilder().apply { count = size and 0x7fffffff; this.key = key2; stats = latencyStats })
                        }, 0)
                        val clientInfo2 = logger.clientInfo()
                        // Each key yields one LogEvent, holding its count and latency stats, sent
                        // on the background executor with code 11.
                        BackgroundExecutor.INSTANCE.execute(ServiceTask(logger, r, qb, clientInfo2, 11))
                    }
                    // The bucket is removed only once, after the events for all of its keys have
                    // been sent.
                    pending.remove(qb)
                }
            }
            8 -> run3()
            9 -> {
                try {
                    val future = payload as TransformFuture
                    // Blocks, ignoring interrupts, until the input future finishes, then copies
                    // its outcome. A value is set on the completer, a cancellation cancels this
                    // future without interrupting it, and an execution failure passes on its
                    // cause.
                    val result = FutureUtils.getUninterruptibly(target as ListenableFuture<*>)
                    future.completer?.set(result)
                } catch (e: CancellationException) {
                    (payload as TransformFuture).cancel(false)
                } catch (e: ExecutionException) {
                    (payload as TransformFuture).completer?.setException(e.cause)
                } finally {
                    (payload as TransformFuture).inputFuture = null
                }
            }
            10 -> {
                val callback = target as PromoCard
                callback.applyTypeface(payload as Typeface)
            }
            else -> (payload as ValueConsumer).accept(target)
        }
    }
}
