/*
 * Packs a small unit of work into a Runnable: an integer code selects the operation, and two
 * untyped slots carry its inputs, which each branch casts to the types it expects. The branches
 * cover camera observer and cache bookkeeping, encoder error and format-change delivery, result
 * and response callbacks, analytics event storage and flushing, and metadata and key writes. The
 * longer branches sit in private helpers that read the same two slots. Whoever builds an instance
 * must pair the code with a payload and extra of matching types, because a mismatch shows up only
 * when run() executes, as a ClassCastException.
 */
package app.camera.task

import android.content.Context
import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.util.Pair
import androidx.camera.view.PreviewView
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController
import app.analytics.AppEvent
import app.analytics.AppTokenKey
import app.analytics.EventLogger
import app.analytics.EventQueue
import app.analytics.EventStorage
import app.analytics.EventsState
import app.callbacks.CallbackHolder
import app.tasks.CameraController
import app.camera.core.CameraDetails
import app.camera.core.CameraId
import app.camera.core.CameraValue
import app.camera.core.PreviewRequest
import app.camera.core.StateOrdinals
import app.camera.data.SnapshotResult
import app.camera.impl.Camera
import app.reflect.CameraCapability
import app.camera.impl.CartState
import app.camera.impl.InternalCameraStateIndicator
import app.camera.impl.ManagedSurface
import app.camera.impl.SessionHolder
import app.camera.impl.StateCallback
import app.camera.impl.Value
import app.camera.impl.ValueHolder
import app.camera.preview.PreviewHolder
import app.crash2.CrashReporter
import app.credentials.TaskCallback
import app.credentials.TaskFailure
import app.credentials.response.CredentialResponse
import app.fonts.FontCallback
import app.futures.Callback
import app.handlers.ResultHandler
import app.jobs.SwitchTask
import app.keyvalue.KeyValueMap
import app.keyvalue.MetadataWriter
import app.ui.deals.AppLog
import app.observable.ObservableValue
import app.observable.ValueObserver
import app.reporting.ReportingCore
import app.reporting.StatusReporter
import app.requests.BatchCallback
import app.requests.RequestBatch
import app.requests.RequestCallback
import app.requests.RequestResponse
import app.results.PendingResult
import app.runtime.SlotHolder
import app.settings.FlushSettings
import app.text.StateNames
import app.ui2.AndroidThreads
import app.workers.Workers
import db.KeysStore
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * Runs one of several small tasks, selected by [taskType], on [payload] and [extra].
 */
class DispatchTask(
    @JvmField val taskType: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?
) : Runnable {

    /**
     * The completion object goes into payload and the task into extra, so the order is the reverse
     * of the parameter list; case 2 depends on this layout.
     */
    constructor(task: CartState, onComplete: SnapshotResult) : this(
        taskType = 2,
        payload = onComplete,
        extra = task
    )

    /**
     * Any code not listed below, including negative ones, falls through to the final else branch,
     * which expects a PreviewHolder and PreviewRequest.
     */
    override fun run() {
        when (this.taskType) {
            // Unregisters the observer held in extra from the payload's observer collection.
            0 -> {
                val data = this.payload as ComposerConstants
                val taskToRemove = this.extra as CartState
                data.observers.remove(taskToRemove)
            }

            1 -> {
                val data = this.payload as ComposerConstants
                val task = this.extra as Callback
                // Completes the callback with whatever currentValue holds at the moment the task
                // runs, not when it was created.
                task.complete(data.currentValue)
            }

            2 -> {
                val task = this.extra as CartState
                task.onValue(this.payload as SnapshotResult)
            }

            3 -> {
                // Codec error
                val stateMachine = this.payload as CodecCallback
                val e = this.extra as MediaCodec.CodecException
                val state = stateMachine.encoder
                // Ordinals 0, 7 and 8 ignore the error, and 1 through 6 forward it with code 1.
                // Any other ordinal throws, so a newly added state must be placed in one of these
                // groups.
                when (StateOrdinals.ordinal(state.currentState)) {
                    0, 7, 8 -> {

                    }

                    1, 2, 3, 4, 5, 6 -> {
                        val message = e.message
                        state.handleError(1, message, e)
                    }

                    else -> throw IllegalStateException("Unknown state: ${StateNames.toName(state.currentState)}")
                }
            }

            4 -> {
                // Output format changed
                val stateMachine = this.payload as CodecCallback
                val format = this.extra as MediaFormat
                // After a codec reset, a late format change is only logged and is not passed on to
                // the callback.
                if (stateMachine.codecReset) {
                    AppLog.warn(
                        stateMachine.encoder.tag,
                        "Receives onOutputFormatChanged after codec is reset."
                    )
                } else {
                    when (StateOrdinals.ordinal(stateMachine.encoder.currentState)) {
                        1, 2, 3, 4, 5, 6 -> {
                            var callback: EncoderCallback? = null
                            var executor: Executor? = null
                            // Callback and executor are read together under the encoder lock so
                            // they belong to the same configuration. The post itself happens after
                            // the lock is released, so the callback never runs while that lock is
                            // held.
                            synchronized(stateMachine.encoder.lock) {
                                val state = stateMachine.encoder
                                callback = state.callback
                                executor = state.callbackExecutor
                            }
                            try {
                                // If the executor is null, the non-null assertion throws
                                // NullPointerException. A rejected post is only logged, so the
                                // format change is dropped without any exception reaching the
                                // caller.
                                executor!!.execute(
                                    FormatChangeTask(
                                        callback,
                                        format
                                    )
                                )
                            } catch (e: RejectedExecutionException) {
                                AppLog.error(
                                    stateMachine.encoder.tag,
                                    "Unable to post to the supplied executor.",
                                    e
                                )
                            }
                        }

                        0, 7, 8 -> {

                        }
                        else -> throw IllegalStateException("Unknown state: ${StateNames.toName(stateMachine.encoder.currentState)}")
                    }
                }
            }

            5 -> {
                val data = this.payload as EncoderCallback
                val frame = this.extra as EncoderEvent
                data.onEvent(frame)
            }

            6 -> {
                SignalCredentialStateController.`$r8$lambda$3IC1EYs9Ov_yyEaKpI5mGVp9EFo`(
                    this.payload as TaskCallback,
                    this.extra as CredentialResponse
                )
            }

            7 -> {
                SignalCredentialStateController.`$r8$lambda$U3ILLa3_hc1ZtJAGyY4cPI9wWZM`(
                    this.payload as TaskCallback,
                    this.extra as TaskFailure
                )
            }

            8 -> {
                val result = this.payload as CallbackHolder
                val responseWrapper = this.extra as PendingResult
                val dispatchHolder = result.handler as ResultHandler
                dispatchHolder.handle(responseWrapper, 3)
            }

            9 -> {
                val data = this.payload as StatusReporter
                val task = this.extra as String
                data.report(false, task)
            }

            10 -> {
                this.updateConfigValue()
            }

            11 -> {
                this.applyConfigMap()
            }

            12 -> {
                val task = this.payload as FontCallback
                val typeface = this.extra as Typeface
                task.onTypefaceReady(typeface)
            }

            13 -> {
                // Delivers each response to its callback, then runs the batch callbacks
                val availableResources = this.payload as ArrayList<*>
                val transactionSet = this.extra as RequestBatch
                // Each element must be an android.util.Pair of a RequestCallback and its
                // RequestResponse. All per-request callbacks finish before any batch-level action
                // runs.
                for (pair in availableResources) {
                    val p = pair as Pair<*, *>
                    val t = p.first as RequestCallback
                    val r = p.second
                    t.onCompleted(r as RequestResponse)
                }
                // Batch actions run in the order the batch stores them, on the same thread, after
                // every response has been delivered.
                for (transaction in transactionSet.callbacks) {
                    val trans = transaction as BatchCallback
                    trans.action.run()
                }
            }

            14 -> {
                this.scheduleFlush()
            }

            15 -> {
                val model = this.payload as AppTokenKey
                val appEvent = this.extra as EventsState
                // When crash reporting has disabled EventQueue, the save is skipped. Otherwise any
                // Throwable from the save goes to the crash reporter instead of escaping run().
                if (!CrashReporter.isDisabled(EventQueue::class.java)) {
                    try {
                        EventStorage.save(model, appEvent)
                    } catch (e: Throwable) {
                        CrashReporter.handle(EventQueue::class.java, e)
                    }
                }
            }

            16 -> {
                // Records which optional SDK parts are present and logs a change of that set
                val context = this.payload as Context
                val behavior = this.extra as EventLogger
                val params = Bundle()
                // This array and the key array below are parallel: index i of one matches index i
                // of the other, and index i also picks bit i of the mask.
                val sdks = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val kit_includeds = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                var bitmask = 0
                // For each class that can be loaded, its key is set to 1 and bit i is set. For
                // example, if only entries 0 and 9 load, bitmask = 1 | 512 = 513. With 11 entries
                // the highest bit is 1 shl 10, so the mask fits in an Int.
                for (i in sdks.indices) {
                    val sdk = sdks[i]
                    val key = kit_includeds[i]
                    try {
                        Class.forName(sdk)
                        params.putInt(key, 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (e: ClassNotFoundException) {
                    }
                }
                // The stored mask defaults to 0, so on a first run where no class loads, nothing
                // is stored and no event is logged.
                val sharedPreferences = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE
                )
                val previousBitmask = sharedPreferences.getInt("kitsBitmask", 0)
                // The event is logged only when the set of present classes differs from the last
                // stored set. apply() saves the new mask asynchronously.
                if (previousBitmask != bitmask) {
                    sharedPreferences.edit()
                        .putInt("kitsBitmask", bitmask)
                        .apply()
                    behavior.logEvent(params, "fb_sdk_initialize")
                }
            }

            17 -> {
                val loginClient = this.payload as com.facebook.login.i_2
                val params = this.extra as Bundle
                // Uses the same guard as case 15: the call is skipped when crash reporting has
                // disabled this class, and any Throwable it raises is handled there.
                if (!CrashReporter.isDisabled(com.facebook.login.i_2::class.java)) {
                    try {
                        loginClient.b.A(params, "fb_mobile_login_heartbeat")
                    } catch (e: Throwable) {
                        CrashReporter.handle(com.facebook.login.i_2::class.java, e)
                    }
                }
            }

            18 -> {
                val publisher = this.payload as SlotHolder
                @Suppress("UNCHECKED_CAST")
                val args = this.extra as List<Any>
                // The holder's id must be a String and its writer a MetadataWriter; the list in
                // extra is passed on unchanged.
                val listener = publisher.writer as MetadataWriter
                listener.write(publisher.id as String, args)
            }

            19 -> {
                this.removeCameraIds()
            }

            20 -> {
                val data = this.payload as Camera
                val task = this.extra as ValueObserver
                // Removes the observer from the camera-state observable reached through
                // getCameraInfo().
                data.getCameraInfo().getCameraState().removeObserver(task)
            }

            21 -> {
                val data: CameraDetails = this.payload as CameraCapability
                val task = this.extra as StateCallback
                // Matches case 20 for the capability type: the callback in extra is removed from
                // its camera state.
                data.getCameraState().removeCallback(task)
            }

            22 -> {
                this.releaseSession()
            }

            23 -> {
                val future = this.payload as ValueHolder
                val task = this.extra as CartState
                // Reading the value can throw ExecutionException or InterruptedException. Both are
                // passed to onError, and any other exception propagates out of run().
                try {
                    task.onValue(future.source.value)
                } catch (e: ExecutionException) {
                    task.onError(e)
                } catch (e: InterruptedException) {
                    task.onError(e)
                }
            }

            24 -> {
                this.checkSurfaceTermination()
            }

            25 -> {
                val data = this.payload as app.links.MultiRoleHolder
                val task = this.extra as CartState
                // When the observable has no current value yet, nothing is delivered and the task
                // is left waiting.
                val valValue = (data.liveSource as ObservableValue).getCurrent() as Value?
                if (valValue != null) {
                    task.onValue(valValue.value)
                }
            }

            26 -> {
                val data = this.payload as app.links.MultiRoleHolder
                val task = this.extra as Callback
                // Unlike case 25, a missing value is reported to the callback as an
                // IllegalStateException, so the callback always receives exactly one outcome.
                val valValue = (data.liveSource as ObservableValue).getCurrent() as Value?
                if (valValue == null) {
                    task.fail(IllegalStateException("Observable has not yet been initialized with a value."))
                } else {
                    task.complete(valValue.value)
                }
            }

            27 -> {
                val pair = this.payload as Map.Entry<*, *>
                val value = this.extra as Value
                // The entry's key is the receiver, and the Value in extra supplies what it
                // receives.
                val task = pair.key as CartState
                task.onValue(value.value)
            }

            28 -> {
                val data = this.payload as CameraController
                // The new state may be null, which clears the controller's state.
                val task = this.extra as CameraValue?
                data.state = task
            }

            else -> {
                val data = this.payload as PreviewHolder
                val frameInfo = this.extra as PreviewRequest
                val previewView = data.view as PreviewView
                // A null view field throws NullPointerException because of the non-null assertion.
                previewView.o!!.h(frameInfo)
            }
        }
    }

    /**
     * Compares the new value with the stored one under the reference's own lock, and schedules a
     * disk write only when they differ.
     */
    private fun updateConfigValue() {
        val configHolder = this.payload as ReportingCore
        val key = this.extra as String
        val metadata = configHolder.controller.metadata
        // The key string is passed through KeyValueMap.truncate with limit 1024 before it is
        // compared or stored.
        val value = KeyValueMap.truncate(1024, key)
        @Suppress("UNCHECKED_CAST")
        val userIdRef = metadata.userId as AtomicMarkableReference<Any?>
        // The return inside synchronized leaves the whole function and releases the lock, so an
        // unchanged value submits no work.
        synchronized(userIdRef) {
            val reference = userIdRef.reference as String?
            if (value == reference) {
                return
            }
            // The mark is set to true along with the new value; submission happens outside the
            // lock so that the lock is not held while queuing work.
            userIdRef.set(value, true)
        }
        val workers = metadata.workers as Workers
        workers.diskWorker.submit(SwitchTask(metadata, 22))
    }

    private fun applyConfigMap() {
        val configHolder = this.payload as ReportingCore
        @Suppress("UNCHECKED_CAST")
        val configMap = this.extra as Map<Any?, Any?>
        val keysStore = configHolder.controller.metadata.customKeys as KeysStore
        // putAll and the mark update both happen under the store's monitor, so code that
        // synchronizes on the store sees the merged map and the mark together.
        synchronized(keysStore) {
            ((keysStore.keysRef as AtomicMarkableReference<*>).reference as KeyValueMap).putAll(configMap)
            @Suppress("UNCHECKED_CAST")
            val keysRef = keysStore.keysRef as AtomicMarkableReference<KeyValueMap>
            // The reference is set to itself, which leaves the map unchanged and only raises the
            // mark to true.
            keysRef.set(keysRef.reference, true)
        }
        // The write is scheduled after the monitor is released.
        keysStore.scheduleWrite()
    }

    private fun removeCameraIds() {
        val informationCache = this.payload as InternalCameraStateIndicator
        val cameraIdsToRemove = this.extra as Set<*>
        val cache = informationCache.cache
        // This check runs before the cache lock is taken.
        AndroidThreads.checkMainThread()
        synchronized(cache.lock) {
            // Cache keys are matched by their value field, so every cached CameraId with an equal
            // value is removed, even if it is a different object. An empty set leaves the cache
            // unchanged.
            for (cameraIdToRemove in cameraIdsToRemove) {
                val removedId = cameraIdToRemove as CameraId
                // Matches are collected first and removed afterwards, because removing entries
                // while iterating the key set would raise ConcurrentModificationException.
                val keysToRemove = ArrayList<CameraId>()
                val cachedCameraIds = cache.entries.keys
                for (cached in cachedCameraIds) {
                    if ((cached as CameraId).value == removedId.value) {
                        keysToRemove.add(cached)
                    }
                }
                for (key in keysToRemove) {
                    cache.entries.remove(key)
                }
            }
        }
    }

    private fun releaseSession() {
        val sessionInUse = this.payload as SessionHolder
        val camera = this.extra as Camera
        synchronized(sessionInUse.lock) {
            val sessionSet = sessionInUse.releasingCameras
            sessionSet.remove(camera)
            // Only when the last releasing camera is removed is the completer resolved with null.
            // Both fields are then cleared, so the next release starts with a fresh completer and
            // future.
            if (sessionSet.isEmpty()) {
                sessionInUse.releaseCompleter.complete(null)
                sessionInUse.releaseCompleter = null
                sessionInUse.releaseFuture = null
            }
        }
    }

    private fun scheduleFlush() {
        val behavior = this.payload as AppTokenKey
        val model = this.extra as AppEvent
        // When crash reporting has disabled EventQueue, the event is dropped.
        if (CrashReporter.isDisabled(EventQueue::class.java)) return

        try {
            val store = EventQueue.eventStore
            synchronized(store) {
                // If the store holds no state for this key, the safe call means the event is not
                // recorded.
                val state = store.getState(behavior)
                state?.addEvent(model)
            }
            val eagerFlush = EventLogger.flushMode
            // Unless the flush behavior is 2, more than 100 stored events (for example 101)
            // trigger an immediate flush with argument 5.
            if (FlushSettings.getFlushBehavior() != 2 && EventQueue.eventStore.eventCount() > 100) {
                EventQueue.flush(5)
            } else if (EventQueue.scheduledFlush == null) {
                EventQueue.scheduledFlush = EventQueue.scheduler.schedule(EventQueue.flushRunnable, 15, TimeUnit.SECONDS)
            }
        } catch (th: Throwable) {
            CrashReporter.handle(EventQueue::class.java, th)
        }
    }

    private fun checkSurfaceTermination() {
        val deferrableSurface = this.payload as ManagedSurface
        val throwableNoProvider = this.extra as String
        try {
            // Blocks the running thread until the surface's termination future finishes.
            deferrableSurface.terminationFuture.get()
            // On normal termination the shared used count is decremented and logged together with
            // the total count.
            deferrableSurface.logCounts(
                ManagedSurface.usedCount.decrementAndGet(),
                ManagedSurface.totalCount.get(),
                "Surface terminated"
            )
        } catch (e: Exception) {
            // Any exception from the future is logged along with the stack text that the caller
            // passed in extra.
            AppLog.error(
                "DeferrableSurface",
                "Unexpected surface termination for $deferrableSurface\nStack Trace:\n$throwableNoProvider"
            )
            // The state is read under the surface lock so that closed and useCount are consistent
            // in the message. The resulting IllegalArgumentException escapes run().
            synchronized(deferrableSurface.lock) {
                throw IllegalArgumentException(
                    String.format(
                        "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                        deferrableSurface,
                        deferrableSurface.closed,
                        deferrableSurface.useCount
                    ),
                    e
                )
            }
        }
    }
}
