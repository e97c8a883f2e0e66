package app.imageloader

import activityresult.FragmentHost
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import androidx.compose.ui.node.LayoutNode
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import binder.CancelTokenInterface
import binder.Checks
import binder.RemoteInterfaceProxy
import bitmaps.BitmapConfigs
import bitmapservice.ImmutableHardwareBitmapService
import builders.StringBuilders
import app.image.CacheKey
import cancellation.CancelAction
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.internal.location.zzeg
import com.google.android.gms.internal.location.zzei
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.protobuf.p0_2
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.dinein.results.DineInSearchResultsFragment
import com.selnonex.dairyqueen.features.rewards.detail.RewardsDetailFragment
import continuations.ChainedContinuation
import app.coroutines.CoroutineBuildersKt
import crashes.CrashController
import crashfiles.FileStore
import crashfiles.ReportPersistence
import dialogs.DialogButtonListener
import dialogs.DialogController
import digests.DigestFactory
import dineinlaunch.DineInCoroutine
import dineinresults.RestaurantResultItem
import diskcache.PoolableDigest
import diskcache.WriteLock
import futures.FutureListener
import handlers.CompletionForwarder
import handlers.MultiHandler
import hardware.BitmapConfigSets
import hardware.HardwareBitmapFlags
import hardware.HardwareBitmapService
import hardware.LimitedHardwareBitmapService
import hex.HexChars
import imageloader.ExtrasAccess
import imageloader.ExtrasMap
import imageloader.ImageLoaderCore
import `j$`.util.Objects
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPOutputStream
import lifecycle.AppLifecycle
import lifecycle.LifecycleProvider
import lifecycle.ViewModels
import locationapi.LocationFeatures
import locationapi.LocationRequestBuilder
import locationclient.ActivityClient
import locationclient.ListenerNotifier
import locationclient.LocationClient
import locationclient.LocationListenerAdapter
import locationclient.LocationService
import locationclient.ParcelCodec
import locationclient.ResultCallback
import locationclient.StatusCallback
import locationclient.UpdatesCallback
import locationupdates.LocationUpdateListener
import lru.LruMap
import mapping.ValueMapper
import paths.PathRoot
import paths.PathSegment
import pendingcalls.CallTracker
import pendingtasks.TaskTracker
import pooling.Pools
import pools.ObjectPool
import preconditions.ArgumentChecks
import preview.TextureListener
import rewardsdetail.RewardsDetailCoroutine
import rpc.DirectExecutor
import rpc.RpcClient
import rpc.RpcContinuations
import sdk.SdkInstance
import sdkfactory.SdkFactory
import sdkwrap.WrappedSdkInstance
import settingsapi.ConnectionHandle
import settingsapi.RequestFactory
import sizing.ImageSize
import support.DebugLog
import support.MapUtils
import support.StateChecks
import surface.SurfaceResult
import targets.ViewImageTarget
import textmatch.TextMatching
import transforms.StateTransform
import transforms.TransformScope
/*
 * Cut verbatim from TaskDispatcher.kt (hcompose): the kinds and members that only library internals build and call
 * (Coil's image loader, disk cache and hardware bitmaps, Play services location/cloud-messaging/settings calls,
 * Crashlytics report upload, Segment settings, fragment result hosts, dine-in and rewards detail dialogs of the
 * shrunk build). No app source builds these kinds; the app's one kind (27, a Compose Saver: save with first,
 * restore with second) stays in TaskDispatcher.kt. Stays out of the build (pending-new.txt).
 */

/**
 * Shared implementation of several callback interfaces; [kind] selects which behaviour
 * an interface method runs, [first] and [second] hold the values that behaviour needs.
 */
class TaskDispatcher : OnCompleteListener<Any?>, SuccessContinuation<Any?, Any?>, DialogButtonListener,
    ValueMapper, Continuation<Any?, Any?>, com.google.android.gms.common.api.internal.r_2, ListenerNotifier,
    OnTokenCanceledListener, FutureListener, StateTransform {

    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            28 -> {
                this.first = vectors.NodeVector(arrayOfNulls<LayoutNode>(16))
            }

            8 -> {
                this.first = AtomicInteger()
                this.second = AtomicInteger()
            }

            2 -> {
                this.first = LruMap(1000L)
                this.second = Pools.threadSafe(10, DigestFactory(0))
            }
            else -> {
                this.first = HashMap<Any?, Any?>()
                this.second = MultiHandler(15)
            }
        }
    }

    constructor(onSdkInstanceCaptured: Function1<*, *>) {
        this.kind = 3
        this.first = onSdkInstanceCaptured
        this.second = AtomicReference<Any?>(null)
    }

    constructor(pool: ObjectPool?) {
        this.kind = 25
        this.first = pool
    }

    constructor(loader: ImageLoaderCore) {
        this.kind = 0
        this.first = loader
        this.second = if (Build.VERSION.SDK_INT >= 26) {
            if (HardwareBitmapFlags.disabled) {
                ImmutableHardwareBitmapService(false, false)
            } else {
                val sdk = Build.VERSION.SDK_INT
                if (sdk == 26 || sdk == 27) {
                    LimitedHardwareBitmapService()
                } else {
                    ImmutableHardwareBitmapService(true, false)
                }
            }
        } else {
            ImmutableHardwareBitmapService(false, false)
        }
    }

    constructor(host: FragmentHost) {
        this.kind = 12
        this.first = host
        this.second = (host.fragment as Fragment).activity
    }

    constructor(o: Any?, o1: Any?, z: Boolean, i1: Int) {
        this.kind = i1
        this.second = o
        this.first = o1
    }

    @Throws(RemoteException::class)
    constructor(ib: IBinder) {
        this.kind = 13
        val interfaceDescriptor = ib.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.first = Messenger(ib)
            this.second = null
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: ".plus(interfaceDescriptor))
                throw RemoteException()
            }
            this.second = zzd(ib)
            this.first = null
        }
    }

    constructor(root: PathRoot) {
        this.kind = 23
        this.first = root
        val list = ArrayList<Any?>()
        this.second = list
        list.add(PathSegment(root, intArrayOf(1)))
    }

    constructor(writeKey: String, requestFactory: RequestFactory) {
        this.kind = 26
        this.first = writeKey
        this.second = requestFactory
    }

    companion object {
        @JvmStatic
        fun dispatchGloballyPositioned(node: LayoutNode) {
            if (node.globallyPositionedObservers > 0) {
                node.`dispatchOnPositionedCallbacks$ui`()
                node.`setNeedsOnGloballyPositionedDispatch$ui`(false)
                val children = node.`get_children$ui`()
                val content = children.content
                val size = children.size
                for (i in 0 until size) {
                    dispatchGloballyPositioned(content[i] as LayoutNode)
                }
            }
        }

        @JvmStatic
        fun findLifecycle(request: ImageRequest): AppLifecycle? {
            val target = request.target
            var context: Context? = if (target is ViewImageTarget) {
                target.view.getContext()
            } else {
                request.context
            }
            while (context !is LifecycleProvider) {
                if (context !is ContextWrapper) {
                    return null
                }
                context = context.baseContext
            }
            return (context as LifecycleProvider).getLifecycle()
        }

        @JvmStatic
        fun canUseHardwareBitmap(imageRequest: ImageRequest, config: Bitmap.Config?): Boolean {
            val isHardwareConfig = BitmapConfigs.isHardware(config)
            if (isHardwareConfig) {
                if (ExtrasAccess.requestExtra(imageRequest, RequestExtras.ALLOW_HARDWARE) as Boolean) {
                    val target = imageRequest.target
                    if (target !is ViewImageTarget) return true
                    val view = target.view
                    if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                        return false
                    }
                    return true
                } else return false
            } else return true
        }
    }

    private fun removeTaskCompletion(task: Task<*>) {
        val tracker = first as TaskTracker
        val completionSource = second as TaskCompletionSource<*>
        synchronized(tracker.lock) {
            tracker.pending.remove(completionSource)
        }
    }

    override fun accept(client: Any?, completion: Any?) {
        when (kind) {
            15 -> {
                val source = completion as TaskCompletionSource<*>
                val activityClient = client as ActivityClient
                val callback = MultiHandler(source, 22)
                val transitionRequest = first as ActivityTransitionRequest
                Checks.checkNotNull(transitionRequest, "activityTransitionRequest must be specified.")
                val pendingIntent = second as PendingIntent
                val statusCallback = com.google.android.gms.common.api.internal.s_2(callback)
                val service = activityClient.getService() as LocationService
                val parcel = service.V()
                ParcelCodec.writeParcelable(parcel, transitionRequest)
                ParcelCodec.writeParcelable(parcel, pendingIntent)
                parcel.writeStrongBinder(statusCallback)
                service.X(parcel, 72)
            }

            16 -> {
                val source = completion as TaskCompletionSource<*>
                val locationClient = client as LocationClient
                val currentRequest = first as CurrentLocationRequest
                val token = second as CancellationToken?
                val z = locationClient.hasFeature(LocationFeatures.LOCATION_REQUEST_V2)
                if (z) {
                    val service = locationClient.getService() as LocationService
                    val statusCallback = StatusCallback(2, source)
                    val requestHolder = zzee(4, null, statusCallback, null, null)
                    val parcel = service.V()
                    ParcelCodec.writeParcelable(parcel, currentRequest)
                    ParcelCodec.writeParcelable(parcel, requestHolder)
                    val reply = service.W(parcel, 92)
                    val readStrongBinder = reply.readStrongBinder()
                    var cancelToken: CancelTokenInterface?
                    if (readStrongBinder == null) {
                        cancelToken = null
                    } else {
                        val iInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                        cancelToken = if (iInterface is CancelTokenInterface) {
                            iInterface
                        } else {
                            RemoteInterfaceProxy(readStrongBinder, "com.google.android.gms.common.internal.ICancelToken", 3)
                        }
                    }
                    reply.recycle()
                    token?.onCanceledRequested(CancelAction(cancelToken, 28))
                } else if (locationClient.hasFeature(LocationFeatures.GET_CURRENT_LOCATION)) {
                    val service = locationClient.getService() as LocationService
                    val statusCallback = StatusCallback(2, source)
                    val parcel = service.V()
                    ParcelCodec.writeParcelable(parcel, currentRequest)
                    parcel.writeStrongBinder(statusCallback)
                    val reply = service.W(parcel, 87)
                    val readStrongBinder = reply.readStrongBinder()
                    var cancelToken: CancelTokenInterface?
                    if (readStrongBinder == null) {
                        cancelToken = null
                    } else {
                        val iInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken")
                        cancelToken = if (iInterface is CancelTokenInterface) {
                            iInterface
                        } else {
                            RemoteInterfaceProxy(readStrongBinder, "com.google.android.gms.common.internal.ICancelToken", 3)
                        }
                    }
                    reply.recycle()
                    token?.onCanceledRequested(MultiHandler(cancelToken, 24))
                } else {
                    // Older services: emulate a single fix with a one-shot location updates request.
                    val adapter = LocationListenerAdapter(locationClient, source)
                    val holder = com.google.android.gms.common.api.internal.n_2(adapter)
                    val listenerKey = holder.b as com.google.android.gms.common.api.internal.l_2
                    Objects.requireNonNull(listenerKey)
                    val listener = TaskDispatcher(20, holder, source)
                    val updatesSource = TaskCompletionSource<Any?>()
                    val priority = currentRequest.c
                    val builder = LocationRequestBuilder(priority, 0L)
                    builder.setMinUpdateInterval(0L)
                    val durationMillis = currentRequest.d
                    Checks.checkArgument("durationMillis must be greater than 0", durationMillis > 0L)
                    builder.durationMillis = durationMillis
                    builder.setGranularity(currentRequest.b)
                    builder.setMaxUpdateAge(currentRequest.a)
                    val bypass = currentRequest.e
                    builder.bypass = bypass
                    val throttleBehavior = currentRequest.f
                    var validThrottle: Boolean
                    if (throttleBehavior != 0 && throttleBehavior != 1) {
                        validThrottle = throttleBehavior == 2
                    } else {
                        validThrottle = true
                    }
                    Checks.checkArgumentFormatted(validThrottle, "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", throttleBehavior)
                    builder.throttleBehavior = throttleBehavior
                    builder.waitForAccurateLocation = true
                    val workSource = currentRequest.g
                    builder.workSource = workSource
                    locationClient.requestLocationUpdates(listener, builder.build(), updatesSource)
                    updatesSource.task.addOnCompleteListener(CompletionForwarder(source, 23))
                    token?.onCanceledRequested(TaskDispatcher(21, locationClient, listenerKey))
                }
            }

            17 -> {
                val source = completion as TaskCompletionSource<*>
                val locationClient = client as LocationClient
                val pendingIntent = first as PendingIntent
                val locationRequest = second as LocationRequest
                if (locationClient.hasFeature(LocationFeatures.LOCATION_REQUEST_V2)) {
                    val service = locationClient.getService() as LocationService
                    val requestHolder = zzee(3, null, null, pendingIntent, null)
                    val resultCallback = ResultCallback(null, source)
                    val parcel = service.V()
                    ParcelCodec.writeParcelable(parcel, requestHolder)
                    ParcelCodec.writeParcelable(parcel, locationRequest)
                    parcel.writeStrongBinder(resultCallback)
                    service.X(parcel, 88)
                } else {
                    val service = locationClient.getService() as LocationService
                    val updateRequest = zzeg(locationRequest, null, false, false, false, false, Long.MAX_VALUE)
                    val updatesCallback = UpdatesCallback(null, source)
                    val hashCode = pendingIntent.hashCode()
                    val capacity = hashCode.toString().length + 14
                    val asPendingIntent = StringBuilders.concat(StringBuilder(capacity), "PendingIntent@", hashCode)
                    val registration = zzei(1, updateRequest, null, null, pendingIntent, updatesCallback, asPendingIntent)
                    val parcel = service.V()
                    ParcelCodec.writeParcelable(parcel, registration)
                    service.X(parcel, 59)
                }
            }

            18 -> {
                val source = completion as TaskCompletionSource<*>
                val locationClient = client as LocationClient
                locationClient.requestLocationUpdates(
                    (first as LocationUpdateListener),
                    (second as LocationRequest),
                    source,
                )
            }

            else -> {
                val source = completion as TaskCompletionSource<*>
                val locationClient = client as LocationClient
                val geofencingRequest = first as GeofencingRequest
                val pendingIntent = second as PendingIntent
                if (locationClient.hasFeature(LocationFeatures.GEOFENCING_V2)) {
                    val service = locationClient.getService() as LocationService
                    val resultCallback = ResultCallback(null, source)
                    val parcel = service.V()
                    ParcelCodec.writeParcelable(parcel, geofencingRequest)
                    ParcelCodec.writeParcelable(parcel, pendingIntent)
                    parcel.writeStrongBinder(resultCallback)
                    service.X(parcel, 97)
                } else {
                    val service = locationClient.getService() as LocationService
                    val statusCallback = StatusCallback(1, source)
                    val parcel = service.V()
                    ParcelCodec.writeParcelable(parcel, geofencingRequest)
                    ParcelCodec.writeParcelable(parcel, pendingIntent)
                    parcel.writeStrongBinder(statusCallback)
                    service.X(parcel, 57)
                }
            }
        }
    }

    fun computeHashKey(key: CacheKey): String {
        val digest = (second as ObjectPool).acquire() as PoolableDigest
        val hash: String
        try {
            key.updateDiskCacheKey(digest.messageDigest)
            val bytes = digest.messageDigest.digest()
            val buffer = HexChars.BUFFER
            // Hex-encode the digest into the shared buffer.
            hash = synchronized(buffer) {
                for (i in bytes.indices) {
                    val value = bytes[i].toInt()
                    val index = i * 2
                    val digits = HexChars.HEX_DIGITS
                    buffer[index] = digits[(value and 0xff) ushr 4]
                    buffer[index + 1] = digits[value and 0xf]
                }
                String(buffer)
            }
        } finally {
            (second as ObjectPool).release(digest)
        }
        return hash
    }

    override fun updateListenerHolder(holder: com.google.android.gms.common.api.internal.n_2) {
        throw IllegalStateException()
    }

    fun createMarkerFile() {
        val sessionId = first as String
        try {
            val fileStore = second as FileStore
            File(fileStore.rootDir as File, sessionId).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".plus(sessionId), e)
        }
    }

    override fun onCancelClicked(dialog: DialogController) {
        when (kind) {
            9 -> {
                dialog.dismiss()
                return
            }

            else -> {
                dialog.dismiss()
                return
            }

        }
    }

    override fun getActivity(): Activity {
        return (second as FragmentActivity)
    }

    fun getOrCreateInstance(): SdkInstance? {
        var instance = (second as AtomicReference<SdkInstance?>).get()
        if (instance != null) {
            if (instance is WrappedSdkInstance) {
                val wrapped = (instance as WrappedSdkInstance)
                instance = wrapped
            }
            return instance
        }
        synchronized(second as AtomicReference<*>) {
            val current = (second as AtomicReference<SdkInstance?>).get()
            if (current != null) return current

            if (!SdkFactory.isAvailable()) {
                return null
            }
            val created = SdkFactory.create(null)
            (second as AtomicReference<SdkInstance?>).set(created)
            (first as Function1<SdkInstance, Any?>).invoke(created)
            return created
        }
    }

    fun getCachedKey(key: CacheKey): String {
        var publicString = synchronized(first as LruMap<CacheKey, String?>) {
            (first as LruMap<CacheKey, String?>).get(key)
        }

        if (publicString == null) {
            publicString = computeHashKey(key)
        }

        synchronized(first as LruMap<CacheKey, String?>) {
            (first as LruMap<CacheKey, String?>).put(key, publicString)
        }

        return publicString
    }

    fun buildRequest(request: ImageRequest, size: ImageSize): Options {
        val context = request.context
        val scale = request.scale
        val precision = request.precision
        val fileSystem = request.fileSystem
        val memoryCachePolicy = request.memoryCachePolicy
        val diskCachePolicy = request.diskCachePolicy
        val networkCachePolicy = request.networkCachePolicy

        var config = ExtrasAccess.requestExtra(request, RequestExtras.BITMAP_CONFIG) as Bitmap.Config?
        val allowRgb565 = ExtrasAccess.requestExtra(request, RequestExtras.ALLOW_RGB565) as Boolean

        val transformations = ExtrasAccess.requestExtra(request, TransformationExtras.TRANSFORMATIONS) as List<*>
        val transformationsSupported = if (!transformations.isEmpty()) {
            kotlin.collections.c_2.w(
                ExtrasAccess.requestExtra(request, RequestExtras.BITMAP_CONFIG) as Bitmap.Config?,
                BitmapConfigSets.VALID_TRANSFORMATION_CONFIGS
            )
        } else {
            true
        }
        val hardwareSupported = !(BitmapConfigs.isHardware(ExtrasAccess.requestExtra(request, RequestExtras.BITMAP_CONFIG) as Bitmap.Config?) &&
                (!canUseHardwareBitmap(request, ExtrasAccess.requestExtra(request, RequestExtras.BITMAP_CONFIG) as Bitmap.Config?) ||
                        !(second as HardwareBitmapService).allowHardware(size)))

        // Fall back to a software config if the request isn't eligible for hardware bitmaps.
        if (!transformationsSupported || !hardwareSupported) {
            config = Bitmap.Config.ARGB_8888
        }
        val resolvedAllowRgb565 = allowRgb565 &&
                (ExtrasAccess.requestExtra(request, TransformationExtras.TRANSFORMATIONS) as List<*>).isEmpty() &&
                config != Bitmap.Config.ALPHA_8

        // Combine the default extras with this request's extras.
        val extras = (request.defaults.extras.map + request.extras.map).toMutableMap()

        // Store the resolved config and RGB565 flag where they differ from the request.
        if (config != ExtrasAccess.requestExtra(request, RequestExtras.BITMAP_CONFIG) as Bitmap.Config?) {
            if (config != null) {
                extras[RequestExtras.BITMAP_CONFIG] = config
            } else {
                extras.remove(RequestExtras.BITMAP_CONFIG)
            }
        }
        if (resolvedAllowRgb565 != ExtrasAccess.requestExtra(request, RequestExtras.ALLOW_RGB565) as Boolean) {
            extras[RequestExtras.ALLOW_RGB565] = resolvedAllowRgb565
        }

        val requestExtras = ExtrasMap(MapUtils.toImmutableMap(extras))

        return Options(
            context,
            size,
            scale,
            precision,
            null,
            fileSystem,
            memoryCachePolicy,
            diskCachePolicy,
            networkCachePolicy,
            requestExtras,
        )
    }

    fun releaseLock(safeKey: String) {
        val lock: WriteLock
        synchronized(this) {
            val entry = (first as HashMap<Any?, Any?>)[safeKey]
            ArgumentChecks.checkNotNull(entry, "Argument must not be null")
            lock = entry as WriteLock

            if (lock.interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held" + ", safeKey: " + safeKey + ", " +
                            "interestedThreads: " + lock.interestedThreads
                )
            }

            lock.interestedThreads--
            if (lock.interestedThreads == 0) {
                val removed = (first as HashMap<Any?, Any?>).remove(safeKey) as WriteLock?
                if (!(removed == lock)) {
                    throw IllegalStateException(
                        "Removed the wrong lock" + ", expected to remove: " + lock + ", " +
                                "but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                (second as MultiHandler).offer(removed)
            }
        }

        lock.lock.unlock()
    }

    override fun onCanceled() {
        val locationClient = first as LocationClient
        val listenerKey = second as com.google.android.gms.common.api.internal.l_2
        try {
            locationClient.removeLocationUpdates(listenerKey, true, TaskCompletionSource<Any?>())
        } catch (_: RemoteException) {
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            5 -> {
                removeTaskCompletion(task)
            }

            else -> {
                val tracker = first as CallTracker
                val completionSource = second as TaskCompletionSource<*>
                synchronized(tracker.lock) {
                    tracker.pending.remove(completionSource)
                }
            }
        }
    }

    override fun onFailure(throwable: Throwable) {
        throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", throwable)
    }

    override fun onSuccess(result: Any?) {
        result as SurfaceResult
        StateChecks.checkState(
            "Unexpected result from SurfaceRequest. Surface was provided twice.",
            result.resultCode != 3
        )
        DebugLog.log("TextureViewImpl")
        (first as SurfaceTexture).release()
        val preview = (second as TextureListener).preview
        if (preview.releaseFuture != null) {
            preview.releaseFuture = null
        }
    }

    @Throws(IOException::class)
    fun fetchSettings(cdnHost: String): ConnectionHandle {
        val factory = second as RequestFactory
        val writeKey = first as String
        val url = "https://".plus(cdnHost).plus("/projects/").plus(writeKey).plus("/settings")
        val connection = factory.settings(url)
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        val responseCode = connection.responseCode
        if (responseCode != 200) {
            connection.disconnect()
            throw IOException(p0_2.J(responseCode, "HTTP ", ": ").append(connection.responseMessage).toString())
        }
        return try {
            ConnectionHandle(connection, connection.inputStream, null, 0)
        } catch (e: IOException) {
            ConnectionHandle(connection, connection.errorStream, null, 0)
        }
    }

    fun withHardwareConfig(options: Options): Options {
        // Fall back to ARGB_8888 when the hardware bitmap service rejects a hardware config.
        val extras = if (!BitmapConfigs.isHardware(ExtrasAccess.optionsExtra(options, RequestExtras.BITMAP_CONFIG) as Bitmap.Config?) ||
            (second as HardwareBitmapService).allowHardwareWorkerThread()
        ) {
            options.extras
        } else {
            val extras = options.extras.map.toMutableMap()
            if (Bitmap.Config.ARGB_8888 != null) {
                extras[RequestExtras.BITMAP_CONFIG] = Bitmap.Config.ARGB_8888
            } else {
                extras.remove(RequestExtras.BITMAP_CONFIG)
            }
            ExtrasMap(MapUtils.toImmutableMap(extras))
        }

        return if (extras !== options.extras) {
            Options(
                options.context,
                options.size,
                options.scale,
                options.precision,
                options.diskCacheKey,
                options.fileSystem,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                options.networkCachePolicy,
                extras,
            )
        } else {
            options
        }
    }

    @Throws(IOException::class)
    fun openUploadStream(apiHost: String): ConnectionHandle {
        val connection = (second as RequestFactory).upload(apiHost)
        val contentEncoding = connection.getRequestProperty("Content-Encoding")
        var outputStream = connection.outputStream

        if (TextMatching.contains(contentEncoding ?: "", "gzip", false)) {
            outputStream = GZIPOutputStream(outputStream)
        }

        return ConnectionHandle(connection, null, outputStream, 1)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        ((first as FragmentHost).fragment as Fragment).startActivityForResult(intent, requestCode)
    }

    override fun onConfirmClicked(dialog: DialogController) {
        when (kind) {
            9 -> {
                val viewModel = (first as DineInSearchResultsFragment).getViewModel()
                val restaurant: RestaurantDisplayModel = (second as RestaurantResultItem).restaurant
                CoroutineBuildersKt.launch(ViewModels.scopeOf(viewModel), null, null, DineInCoroutine(viewModel, restaurant, null, 22), 3)
                dialog.dismiss()
            }

            else -> {
                val viewModel = (first as RewardsDetailFragment).getViewModel()
                val newReward = (second as Redeemable)
                CoroutineBuildersKt.launch(ViewModels.scopeOf(viewModel), null, null, RewardsDetailCoroutine(viewModel, newReward, null, 1), 3)
                dialog.dismiss()
            }

        }
    }

    override fun then(task: Task<Any?>): Any? {
        val rpc = first as RpcClient
        val bundle = second as Bundle
        if (!task.isSuccessful) {
            return task
        }
        val result = task.result as Bundle?
        if (result != null && result.containsKey("google.messenger")) {
            return rpc.send(bundle).onSuccessTask(DirectExecutor.INSTANCE, RpcContinuations.UNWRAP_MESSENGER)
        } else {
            return task
        }
    }

    override fun getListenerHolder(): com.google.android.gms.common.api.internal.n_2 {
        return first as com.google.android.gms.common.api.internal.n_2
    }

    override fun onListenerRemoved() {
        (second as TaskCompletionSource<Any?>).trySetResult(null)
    }

    override fun then(dataCollectionArmed: Any?): Task<Any?> {
        val armed = dataCollectionArmed as Boolean
        val crashlytics = second as CrashController
        if (!armed) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val fileStore = crashlytics.fileStore
            val markerFilter = CrashController.CRASH_MARKER_FILTER
            for (file in FileStore.listOrEmpty((fileStore.rootDir as File).listFiles(markerFilter)) as List<File>) {
                file.delete()
            }
            val reportStore = (crashlytics.reportManager.persistence as ReportPersistence).fileStore
            ReportPersistence.deleteAll(FileStore.listOrEmpty((reportStore.reportsDir as File).listFiles()))
            ReportPersistence.deleteAll(FileStore.listOrEmpty((reportStore.priorityReportsDir as File).listFiles()))
            ReportPersistence.deleteAll(FileStore.listOrEmpty((reportStore.nativeReportsDir as File).listFiles()))
            crashlytics.reportsHandled.trySetResult(null)
            return Tasks.forResult<Any?>(null)
        }
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        val arbiter = crashlytics.dataCollection
        if (!armed) {
            throw IllegalStateException("An invalid data collection token was used.")
        }
        (arbiter.approvalSource as TaskCompletionSource<Any?>).trySetResult(null)
        return (first as Task<Any?>).onSuccessTask(crashlytics.executors.common, ChainedContinuation(this, 18))
    }
}
