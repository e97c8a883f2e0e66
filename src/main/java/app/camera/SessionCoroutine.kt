/*
 * Holds separate suspend helpers that share no state: two rebuild the camera session's capture
 * configuration, one shows a floating toolbar until its signal completes, one publishes a menu
 * session while it runs, and the rest read a session result, a cache key or a serialized file.
 * Helpers that hold a session handle, stream or UI state release it through use or finally blocks,
 * so cancellation while suspended still cleans up.
 */
package app.camera

import android.hardware.camera2.CaptureRequest
import android.os.Looper
import android.view.ActionMode
import app.cache.CacheKeySource
import app.cache.CacheReader
import app.collections.ListUtils
import app.ui.deals.AppLog
import app.common.FileErrors
import app.common.MeteringUtils
import app.core.CaptureKeys
import app.input.SliderEventDispatch
import app.input.SliderEventHandler
import app.input.SliderEvents
import app.input.SliderState
import app.menu.MenuHost
import app.menu.MenuItems
import app.menu.MenuSession
import app.metering.MeteringDefaults
import app.state.SnapshotMutableState
import app.store.ConfigResult
import app.store.FileSource
import app.store.ReadFailure
import app.store.SessionHandler
import app.tasks.TaskRunnable
import app.toolbar.ActionModeCallback
import app.toolbar.MenuCallback
import app.toolbar.ToolbarAction
import app.toolbar.ToolbarController
import app.toolbar.ToolbarMenuCallback
import app.toolbar.ToolbarSignal
import app.ui.UiRunnable
import com.google.protobuf.p0_2
import kotlin.Pair
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.CancellationException

/**
 * Runs two graph actions in sequence: the first result is awaited before the second session is
 * acquired, so the metering regions go out only after the first action completes. A cancellation
 * in either step yields CANCELED_RESULT instead of propagating, and await is called on that result
 * too.
 */
suspend fun resetCaptureConfig(session: CameraSession): Any {
    val graphAccess = session.graphAccess
    AppLog.isDebugEnabled("CXCP")
    // A cancelled session falls back to the shared cancelled result.
    val firstResult =
        try {
            // use closes the session handle once the action is issued, before its result is
            // awaited.
            graphAccess.graph().acquireSession().use { handle ->
                p0_2.S(handle, 0L, 56)
            }
        } catch (e: CancellationException) {
            AppLog.isDebugEnabled("CXCP")
            CameraSession.CANCELED_RESULT
        }
    firstResult.await()
    return try {
        graphAccess.graph().acquireSession().use { handle ->
            val regions = MeteringDefaults.DEFAULT_RECTANGLES
            // The same default rectangles are converted three separate times, giving three region
            // lists.
            p0_2.T(
                handle,
                null,
                null,
                null,
                MeteringUtils.toRegions(regions),
                MeteringUtils.toRegions(regions),
                MeteringUtils.toRegions(regions),
                7,
            )
        }
    } catch (e: CancellationException) {
        AppLog.isDebugEnabled("CXCP")
        CameraSession.CANCELED_RESULT
    }
}

/**
 * Stores a copy of the DEFAULT entry without the given keys, creating an empty entry first if none
 * exists, then applies the merge of all entries. For example, options A and B with extras [A]
 * leave only B.
 */
suspend fun updateRequestOptions(
    session: CameraSession,
    extras: List<CaptureRequest.Key<*>>,
): Any? {
    val configBuilder = session.configs
    val type = ConfigType.DEFAULT
    if (AppLog.isDebugEnabled("CXCP")) {
        "$type $extras"
    }
    val entry =
        configBuilder[type] ?: ConfigResultHolder().also {
            configBuilder[type] = it
        }
    val options = CaptureOptionBuilder(0)
    // Removals below act on this new builder, not on entry.captureOptions.
    options.addAll(entry.captureOptions.optionBundle)
    // Drop every given key from the copied options.
    for (extra in extras) {
        options.optionBundle.removeOption(CaptureKeys.toOption(extra))
    }
    // toMutableMap makes a new map, so the replacement entry does not share the old entry's
    // settings map.
    val captureSettings = entry.captureSettings.toMutableMap()
    val physicalCaptureSettings = ListUtils.toMutableSet(entry.physicalCaptureSettings)
    configBuilder[type] =
        ConfigResultHolder(
            captureOptions = options,
            captureSettings = captureSettings,
            physicalCaptureSettings = physicalCaptureSettings,
            captureConfig = entry.captureConfig,
        )

    // The replacement was stored back into session.configs, so the merge includes it.
    return session.applyConfig(CameraSession.mergeConfigs(session.configs), null)
}

suspend fun collectOutputs(state: SliderState, block: Function3<Any?, Any?, Any?, Any?>) {
    SliderEventDispatch.collect(SliderEvents(state, 3), SliderEventHandler(block, state, null, 1))
}

suspend fun bindState(controller: ToolbarController, items: MenuItems) {
    val menuState = controller.menuState
    val view = controller.view
    val signal = ToolbarSignal()
    // A transform may replace the callback; a null result keeps the default one.
    var callback: MenuCallback =
        ToolbarMenuCallback(signal, ToolbarAction(controller, items, 0), ToolbarAction(controller, items, 1), view)
    val transform = controller.callbackTransform
    if (transform != null) {
        val transformed = transform.invoke(callback) as MenuCallback?
        if (transformed != null) {
            callback = transformed
        }
    }
    // Off the view's thread the toolbar is shown through a posted task.
    if (Looper.myLooper() != view.handler?.looper) {
        // The show task is created once and cached on the controller, so the removeCallbacks below
        // can cancel the same runnable if it is still pending.
        val showTask =
            controller.showTask ?: TaskRunnable(controller, callback, signal, 12).also {
                controller.showTask = it
            }
        view.post(showTask)
    } else {
        // A null mode returns before the try, so the cleanup in finally does not run.
        val mode = view.startActionMode(ActionModeCallback(callback), ActionMode.TYPE_FLOATING) ?: return
        controller.actionMode = mode
    }
    try {
        // The finally block runs whether the signal completes or the coroutine is cancelled.
        signal.completion.await()
    } finally {
        menuState.reset()
        if (Looper.myLooper() != view.handler?.looper) {
            val hideTask =
                controller.hideTask ?: UiRunnable(controller, 1).also {
                    controller.hideTask = it
                }
            view.post(hideTask)
        } else {
            controller.actionMode?.finish()
        }
        // Drops a show task that was posted but has not run yet, so the toolbar is not shown after
        // cleanup.
        controller.showTask?.let { view.removeCallbacks(it) }
        controller.actionMode = null
    }
}

/**
 * Any throwable, cancellation included, becomes a ReadFailure carrying the current state counter;
 * the flag returned is always true.
 */
suspend fun handleSessionError(handler: SessionHandler): Pair<ConfigResult, Boolean> {
    val result: ConfigResult =
        try {
            SessionHandler.readResult(handler, true)
        } catch (e: Throwable) {
            val count = handler.stateCounter().read()
            ReadFailure(count.toInt(), e)
        }
    return Pair(result, true)
}

suspend fun readCacheKey(reader: CacheReader, source: CacheKeySource): Any? {
    return reader.read(source)
}

/**
 * When the file is missing, the read is retried only if the file exists by then; otherwise the
 * serializer's default value is returned. A second FileNotFoundException is wrapped with the
 * parent directory.
 */
suspend fun readTableInfo(source: FileSource): Any? {
    return try {
        FileInputStream(source.file).use { stream ->
            source.serializer.read(stream)
        }
    } catch (e: FileNotFoundException) {
        val file = source.file
        val serializer = source.serializer
        if (file.exists()) {
            try {
                FileInputStream(source.file).use { stream ->
                    serializer.read(stream)
                }
            } catch (error: Exception) {
                throw if (error is FileNotFoundException) {
                    FileErrors.wrapNotFound(source.file.parent, error)
                } else {
                    error
                }
            }
        } else {
            serializer.defaultValue()
        }
    }
}

/**
 * The state holds the session only while it is awaited and is reset to null in finally, even on
 * cancellation.
 */
suspend fun trackMenuSession(host: MenuHost, session: MenuSession) {
    val state = host.state
    try {
        (state as SnapshotMutableState<Any?>).value = session
        session.completion.await()
    } finally {
        (state as SnapshotMutableState<Any?>).value = null
    }
}
