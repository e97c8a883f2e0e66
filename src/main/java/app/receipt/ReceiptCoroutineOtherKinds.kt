@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.receipt

// Split from ReceiptCoroutine.kt: left out of the build and moved verbatim. Kinds 0-5, 7-11 and 13-25 of the merged
// coroutine (receipt entry/scan screens, CameraX capture session and graph start, a disk cache clean-up, checkout
// disclaimer, listener and lifecycle bodies). Nothing in the build constructs them: the app builds only kind 6
// (FindLocationMapNoArgLambda), kind 12 (the cart's load effect) and, in the listed
// kotlin/comparisons/ComparisonsKt.kt, kind 0 (the manual receipt entry screen); most of their owners exist nowhere in
// this tree.

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.focus.SyncTask
import a7.ValueFactory
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.viewModelScope
import app.camera.CameraSessionStarter
import app.camera.CaptureSessionOwner
import app.camera.SurfaceSetupCompletion
import app.camera.UseCaseSurfaceManager
import app.compat.util.LazyValueHolder
import db.JournalCache
import app.checkout2.ClickCallback
import app.compose2.PendingAction
import app.camera2.VisibilityController
import h3.TimeoutController
import app.deals.detail.ScreenStateHolder
import app.favorites.nav.ScanViewModel
import app.favorites.nav.ScanViewModelTask
import java.io.IOException
import java.util.Collections
import java.util.Objects
import deals.ScreenController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l50.ListenerPredicates
import l50.ListenerRegistry
import m10.CollectionQueries
import m10.ListBuilders
import m10.MutableCollections
import session.config.ResultHolder
import na.Logger
import app.checkout3.CheckoutViewModel
import okio.blackholeSink
import okio.buffer
import app.imageloader.ConnectionHolder
import pz.LifecycleObserverAdapter
import app.rewards.ui.FlowController
import app.reflect.CameraState
import app.reflect.SessionSetup
import app.rewards.ScannerController
import app.tasks2.LifecycleTracker
import app.disclaimer.CheckoutDisclaimerContent
import app.common2.ConstraintController
import app.ui.deals.CameraLog
import analytics.events.ScreenEvent
import ya.LogTags
import app.scanreceipt.ReceiptScanViewModel
import scanreceipt.landing.ReceiptScanInstructionsViewModel

class ReceiptCoroutine(
    val target: Any?,
    continuation: Continuation<*>?,
    val kind: Int,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Runs entirely under cache.lock and does nothing once the cache is uninitialized or closed.
     * IO failures are recorded in flags and never rethrown, so the coroutine always completes with
     * Unit.
     */
    private fun cleanUp(result: Result<Any?>): Any {
        result.getOrThrow()
        val cache = target as JournalCache
        synchronized(cache.lock) {
            if (!cache.initialized || cache.closed) {
                return Unit
            }
            // Failures are only recorded in flags here, never rethrown.
            try {
                cache.trim()
            } catch (e: IOException) {
                cache.trimFailed = true
            }
            try {
                // A rebuild happens only from 2000 recorded operations upward: 1999 skips it, 2000
                // triggers it.
                if (cache.operationCount >= 2000) {
                    cache.rebuild()
                }
            } catch (e: IOException) {
                cache.rebuildFailed = true
                // After a failed rebuild, later writes go to a buffered blackhole sink and are
                // discarded instead of throwing.
                cache.writer = blackholeSink().buffer()
            }
        }
        return Unit
    }

    /**
     * Builds a fresh instance with the same target and kind; value is ignored. Any kind outside
     * 0..24 is rebuilt as kind 25, so targets must match the cast for their kind.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> ReceiptCoroutine(target as ReceiptEntryViewModel, completion, 0)
            1 -> ReceiptCoroutine(completion, target as CaptureSessionOwner, 1)
            2 -> ReceiptCoroutine(completion, target as CameraSessionStarter, 2)
            3 -> ReceiptCoroutine(target as LazyValueHolder, completion, 3)
            4 -> ReceiptCoroutine(target as JournalCache, completion, 4)
            5 -> ReceiptCoroutine(target as TimeoutController, completion, 5)
            7 -> ReceiptCoroutine(target as PendingAction, completion, 7)
            8 -> ReceiptCoroutine(target as VisibilityController, completion, 8)
            9 -> ReceiptCoroutine(target as com.google.android.gms.common.api.internal.p_2, completion, 9)
            10 -> ReceiptCoroutine(target as ScreenStateHolder, completion, 10)
            11 -> ReceiptCoroutine(target as ScanViewModel, completion, 11)
            13 -> ReceiptCoroutine(target as ScreenController, completion, 13)
            14 -> ReceiptCoroutine(target as ListenerRegistry, completion, 14)
            15 -> ReceiptCoroutine(target as ResultHolder?, completion, 15)
            16 -> ReceiptCoroutine(target as CheckoutViewModel, completion, 16)
            17 -> ReceiptCoroutine(target as ConnectionHolder, completion, 17)
            18 -> ReceiptCoroutine(target as LifecycleTracker, completion, 18)
            19 -> ReceiptCoroutine(target as FlowController, completion, 19)
            20 -> ReceiptCoroutine(target as SyncTask, completion, 20)
            21 -> ReceiptCoroutine(target as ScannerController, completion, 21)
            22 -> ReceiptCoroutine(target as SessionSetup?, completion, 22)
            23 -> ReceiptCoroutine(target as ConstraintController, completion, 23)
            24 -> ReceiptCoroutine(target as ReceiptScanViewModel, completion, 24)
            else -> ReceiptCoroutine(target as ReceiptScanInstructionsViewModel, completion, 25)
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                result.getOrThrow()
                (target as ReceiptEntryViewModel).events.send(ScreenEvent(2))
                return Unit
            }
            1 -> {
                result.getOrThrow()
                val session = (target as CaptureSessionOwner).session
                if (session != null) {
                    session.close()
                }
                return Unit
            }
            2 -> {
                result.getOrThrow()
                val starter = target as CameraSessionStarter
                // When the starter is already closed, only a log-level check runs and no graph is
                // started.
                if (starter.closed.isSet()) {
                    CameraLog.isDebugEnabled("CXCP")
                } else {
                    val graph = starter.graphSource.graph()
                    val graphSource = starter.graphSource
                    graphSource.holder.graph = graphSource.graph()
                    val tracker = graphSource.stateTracker
                    val currentGraph = graphSource.graph()
                    synchronized(tracker.lock) {
                        if (CameraLog.isDebugEnabled("CXCP")) {
                            Objects.toString(tracker.currentGraph)
                        }
                        val state = tracker.currentState
                        val closedState = CameraState.CLOSED
                        // Both CLOSING and CLOSED are published only when the tracker was not
                        // already CLOSED, so observers never see a repeated close.
                        if (state != closedState) {
                            tracker.publishState(CameraState.CLOSING, null)
                            tracker.publishState(closedState, null)
                        }
                        // The graph and CLOSED state are stored whether or not the transitions
                        // were published.
                        tracker.currentGraph = currentGraph
                        tracker.currentState = closedState
                    }
                    graph.start()
                    val surfaceMap = starter.graphSource.surfaceMap
                    val adapter = starter.sessionConfigAdapter
                    // The session setup is read only while the validator reports a valid
                    // configuration; otherwise it is treated as absent.
                    val sessionSetup = if (adapter.validator.isValid()) {
                        adapter.sessionSetup
                    } else {
                        null
                    }
                    if (sessionSetup != null) {
                        val repeatingSurfaces = Collections.unmodifiableList(sessionSetup.repeatingConfig.surfaceList)
                        val surfaces = sessionSetup.surfaces
                        // First surface that is not part of the repeating request.
                        val extraSurface = surfaces.firstOrNull { !repeatingSurfaces.contains(it) }
                        if (extraSurface != null) {
                            val stream = CollectionQueries.firstItem(
                                starter.graphSource.streamsFor(ListBuilders.listOfOne(extraSurface))
                            )
                        }
                    }
                    CameraLog.isDebugEnabled("CXCP")
                    // Surface setup is started only for a valid configuration; the same check
                    // decides whether the error is logged instead.
                    if (starter.sessionConfigAdapter.validator.isValid()) {
                        val manager = starter.useCaseSurfaceManager
                        val configAdapter = starter.sessionConfigAdapter
                        val job = UseCaseSurfaceManager.setupAsync(manager, graph, configAdapter, surfaceMap)
                        job.invokeOnCompletion(SurfaceSetupCompletion.INSTANCE)
                    } else if (CameraLog.isErrorEnabled()) {
                        Log.e("CXCP", "Unable to create capture session due to conflicting configurations")
                    }
                }
                return Unit
            }
            3 -> {
                result.getOrThrow()
                val holder = target as LazyValueHolder
                // The created value is cached on the holder and also returned as this coroutine's
                // result.
                val value = ValueFactory.create(holder.first, holder.second)
                holder.cachedValue = value
                return value
            }
            4 -> return cleanUp(result)
            5 -> {
                result.getOrThrow()
                (target as TimeoutController).start(750)
                return Unit
            }
            7 -> {
                result.getOrThrow()
                (target as PendingAction).perform()
                return Unit
            }
            8 -> {
                result.getOrThrow()
                (target as VisibilityController).setVisible(true)
                return Unit
            }
            9 -> {
                result.getOrThrow()
                ((target as com.google.android.gms.common.api.internal.p_2).d as ClickCallback).invoke()
                return Unit
            }
            10 -> {
                result.getOrThrow()
                (target as ScreenStateHolder).reload()
                return Unit
            }
            11 -> {
                result.getOrThrow()
                val viewModel = target as ScanViewModel
                // Launches a separate coroutine in the view model scope and returns without
                // waiting for it.
                viewModel.viewModelScope.launch(
                    block = ScanViewModelTask(viewModel, null, 2) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            13 -> {
                result.getOrThrow()
                (target as ScreenController).start()
                return Unit
            }
            14 -> {
                result.getOrThrow()
                // Removes matching listeners from the registry's list in place.
                MutableCollections.removeMatching((target as ListenerRegistry).listeners, ListenerPredicates.INACTIVE)
                return Unit
            }
            15 -> {
                result.getOrThrow()
                // The target itself is the result, and may be null.
                return target as ResultHolder?
            }
            16 -> {
                result.getOrThrow()
                val repository = (target as CheckoutViewModel).contentRepository
                val store = repository.preferencesStore
                // Each of the three keys yields null when absent from the preferences.
                val disclaimerCopy = store.preferences.getString("checkoutDisclaimerCopy", null)
                val preferences: SharedPreferences = store.preferences
                return CheckoutDisclaimerContent(
                    disclaimerCopy,
                    preferences.getString("checkoutModalHeader", null),
                    preferences.getString("checkoutModalBody", null),
                )
            }
            17 -> {
                result.getOrThrow()
                val holder = target as ConnectionHolder
                val connection = holder.connection
                if (connection != null) {
                    connection.disconnect()
                }
                // The reference is cleared even when no connection was held.
                holder.connection = null
                return Unit
            }
            18 -> {
                result.getOrThrow()
                // The observer is added to the process-wide lifecycle, not to a single screen's
                // lifecycle.
                ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleObserverAdapter(target as LifecycleTracker))
                return Unit
            }
            19 -> {
                result.getOrThrow()
                (target as FlowController).finish()
                return Unit
            }
            20 -> {
                result.getOrThrow()
                SyncTask.run(target as SyncTask)
                return Unit
            }
            21 -> {
                result.getOrThrow()
                (target as ScannerController).release()
                return Unit
            }
            22 -> {
                result.getOrThrow()
                val setup = target as SessionSetup?
                if (setup != null) {
                    val listener = setup.closeListener
                    if (listener != null) {
                        listener.onClosed(setup)
                    }
                }
                return Unit
            }
            23 -> {
                result.getOrThrow()
                val tag = LogTags.TAG
                val controller = target as ConstraintController
                val logger = Logger.get()
                Objects.toString(controller)
                logger.javaClass
                return Unit
            }
            24 -> {
                result.getOrThrow()
                (target as ReceiptScanViewModel).events.send(ScreenEvent(0))
                return Unit
            }
            else -> {
                // Logs a screen_view event whose screen_name is Receipt Scan Instructions.
                result.getOrThrow()
                (target as ReceiptScanInstructionsViewModel).analytics.logEvent(
                    "screen_view",
                    Pair("screen_name", "Receipt Scan Instructions"),
                )
                return Unit
            }
        }
    }
}
