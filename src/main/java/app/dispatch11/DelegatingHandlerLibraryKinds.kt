package app.dispatch11

import accessibility.ViewAction
import activity.ActivityHost

import android.app.Activity
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Parcel
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.b_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

import arch.MapFunction

import bridge.BridgeAdapter
import bridge.BridgeHandler

import callbacks.DeliveryCallback

import camera.CloseableImage
import camera.ImageAnalysisUseCase
import camera.ImageCaptureUseCase
import camera.PreviewUseCase
import camera.SessionConfig
import camera.UseCase

import com.google.android.gms.common.api.internal.m
import com.google.android.gms.common.api.internal.r_2
import com.google.android.gms.common.api.internal.t0
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.internal.location.zzei
import com.google.android.gms.recaptchabase.ExecuteRequest
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.JsonIOException

import customloaders.BridgeLoader


import defaults.DefaultDelegate

import dialogs.DialogButtonListener

import app.concurrent.HandlerExecutor

import featuregroup.FeatureGroup
import featuregroup.UseCaseType

import featuretype.ModeFeature

import fetchers.ContentUriFetcher
import fetchers.UriFetcher

import futures.AsyncFunction
import futures.FutureCallback
import futures.Futures

import groupable.GroupableFeature

import app.coroutines.AsyncHandle
import handles.DefaultAsyncHandle

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.Objects

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import loaders.FetcherFactory
import loaders.Loader
import loaders.LoaderFactory
import loaders.LocalUriLoader
import loaders.MultiLoaderFactory
import loaders.ResourceUriLoader

import location.CallbackNotifier
import location.LocationClient
import location.LocationServiceProxy
import location.ParcelWriter
import location.ResultCallback
import location.StatusCallback

import locationapi.LocationFeatures
import locationapi.LocationListener

import logging.LogTarget

import menu.MenuModel
import menu.MenuModelCallback
import menu.MenuPresenterCallback

import messages.MessageProvider

import network.NetworkRequest
import network.NetworkResult

import parcels.ParcelUtil

import providers.HandleProvider

import recaptcha.ExecuteCallback
import recaptcha.RecaptchaClient
import recaptcha.RecaptchaParcelHelper
import recaptcha.RecaptchaServiceProxy

import reflect.ObjectFactory

import reporting.ErrorReporter

import resolution.ResolveResult
import resolution.Supported
import resolution.Unsupported
import resolution.UseCaseMissing

import sdk.SdkCore

import severity.Severity

import support.FeatureSupportChecker

import telemetry.TelemetryClient
import telemetry.TelemetryServiceProxy

import text.EntryJoiner

import transforms.Transform
import transforms.TransformInput

import util.LogUtil
import util.LoggerExtensions

import video.VideoUseCases

import viewcompat.ViewCompatHelper

/*
 * Cut verbatim from DelegatingHandler.kt (hmerged): kinds and members that only library internals build and call
 * (Gson EnumMap constructor, GMS location/telemetry/recaptcha binder calls, Guava futures, appcompat toolbar menus,
 * SwipeDismissBehavior, Glide loaders, Volley response delivery (Handler kind 23), Datadog maintainer log
 * (Function0 kind 4, built by tracing/TracerFactory), CameraX feature groups, `constructor(kind)`). Stays out.
 */
class DelegatingHandler(@JvmField var delegate: Any?, @JvmField val kind: Int) :
    MenuPresenterCallback,
    FutureCallback<Any?>,
    OnFailureListener,
    DialogButtonListener,
    ViewAction,
    ActivityHost,
    ObjectFactory<Any?>,
    MenuModelCallback,
    LoaderFactory,
    FetcherFactory,
    HandleProvider,
    r_2<Any?, Any?>,
    m<Any?>,
    Transform<Any?>,
    AsyncFunction<Any?, Any?> {
    constructor(function: Function0<*>) : this(function, 4)
    /**
     * The Handler is wrapped so the delegate can be used as an executor (see postResponse).
     */
    constructor(handler: Handler) : this(HandlerExecutor(handler, 1), 23)

    /**
     * Kind 25 gets a DefaultDelegate; every other kind gets BridgeAdapter(20).
     */
    constructor(kind: Int) : this(
        when (kind) {
            25 -> DefaultDelegate()
            else -> BridgeAdapter(20)
        },
        kind,
    )

    /**
     * Builds an EnumMap from a ParameterizedType whose first type argument is a concrete Class, as
     * in EnumMap<Color, V>. A raw type, wildcard or type variable throws JsonIOException.
     */
    override fun construct(): Any? {
        val mapType = delegate as Type
        if (mapType !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: $mapType")
        }
        val type = mapType.actualTypeArguments[0]
        if (type !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: $mapType")
        }
        @Suppress("UNCHECKED_CAST")
        return EnumMap<Nothing, Any?>(type as Class<Nothing>)
    }

    override fun getHandle(): AsyncHandle {
        return delegate as DefaultAsyncHandle
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any?, o1: Any?) {
        when (kind) {
            19 -> {
                val source = o1 as TaskCompletionSource<*>
                val client = o as LocationClient
                val pendingIntent = delegate as PendingIntent
                // The two paths build different request types. With the feature, the status
                // callback goes as a separate binder on call 89. Without it, the callback is
                // embedded in the request on call 59.
                if (client.hasFeature(LocationFeatures.updatesFeature)) {
                    val service = client.getService() as LocationServiceProxy
                    val request = zzee(3, null, null, pendingIntent, null)
                    val callback = StatusCallback(null, source)
                    val parcel = service.V()
                    ParcelWriter.write(parcel, request)
                    parcel.writeStrongBinder(callback)
                    service.X(parcel, 89)
                } else {
                    val service = client.getService() as LocationServiceProxy
                    val callback = ResultCallback(null, source)
                    val request = zzei(2, null, null, null, pendingIntent, callback, null)
                    val parcel = service.V()
                    ParcelWriter.write(parcel, request)
                    service.X(parcel, 59)
                }
            }
            26 -> {
                val client = o as TelemetryClient
                val source = o1 as TaskCompletionSource<Any?>
                val service = client.getService() as TelemetryServiceProxy
                val telemetryData = delegate as TelemetryData
                // Flag 1 is IBinder.FLAG_ONEWAY, so there is no reply parcel. The result is set
                // only after transact returns; if transact throws, the parcel is still recycled
                // and the source is left unset.
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.c)
                ParcelUtil.writeParcelable(parcel, telemetryData)
                try {
                    service.b.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
                source.setResult(null)
            }
            else -> {
                val client = o as RecaptchaClient
                val source = o1 as TaskCompletionSource<*>
                val request = delegate as ExecuteRequest
                val callback = ExecuteCallback(0, source)
                val service = client.getService() as RecaptchaServiceProxy
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService")
                val parcelFlags = RecaptchaParcelHelper.parcelFlags
                parcel.writeStrongBinder(callback)
                // The 1 marks a non-null parcelable ahead of its body, as AIDL readers expect.
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                service.transact(parcel, 2)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): ListenableFuture<Any?> {
        return Futures.immediateFuture((delegate as MapFunction<Any?, Any?>).apply(o))
    }

    @Suppress("UNCHECKED_CAST")
    override fun transform(input: TransformInput): Any? {
        return (delegate as Function1<TransformInput, Any?>).invoke(input)
    }

    /**
     * The toolbar's own handler is tried first; the window callback (feature id 0) only sees the
     * item if that returns false. Returns false when no callback is attached.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return (delegate as ActionMenuView).A?.let { menuCallback ->
            val tb = (menuCallback as BridgeHandler).target as Toolbar
            tb.G.a(item) ||
                tb.I?.let {
                    ((it as BridgeAdapter).target as ToolbarMenuHost).windowCallback.onMenuItemSelected(0, item)
                } == true
        } == true
    }

    /**
     * Panels are keyed by their root menu, so closing a submenu looks up the root's panel. For a
     * submenu, r runs before t, and t is always passed true.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        val appDelegate = delegate as b_2
        val rootMenu = menu.getRootMenu()
        var panelMenu = menu
        val isSubMenu = rootMenu !== menu
        if (isSubMenu) panelMenu = rootMenu
        val panels = appDelegate.W
        val count = panels?.size ?: 0
        var panel: PanelState? = null
        for (index in 0 until count) {
            val candidate = panels?.get(index)
            if (candidate != null && candidate.menu === panelMenu) {
                panel = candidate
                break
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                appDelegate.r(panel.featureId, panel, rootMenu)
                appDelegate.t(panel, true)
            } else {
                appDelegate.t(panel, allMenusAreClosing)
            }
        }
    }

    /**
     * Slides the view a full width off-screen, then hides it and notifies the listener. Direction
     * 0 in RTL or 1 in LTR moves left; e.g. width 300 gives -300, otherwise +300.
     */
    override fun perform(view: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>
        return if (behavior.a(view)) {
            val isRtl = view.layoutDirection == 1
            val direction = behavior.e
            val offset = if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) -view.width else view.width
            val viewMap = ViewCompatHelper.viewMap
            view.offsetLeftAndRight(offset)
            view.alpha = 0f
            behavior.b?.onDismiss(view)
            true
        } else {
            false
        }
    }

    override fun getActivity(): Activity {
        return delegate as Activity
    }

    /**
     * Writes entries as key=value joined by the separator, with no leading or trailing separator.
     * {a=1, b=2} with ", " gives "a=1, b=2". An empty iterator appends nothing.
     */
    @Throws(IOException::class)
    fun appendEntries(builder: StringBuilder, it: Iterator<*>) {
        val joiner = delegate as EntryJoiner
        if (it.hasNext()) {
            val entry = it.next() as Map.Entry<*, *>
            builder.append(EntryJoiner.stringify(entry.key))
            builder.append("=")
            builder.append(EntryJoiner.stringify(entry.value))
            while (it.hasNext()) {
                builder.append(joiner.separator)
                val entry2 = it.next() as Map.Entry<*, *>
                builder.append(EntryJoiner.stringify(entry2.key))
                builder.append("=")
                builder.append(EntryJoiner.stringify(entry2.value))
            }
        }
    }

    override fun onMenuModeChange(menu: MenuModel) {
        (delegate as ActionMenuView).v?.onMenuModeChange(menu)
    }

    /**
     * Arguments are in the reverse order of SharedPreferences.getInt(key, default).
     */
    fun getInt(defaultValue: Int, key: String): Int {
        return (delegate as SharedPreferences).getInt(key, defaultValue)
    }

    /**
     * Searches subsets of list[index..] depth-first, trying each feature included before excluded,
     * so earlier features are kept when possible. For [A, B] the order is {A,B}, {A}, {B}, {} and
     * the first Supported wins. Cost grows as 2^n in the list size.
     */
    fun resolveFeatureGroups(
        sessionConfig: SessionConfig,
        list: ArrayList<GroupableFeature>,
        index: Int,
        chosen: List<GroupableFeature>,
    ): ResolveResult {
        // At the leaf, the required features are merged with this subset and checked as one group.
        if (index >= list.size) {
            val set = sessionConfig.requiredFeatures + chosen
            set.toString()
            Objects.toString(sessionConfig.preferredFeatures)
            LogUtil.logTag("DefaultFeatureGroupResolver")
            val distinct = set.map { it.featureType() }.distinct()
            // Two features of the same type cannot be combined in one group.
            if (distinct.any { type ->
                    set.filter { it.featureType() == type }.size > 1
                }
            ) {
                return Unsupported
            }
            return if ((delegate as FeatureSupportChecker).isSupported(FeatureGroup(set), sessionConfig)) {
                Supported(FeatureGroup(set))
            } else {
                Unsupported
            }
        }
        val nextIndex = index + 1
        // Include-first order matters: the exclude branch runs only when no subset containing
        // list[index] is supported.
        val withCurrent = resolveFeatureGroups(sessionConfig, list, nextIndex, chosen + list[index])
        return if (withCurrent !is Supported) resolveFeatureGroups(sessionConfig, list, nextIndex, chosen) else withCurrent
    }

    override fun m(o: Any?) {
        o as LocationListener?
        (delegate as CallbackNotifier).callback.zzc()
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val appDelegate = delegate as b_2
        // Only the root menu is reported, and only while F is set and Y0 is clear. Always returns
        // true.
        if (menu === menu.getRootMenu() && appDelegate.F) {
            val callback = appDelegate.l_3.callback
            if (callback != null && !appDelegate.Y0) {
                callback.onMenuOpened(108, menu)
            }
        }
        return true
    }

    override fun createFetcher(uri: Uri): UriFetcher {
        return ContentUriFetcher(1, uri, delegate as ContentResolver)
    }

    /**
     * On failure the image is closed here. onSuccess does nothing with it.
     */
    override fun onFailure(e: Throwable) {
        (delegate as CloseableImage).close()
    }

    override fun onSuccess(o: Any?) {
        o as Void?
    }

    /**
     * Does nothing when the supplier yields no core or the core has no internal logger.
     */
    fun logToMaintainer(s: String) {
        val sdkCore = (delegate as Function0<*>).invoke() as SdkCore?
        val internalLogger = sdkCore?.getInternalLogger()
        if (internalLogger != null) {
            val messageProvider = MessageProvider(s, 0)
            LoggerExtensions.log(internalLogger, 5, LogTarget.MAINTAINER, messageProvider, null, null, 56)
        }
    }

    fun postResponse(request: NetworkRequest, result: NetworkResult, callback: DeliveryCallback) {
        // The request is marked delivered before the response is posted, so the flag is already
        // set when the posted task runs.
        request.markDelivered()
        request.addMarker("post-response")
        (delegate as HandlerExecutor).execute(t0(request, result, callback, false, 12))
    }

    /**
     * Kind 16 reads resources as streams, 17 wraps this handler, and every other kind wraps the
     * BridgeAdapter delegate.
     */
    override fun createLoader(factory: MultiLoaderFactory): Loader {
        return when (kind) {
            16 -> ResourceUriLoader(delegate as Resources, factory.build(Uri::class.java, InputStream::class.java))
            17 -> LocalUriLoader(this)
            else -> BridgeLoader(delegate as BridgeAdapter)
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        (delegate as Activity).startActivityForResult(intent, requestCode)
    }

    /**
     * The failure is reported, then the continuation resumes with success(null), so the suspended
     * caller sees null rather than an exception.
     */
    override fun onFailure(exception: Exception) {
        val reporterInstance = ErrorReporter.instance
        ErrorReporter.report(exception, Severity.ERROR, null, 12)
        @Suppress("UNCHECKED_CAST")
        val continuation = delegate as Continuation<Any?>
        continuation.resumeWith(Result.success(null))
    }

    companion object {

        /** Returns the use cases a feature still needs, or null when they are already bound. */
        @JvmStatic
        fun resolveCameraUseCase(
            feature: GroupableFeature,
            list: List<UseCase>,
        ): UseCaseMissing? {
            // Each flag records whether the bound use cases already include something that
            // satisfies a feature type.
            val hasImageCapture = list.any { it is ImageCaptureUseCase }
            val hasPreviewOrVideo = list.any { it is PreviewUseCase || VideoUseCases.isVideoCapture(it) }
            val hasPreviewVideoOrAnalysis =
                list.any {
                    it is PreviewUseCase ||
                        it is ImageAnalysisUseCase ||
                        VideoUseCases.isVideoCapture(it)
                }
            val hasVideo = list.any { VideoUseCases.isVideoCapture(it) }
            // Ordinals 0–4 map to the required use cases. Any other ordinal throws. Mode ordinals
            // other than 2 and 3 need nothing.
            val ordinal = feature.featureType().ordinal
            val str: String? =
                when (ordinal) {
                    0 -> {
                        if (!hasPreviewOrVideo) {
                            "${UseCaseType.PREVIEW} or ${UseCaseType.VIDEO_CAPTURE}"
                        } else {
                            null
                        }
                    }
                    1 -> {
                        if (!hasPreviewVideoOrAnalysis) {
                            "${UseCaseType.PREVIEW} or ${UseCaseType.VIDEO_CAPTURE} or ${UseCaseType.IMAGE_ANALYSIS}"
                        } else {
                            null
                        }
                    }
                    2 -> {
                        when ((feature as ModeFeature).mode.ordinal) {
                            2 -> if (!hasVideo) UseCaseType.VIDEO_CAPTURE.toString() else null
                            3 -> {
                                if (!hasPreviewVideoOrAnalysis) {
                                    "${UseCaseType.PREVIEW} or ${UseCaseType.VIDEO_CAPTURE} or ${UseCaseType.IMAGE_ANALYSIS}"
                                } else {
                                    null
                                }
                            }
                            else -> null
                        }
                    }
                    3 -> if (!hasImageCapture) UseCaseType.IMAGE_CAPTURE.toString() else null
                    4 -> if (!hasVideo) UseCaseType.VIDEO_CAPTURE.toString() else null
                    else -> throw NoWhenBranchMatchedException()
                }
            // null means the feature is already covered by the bound use cases.
            return if (str != null) {
                UseCaseMissing(str, feature)
            } else {
                null
            }
        }
    }
}
