package app.tagged

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.widget.EditText
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk
import androidx.core.widget.NestedScrollView
import app.analytics.TaggedTask
import animation.AnimationStates
import animation.FlingAnimationSpec
import animation.FloatSpecBase
import app.compose.ItemProvider
import animation.SpringFloatSpec
import appmeasurement.LogDispatcher
import appmeasurement.MeasurementFlags
import appmeasurement.MeasurementRuntime
import appmeasurement.SessionController
import app.compose3.ItemListener
import cachecontext.CacheContext
import com.google.android.gms.common.api.ApiMetadata
import com.google.android.gms.common.api.ComplianceOptions
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.tasks.TaskCompletionSource
import miretra.IdentityCredentialCallbacks
import app.credentials.stub.IdentityCredentialStub
import miretra.TaskCredentialCallback
import app.dispatch.TaskDispatcher
import gestures.ScrollActionScope
import json.JsonNode
import lifecycleaction.PendingDelegateAction
import lifecycledelegate.LifecycleDelegateHolder
import app.location.CallbackSource
import location.GeocodeCallback
import app.location.LocationCallbacks
import location.LocationSettings
import app.location.ResultStatus
import location.TrackCallback
import location.ViewModelAlias
import locationmodel.LocationResult2
import locationmodel.TrackedUser
import parcelhelper.ParcelHelper
import quirks.QuirkRegistry
import scrolling.FlingTarget
import signin.SignInCallback
import snapping.FlingAnimations
import snapping.FlingAnimator
import snapping.FlingOutcome
import support.AddressParser
import app.ui2.ConfigParser
import support.StatusDispatcher
import support.StatusForwarder
import textinput.SeparatorMask
import textmapping.OffsetTranslator
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedList
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS

/*
 * Cut verbatim from DelegatingCallback.kt (hmerged): kinds and members that only library internals build and call
 * (CameraX quirk 1, text input 13, spring spec 12, Radar geocode/config/track callbacks, Kotlin reflect DFS
 * neighbours, GMS identity credential call (built by miretra/MireTraClient, kind 28), nested scroll flings, snapping,
 * offset mapping, Lottie network cache, lifecycle delegate listeners, Firebase measurement sessions and logging).
 * Stays out of the build (pending-new.txt).
 */
class DelegatingCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : ItemListener, GeocodeCallback, CallbackSource, TrackCallback, ItemProvider, FlingTarget,
    SignInCallback, OffsetTranslator, FlingAnimator, DFS.Neighbors<ClassDescriptor>,
    RemoteCall<IdentityCredentialCallbacks, Any> {
    constructor() : this(
        target = QuirkRegistry.get(ExtraCroppingQuirk::class.java), kind = 1
    )

    constructor(text: EditText?) : this(target = TaggedTask(text), kind = 13)

    constructor(
        dampingRatio: Float, stiffness: Float
    ) : this(
        target = SpringFloatSpec(dampingRatio, stiffness, 0.01f),
        kind = 12
    )

    override fun onGeocodeComplete(status: ResultStatus, response: JsonNode?) {
        val request = (target as PendingGeocode)
        // A successful response without a parsable "address" object is reported as ERROR_SERVER.
        // "proxy" defaults to false when absent.
        if (status == ResultStatus.SUCCESS && response != null) {
            val address = response.optObject("address")?.let { addressJson ->
                AddressParser.fromJson(addressJson)
            }
            val proxy = response.optBoolean("proxy", false)

            if (address != null) {
                LocationCallbacks.handler.post(
                    androidx.fragment.app.d_2(request.callback, status, address, proxy)
                )
            } else
                StatusDispatcher.dispatchStatus(ResultStatus.ERROR_SERVER, request)
        } else
            StatusDispatcher.dispatchStatus(status, request)
    }

    override fun getNeighbors(current: ClassDescriptor): Iterable<ClassDescriptor> {
        val customizer = (target as JvmBuiltInsCustomizer)
        // Supertypes whose declaration is not a class are skipped. When the customizer call yields
        // null, the class itself is used.
        return current.typeConstructor.supertypes.mapNotNull { type ->
            (type.constructor.declarationDescriptor?.original as? ClassDescriptor)?.let {
                customizer.f(it) ?: it
            }
        }
    }

    override
    /**
     * The remote side reads these fields in the order they are written: interface token, callback
     * binder, request, then metadata. Changing the order breaks the call. Flags 0 make the
     * transact synchronous. readException rethrows any exception the remote side reported, and
     * both parcels are recycled even when it throws.
     */
    fun accept(client: IdentityCredentialCallbacks, source: TaskCompletionSource<Any>) {
        val request = target as GetCredentialRequest


        val callback = TaskCredentialCallback(source)

        val apiOptions = ComplianceOptions(-1, -1, 0, true)
        val metadata: ApiMetadata = ApiMetadata(apiOptions, false)
        metadata.c = false

        val stub = client.service() as IdentityCredentialStub
        val data: Parcel = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
        data.writeStrongBinder(callback)
        ParcelHelper.writeParcelable(data, request)
        ParcelHelper.writeParcelable(data, metadata)
        val reply: Parcel = Parcel.obtain()
        try {
            stub.remote.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override fun onConfigComplete(status: ResultStatus, result: LocationResult2?) {
        val activity = target as Activity
        // A null result does nothing. Meta and remote options are applied only on SUCCESS, but the
        // init-time tracking below runs for any status.
        result?.let { configResult ->
            val meta = configResult.meta
            if (status == ResultStatus.SUCCESS) {
                val locationManager = LocationCallbacks.locationManager
                locationManager.applyMeta(meta)
                val context = activity.applicationContext
                LocationSettings.saveRemoteOptions(context, meta.options)
            }

            val context = activity.applicationContext
            val sharedPreferences =
                context.getSharedPreferences("RadarSDK", Context.MODE_PRIVATE)
            val string = sharedPreferences.getString("sdk_configuration", null)
            val configuration = ConfigParser.parse(if (string != null) JsonNode(string) else null)
            val startTracking = configuration.startTrackingOnInit
            if (configuration.trackOnceOnInit || startTracking) {
                LocationCallbacks.trackOnce(null)
                if (startTracking) {
                    val context = activity.applicationContext
                    val sharedPreferences =
                        context.getSharedPreferences("RadarSDK", Context.MODE_PRIVATE)
                    // Foreground tracking starts only when background tracking is not already
                    // recorded as on.
                    if (!sharedPreferences.getBoolean("background_tracking", false)) {
                        LocationCallbacks.startTracking(LocationCallbacks.trackingOptions())
                    }
                }
            }
        }
    }

    override fun onTrackComplete(status: ResultStatus, location: Location?, user: TrackedUser?) {
        StatusForwarder.forward(target as ViewModelAlias, status)
    }

    override fun startFling(velocity: Float): Boolean {
        // Zero velocity starts no fling and returns false. Any running fling is aborted before the
        // new one starts.
        if (velocity == 0.0f) {
            return false
        }
        this.stopFling()
        (target as NestedScrollView).k(velocity.toInt())
        return true
    }

    override fun scaledScrollFactor(): Float {
        val scrollView = (target as NestedScrollView)
        // The scroll factor is returned negated.
        return -scrollView.verticalScrollFactorCompat
    }

    override suspend fun animateFling(
        scope: ScrollActionScope, offset: Float, velocity: Float, onRemainingDistanceUpdated: (Float) -> Unit
    ): FlingOutcome {
        val state = AnimationStates.create(0f, velocity)
        val distance = Math.abs(offset)
        // The target distance keeps the size of offset but takes the sign of velocity. A zero
        // velocity gives a target of 0.
        return FlingAnimations.animateTo(
            scope, distance * Math.signum(velocity), offset,
            state,
            target as FlingAnimationSpec,
            onRemainingDistanceUpdated
        )
    }

    /**
     * index is ignored; the same spec is returned for every index.
     */
    override operator fun get(index: Int): FloatSpecBase {
        return target as SpringFloatSpec
    }

    override fun stopFling() {
        (target as NestedScrollView).d.abortAnimation()
    }

    // Maps a position in the text with two separators inserted back to the raw text.
    override fun toOriginal(offset: Int): Int {
        val mask = (target as SeparatorMask)
        return if (offset <= mask.firstSeparator) offset
        else if (offset <= mask.secondSeparator + 1) offset - 1
        else if (offset <= mask.maxLength + 1) offset - 2
        else mask.maxLength
    }

    /**
     * The lookup order is JSON, ZIP, then GZIP, and the first existing file wins. Only the final
     * names are checked, so files still carrying the temporary name from writeCacheFile are not
     * returned.
     */
    fun findCachedFile(cacheKey: String): File? {
        val jsonFile = File(getNetworkCacheDir(), cacheFileName(cacheKey, CacheFileType.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(getNetworkCacheDir(), cacheFileName(cacheKey, CacheFileType.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(getNetworkCacheDir(), cacheFileName(cacheKey, CacheFileType.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }
    /**
     * Pending actions run in insertion order once the new delegate is set. They are then cleared,
     * and the saved state is dropped.
     */
    fun resetListeners(dispatcher: TaskDispatcher) {
        val holder = (target as LifecycleDelegateHolder)
        holder.delegate = dispatcher
        for (next in holder.pendingActions as LinkedList<*>) {
            (next as PendingDelegateAction).execute()
        }
        (holder.pendingActions as LinkedList<*>).clear()
        holder.savedState = null
    }

    // Maps a position in the raw text to the text with two separators inserted.
    override fun toTransformed(offset: Int): Int {
        val mask = (target as SeparatorMask)
        return if (offset < mask.firstSeparator) offset
        else if (offset < mask.secondSeparator) offset + 1
        else if (offset <= mask.maxLength) offset + 2
        else mask.maxLength + 2
    }
    /**
     * A plain file occupying the directory path is deleted so the directory can be created. This
     * runs on every lookup and write.
     */
    fun getNetworkCacheDir(): File {
        val cacheContext = (target as CacheContext)
        val file = File(cacheContext.appContext.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    @Throws(IOException::class)
    fun writeCacheFile(cacheKey: String, inputStream: InputStream, cacheType: CacheFileType): File {
        var file: File = File(getNetworkCacheDir(), cacheFileName(cacheKey, cacheType, true))
        inputStream.use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                var n: Int
                while (input.read(buffer).also { n = it } != -1) {
                    output.write(buffer, 0, n)
                }
                output.flush()
            }
        }
        return file
    }

    fun onAppForegrounded() {
        val controller = (target as SessionController)
        controller.checkOnWorker()
        val runtime = controller.runtime as MeasurementRuntime
        val prefs = runtime.prefs
        MeasurementRuntime.checkPrefs(prefs)

        // startNewSession is set whenever the session has expired. The session starts at once only
        // if the process is in the foreground; otherwise it waits for resumeSession.
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            MeasurementRuntime.checkPrefs(prefs)
            prefs.startNewSession.set(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val log = runtime.log
                MeasurementRuntime.checkLog(log)
                log.verboseChannel.log("Detected application was in foreground")
                val currentTimeMillis = System.currentTimeMillis()
                val bool: Boolean = runtime.config.isFlagEnabled(null, MeasurementFlags.sessionElapsedTime)
                // 0 is passed as elapsed time when the session-elapsed-time flag is off.
                var elapsedRealtime = 0L
                if (bool) {
                    elapsedRealtime = SystemClock.elapsedRealtime()
                }
                this.startSession(currentTimeMillis, elapsedRealtime)
            }
        }
    }

    // Picks the log channel from the level and the two flags, then logs with up to three arguments.
    fun logEvent(level: Int, message: String?, args: List<Any?>, internal: Boolean, remote: Boolean) {
        val dispatcher = (target as LogDispatcher)
        val runtime = dispatcher.runtime as MeasurementRuntime
        val log = runtime.log
        MeasurementRuntime.checkLog(log)

        // Level 1 maps to debug, 2 to error, 4 to verbose and 5 to warning; any other level maps
        // to info. For error and warning, internal takes precedence over remote.
        var channel = when (level - 1) {
            0 -> log.debugChannel
            1 -> {
                if (internal) log.errorMonitorChannel
                else if (!remote) log.errorServiceChannel
                else log.errorChannel
            }
            3 -> log.verboseChannel
            4 -> {
                if (internal) log.warningMonitorChannel
                else if (!remote) log.warningServiceChannel
                else log.warningChannel
            }
            else -> log.infoChannel
        }

        // With one or two args, the args go before the message; with three, they go after it. For
        // any other size, only the message is logged and the args are dropped.
        when (args.size) {
            1 -> channel.log(args[0], message)
            2 -> channel.log(args[0], args[1], message)
            3 -> channel.log(message, args[0], args[1], args[2])
            else -> channel.log(message)
        }
    }

    /**
     * The expiry check runs before lastVisibleTime is overwritten with currentTimeMillis. A
     * session starts if startNewSession was set here or by an earlier caller.
     */
    fun resumeSession(currentTimeMillis: Long, elapsedRealtime: Long) {
        val controller = (target as SessionController)
        controller.checkOnWorker()
        controller.checkInitialized()
        val runtime = (controller.runtime as MeasurementRuntime)
        val prefs = runtime.prefs
        MeasurementRuntime.checkPrefs(prefs)
        if (prefs.isSessionExpired(currentTimeMillis)) {
            MeasurementRuntime.checkPrefs(prefs)
            prefs.startNewSession.set(true)
            runtime.sessionManager().resetSession()
        }
        MeasurementRuntime.checkPrefs(prefs)
        prefs.lastVisibleTime.set(currentTimeMillis)
        if (prefs.startNewSession.get()) {
            this.startSession(currentTimeMillis, elapsedRealtime)
        }
    }

    /**
     * Does nothing when the runtime is disabled, which leaves startNewSession untouched.
     */
    fun startSession(currentTimeMillis: Long, elapsedRealtime: Long) {
        val controller = (target as SessionController)
        controller.checkOnWorker()
        val runtime = (controller.runtime as MeasurementRuntime)
        if (runtime.isEnabled()) {
            val prefs = runtime.prefs
            MeasurementRuntime.checkPrefs(prefs)
            prefs.lastVisibleTime.set(currentTimeMillis)

            val sessionStartRealtime = SystemClock.elapsedRealtime()
            val log = runtime.log
            MeasurementRuntime.checkLog(log)
            log.verboseChannel.log(sessionStartRealtime, "Session started, time")

            // The session id is the start time in whole seconds. For example, 12_345_678 ms gives
            // 12_345.
            val sessionId = currentTimeMillis / 1000L
            val events = runtime.events
            MeasurementRuntime.checkEvents(events)
            events.recordUserProperty(currentTimeMillis, sessionId, "auto", "_sid")

            MeasurementRuntime.checkPrefs(prefs)
            prefs.sessionId.set(sessionId)
            // The flag is cleared before the events are recorded, so a later resume does not start
            // the same session again.
            prefs.startNewSession.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)

            MeasurementRuntime.checkEvents(events)
            events.recordEvent(
                currentTimeMillis,
                elapsedRealtime,
                bundle,
                "auto",
                "_s"
            )

            val referrer = prefs.firstReferrer.get()
            // The first-referrer event is recorded only when a non-empty referrer was stored.
            if (!TextUtils.isEmpty(referrer)) {
                val bundle2 = Bundle()
                bundle2.putString("_ffr", referrer)

                MeasurementRuntime.checkEvents(events)
                events.recordEvent(
                    currentTimeMillis,
                    elapsedRealtime,
                    bundle2,
                    "auto",
                    "_ssr"
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun cacheFileName(cacheKey: String, cacheType: CacheFileType, temporary: Boolean): String {
            var extension = cacheType.extension
            if (temporary) {
                extension = ".temp$extension"
            }
            var str = cacheKey.replace("\\W+".toRegex(), "")
            val length = 242 - extension.length
            if (str.length > length) {
                try {
                    val instance = MessageDigest.getInstance("MD5")
                    val bytes = str.toByteArray()
                    val digest = instance.digest(bytes)
                    val sb = StringBuilder()
                    for (b in digest) {
                        // %02x on a negative Byte prints the unsigned value, so each byte always
                        // yields exactly two hex digits.
                        sb.append(String.format("%02x", b))
                    }
                    str = sb.toString()
                } catch (unused: NoSuchAlgorithmException) {
                    // If MD5 is unavailable, the key is truncated to the length limit instead.
                    str = str.substring(0, length)
                }
            }
            return "lottie_cache_" + str + extension
        }
    }
}
