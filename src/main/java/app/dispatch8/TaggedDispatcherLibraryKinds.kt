package app.dispatch8

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.Parcel
import android.util.Log
import android.util.Rational
import android.util.Size
import android.view.Surface

import androidx.appcompat.app.b_2
import androidx.appcompat.widget.d_2
import androidx.camera.view.PreviewView

import com.google.android.gms.common.api.internal.m
import com.google.android.gms.common.api.internal.r_2
import com.google.android.gms.common.api.internal.s_2
import com.google.android.gms.internal.measurement.k6_2
import com.google.android.gms.internal.mlkit_vision_barcode.zzu
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.p_2

import camera.core.CameraStateAdapter

import app.analytics.TaggedTask

import app.auth.ContextHolder

import callbacks.TaggedCallback
import callbacks.TaggedListener

import app.reflect.FrameListener
import app.reflect.FrameReader
import capture.FrameTags



import components.ComponentPart
import components.CompositeComponent

import app.concurrent.AndroidCompat

import crash.CrashReportController

import db.SqlConnection
import db.SqlDriver

import dbbridge.HelperSqlConnection

import dbhelper.OpenHelper

import app.camera.task.DispatchTask
import encoder.EncoderInputBuffer
import encoder.MediaEncoder

import app.fetch.DataFetcher
import app.fetch.UriDescriptorFetcher

import flow.SharedValue
import app.flow.StateFlowFactory

import futures.CallbackRunnable
import futures.FutureUtils
import futures.ResultCallback

import image.ImageReaderWrapper

import app.imageloader.TaskDispatcher

import imaging.ClosableResource
import imaging.Frame
import imaging.PendingRequest
import imaging.SemanticsLabels

import inject.InstanceProvider

import listeners.CompletionListener

import app.image2.FrameInfo

import locating.LocationClients

import location.LocationUpdateCallback

import media.FrameMetadata
import media.MediaConfig

import menu.MenuCallback
import menu.MenuModel
import menu.SubMenuModel

import model.CachedModelLoader
import model.InstanceConstructor
import model.LoaderFactory
import model.LoaderRegistry
import model.ModelCache
import model.ModelLoader
import model.PassThroughLoader

import preview.PreviewImpl
import preview.PreviewStreamObserver
import preview.SurfacePreviewImpl
import preview.TexturePreviewImpl

import app.runtime.FeatureHelper
import runtime.FeatureHelperApi24

import sdk.SdkContext

import service.ParcelHelper
import service.ServiceApi
import service.ServiceClient
import service.ServiceStub

import settings.AppSettings

import fensato.FensaToDetector


import supply.ValueProvider

import app.ui2.AndroidThreads

import tracking.ValueCollector

import tuple.ArgumentBundle

import app.ui.deals.AppLog
import app.ui.deals.FeeItemRow
import util.HandlerFactory

import app.wrapper.DelegatingCallbacks

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.Buffer
import java.util.ArrayDeque
import java.util.EnumSet
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference


/*
 * Cut verbatim from TaggedDispatcher.kt (hmerged): kinds and members that only library internals build and call
 * (ML Kit barcode/frame readers, CameraX surfaces and image readers, appcompat menus, Glide loaders, Room
 * invalidation counters and SQL driver, GMS/Firebase task continuations, Gson constructors, Facebook token prefs,
 * the other kinds of `constructor(kind, marker)`, image proxy wrapping). Stays out of the build.
 */
open class TaggedDispatcher : ResultCallback, r_2, MenuCallback, FrameInfo, SqlDriver, CompletionListener,
    SuccessContinuation<Any?, Any?>, ValueProvider, FrameReader, InstanceConstructor, LoaderFactory,
    Continuation<Any?, Any?>, m, SemanticsLabels {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    override fun height(): Int {
        return (target as ImageReaderWrapper).height()
    }

    /**
     * The binder is written before the string, and the service must read them in this order. The
     * parcel is sent with transaction code 2.
     */
    override fun accept(clientObj: Any?, taskSource: Any?) {
        val api = target as ServiceApi
        val client = clientObj as ServiceClient
        @Suppress("UNCHECKED_CAST")
        val source = taskSource as TaskCompletionSource<Any?>
        val callback = s_2(source)
        val service: k6_2 = client.service() as ServiceStub
        val value: String = api.requestValue
        val parcel: Parcel = service.c()
        val helperVersion = ParcelHelper.version
        parcel.writeStrongBinder(callback)
        parcel.writeString(value)
        service.R(parcel, 2)
    }

    /**
     * Null corners give null. Otherwise the rect is the min/max box over all corners: corners (1,
     * 5), (4, 2) and (3, 3) give Rect(1, 2, 4, 5). An empty array returns the seed values, with
     * left and top at Int.MAX_VALUE and right and bottom at Int.MIN_VALUE.
     */
    override fun getBoundingBox(): Rect? {
        val result = target as zzu
        if (result.e != null) {
            var index = 0
            var right = Int.MIN_VALUE
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            var bottom = Int.MIN_VALUE
            while (true) {
                val corners = result.e
                if (index >= corners.size) {
                    return Rect(left, top, right, bottom)
                }
                val point: Point = corners[index]
                left = Math.min(left, point.x)
                right = Math.max(right, point.x)
                top = Math.min(top, point.y)
                bottom = Math.max(bottom, point.y)
                index++
            }
        }
        return null
    }

    override fun onSubMenuOpened(menu: MenuModel): Boolean {
        when (kind) {
            // Kind 4 always reports the submenu as handled.
            4 -> {
                val callback = (target as b_2).l_3.getCallback()
                if (callback != null) {
                    callback.onMenuOpened(108, menu)
                }
                return true
            }
            else -> {
                val presenter = target as d_2
                val current = presenter.c
                var handled = false
                // Reopening the presenter's own menu is not handled and does not reach the
                // callback. Otherwise the submenu's item id is recorded before the callback runs.
                if (menu !== current) {
                    presenter.y = (menu as SubMenuModel).item.itemId
                    val callback = presenter.e
                    if (callback != null) {
                        handled = callback.onSubMenuOpened(menu)
                    }
                }
                return handled
            }
        }
    }

    override fun maxImages(): Int {
        return (target as ImageReaderWrapper).maxImages()
    }

    override fun clearListener() {
        (target as ImageReaderWrapper).clearListener()
    }

    override fun buildLoader(registry: LoaderRegistry): ModelLoader {
        // Kind 24 builds a loader over the cache from the kind-24 constructor. Every other kind
        // passes through to this object.
        return when (kind) {
            24 -> CachedModelLoader(target as ModelCache, 1)
            else -> PassThroughLoader(this)
        }
    }

    override fun open(fileName: String): SqlConnection {
        return HelperSqlConnection((target as OpenHelper).openDatabase())
    }

    override fun acquireLatestFrame(): Frame? {
        return wrapImageProxy((target as ImageReaderWrapper).acquireLatestFrame())
    }

    override fun then(value: Any?): Task<Any?> {
        val settings = value as AppSettings?
        val dispatcher = target as TaskDispatcher
        // With null settings nothing is sent and the task still completes successfully with null,
        // so startup carries on.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        } else {
            val controller = dispatcher.second as CrashReportController
            val sameController = dispatcher.second as CrashReportController
            // The controller is prepared before its reports are sent. reportsSent is completed
            // only after sendReports has been called.
            CrashReportController.prepare(controller)
            sameController.reporter.sendReports(null, sameController.worker.executor)
            sameController.reportsSent.trySetResult(null)
            return Tasks.forResult(null)
        }
    }

    suspend fun collectFlow(collector: ValueCollector): Nothing {
        (target as SharedValue).collect(collector)
    }

    /** Bumps the counter of every table whose index is in [tableIds]. */
    fun onTablesInvalidated(tableIds: Set<Int>) {
        // Empty input leaves the shared array untouched, so collectors see no new value. Otherwise
        // a fresh array is built instead of mutating the current one, because collectors may still
        // hold the old array. Example: counters [0, 3, 5] with tableIds {1, 7} become [0, 4, 5];
        // the out-of-range id 7 is ignored.
        if (!tableIds.isEmpty()) {
            val counters = target as SharedValue
            var current: Any?
            var updated: IntArray
            // compareAndSet fails if another thread swapped the array after it was read here; the
            // copy is then rebuilt from the newer value, so no bump is lost.
            do {
                current = counters.getValue()
                val previous = current as IntArray
                val length = previous.size
                updated = IntArray(length)
                for (i in 0 until length) {
                    updated[i] = if (tableIds.contains(i)) previous[i] + 1 else previous[i]
                }
            } while (!counters.compareAndSet(current, updated))
        }
    }

    override fun getCornerPoints(): Array<Point>? {
        return (target as zzu).e
    }

    override fun setListener(listener: FrameListener, executor: Executor) {
        (target as ImageReaderWrapper).setListener(TaggedListener(26, this, listener), executor)
    }

    override fun then(task: Task<Any?>): Any? {
        val client: TaggedTask = LocationClients.client
        @Suppress("UNCHECKED_CAST")
        val source = target as TaskCompletionSource<Location>
        // trySet* leaves an already-completed source unchanged rather than throwing.
        if (task.isSuccessful) {
            source.trySetResult(task.result as Location)
        } else {
            val exception = task.exception
            // A failed task must carry an exception. A null one throws here instead of completing
            // the source.
            Objects.requireNonNull(exception)
            source.trySetException(exception!!)
        }
        return null
    }

    // The element class is only known at run time, so the enum bound is met by an unchecked cast.
    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        // Only a parameterized type whose first argument is a plain class is accepted. For example
        // EnumSet<Color> yields an empty set of Color, while a wildcard or type-variable argument
        // throws.
        val collectionType = target as Type
        if (collectionType !is ParameterizedType) {
            throw p_2("Invalid EnumSet type: " + collectionType.toString())
        }
        val elementType = collectionType.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw p_2("Invalid EnumSet type: " + collectionType.toString())
        }
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    override fun getRawValue(): String? {
        return (target as zzu).b
    }

    override fun get(): Any {
        val bundle = target as ArgumentBundle
        return CompositeComponent(
            bundle.slot1 as InstanceProvider,
            bundle.slot2 as InstanceProvider,
            bundle.slot3 as InstanceProvider,
            bundle.slot4 as InstanceProvider,
            bundle.slot5 as ComponentPart,
            bundle.slot6 as ComponentPart,
            bundle.slot7 as MediaConfig
        )
    }

    override fun onMenuClosed(menu: MenuModel, allMenusAreClosing: Boolean) {
        when (kind) {
            4 -> {
                (target as b_2).s(menu)
                return
            }
            else -> {
                // Closing a submenu closes its whole root menu, passing false.
                if (menu is SubMenuModel) {
                    menu.parentMenu.rootMenu().close(false)
                }
                val callback = (target as d_2).e
                if (callback != null) {
                    callback.onMenuClosed(menu, allMenusAreClosing)
                }
                return
            }
        }
    }

    override fun acquireNextFrame(): Frame? {
        return wrapImageProxy((target as ImageReaderWrapper).acquireNextFrame())
    }

    override fun getValueType(): Int {
        return (target as zzu).d
    }

    override fun m(listener: Any?) {
        (listener as LocationUpdateCallback).onLocationAvailability(target as LocationAvailability)
    }

    override fun onFailure(error: Throwable) {
        when (kind) {
            // For kind 0 the state check is given false, and an NPE follows if that check returns.
            0 -> {
                target as VideoRecorder
                FeeItemRow.checkState("In-progress recording shouldn't be null", false)
                throw NullPointerException()
            }
            8 -> {
                (target as Frame).close()
                return
            }
            else -> {
                (target as MediaEncoder).reportError(0, "Unable to acquire InputBuffer.", error)
                return
            }
        }
    }

    override fun width(): Int {
        return (target as ImageReaderWrapper).width()
    }

    override fun onSurfaceRequested(request: PendingRequest) {
        // Everything below touches the view and must run on the main thread. Other threads hand
        // the request to the main-thread executor and return.
        if (!AndroidThreads.isMainThread()) {
            AndroidCompat.mainThreadExecutor((target as PreviewView).context)
                .execute(DispatchTask(29, this, request))
            return
        }
        AppLog.debug("PreviewView")
        val camera = request.camera
        (target as PreviewView).k = camera.cameraInfo()
        val transform = (target as PreviewView).i
        val rect: Rect = camera.cameraInfo().sensorRect()
        transform.aspectRatio = Rational(rect.width(), rect.height())
        // Only the sensorRect write is guarded by the transform's lock; aspectRatio is set outside
        // it. A 4000x3000 sensor gives the ratio 4000/3000.
        synchronized(transform) { transform.sensorRect = rect }
        request.setTransformationListener(
            AndroidCompat.mainThreadExecutor((target as PreviewView).context),
            TaggedCallback(this, camera, request, 14)
        )
        val view = target as PreviewView
        val currentImpl = view.b
        val mode = view.a
        // An existing SurfacePreviewImpl is kept unless PreviewView.c picks a texture for this
        // request and mode. Any other current implementation is always replaced.
        if (!(currentImpl is SurfacePreviewImpl) || PreviewView.c(request, mode)) {
            val previewView = target as PreviewView
            val implementation: PreviewImpl
            if (PreviewView.c(request, previewView.a)) {
                val host = target as PreviewView
                val textureImpl = TexturePreviewImpl(host, host.d)
                implementation = textureImpl
                // A new texture implementation starts unreleased, with an empty pending reference.
                textureImpl.released = false
                textureImpl.pendingRef = AtomicReference()
            } else {
                val host = target as PreviewView
                implementation = SurfacePreviewImpl(host, host.d)
            }
            previewView.b = implementation
        }
        val previewView = target as PreviewView
        // The observer is built after b is settled, so it wraps the same implementation that
        // receives the request below.
        val observer = PreviewStreamObserver(camera.cameraInfo(), previewView.f, previewView.b)
        (target as PreviewView).g.set(observer)
        camera.cameraState().addObserver(AndroidCompat.mainThreadExecutor((target as PreviewView).context), observer)
        (target as PreviewView).b.onSurfaceRequested(request, TaggedCallback(this, observer, camera, 15))
        val host = target as PreviewView
        // The child view is added only when absent, so repeated requests do not add it twice.
        if (host.indexOfChild(host.c) == -1) {
            val container = target as PreviewView
            container.addView(container.c)
        }
    }

    override fun getFormat(): Int {
        return (target as zzu).a
    }

    constructor(kind: Int, marker: Any?) {
        this.kind = kind
        when (kind) {
            9 -> {
                // API 24 and above gets FeatureHelperApi24; older releases get FeatureHelper(0).
                target = if (Build.VERSION.SDK_INT >= 24) {
                    FeatureHelperApi24()
                } else {
                    FeatureHelper(0)
                }
                return
            }
            13 -> {
                target = HandlerFactory.create(Looper.getMainLooper())
                return
            }
            17 -> {
                target = ArrayDeque<Any>(16)
                return
            }
            21 -> {
                val sharedPreferences: SharedPreferences =
                    SdkContext.applicationContext()
                        .getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", 0)
                target = sharedPreferences
                return
            }
            24 -> {
                target = ModelCache(7)
                return
            }
        }
    }

    constructor(tableCount: Int) {
        kind = 1
        // There is one counter per table and all start at 0, so onTablesInvalidated can index by
        // table id.
        target = StateFlowFactory.create(IntArray(tableCount))
    }

    constructor(siftService: FensaToDetector) {
        kind = 12
        target = siftService
    }

    constructor(openHelper: OpenHelper) {
        kind = 10
        target = openHelper
    }

    constructor(context: Context) {
        kind = 16
        val holder = ContextHolder(context)
        target = holder
    }

    override fun getSurface(): Surface {
        return (target as ImageReaderWrapper).getSurface()
    }

    @Throws(IOException::class)
    fun expectScope(expected: Long) {
        // A match returns at once. Of the mismatches, only a top value of -1 or -2 throws; any
        // other mismatch, including the 0 from an empty stack, passes silently.
        var found = peekScope()
        if (found != expected) {
            if (found != -1L) {
                if (found != -2L) {
                    return
                }
                found = -2L
            }
            val message = StringBuilder().append(
                "expected non-string scope or scope " +
                        expected + " but found " + found
            ).toString()
            throw IOException(message)
        }
    }

    override fun buildFetcher(uri: Uri): DataFetcher {
        return UriDescriptorFetcher(target as ContentResolver, uri, 1)
    }

    override fun imageFormat(): Int {
        return (target as ImageReaderWrapper).imageFormat()
    }

    override fun close() {
        (target as ImageReaderWrapper).close()
    }

    @Throws(IOException::class)
    fun checkStackEmpty() {
        // Throws while any scope is still open and reports the stack size and the top scope.
        val stack = target as ArrayDeque<*>
        if (!stack.isEmpty()) {
            val message = "data item not completed, stackSize: " + stack.size + " scope: " + peekScope()
            throw IOException(message)
        }
    }

    /**
     * An empty stack reads as 0. The top element is peeked, not removed, and must be a Long.
     */
    fun peekScope(): Long {
        val stack = target as ArrayDeque<*>
        if (stack.isEmpty()) {
            return 0L
        } else {
            return stack.peek() as Long
        }
    }

    /**
     * Kind 0 always throws and kind 8 ignores the result. Other kinds submit the acquired buffer
     * as the end-of-stream marker.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            0 -> {
                AppLog.debug("Recorder")
                throw AssertionError("Attempted to finalize in-progress recording, but no recording is in progress.")
            }
            8 -> {
                return
            }
            else -> {
                val inputBuffer = value as EncoderInputBuffer
                val encoder = target as MediaEncoder
                var timestamp = encoder.clock.now()
                val owner: MediaEncoder = inputBuffer.encoder
                val submitted: AtomicBoolean = inputBuffer.submitted
                // The clock time is adjusted unless the owning encoder passes timestamps through.
                // The final value must be non-negative.
                if (!owner.passthroughTimestamps) {
                    timestamp = owner.adjustTimestamp(timestamp)
                }
                if (submitted.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                FeeItemRow.checkArgument(timestamp >= 0L)
                inputBuffer.presentationTimeUs = timestamp
                if (submitted.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                inputBuffer.endOfStream = true
                val completer = inputBuffer.completer
                val buffer: Buffer = inputBuffer.buffer
                // getAndSet lets only one caller queue the buffer. The submitted checks above
                // reject a buffer that was already queued or canceled before its fields are
                // written.
                if (!submitted.getAndSet(true)) {
                    try {
                        // endOfStream was just set, so the flag is always 4, MediaCodec's
                        // end-of-stream flag. A codec in the wrong state fails the completer
                        // instead of throwing out.
                        inputBuffer.codec.queueInputBuffer(
                            inputBuffer.index,
                            buffer.position(),
                            buffer.limit(),
                            inputBuffer.presentationTimeUs,
                            (if (inputBuffer.endOfStream) 4 else 0)
                        )
                        completer.set(null)
                    } catch (e: IllegalStateException) {
                        completer.setException(e)
                    }
                }
                val future: ListenableFuture<*> = FutureUtils.nonCancellable(inputBuffer.terminationFuture)
                val callbacks = DelegatingCallbacks(this, 16)
                val executor = encoder.executor
                // The callbacks run on the encoder's executor once the buffer's termination future
                // finishes.
                future.addListener(CallbackRunnable(0, future, callbacks), executor)
                return
            }
        }
    }

    companion object {
        @JvmStatic
        fun wrapImageProxy(frame: Frame?): ClosableResource? {
            // A null frame stays null. Otherwise the size and timestamp are taken from the frame
            // itself.
            if (frame == null) {
                return null
            } else {
                val tags = FrameTags.DEFAULT
                return ClosableResource(
                    frame,
                    Size(frame.width(), frame.height()),
                    CameraStateAdapter(FrameMetadata(null, tags, frame.info().timestamp()))
                )
            }
        }
    }
}
