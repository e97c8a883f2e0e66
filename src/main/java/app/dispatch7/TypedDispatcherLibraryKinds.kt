package app.dispatch7

import analytics.EventLogger

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Rect
import android.media.Image
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.compose.ui.platform.AndroidComposeView
import androidx.work.impl.WorkDatabase

import arrays.ByteArrayPool

import bytes.ByteReader
import bytes.EndOfStreamException

import cache.PatternMap


import collection.LongKeyedArray

import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialRequest
import com.google.android.gms.common.api.i_2
import com.google.android.gms.common.api.internal.r0_2
import com.google.android.gms.common.api.internal.r_2
import com.google.android.gms.internal.measurement.k6_2
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.selnonex.dairyqueen.production.R

import common.IntEnums
import common.PlaneSource

import construct.InstanceFactory

import crash.CrashHandler
import crash.TaskWaiter
import crash.UncaughtExceptionJob

import encoding.EncodeOptions
import encoding.FileEncoder

import events.BundleReceiver

import fetch.AssetPathFetcher
import fetch.ResourceFetcher

import geometry.EdgeInsets

import gesture.ResolvedPointerEvent

import input.PointerEventBatch

import insets.CompatInsets
import insets.InsetsBuilder
import insets.InsetsBuilderApi29
import insets.InsetsBuilderApi30
import insets.InsetsBuilderApi31
import insets.InsetsBuilderApi34
import insets.InsetsBuilderApi35
import insets.InsetsBuilderApi36
import insets.InsetsBuilderBase
import insets.InsetsListener
import insets.RootInsets

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern

import layout.InsetAwareLayout

import loader.AssetFetcherSource
import loader.AssetResourceLoader
import loader.LoaderRegistry
import loader.ResourceLoader
import loader.ResourceLoaderFactory

import location.LocationClient
import location.LocationServiceProxy
import location.LocationSettingsCallback
import location.ParcelWriter


import menu.PanelMenu
import menu.PanelMenuCallback


import parsing.PooledParser

import pointer.PointerChange
import pointer.PointerSample
import pointer.PointerSnapshot

import reflect.ConstructorNames


import app.restore.RestoreCredentialCallback
import restore.RestoreCredentialClient
import restore.RestoreCredentialServiceProxy

import service.CancelCallback
import service.CancelCallbackProxy
import service.Checks
import service.ClientCall
import service.ServiceClient

import settings.SettingsProvider

import threading.ThreadGuard

import toolbar.MenuCallbackTarget

import tracing.TracerConfig

import widget.FitSystemWindows
import widget.FitSystemWindowsApi29
import widget.WidgetCallback

/*
 * Cut verbatim from TypedDispatcher.kt (hmerged): kinds and members that only library internals build and call
 * (WorkManager database 28 and Data putAll, tracer config 2, `constructor(kind)` containers, ExifInterface byte
 * readers, Gson instance factory, appcompat panel callbacks, image planes, Glide encoders/loaders, regex cache,
 * window insets, GMS cancel tokens, Crashlytics uncaught exception handler, ...). Stays out of the build.
 */
class TypedDispatcher(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : InsetsListener, PanelMenuCallback, PlaneSource, BundleReceiver, InstanceFactory, r_2, WidgetCallback,
    ResourceLoaderFactory, AssetFetcherSource, FileEncoder, OnTokenCanceledListener, ClientCall, ByteReader {
    constructor(workDatabase: WorkDatabase) : this(workDatabase, 28)

    constructor(config: TracerConfig) : this(flagsFor(config), 2)

    /**
     * Kinds 11, 15 and 27 get their own container, and every other kind gets a LongKeyedArray.
     */
    constructor(kind: Int) : this(defaultTargetFor(kind), kind)

    @Throws(IOException::class)
    override fun readUnsignedByte(): Short {
        val b: Int = (target as InputStream).read()
        // read() reports end of stream as -1. That is turned into EndOfStreamException so callers
        // never get -1 as a byte value.
        if (b == -1) {
            throw EndOfStreamException()
        }
        // read() returns 0..255 here, which always fits in a Short.
        return b.toShort()
    }

    companion object {
        private fun flagsFor(delegate: TracerConfig): BooleanArray {
            val rules = IntEnums.values(10)
            val flags = BooleanArray(rules.size)
            for (rule in rules) {
                // Only rule values 1..10 have a name; any other value throws NullPointerException
                // before settings are read.
                val simpleName = when (rule) {
                    1 -> "ResourceNameRule"
                    2 -> "URLAsResourceNameRule"
                    3 -> "Status404Rule"
                    4 -> "Status404Decorator"
                    5 -> "DBStatementRule"
                    6 -> "ForceManualDropTagInterceptor"
                    7 -> "ForceManualKeepTagInterceptor"
                    8 -> "PeerServiceTagInterceptor"
                    9 -> "ServiceNameTagInterceptor"
                    10 -> "ServletContextTagInterceptor"
                    else -> throw NullPointerException()
                }
                val defaultValue = when (rule) {
                    1, 2, 3, 4, 5, 6, 7, 9, 10 -> true
                    8 -> false
                    else -> throw NullPointerException()
                }
                val globalConfig = delegate.settings.getBoolean(
                    "trace.$simpleName.enabled", defaultValue
                )
                val lowerCaseConfig = delegate.settings.getBoolean(
                    "trace." + simpleName.lowercase() + ".enabled", defaultValue
                )
                // Both spellings of the key are read. A rule that defaults on stays on only if
                // neither key turns it off. A rule that defaults off is turned on by either key.
                // For example, PeerServiceTagInterceptor (default false) is enabled by
                // "trace.peerservicetaginterceptor.enabled" = true alone.
                val isEnabled = if (defaultValue) {
                    globalConfig && lowerCaseConfig
                } else {
                    globalConfig || lowerCaseConfig
                }
                if (isEnabled) {
                    // The slot is chosen by IntEnums.ordinal(rule), not by the rule number itself.
                    // Slots for disabled rules keep the array's default of false.
                    flags[IntEnums.ordinal(rule)] = true
                }
            }
            return flags
        }

        private fun defaultTargetFor(kind: Int): Any = when (kind) {
            11 -> LinkedHashMap<Any?, Any?>()
            15 -> ArrayDeque<Any?>()
            27 -> AtomicInteger(0)
            else -> LongKeyedArray()
        }
    }

    override fun newInstance(): Any? {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ConstructorNames.describe(
                    constructor
                ) + "' with no args",
                e
            )
        } catch (e: InvocationTargetException) {
            // The constructor's own exception is passed on as the cause, not the reflective
            // wrapper.
            throw RuntimeException(
                "Failed to invoke constructor '" + ConstructorNames.describe(
                    constructor
                ) + "' with no args",
                e.cause
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    override fun a(i: Int) {
        (target as i_2).a(i)
    }

    override fun accept(gmsQueryClient: Any?, setupTcs: Any?) {
        when (kind) {
            18 -> {
                val request = target as GetRestoreCredentialRequest
                val client: ServiceClient = gmsQueryClient as RestoreCredentialClient
                val source = setupTcs as TaskCompletionSource<*>
                val callback = RestoreCredentialCallback(source)
                val service = client.boundService() as RestoreCredentialServiceProxy
                val data = Parcel.obtain()
                data.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService")
                // Marks the parcelable request as present.
                data.writeInt(1)
                request.writeToParcel(data, 0)
                data.writeStrongBinder(callback)
                val reply = Parcel.obtain()
                try {
                    // Code 2 with flags 0 is a synchronous call. readException rethrows any
                    // exception the remote side reported.
                    service.remote.transact(2, data, reply, 0)
                    reply.readException()
                } finally {
                    data.recycle()
                    reply.recycle()
                }
            }
            else -> {
                val source = setupTcs as TaskCompletionSource<*>
                val client: ServiceClient = gmsQueryClient as LocationClient
                val request = target as LocationSettingsRequest?
                Checks.checkArgument("locationSettingsRequest can't be null", request != null)
                val service: k6_2 = client.boundService() as LocationServiceProxy
                val callback = LocationSettingsCallback(0, source)
                val data = service.V()
                ParcelWriter.writeParcelable(data, request)
                data.writeStrongBinder(callback)
                data.writeString(null)
                service.X(data, 63)
            }
        }
    }

    override fun b() {
        (target as i_2).b()
    }

    override fun onMenuItemSelected(
        menu: PanelMenu,
        item: MenuItem
    ): Boolean {
        // No item is ever handled here; the event is always left to others.
        return false
    }

    override fun getBuffer2(): ByteBuffer {
        return (target as Image.Plane).buffer
    }

    override fun getRowStride2(): Int {
        return (target as Image.Plane).rowStride
    }

    override fun getPixelStride2(): Int {
        return (target as Image.Plane).pixelStride
    }

    override fun encode(data: Any?, file: File?, options: EncodeOptions?): Boolean {
        val data = data as InputStream
        val byteArrayPool = target as ByteArrayPool
        val buffer = byteArrayPool.acquire(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file!!)
            var read: Int
            while (data.read(buffer).also { read = it } != -1) {
                os.write(buffer, 0, read)
            }
            // Closing inside the try means a failed flush or close counts as failure. The second
            // close in finally then runs on an already closed stream, which does nothing.
            os.close()
            success = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }
            // The pooled buffer goes back on every path, including failures and a null file.
            byteArrayPool.release(buffer)
        }
        return success
    }

    override fun onPanelClosed(menu: PanelMenu?) {
        val callback = this.target as MenuCallbackTarget
        val wrappedCallback: Window.Callback = callback.windowCallback
        // While the overflow menu is showing, the close is forwarded. Otherwise the panel is
        // reopened if the wrapped callback still prepares it. A null menu throws in both branches.
        if (callback.host.decor.isOverflowMenuShowing()) {
            wrappedCallback.onPanelClosed(Window.FEATURE_ACTION_BAR, menu!!)
        } else if (wrappedCallback.onPreparePanel(0, null, menu!!)) {
            wrappedCallback.onMenuOpened(Window.FEATURE_ACTION_BAR, menu)
        }
    }


    fun compiledPattern(regex: String): Pattern {
        val cache = target as r0_2
        // Only the lookup holds the cache lock. Concurrent misses for the same regex can each
        // compile, and each caller gets its own compiled instance.
        val cached = synchronized(cache) {
            (cache.c as PatternMap).get(regex)
        }
        val pattern = cached as Pattern?
        if (pattern == null) {
            val compiled = Pattern.compile(regex)
            (target as r0_2).r(regex, compiled)
            return compiled
        }
        return pattern
    }
    @Throws(IOException::class)
    override fun readShort(): Int {
        val b1 = readUnsignedByte()
        val b2 = readUnsignedByte()
        // The first byte is the high byte (big-endian), so 0x12 then 0x34 gives 0x1234 = 4660. The
        // result always lies in 0..65535.
        return (b1.toInt() shl 8) or b2.toInt()
    }

    // Takes a pooled parser, or creates one when the pool is empty.
    fun obtainParcel(): PooledParser {
        // The pool is guarded by the deque itself; recycleParcel locks the same object.
        synchronized(target as ArrayDeque<*>) {
            val parcel = (target as ArrayDeque<PooledParser>).poll()
            if (parcel == null) {
                return PooledParser()
            } else return parcel
        }
    }

    // Returns a parser to the pool, which keeps at most 10.
    fun recycleParcel(parcel: PooledParser) {
        synchronized(target as ArrayDeque<*>) {
            if ((target as ArrayDeque<PooledParser>).size < 10) {
                (target as ArrayDeque<PooledParser>).offer(parcel)
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: CompatInsets): CompatInsets {
        when (kind) {
            // Kind 3 copies the bottom, left and right system insets into the layout and returns
            // the insets unconsumed.
            3 -> {
                val layout = target as InsetAwareLayout
                layout.bottomInset = insets.systemBottom()
                layout.leftInset = insets.systemLeft()
                layout.rightInset = insets.systemRight()
                layout.applyInsets()
                return insets
            }
            else -> {
                var result = insets
                val initialTop = insets.systemTop()
                val delegate = target as androidx.appcompat.app.b_2
                val context: Context = delegate.k_3
                var newTop = insets.systemTop()
                val showStatusGuard: Boolean
                val actionModeView = delegate.v
                if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
                    val layoutParams = delegate.v.layoutParams as ViewGroup.MarginLayoutParams
                    var layoutChanged = true
                    if (delegate.v.isShown) {
                        if (delegate.k1 == null) {
                            delegate.k1 = Rect()
                            delegate.l1 = Rect()
                        }
                        val insetsRect = delegate.k1
                        val localInsets = delegate.l1
                        insetsRect.set(insets.systemLeft(), insets.systemTop(), insets.systemRight(), insets.systemBottom())
                        val subDecor = delegate.A
                        if (Build.VERSION.SDK_INT >= 29) {
                            FitSystemWindowsApi29.compute(subDecor, insetsRect, localInsets)
                        } else {
                            // Older platforms only expose this through a hidden View method.
                            if (!FitSystemWindows.initialized) {
                                // The flag is set before the lookup, so a missing method is
                                // searched for only once. computeMethod then stays null and this
                                // step is skipped on every later call.
                                FitSystemWindows.initialized = true
                                try {
                                    val method = View::class.java.getDeclaredMethod(
                                        "computeFitSystemWindows", Rect::class.java, Rect::class.java
                                    )
                                    FitSystemWindows.computeMethod = method
                                    if (!method.isAccessible) {
                                        FitSystemWindows.computeMethod.isAccessible = true
                                    }
                                } catch (e: NoSuchMethodException) {
                                }
                            }
                            val computeMethod = FitSystemWindows.computeMethod
                            if (computeMethod != null) {
                                try {
                                    // Any failure from the reflective call is swallowed, and
                                    // insetsRect keeps the raw system insets.
                                    computeMethod.invoke(subDecor, insetsRect, localInsets)
                                } catch (e: Exception) {
                                }
                            }
                        }
                        val top = insetsRect.top
                        val left = insetsRect.left
                        val right = insetsRect.right
                        val rootInsets = RootInsets.of(delegate.A)
                        val rootLeft = if (rootInsets == null) 0 else rootInsets.systemLeft()
                        val rootRight = if (rootInsets == null) 0 else rootInsets.systemRight()
                        val marginsChanged: Boolean
                        // Margins are written only when they differ. marginsChanged decides
                        // whether layoutParams is reassigned to the view below.
                        if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                            && layoutParams.rightMargin == right
                        ) {
                            marginsChanged = false
                        } else {
                            layoutParams.topMargin = top
                            layoutParams.leftMargin = left
                            layoutParams.rightMargin = right
                            marginsChanged = true
                        }
                        // The guard view is created once, and only while there is a top inset. Its
                        // height follows the action mode view's top margin, and its side margins
                        // come from the root insets (0 when the root has none).
                        if (top > 0 && delegate.C == null) {
                            val newGuard = View(context)
                            delegate.C = newGuard
                            newGuard.visibility = View.GONE
                            val params = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                layoutParams.topMargin, Gravity.TOP or Gravity.LEFT
                            )
                            params.leftMargin = rootLeft
                            params.rightMargin = rootRight
                            delegate.A.addView(delegate.C, -1, params)
                        } else {
                            // An existing guard is updated only when its height or side margins
                            // differ, which avoids needless layout passes.
                            val existingGuard = delegate.C
                            if (existingGuard != null) {
                                val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                                val height = guardParams.height
                                val topMargin = layoutParams.topMargin
                                if (height != topMargin || guardParams.leftMargin != rootLeft
                                    || guardParams.rightMargin != rootRight
                                ) {
                                    guardParams.height = topMargin
                                    guardParams.leftMargin = rootLeft
                                    guardParams.rightMargin = rootRight
                                    delegate.C.layoutParams = guardParams
                                }
                            }
                        }
                        val statusGuard = delegate.C
                        showStatusGuard = statusGuard != null
                        // The background colour is chosen only while the guard is not yet visible.
                        // It follows the light status bar flag of the current window.
                        if (statusGuard != null && statusGuard.visibility != View.VISIBLE) {
                            val guard = delegate.C
                            // 0x2000 is the light status bar flag.
                            guard.setBackgroundColor(
                                if ((guard.windowSystemUiVisibility and 0x2000) != 0)
                                    context.getColor(R.color.abc_decor_view_status_guard_light)
                                else
                                    context.getColor(R.color.abc_decor_view_status_guard)
                            )
                        }
                        // When a status guard exists and delegate.H is false, the top inset is
                        // consumed here: newTop becomes 0 so the guard covers that space.
                        if (!delegate.H && showStatusGuard) {
                            newTop = 0
                        }
                        layoutChanged = marginsChanged
                    } else if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0
                        showStatusGuard = false
                    } else {
                        showStatusGuard = false
                        layoutChanged = false
                    }
                    if (layoutChanged) {
                        delegate.v.layoutParams = layoutParams
                    }
                } else {
                    // Without margin layout params no guard is shown, and the insets pass through
                    // unchanged.
                    showStatusGuard = false
                }
                val guardView = delegate.C
                if (guardView != null) {
                    guardView.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
                }
                // Insets are rebuilt only when the top changed; the other three sides carry over.
                // For example, top 63 with the guard shown becomes system insets (left, 0, right,
                // bottom). The builder is picked by SDK level, newest first.
                if (initialTop != newTop) {
                    val left = insets.systemLeft()
                    val right = insets.systemRight()
                    val bottom = insets.systemBottom()
                    val sdk = Build.VERSION.SDK_INT
                    val builder: InsetsBuilder = when {
                        sdk >= 36 -> InsetsBuilderApi36(insets)
                        sdk >= 35 -> InsetsBuilderApi35(insets)
                        sdk >= 34 -> InsetsBuilderApi34(insets)
                        sdk >= 31 -> InsetsBuilderApi31(insets)
                        sdk >= 30 -> InsetsBuilderApi30(insets)
                        sdk >= 29 -> InsetsBuilderApi29(insets)
                        else -> InsetsBuilderBase(insets)
                    }
                    builder.setSystemInsets(EdgeInsets.of(left, newTop, right, bottom))
                    result = builder.build()
                }
                val platformInsets = result.toPlatformInsets()
                if (platformInsets != null) {
                    // The view's own inset handling runs on the result. It is rewrapped only when
                    // the view returns different insets.
                    val applied = v.onApplyWindowInsets(platformInsets)
                    if (applied != platformInsets) {
                        result = CompatInsets.fromPlatform(v, applied)
                    }
                }
                return result
            }
        }
    }

    override fun onCanceled() {
        val cancelListener = target as CancelCallback
        // A RemoteException is swallowed, so cancellation never throws to the caller.
        try {
            val proxy: k6_2 = cancelListener as CancelCallbackProxy
            val parcel = proxy.V()
            try {
                // One-way call.
                proxy.b.transact(2, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            // ignore
        }
    }

    override fun openFontFile(assets: AssetManager?, path: String?): ResourceFetcher {
        return AssetPathFetcher(assets, path, 0)
    }

    override fun onBundleReceived(payload: Bundle?) {
        (target as EventLogger).logEvent(
            "clx",
            "_ae",
            payload,
        )
    }

    override fun createTask(registry: LoaderRegistry): ResourceLoader {
        return AssetResourceLoader(0, target as AssetManager, this)
    }

    fun handleUncaughtException(
        settingsProvider: SettingsProvider,
        thread: Thread,
        ex: Throwable
    ) {
        // Uncaught exceptions are handled one at a time under the handler's lock. The job runs on
        // the handler's common worker, and this thread waits for it.
        val handler = target as CrashHandler
        synchronized(handler) {
            Objects.toString(ex)
            thread.name
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
            ThreadGuard.check()
            val timestamp = System.currentTimeMillis()
            val task = handler.workers.common.submit(
                UncaughtExceptionJob(handler, timestamp, ex, thread, settingsProvider)
            )
            try {
                TaskWaiter.await(task)
            } catch (e: TimeoutException) {
                // A timeout or any other failure while waiting is logged and not rethrown, so the
                // crash path never throws here.
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        val inputStream = target as InputStream
        // A negative count skips nothing and leaves the stream untouched.
        if (total < 0) {
            return 0
        }
        var remaining = total
        while (remaining > 0) {
            val skipped = inputStream.skip(remaining)
            when {
                // skip() may return 0 without being at the end of the stream. Reading one byte
                // tells the two cases apart, and that byte counts toward the total. For example,
                // total 100 with skip returning 0 and read returning a byte leaves 99 remaining.
                skipped > 0L -> remaining -= skipped
                // If we didn't skip anything at all, we keep trying unless we're at the end of the stream.
                inputStream.read() == -1 -> break
                else -> remaining -= 1
            }
        }
        // This is the number of bytes actually skipped. It is less than total only when the stream
        // ended first.
        return total - remaining
    }

    fun measureLayout(
        event: PointerEventBatch,
        view: AndroidComposeView
    ): ResolvedPointerEvent {
        // target is shared across calls: it carries pressed pointers from one event to the next
        // and is changed by this method.
        val previousData = target as LongKeyedArray
        val samples = event.pointers as List<*>

        val changes = LongKeyedArray(samples.size)
        val length = samples.size
        for (index in 0 until length) {
            val sample = samples[index] as PointerSample
            val id = sample.id
            val previous = previousData.lookup(id) as PointerSnapshot?
            val previousUptime: Long
            val previousPosition: Long
            val previousPressed: Boolean

            // The first sample for a pointer id uses its own uptime and position as the previous
            // values, with previousPressed false, so it reads as a new press.
            if (previous == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousPressed = false
            } else {
                previousUptime = previous.uptime
                previousPressed = previous.pressed
                // The stored screen position is converted back through view.k0 before being used
                // as the previous position.
                previousPosition = view.k0(previous.screenPosition)
            }
            changes.store(
                PointerChange(
                    sample.id,
                    sample.uptime,
                    sample.position,
                    sample.pressed,
                    sample.pressure,
                    previousUptime,
                    previousPosition,
                    previousPressed,
                    sample.type,
                    sample.historical,
                    sample.scrollDelta,
                    sample.originalPosition,
                ), sample.id
            )

            // Only pressed pointers are remembered for the next event.
            val pressed = sample.pressed
            if (pressed) {
                previousData.store(PointerSnapshot(sample.uptime, sample.screenPosition, pressed), id)
            } else {
                // Released pointers are dropped from target, so the next press with the same id
                // starts fresh.
                previousData.delete(id)
            }
        }

        return ResolvedPointerEvent(changes, event)
    }

    /**
     * Accepted values are null, Boolean, Byte, Int, Long, Float, Double, String and arrays of
     * these. Primitive arrays are converted to boxed arrays, and every other type throws. Entries
     * are stored one by one, so a throw leaves earlier keys already written. Existing keys are
     * overwritten.
     */
    fun putAllValues(values: HashMap<String, Any?>) {
        for ((key, entryValue) in values) {
            var value = entryValue
            val map = target as LinkedHashMap<String, Any?>
            if (value != null) {
                val type = value::class
                if (type != Boolean::class && type != Byte::class && type != Int::class
                    && type != Long::class && type != Float::class
                    && type != Double::class && type != String::class
                    && type != Array<Boolean>::class && type != Array<Byte>::class
                    && type != Array<Int>::class && type != Array<Long>::class
                    && type != Array<Float>::class && type != Array<Double>::class
                    && type != Array<String>::class
                ) {
                    // Primitive arrays are stored as boxed arrays.
                    value = when (type) {
                        BooleanArray::class -> {
                            val source = value as BooleanArray
                            Array(source.size) { source[it] }
                        }
                        ByteArray::class -> {
                            val source = value as ByteArray
                            Array(source.size) { source[it] }
                        }
                        IntArray::class -> {
                            val source = value as IntArray
                            Array(source.size) { source[it] }
                        }
                        LongArray::class -> {
                            val source = value as LongArray
                            Array(source.size) { source[it] }
                        }
                        FloatArray::class -> {
                            val source = value as FloatArray
                            Array(source.size) { source[it] }
                        }
                        DoubleArray::class -> {
                            val source = value as DoubleArray
                            Array(source.size) { source[it] }
                        }
                        else -> throw IllegalArgumentException("Key $key has invalid type $type")
                    }
                }
            }
            map[key] = value
        }
    }
}
