package app.wrapper

// Shrunk library internals that the shrinker merged into DelegatingCallbacks (appcompat's Toolbar menu and
// CascadingMenuPopup hover callbacks, CoordinatorLayout's insets listener, ML Kit's barcode source, the GMS
// location/cancel-token binder calls, CameraX's use case target config and encoder buffer callback, Glide's
// model loader factories, the Facebook SDK's event logger and access token store, Crashlytics' send-on-settings
// continuation, Firebase measurement setup, Compose listener removal, Timber's forest). Only the libraries call
// them (the app uses the real libraries). Moved here verbatim from DelegatingCallbacks.kt; stays out of the build.

import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.graphics.i_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.c1_2
import appevents.EventsLogger
import barcode.BarcodeSource
import callbacks.ListenerEntry
import codec.EncoderCallback
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.m
import com.google.android.gms.internal.measurement.hd_2
import com.google.android.gms.internal.measurement.k6_2
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import components.FeatureComponent
import config.ConfigSource
import coordinator.ChildLayoutParams
import crash.CrashCore
import crash.CrashHandler
import defaults.DefaultComponent
import deps.DependencyPair
import encoder.EncoderTask
import app.fetch.AssetStreamFetcher
import app.fetch.DataFetcher
import app.fetch.UriDescriptorFetcher
import futures.FutureListener
import gmsclient.CancelToken
import gmsclient.CancelTokenProxy
import holders.ComponentHolder
import lazyinit.CallbacksInitializer
import loaders.AssetFetcherFactory
import loaders.CompositeLoader
import loaders.LoaderFactory
import loaders.ModelLoader
import loaders.MultiLoaderFactory
import loaders.UnitLoader
import loaders.UriFetcherFactory
import location.LocationResultListener
import locationservice.LocationClientImpl
import locationservice.LocationServiceProxy
import locationservice.ParcelWriter
import logs.AppLogs
import maps.DefaultMaps
import measurementsetup.MeasurementSetup
import menu.CascadingMenu
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.ShownMenu
import options.OptionBundle
import overlay.OverlayHost
import providers.InstanceProvider
import sdk.SdkContext
import sdk.UserSettings
import settings.AppSettings
import camera.core.TargetConfig
import usecase.UseCaseTarget
import viewcompat.DispatchRunnable
import viewcompat.InsetsListener
import viewcompat.ViewInsets
import app.image2.FrameInfo
import widget.MenuHoverListener
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class DelegatingCallbacksLibraryKinds : ComponentHolder, InsetsListener, FrameInfo, InstanceProvider, BarcodeSource,
    FutureListener<Void?>, SuccessContinuation<Any?, Void>, MenuHoverListener, DialogButtonCallback,
    MenuCallback, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, RemoteCall<Any?, Any?>,
    m<Any?>, OnTokenCanceledListener {

    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    /**
     * Kinds 4, 10, 11, 12 and 19 each get their own delegate; every other kind falls back to
     * DefaultComponent(28), which getComponent later casts back.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> delegate = ConcurrentHashMap<Any, Any>()
            10 -> {
                val options = OptionBundle.create()
                delegate = options
                // A target class already present in the bundle must be UseCaseTarget, or
                // construction throws; the option is then written again, so it is always
                // UseCaseTarget afterwards.
                val targetClassKey = TargetConfig.OPTION_TARGET_CLASS
                val targetClass = options.retrieveOption(targetClassKey, null) as Class<*>?
                if (targetClass != null && targetClass != UseCaseTarget::class.java) {
                    throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
                }
                options.insertOption(targetClassKey, UseCaseTarget::class.java)
                val targetNameKey = TargetConfig.OPTION_TARGET_NAME
                // A preset target name is kept; only a missing one gets a generated name, the
                // canonical class name plus "-" and a random UUID, so two instances never share a
                // default name.
                if (options.retrieveOption(targetNameKey, null) == null) {
                    options.insertOption(targetNameKey, "${UseCaseTarget::class.java.canonicalName}-${UUID.randomUUID()}")
                }
            }
            11 -> delegate = ThreadLocal<Any>()
            12 -> delegate = lazy(CallbacksInitializer(this))
            19 -> {
                val sharedPreferences = SdkContext.getApplicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
                delegate = sharedPreferences
            }
            else -> delegate = DefaultComponent(28)
        }
    }

    /**
     * Kind 25 with a null name passed to the logger.
     */
    constructor(context: Context) {
        kind = 25
        val logger = EventsLogger(context, null)
        delegate = logger
    }

    constructor(context: Context, name: String?) {
        kind = 25
        val logger = EventsLogger(context, name)
        delegate = logger
    }

    /**
     * Kind 17: the handler becomes the delegate that then() reads.
     */
    constructor(handler: CrashHandler, label: String?) {
        kind = 17
        delegate = handler
    }

    fun logEvent(bundle: Bundle, name: String?) {
        // Nothing is logged while automatic logging is disabled in the user settings.
        if (UserSettings.isAutoLogEnabled()) {
            (delegate as EventsLogger).logImplicitly(bundle, name)
        }
    }

    fun unregisterListener(listener: ListenerEntry) {
        // Retained entries are never removed here.
        if (!listener.retained) {
            val holder = delegate as i_2
            // The lock is the list itself, so removal is serialized with other code that locks the
            // same list.
            synchronized(holder.e as ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                (holder.e as ArrayList<ListenerEntry>).remove(listener)
            }
        }
    }

    fun hideView(view: View) {
        // A detached view keeps its visibility, but the overlay is notified with 0 in both cases.
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (delegate as OverlayHost).onVisibilityChanged(0)
    }

    override fun getTimestamp(): Long {
        return 0L
    }

    override fun accept(client: Any?, source: TaskCompletionSource<Any?>) {
        val locationClient = client as LocationClientImpl
        val pendingIntent = delegate as PendingIntent?
        val service: k6_2 = locationClient.getService() as LocationServiceProxy
        val parcel = service.V()
        ParcelWriter.writeParcelable(parcel, pendingIntent)
        service.X(parcel, 6)
        // The task succeeds with null right after the call is sent to the service.
        source.setResult(null)
    }

    override fun getRotation(): Int {
        return 0
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    override fun onProgress(value: Double) {}

    /**
     * Only callbacks posted with this menu as token are removed.
     */
    override fun onItemHoverExit(menu: MenuModel, item: MenuItem) {
        (delegate as CascadingMenu).handler.removeCallbacksAndMessages(menu)
    }

    override fun provide(): Any {
        val pair = delegate as DependencyPair
        return MeasurementSetup(pair.measurement as hd_2, pair.config as ConfigSource)
    }

    override fun getFormat(): Int {
        return (delegate as zzyb).a
    }

    override fun getComponent(): FeatureComponent {
        return delegate as DefaultComponent
    }

    override fun onMenuModeChange(menu: MenuModel) {
        val toolbar = delegate as Toolbar
        val presenter = toolbar.a.t
        // Providers are told about the menu only when there is no presenter or its h() is false;
        // the Z0 callback runs in either case when set.
        if (presenter == null || !presenter.h()) {
            for (provider in toolbar.G.b) {
                (provider as c1_2).a.t(menu)
            }
        }
        val callback = toolbar.Z0
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    /**
     * The box spans the smallest and largest x and y of the corner points, e.g. (1,2), (5,0),
     * (3,7) give Rect(1, 0, 5, 7). Null points give null; an empty array gives Rect(Int.MAX_VALUE,
     * Int.MAX_VALUE, Int.MIN_VALUE, Int.MIN_VALUE).
     */
    override fun getBoundingBox(): Rect? {
        val points = (delegate as zzyb).e
        if (points != null) {
            var maxX = Int.MIN_VALUE
            var minX = Int.MAX_VALUE
            var minY = Int.MAX_VALUE
            var maxY = Int.MIN_VALUE
            for (point in points) {
                minX = Math.min(minX, point.x)
                maxX = Math.max(maxX, point.x)
                minY = Math.min(minY, point.y)
                maxY = Math.max(maxY, point.y)
            }
            return Rect(minX, minY, maxX, maxY)
        }
        return null
    }

    override fun getRawValue(): String? {
        return (delegate as zzyb).c
    }

    override fun getValueType(): Int {
        return (delegate as zzyb).f
    }

    override fun m(listener: Any?) {
        (listener as LocationResultListener).onLocationResult(delegate as LocationResult)
    }

    override fun getTags(): Map<*, *> {
        return DefaultMaps.empty
    }

    override fun buildUriFetcher(uri: Uri): DataFetcher {
        return UriDescriptorFetcher(delegate as ContentResolver, uri, 0)
    }

    override fun onApplyWindowInsets(view: View, insets: ViewInsets): ViewInsets {
        var result = insets
        val layout = delegate as CoordinatorLayout
        // Work is done only when the insets differ from the stored ones, so repeated identical
        // dispatches skip the child pass and the relayout.
        if (!Objects.equals(layout.o, result)) {
            layout.o = result
            val hasTopInset = result.systemWindowTop() > 0
            layout.p = hasTopInset
            // Drawing stays enabled while there is a top inset or a background, and is skipped
            // only when neither exists.
            layout.setWillNotDraw(!hasTopInset && layout.background == null)
            if (!result.impl.isConsumed()) {
                val childCount = layout.childCount
                // Children that fit system windows get the insets in index order, and the first
                // behaviour that consumes them stops the pass for later children.
                for (i in 0 until childCount) {
                    val child = layout.getChildAt(i)
                    if (child.fitsSystemWindows) {
                        val behavior = (child.layoutParams as ChildLayoutParams).behavior
                        if (behavior != null) {
                            result = behavior.onApplyWindowInsets(layout, child, result)
                            if (result.impl.isConsumed()) {
                                break
                            }
                        }
                    }
                }
            }
            layout.requestLayout()
        }
        return result
    }

    override fun onCanceled() {
        val token = delegate as CancelToken
        try {
            val proxy: k6_2 = token as CancelTokenProxy
            val parcel = proxy.V()
            try {
                // The parcel is recycled in the finally block even when transact throws; a
                // RemoteException is swallowed, so cancelling never throws.
                proxy.b.transact(2, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            // ignored
        }
    }

    override fun onFailure(error: Throwable) {
        val callback = (delegate as EncoderTask).callback as EncoderCallback
        // Codec failures report error code 1 and every other failure reports 0; the return keeps
        // the second call from running.
        if (error is MediaCodec.CodecException) {
            callback.onError(1, error.message, error)
            return
        }
        callback.onError(0, error.message, error)
    }

    override fun onSuccess(voidResult: Void?) {
        //nothing to do on success
    }

    /**
     * The delegate is not used; the fetcher depends only on the manager and path.
     */
    override fun buildAssetFetcher(manager: AssetManager, path: String): DataFetcher {
        return AssetStreamFetcher(manager, path, 1)
    }

    override fun getCornerPoints(): Array<Point>? {
        return (delegate as zzyb).e
    }

    override fun build(factory: MultiLoaderFactory): ModelLoader {
        // Kind 22 expects an AssetManager delegate and kind 23 a Resources delegate; any other
        // kind builds a UnitLoader.
        return when (kind) {
            22 -> CompositeLoader(0, delegate as AssetManager, this)
            23 -> CompositeLoader(delegate as Resources, factory.build(Uri::class.java, AssetFileDescriptor::class.java))
            else -> UnitLoader(this)
        }
    }

    override fun onItemHoverEnter(menu: MenuModel, item: MenuEntry) {
        val popup = delegate as CascadingMenu
        val handler = popup.handler
        // Any pending hover action is dropped first, so at most one is scheduled at a time.
        handler.removeCallbacksAndMessages(null)
        val shownMenus = popup.shownMenus
        val size = shownMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (shownMenus[index] as ShownMenu).menu) {
                break
            }
            index++
        }
        // A menu that is not among the shown menus schedules nothing.
        if (index == -1) {
            return
        }
        index++
        val nextMenu = if (index < shownMenus.size) shownMenus[index] as ShownMenu else null
        // The menu is the message token, which lets onItemHoverExit cancel exactly this action
        // during its 200 ms delay.
        handler.postAtTime(DispatchRunnable(this, nextMenu, item, menu, 10, false), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun then(result: Any?): Task<Void> {
        val appSettingsData = result as AppSettings?
        val dataCollectionArbitrator = (delegate as CrashHandler).core
        // Without settings no reports are sent and the returned task succeeds with a null result.
        if (appSettingsData == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }
        // The returned task completes only after both the unsent-report send and the report sender
        // have finished.
        return Tasks.whenAll(
            CrashCore.sendUnsentReports(dataCollectionArbitrator),
            dataCollectionArbitrator.reportSender.send(null, dataCollectionArbitrator.worker.executor)
        )
    }

    /**
     * Every code is reported as unsupported.
     */
    override fun isSupported(code: Int): Boolean {
        return false
    }

    companion object {

        @JvmStatic
        fun logDebug(vararg args: Any?) {
            for (listener in AppLogs.listeners) {
                logDebug(*args)
            }
        }

        @JvmStatic
        fun logError(vararg args: Any?) {
            for (listener in AppLogs.listeners) {
                logError(*args)
            }
        }

        @JvmStatic
        fun logVerbose(vararg args: Any?) {
            for (listener in AppLogs.listeners) {
                logVerbose(*args)
            }
        }

        @JvmStatic
        fun flush() {
            val listeners = AppLogs.listeners
            for (listener in listeners) {
                flush()
            }
        }

        @JvmStatic
        fun logInfo(vararg args: Any?) {
            for (listener in AppLogs.listeners) {
                logInfo(*args)
            }
        }

        @JvmStatic
        fun logWarning(vararg args: Any?) {
            for (listener in AppLogs.listeners) {
                logWarning(*args)
            }
        }

        @JvmStatic
        fun logWtf(vararg args: Any?) {
            for (listener in AppLogs.listeners) {
                logWtf(*args)
            }
        }
    }
}
