package app.dispatch7

// Shrunk library internals that the shrinker merged into TaggedDelegate (GMS sign-in and location calls and
// connection callback, the install referrer listener, Firebase Crashlytics' breadcrumb receiver, Firebase
// Performance's trace record, Firebase Remote Config's fetch continuation, Gson's instance creator, Coil's memory
// cache service, WorkManager's constraint tracking, CameraX's encoder session callbacks, Compose's velocity
// tracker, webkit's boundary converter, Glide's resource loader factory and byte reader). Only the libraries call
// them (the app uses the real libraries). Moved here verbatim from TaggedDelegate.kt; stays out of the build.

import analytics.EventReceiver
import android.app.PendingIntent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import appevents.ReferrerUtil
import boundary.BoundaryReflection
import breadcrumbs.BreadcrumbSource
import checks.InlineChecks
import client.BaseClient
import client.ConnectionReportCallback
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.u_2
import com.google.android.gms.internal.location.zzem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import concurrent.Completer
import config.ConfigData
import config.ConfigLevels
import config.ConfigSource
import config.OptionSet
import config.ValueHolder
import constraints.ConstraintDefaults
import constraints.NetworkRequestController
import controller.BaseController
import controller.ConstraintController
import controller.NetworkStateController
import controller.NetworkTypeController
import controller.TrackerController
import crashlytics.BreadcrumbHandler
import crashlytics.CoreTask
import crashshield.CrashShield
import encoder.EncoderResult
import facebook.SdkContext
import features.LocationFeatures
import fetch.FetchHandler
import flow.CombinedStream
import flow.Stream
import flow.Streams
import imaging.BitmapImage
import imaging.EventListener
import imaging.Extras
import imaging.Image
import imaging.ImageLoaderImpl
import intercept.ExecuteResult
import json.JsonException
import json.JsonObject
import key.Keyer
import listener.StateListener
import loader.Loader
import loader.LoaderFactory
import loader.ModelCache
import loader.MultiLoaderFactory
import loader.PassThroughLoader
import loader.ResourceLoader
import location.LocationClientImpl
import location.LocationParcels
import location.LocationService
import location.ResultListener
import location.StatusCallback
import lru.LruMap
import memory.CacheKey
import memory.CacheValue
import memory.StrongEntry
import memory.WeakEntry
import metrics.TraceRecord
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import pointer.PlanarVelocityTracker
import reader.ByteReader
import reader.EndOfFileException
import referrer.ReferrerClient
import reflect.Allocator
import reflect.InstanceFactory
import request.CachePolicy
import request.ImageRequest
import request.Options
import request.RequestExtras
import request.Requests
import signin.IdentityClient
import signin.SignInCallback
import signin.SignInClientImpl
import signin.SignInParcels
import signin.SignInService
import size.Pixels
import size.Precision
import size.Scale
import size.Size
import split.SplittingIterator
import support.Logger
import support.Maps
import text.TextMatch
import tracker.Trackers
import util.ReferrerLog
import util.VelocityPacker
import velocity.VelocityValues
import video.EncoderSession
import webkit.ConverterProvider
import webkit.FeatureProvider
import work.JobSpec
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.Objects
import kotlin.reflect.KClass

class TaggedDelegateLibraryKinds : ResultCallback, InstallReferrerStateListener, StateListener, RemoteCall<Any, Any>,
    ConverterProvider, SuccessContinuation<Any?, Any?>, EventReceiver, BreadcrumbSource, InstanceFactory,
    FeatureProvider, LoaderFactory, OnCompleteListener<Any?>, ConfigSource, ConnectionReportCallback,
    ByteReader {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(identityClient: IdentityClient, request: GetSignInIntentRequest) {
        kind = 4
        target = request
    }

    constructor(handler: FetchHandler, first: Int, second: Int) {
        kind = 7
        target = handler
    }

    /**
     * requireNonNull throws before a null client can be stored.
     */
    constructor(client: BaseClient) {
        kind = 25
        Objects.requireNonNull(client)
        target = client
    }

    constructor(kind: Int) {
        this.kind = kind
        // Any kind other than 17, 20 or 24 gets the PlanarVelocityTracker that calculateVelocity
        // casts to.
        when (kind) {
            17 -> {
                val sharedPreferences: SharedPreferences = SdkContext.getApplicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                target = sharedPreferences
            }
            20 -> target = ModelCache(500L)
            24 -> {
                val lock = Any()
                target = ValueHolder(lock)
            }
            else -> target = PlanarVelocityTracker()
        }
    }

    /**
     * Builds the controller list that track() filters. The charging, battery-not-low and
     * storage-not-low controllers are always present.
     */
    constructor(trackers: Trackers) {
        kind = 19
        val level = ConstraintDefaults.LEVEL
        val chargingTracker = trackers.batteryChargingTracker
        val networkTracker = trackers.networkStateTracker
        val chargingController = TrackerController(chargingTracker, 0)
        val batteryTracker = trackers.batteryNotLowTracker
        val batteryController = TrackerController(batteryTracker)
        val storageTracker = trackers.storageNotLowTracker
        val controllers = arrayListOf<ConstraintController>(
            chargingController,
            batteryController,
            TrackerController(storageTracker, 4),
        )
        // From API 28, a single NetworkRequestController over ConnectivityManager takes the place
        // of the four tracker-based network controllers.
        if (Build.VERSION.SDK_INT >= 28) {
            val context = trackers.context
            val systemService = context.getSystemService("connectivity")
            val manager = systemService as ConnectivityManager
            controllers.add(NetworkRequestController(manager))
        } else {
            // Below API 28 the network tracker must exist, or this throws NullPointerException.
            val tracker = networkTracker!!
            controllers.addAll(
                listOf<BaseController>(
                    TrackerController(tracker, 2),
                    TrackerController(tracker, 3),
                    NetworkStateController(tracker),
                    NetworkTypeController(tracker),
                ),
            )
        }
        target = controllers
    }

    constructor(buffer: ByteBuffer) {
        kind = 27
        target = buffer
        // The byte order is changed on the given buffer itself, so it also applies to any other
        // holder of that buffer.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    private fun ignoreFailure(e: Throwable) {
    }

    @Throws(EndOfFileException::class)
    override fun readUInt8(): Short {
        val buffer = target as ByteBuffer
        // When the buffer is empty this throws without moving the position.
        if (buffer.remaining() < 1) {
            throw EndOfFileException()
        }
        // Masking with 0xff maps signed byte -1 (0xFF) to 255, so the result is always in 0..255.
        return (buffer.get().toInt() and 0xff).toShort()
    }

    @Throws(EndOfFileException::class)
    override fun readUInt16(): Int {
        // The high byte is read first, because the left operand is evaluated first. Bytes 0x12,
        // 0x34 give 0x1234 = 4660. If only one byte remains, it is consumed before
        // EndOfFileException is thrown.
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }

    override fun skip(count: Long): Long {
        val buffer = target as ByteBuffer
        // Clamping to the remaining count before toInt keeps the value in Int range even for a
        // huge count. With 10 bytes left and a count of 25, the position moves 10 and 10 is
        // returned.
        val skipped = Math.min(buffer.remaining().toLong(), count).toInt()
        (buffer as Buffer).position(buffer.position() + skipped)
        return skipped.toLong()
    }

    /**
     * Events are dropped while no handler is registered. The timestamp is relative to
     * core.startTime. The message is submitted to the common worker instead of being written on
     * the caller's thread.
     */
    override fun onEvent(params: Bundle, name: String) {
        val handler = target as BreadcrumbHandler?
        if (handler != null) {
            try {
                val message = "\$A\$:" + serializeEvent(params, name)
                val core = handler.core
                val timestamp = System.currentTimeMillis() - core.startTime
                core.workers.common.submit(CoreTask(core, timestamp, message, 0))
            } catch (e: JsonException) {
                // A serialization failure is only logged, and the event is lost.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Passing null stops onEvent from recording. The isLoggable result is discarded.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        target = handler
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    override fun onStateChanged(state: Int) {
    }

    override fun onScrolled(position: Int, offset: Float) {
    }

    override fun onSelected(position: Int) {
    }

    /**
     * Any failure is wrapped in a RuntimeException that names the type and keeps the cause.
     */
    override fun construct(): Any? {
        val type = target as Class<*>
        try {
            return Allocator.INSTANCE.newInstance(type)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of " + type +
                    ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e,
            )
        }
    }

    /**
     * Subtraces are converted recursively through kind-29 delegates, so the record nests as deeply
     * as the trace does.
     */
    fun toTraceRecord(): TraceRecord {
        val builder = TraceRecord.newBuilder()
        builder.setName((target as Trace).d)
        builder.setStartTimeMicros((target as Trace).k.a)
        val trace = target as Trace
        builder.setDurationMicros(trace.k.b(trace.l))
        for (counter in (target as Trace).e.values as Collection<Counter>) {
            val name = counter.a
            builder.putCounter(counter.b.get(), name)
        }
        val subtraces = (target as Trace).h
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                builder.addSubtrace(TaggedDelegate(subtrace, 29).toTraceRecord())
            }
        }
        val attributes = (target as Trace).attributes
        // copyOnWrite comes before the attributes are mutated, so the change lands in the
        // builder's own instance.
        builder.copyOnWrite()
        TraceRecord.mutableAttributes(builder.instance as TraceRecord).putAll(attributes)
        val sessionTrace = target as Trace
        // Sessions are copied under the lock on g, so concurrent additions cannot change the list
        // while it is read. Null sessions are skipped.
        val sessions = synchronized(sessionTrace.g) {
            val collected = ArrayList<PerfSession>()
            for (session in sessionTrace.g as List<PerfSession?>) {
                if (session != null) {
                    collected.add(session)
                }
            }
            Collections.unmodifiableList(collected)
        }
        val sessionRecords = PerfSession.b(sessions)
        // Sessions are added only when PerfSession.b returns a non-null result.
        if (sessionRecords != null) {
            val list = sessionRecords.asList()
            builder.copyOnWrite()
            TraceRecord.addAllSessions(builder.instance as TraceRecord, list)
        }
        return builder.build() as TraceRecord
    }

    fun calculateVelocity(maximumVelocity: Long): Long {
        val tracker = target as PlanarVelocityTracker
        // Written as !(v > 0) so that NaN is rejected as well as zero and negative values. Both
        // axes must pass.
        if (!(VelocityValues.x(maximumVelocity) > 0.0f) || !(VelocityValues.y(maximumVelocity) > 0.0f)) {
            InlineChecks.throwIllegalArgument(
                "maximumVelocity should be a positive value. You specified=" + VelocityValues.format(maximumVelocity),
            )
        }
        return VelocityPacker.pack(
            tracker.xTracker.calculateVelocity(VelocityValues.x(maximumVelocity)),
            tracker.yTracker.calculateVelocity(VelocityValues.y(maximumVelocity)),
        )
    }

    override fun onConnectionResult(result: ConnectionResult) {
        val client = target as BaseClient
        // A code of 0 goes on to fetch the remote service. Any other code goes to the failure
        // listener, or is dropped when there is none.
        if (result.b == 0) {
            client.getRemoteService(null, client.getScopes())
            return
        }
        val listener = client.connectionFailedListener
        listener?.onConnectionFailed(result)
    }

    override fun accept(client: Any, result: Any) {
        when (kind) {
            4 -> {
                val signInClient: BaseClient = client as SignInClientImpl
                val source = result as TaskCompletionSource<*>
                val callback = SignInCallback(1, source)
                val service = signInClient.getService() as SignInService
                val request = target as GetSignInIntentRequest
                val parcel = service.c()
                val marker = SignInParcels.MARKER
                // In the sign-in parcel the callback binder goes before the request, while the
                // location branches write the request first. Each order must match what the
                // service reads for that transaction code.
                parcel.writeStrongBinder(callback)
                SignInParcels.writeParcelable(parcel, request)
                service.R(parcel, 3)
            }
            else -> {
                val source = result as TaskCompletionSource<*>
                val locationClient = client as LocationClientImpl
                val pendingIntent = target as PendingIntent
                val request = zzem(null, pendingIntent, "")
                // Newer services take the request with a different transaction code.
                if (locationClient.hasFeature(LocationFeatures.CURRENT_API)) {
                    val service = locationClient.getService() as LocationService
                    val callback = StatusCallback(null, source)
                    val parcel = service.V()
                    LocationParcels.writeParcelable(parcel, request)
                    parcel.writeStrongBinder(callback)
                    service.X(parcel, 98)
                } else {
                    val service = locationClient.getService() as LocationService
                    val callback = ResultListener(1, source)
                    val parcel = service.V()
                    LocationParcels.writeParcelable(parcel, request)
                    parcel.writeStrongBinder(callback)
                    service.X(parcel, 74)
                }
            }
        }
    }

    /**
     * Nothing runs while CrashShield flags this object, and any Throwable is handed to
     * CrashShield. Code 0 reads the referrer, and code 2 only marks it as updated. Any other
     * non-zero code leaves the flag untouched but still closes the connection.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val client = target as ReferrerClient
        if (!CrashShield.isObjectCrashing(this)) {
            try {
                if (responseCode != 0) {
                    if (responseCode == 2) {
                        SdkContext.getApplicationContext()
                            .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                            .putBoolean("is_referrer_updated", true).apply()
                    }
                } else {
                    val details: ReferrerDetails = try {
                        client.getInstallReferrer()
                    } catch (e: RemoteException) {
                        // A RemoteException returns at once, skipping both the flag and the
                        // connection close below.
                        return
                    }
                    val referrer = details.a.getString("install_referrer")
                    // The referrer is stored only when it contains one of the two marker strings.
                    // The updated flag is set either way.
                    if (referrer != null &&
                        (TextMatch.contains(referrer, "fb", false) || TextMatch.contains(referrer, "facebook", false)) &&
                        !CrashShield.isObjectCrashing(ReferrerUtil::class.java)
                    ) {
                        try {
                            SdkContext.getApplicationContext()
                                .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                                .putString("install_referrer", referrer).apply()
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(ReferrerUtil::class.java, e)
                        }
                    }
                    SdkContext.getApplicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putBoolean("is_referrer_updated", true).apply()
                }
                // Close the connection; failures while closing are ignored.
                try {
                    // serviceConnection is cleared after unbinding, so a repeated close does not
                    // unbind twice.
                    client.state = 3
                    if (client.serviceConnection != null) {
                        ReferrerLog.verbose("Unbinding from service.")
                        client.context.unbindService(client.serviceConnection!!)
                        client.serviceConnection = null
                    }
                    client.service = null
                } catch (e: Exception) {
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(this, e)
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun getSupportedFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryReflection.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter,
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Returns null when memory reads are disabled, there is no memory cache, the key misses, or
     * the hit does not fit the requested size, scale and precision.
     */
    fun getMemoryCacheValue(request: ImageRequest, cacheKey: CacheKey, size: Size, scale: Scale): CacheValue? {
        val cachePolicy = request.memoryCachePolicy
        val precision = request.precision
        if (cachePolicy.readEnabled) {
            val memoryCache = (target as ImageLoaderImpl).memoryCache()
            val value: CacheValue?
            if (memoryCache != null) {
                value = synchronized(memoryCache.lock) {
                    // The strong cache is checked first, by reading its LRU map directly under the
                    // cache lock.
                    val strongEntry = ((memoryCache.strongCache.cache as LruMap).map as LinkedHashMap<Any?, Any?>)[cacheKey] as StrongEntry?
                    var weakValue: CacheValue? = null
                    var found: CacheValue? = if (strongEntry != null) {
                        CacheValue(strongEntry.image, strongEntry.extras)
                    } else {
                        null
                    }
                    if (found == null) {
                        val weakCache = memoryCache.weakCache
                        // On a strong miss, the first weak entry whose image has not been cleared
                        // wins. weakCache.c() runs after every scan, whether or not anything was
                        // found.
                        val entries = (weakCache.c as LinkedHashMap<Any?, Any?>)[cacheKey] as ArrayList<*>?
                        if (entries != null) {
                            val count = entries.size
                            for (index in 0 until count) {
                                val entry = entries[index] as WeakEntry
                                val cachedImage = entry.imageRef.get() as Image?
                                val candidate = if (cachedImage != null) {
                                    CacheValue(cachedImage, entry.extras)
                                } else {
                                    null
                                }
                                if (candidate != null) {
                                    weakValue = candidate
                                    break
                                }
                            }
                            weakCache.c()
                        }
                        found = weakValue
                    }
                    // A hit whose image is not shareable is removed while the lock is still held,
                    // so at most one caller receives it.
                    if (found != null && !found.image.shareable) {
                        memoryCache.remove(cacheKey)
                    }
                    found
                }
            } else {
                value = null
            }
            if (value != null) {
                val image = value.image
                val bitmapImage = if (image is BitmapImage) image else null
                val configValid: Boolean
                // Non-bitmap images skip the config check. A bitmap with a null config is checked
                // as ARGB_8888.
                if (bitmapImage == null) {
                    configValid = true
                } else {
                    val config = bitmapImage.bitmap.config
                    configValid = Requests.isConfigValid(request, config ?: Bitmap.Config.ARGB_8888)
                }
                val matches: Boolean
                if (configValid) {
                    // Keys built with transformations carry the size in their extras, so such a
                    // hit must have exactly the same size string.
                    val sizeKey = cacheKey.extras["coil#size"] as String?
                    if (sizeKey != null) {
                        matches = sizeKey == size.toString()
                    } else {
                        val sampled = value.extras["coil#is_sampled"]
                        val isSampled = if (sampled is Boolean) sampled else null
                        // Sizes are compared only when the cached image was sampled, or when the
                        // request has a fixed size and INEXACT precision is not set. Otherwise any
                        // cached image is accepted.
                        if ((isSampled ?: false) || size != Size.ORIGINAL && precision != Precision.INEXACT) {
                            val width = image.width
                            val height = image.height
                            val maxSize = if (image is BitmapImage) {
                                Extras.getExtra(request, RequestExtras.MAX_SIZE) as Size
                            } else {
                                Size.ORIGINAL
                            }
                            // Each target side is the smaller of the requested size and the
                            // MAX_SIZE extra, and a non-pixel dimension counts as Int.MAX_VALUE.
                            // MAX_SIZE applies only to bitmap images; other images use
                            // Size.ORIGINAL.
                            val requestWidth = size.width
                            val widthLimit = if (requestWidth is Pixels) requestWidth.px else Int.MAX_VALUE
                            val maxWidth = maxSize.width
                            val targetWidth = Math.min(widthLimit, if (maxWidth is Pixels) maxWidth.px else Int.MAX_VALUE)
                            val requestHeight = size.height
                            val heightLimit = if (requestHeight is Pixels) requestHeight.px else Int.MAX_VALUE
                            val maxHeight = maxSize.height
                            val targetHeight = Math.min(heightLimit, if (maxHeight is Pixels) maxHeight.px else Int.MAX_VALUE)
                            var multiplier = targetWidth.toDouble() / width
                            val heightMultiplier = targetHeight.toDouble() / height
                            // When either target side is unbounded, the FIT ordinal is used
                            // whatever scale was requested. Ordinal 0 keeps the larger ratio and
                            // ordinal 1 the smaller. For example, a target of 400x200 and an image
                            // of 800x600 give ratios 0.5 and 0.333. Ordinal 0 keeps 0.5 with a
                            // width difference of 400, and ordinal 1 keeps 0.333 with a height
                            // difference of 400.
                            val ordinal = (if (targetWidth != Int.MAX_VALUE && targetHeight != Int.MAX_VALUE) scale else Scale.FIT).ordinal
                            val difference: Int
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    throw NoWhenBranchMatchedException()
                                }
                                if (multiplier < heightMultiplier) {
                                    difference = Math.abs(targetWidth - width)
                                } else {
                                    difference = Math.abs(targetHeight - height)
                                    multiplier = heightMultiplier
                                }
                            } else if (multiplier > heightMultiplier) {
                                difference = Math.abs(targetWidth - width)
                            } else {
                                difference = Math.abs(targetHeight - height)
                                multiplier = heightMultiplier
                            }
                            // A difference of at most 1 pixel always matches, which absorbs
                            // rounding. Beyond that, precision ordinal 0 needs a ratio of exactly
                            // 1.0 and ordinal 1 accepts any ratio up to 1.0, meaning the cached
                            // image is at least the target size.
                            if (difference > 1) {
                                val precisionOrdinal = precision.ordinal
                                if (precisionOrdinal != 0) {
                                    if (precisionOrdinal != 1) {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    matches = multiplier <= 1.0
                                } else {
                                    matches = multiplier == 1.0
                                }
                            } else {
                                matches = true
                            }
                        } else {
                            matches = true
                        }
                    }
                } else {
                    matches = false
                }
                if (matches) {
                    return value
                }
            }
        }
        return null
    }

    /** Rejects a configuration that carries the extra option. */
    fun validateConfig() {
        val level = ConfigLevels.DEFAULT
        if ((getConfig() as OptionSet).retrieveOption(ConfigSource.EXTRA_OPTION, null) != null) {
            throw ClassCastException()
        }
    }

    override fun getConfig(): ConfigData {
        return OptionSet.EMPTY
    }

    fun split(splitter: u_2, sequence: CharSequence): Iterator<*> {
        return SplittingIterator(this, splitter, sequence)
    }

    /**
     * Returns null when the policy is DISABLED or no keyer produces a key.
     */
    fun newMemoryCacheKey(request: ImageRequest, data: Any, options: Options, eventListener: EventListener): CacheKey? {
        val cachePolicy = request.memoryCachePolicy
        val extras = request.memoryCacheKeyExtras
        if (cachePolicy != CachePolicy.DISABLED) {
            val keyers = (target as ImageLoaderImpl).components.keyers
            val count = keyers.size
            var index = 0
            var key: String?
            while (true) {
                if (index >= count) {
                    key = null
                    break
                }
                val pair = keyers[index] as Pair<*, *>
                val keyer = pair.first as Keyer<*>?
                if ((pair.second as KClass<*>).isInstance(data)) {
                    key = (keyer as Keyer<Any>).key(data, options)
                    if (key != null) {
                        break
                    }
                }
                index++
            }
            if (key == null) {
                return null
            }
            // When transformations are present, the size is added to a copy of the extras, so each
            // output size gets its own key. getMemoryCacheValue relies on this for its exact size
            // check.
            if (!(Extras.getExtra(request, RequestExtras.TRANSFORMATIONS) as List<*>).isEmpty()) {
                val map = extras.toMutableMap()
                map["coil#size"] = options.size.toString()
                return CacheKey(key, map)
            }
            return CacheKey(key, extras)
        }
        return null
    }

    /**
     * Writes only when there is a key, writes are enabled and the image is shareable. Returns
     * whether the value was stored.
     */
    fun setMemoryCacheValue(cacheKey: CacheKey?, request: ImageRequest, result: ExecuteResult): Boolean {
        if (cacheKey != null && request.memoryCachePolicy.writeEnabled && result.image.shareable) {
            val memoryCache = (target as ImageLoaderImpl).memoryCache()
            if (memoryCache != null) {
                val extras = LinkedHashMap<String, Any?>()
                // The sampled flag is read back as "coil#is_sampled" when getMemoryCacheValue
                // checks a hit.
                extras["coil#is_sampled"] = result.isSampled
                val diskCacheKey = result.diskCacheKey
                if (diskCacheKey != null) {
                    extras["coil#disk_cache_key"] = diskCacheKey
                }
                val image = result.image
                val frozenExtras = Maps.toImmutableMap(extras)
                synchronized(memoryCache.lock) {
                    val imageSize = image.size
                    // A negative size throws while the lock is held, and nothing is stored.
                    if (imageSize < 0L) {
                        val message = "Image size must be non-negative: $imageSize"
                        throw IllegalStateException(message)
                    }
                    memoryCache.strongCache.set(cacheKey, image, frozenExtras, imageSize)
                }
                return true
            }
        }
        return false
    }

    /**
     * Only controllers with a constraint for this spec are combined. The result emits only when
     * the combined value changes.
     */
    fun track(spec: JobSpec): Stream {
        val controllers = target as ArrayList<*>
        val matching = ArrayList<Any?>()
        for (controller in controllers) {
            if ((controller as ConstraintController).hasConstraint(spec)) {
                matching.add(controller)
            }
        }
        val streams = ArrayList<Stream>(matching.size)
        for (controller in matching) {
            streams.add((controller as ConstraintController).track(spec.constraints))
        }
        val combined = streams.toList().toTypedArray()
        return Streams.distinctUntilChanged(CombinedStream(combined, 4))
    }

    /**
     * Only failures are forwarded. trySetException does not throw if the source has already
     * completed.
     */
    override fun onComplete(task: Task<Any?>) {
        if (!task.isSuccessful) {
            val source = target as TaskCompletionSource<Any?>
            val exception = task.exception!!
            source.trySetException(exception)
        }
    }

    /**
     * Only kind 2 reacts: it logs and terminates the session.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            2 -> {
                Logger.error("VideoEncoderSession", "VideoEncoder configuration failed.", t)
                (target as EncoderSession).terminate()
            }
            else -> return
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> {
                val encoderResult = result as EncoderResult?
            }
            else -> {
                // For kinds other than 2, the result is ignored and the completer runs.
                val nothing = result as Void?
                (target as Completer).run()
            }
        }
    }

    override fun build(factory: MultiLoaderFactory): Loader {
        return ResourceLoader(target as Resources, PassThroughLoader.INSTANCE)
    }

    /**
     * The list is passed through as an already completed task, and null stays null.
     */
    override fun then(result: Any?): Task<Any?> {
        val handler = target as FetchHandler
        val list = result as List<*>?
        return Tasks.forResult<Any?>(list)
    }

    companion object {

        /** Writes an analytics event as JSON with its name and parameters. */
        @JvmStatic
        fun serializeEvent(bundle: Bundle, name: String): String {
            val event = JsonObject()
            val parameters = JsonObject()
            for (key in bundle.keySet()) {
                parameters.put(bundle.get(key), key)
            }
            event.put(name, "name")
            event.put(parameters, "parameters")
            return event.toString()
        }
    }
}
