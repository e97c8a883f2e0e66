/*
 * Holds three untyped slots, `instance`, `secondary` and `tertiary`, plus an integer `kind`, and
 * gives them unrelated jobs depending on which constructor filled them. The jobs include keeping
 * referring-URL query parameters in preferences, laying out QR code segments and choosing a
 * version, cropping a camera sensor region for zoom, detecting an image type from a stream or file
 * descriptor, and sending an HTTP GET. It also covers creating navigation arguments lazily,
 * tracking callbacks, queueing layout nodes, handling keyboard actions and building a referral
 * share link. Each method casts the slots to the types its own job expects. A method used on an
 * instance built for another job meets objects of the wrong type in those casts.
 */
package app.links

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.platform.x2_2

import callbacks.ResultCallback
import camerainterop.CameraPropertiesHolder
import camerainterop.RequestControl
import cameracompat.CharacteristicsMetadata
import checks.ArgumentChecks
import checks.CodeVerifierCheck
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.gms.common.api.internal.u_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.selnonex.dairyqueen.common.domain.user.User
import components.PrimaryComponent
import components.SecondaryComponent
import contentinfo.MetadataNames
import deeplink.CreateUrlRequest
import deeplink.LinkData
import deeplink.LinkResponse
import deeplink.LinkService
import deeplink.OutgoingRequest
import deeplink.QueryParameter
import deeplink.SessionOpenRequest
import deeplink.ShortLinkBuilder
import deeplink.ShortLinkTask
import deferred.PendingResult
import dispatch.CallbackRunnable
import encoderapi.TypeEncoder
import encoding.EncoderConfig
import enums.VersionSizes
import focus.FocusController
import focus.FocusControllerImpl
import futures.CompletionHandle
import futures.FutureResolver
import holders.StateContainer
import http.HttpResult

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.net.URL
import java.net.URLEncoder
import java.security.SecureRandom
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.net.ssl.HttpsURLConnection

import json.JsonFailure
import json.JsonList
import json.JsonMap
import kotlin.reflect.KClass
import minimal.Capacity
import minimal.EdgeNode
import minimal.Segment
import navargs.NavArgsMethods
import navargs.NavArguments
import nodes.InvalidationKind
import nodes.NodeQueue
import nodes.NodeSet
import parsers.HeaderParser
import pending.PendingRequests
import pools.BufferPool
import prefs.PreferenceStore
import qrcode.EncodingMode
import qrcode.QrVersion
import app.account.FanReferralRepository
import referral.LocaleProvider
import referral.UserRepository
import referralshare.ReferralShareInfo
import requests.RequestParameters
import resolvers.IndexedResolver
import rewind.SourceRewinder
import scheduling.ScheduledFutureHolder
import sessions.ContextSession
import sessions.SessionState
import sharing.ShareContext
import startup.AsyncStarter
import state.CallbackRegistry
import state.PendingRequest
import state.RegistryCallback
import state.RegistryNotifier
import state.RequestProcessor
import streams.ReusableBufferedStream
import structures.ListenerRegistry
import support.ErrorLogging
import tasks.IndexedRunnable
import threading.ThreadChecks
import ui.ReferralHost
import util.CameraLog
import util.DeepLinkLog
import util.ExecutorProvider
import util.FallbackEncoder
import util.FutureAdapter
import util.ImageTypeReader
import camera.capabilities.ZoomControl

/**
 * One class carries all of these interfaces at once. Which interface methods are usable depends on
 * the constructor that filled the slots. Only `toString`, `decodeBitmap` and `getImageType` branch
 * on `kind`; every other method assumes the slot layout of its own job.
 */
class MultiRoleHolder :
    OnCompleteListener<Any?>,
        CallbackRegistry,
        ZoomControl,
        AsyncStarter,
        Lazy<Any>,
        EncoderConfig,
        FutureResolver,
        ResultCallback<Void?> {
    /**
     * Tag set by every constructor. It selects the branches in `toString`, `decodeBitmap` and
     * `getImageType`. For example, 17 and 18 tell the two image-source layouts apart.
     */
    @JvmField
    val kind: Int

    /**
     * First slot; its type is fixed by the constructor. For example, it holds the query-parameter
     * map for kind 28, the segment list for kind 24 and the camera properties for kind 27.
     */
    @JvmField
    var instance: Any? = null

    /**
     * Second slot. Some methods also assign it after construction: `applyZoomAsync` stores the
     * latest crop region here, and `performImeAction` reads the keyboard actions from it.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third slot. The `value` getter uses it as the cache for navigation arguments, so
     * `isInitialized` reports whether it is non-null.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Sets only the tag and leaves all three slots null, so callers must fill the public fields
     * before using any method that casts them.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the three values in declaration order.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        instance = first
        secondary = second
        tertiary = third
    }

    /**
     * The extra Boolean only makes this signature differ from the four-argument one. Note the
     * rotated placement: `first` lands in `tertiary`, `second` in `instance` and `third` in
     * `secondary`.
     */
    constructor(first: Any?, second: Any?, third: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        tertiary = first
        instance = second
        secondary = third
    }

    /**
     * This is the layout `fetchUserShareLink` reads: share context first, user repository second
     * and referral repository third.
     */
    constructor(shareContext: ShareContext?, userRepository: UserRepository, fanReferralRepository: FanReferralRepository) {
        kind = 6
        instance = shareContext
        secondary = userRepository
        tertiary = fanReferralRepository
    }

    /**
     * Same three kinds of object as the kind 6 constructor, but in another order, with the
     * referral repository in `instance`.
     */
    constructor(fanReferralRepository: FanReferralRepository, host: ReferralHost?, localeProvider: LocaleProvider) {
        kind = 5
        instance = fanReferralRepository
        secondary = host
        tertiary = localeProvider
    }

    /** Loads the stored referring URL query parameters and migrates an old stored gclid. */
    constructor(prefHelper: PreferenceStore) {
        // Kind 28 keeps the `LinkedHashMap` of query parameters in `instance`, the preference
        // store in `secondary` and the date format in `tertiary`.
        kind = 28
        // The same format object parses timestamps here and formats them in
        // `serializeQueryParameters`, so stored timestamps round-trip through one pattern. The 'Z'
        // is a quoted literal, and the format uses the default locale and zone.
        tertiary = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        secondary = prefHelper
        // The stored value is a JSON object whose keys are parameter names and whose values are
        // objects with the fields read below. This is the shape `serializeQueryParameters` writes.
        val storedParameters = prefHelper.getReferringUrlQueryParameters()
        val map = LinkedHashMap<String, QueryParameter>()
        var gclidValue: String? = null
        try {
            val iterator = storedParameters.keyIterator()
            while (iterator.hasNext()) {
                val item = storedParameters.getObject(iterator.next() as String)
                val parameter = QueryParameter(null, 31)
                parameter.name = item.getString("name")
                if (item.entries.containsKey("value")) {
                    parameter.value = item.getString("value")
                }
                // A timestamp that fails to parse is logged and left unset, but the parameter is
                // still kept. Without a timestamp, `buildDeepLinkParams` later sends nothing for
                // it.
                if (item.entries.containsKey("timestamp")) {
                    try {
                        val timestamp = item.getString("timestamp")
                        parameter.timestamp = (tertiary as SimpleDateFormat).parse(timestamp)
                    } catch (e: ParseException) {
                        DeepLinkLog.error(
                            "Caught JSONException when parsing referring URL query parameter timestamp " + e.message
                        )
                    }
                }
                if (item.entries.containsKey("validityWindow")) {
                    parameter.validityWindow = item.getLong("validityWindow")
                }
                // A missing flag is treated as false, so an entry read from storage is not
                // reported as a fresh deep link.
                if (item.entries.containsKey("isDeeplink")) {
                    parameter.isDeeplink = item.getBoolean("isDeeplink")
                } else {
                    parameter.isDeeplink = false
                }
                val name = parameter.name
                // Entries without a name cannot be keyed and are dropped.
                if (name != null) {
                    map[name] = parameter
                }
            }
        } catch (e: JsonFailure) {
            DeepLinkLog.error("Caught JSONException when deserializing JSON for referring URL query parameters " + e.message)
        }
        // The map is installed even when deserializing failed, so later methods always find a map
        // here.
        instance = map
        val prefs = secondary as PreferenceStore
        val gclid = map["gclid"]
        // Migration runs only when there is no gclid entry, or the entry has no value. A valid
        // gclid already in the new format stops the old object from being read.
        if (gclid?.value == null) {
            val stored = prefs.getString("bnc_gclid_json_object")
            val editor = prefs.editor as SharedPreferences.Editor
            // "bnc_no_value" is the sentinel the store returns for a missing key, so nothing is
            // parsed in that case.
            if (stored == "bnc_no_value") {
                gclidValue = "bnc_no_value"
            } else {
                try {
                    val json = JsonMap(stored)
                    // The old object carries an absolute expiration time in milliseconds. A value
                    // is kept only if that time is still in the future; otherwise the old key is
                    // deleted.
                    if ((json.getValue("bnc_gclid_expiration_date") as Long) - System.currentTimeMillis() > 0L) {
                        gclidValue = json.getString("bnc_gclid_value")
                    } else {
                        editor.remove("bnc_gclid_json_object").apply()
                    }
                } catch (e: JsonFailure) {
                    editor.remove("bnc_gclid_json_object").apply()
                    e.printStackTrace()
                }
            }
            // The migrated parameter gets the current time as its timestamp and a window in
            // seconds. For example, a stored window of 60000 ms becomes 60 s. It is then persisted
            // and the old key removed, so migration happens at most once per stored value.
            if (gclidValue != null && gclidValue != "bnc_no_value") {
                val window = (prefs.preferences as SharedPreferences).getLong("bnc_gclid_expiration_window", 2592000000L) / 1000L
                val date = Date()
                val migrated = QueryParameter("gclid", gclidValue, date, window)
                map["gclid"] = migrated
                prefs.setReferringUrlQueryParameters(serializeQueryParameters(map))
                editor.remove("bnc_gclid_json_object").apply()
                DeepLinkLog.verbose("Updated old Gclid ($gclidValue) to new BranchUrlQueryParameter ($migrated)")
            }
        }
    }

    /**
     * Kind 0 sets only the keyboard controller. `performImeAction` also reads `secondary` as
     * keyboard actions and `tertiary` as the focus controller, so those public fields must be
     * assigned before the actions that need them.
     */
    constructor(keyboardController: x2_2?) {
        kind = 0
        instance = keyboardController
    }

    /**
     * The producer is stored uninvoked. The `value` getter calls it only on first access, and the
     * created arguments are cached in `tertiary`.
     */
    constructor(navArgsClass: KClass<*>, argumentProducer: (() -> Bundle)?) {
        kind = 15
        instance = navArgsClass
        secondary = argumentProducer
    }

    /** Creates a random state and code verifier; "openid" is always part of the permissions. */
    constructor(scopes: Collection<*>?) {
        // Kind 3 keeps the unmodifiable permission set in `instance`, the random state in
        // `secondary` and the code verifier in `tertiary`.
        kind = 3
        val state = UUID.randomUUID().toString()
        val random: Random = SecureRandom()
        // `nextInt(86)` yields 0 to 85, so the verifier length is between 43 and 128 characters.
        // For example, 0 gives 43 and 85 gives 128.
        val length = random.nextInt(86) + 43
        // 26 lowercase letters, 26 uppercase letters, 10 digits and 4 symbols make 66 allowed
        // characters, each drawn with `SecureRandom`.
        val allowed = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
        val chars = ArrayList<Char>(length)
        for (index in 0 until length) {
            val character = allowed[random.nextInt(allowed.size)]
            chars.add(character)
        }
        val codeVerifier = chars.joinToString("")
        // `require` throws `IllegalArgumentException` if the state is empty or contains a space,
        // or if `CodeVerifierCheck` rejects the verifier.
        require(state.isNotEmpty() && state.indexOf(' ') < 0 && CodeVerifierCheck.isValid(codeVerifier))
        // The scopes are copied into a new set, so the caller's collection is not changed. A null
        // collection yields just "openid", and a duplicate "openid" collapses in the set.
        val permissions = if (scopes != null) HashSet<Any?>(scopes) else HashSet<Any?>()
        permissions.add("openid")
        // An unmodifiable view is stored, so callers of the holder cannot add or remove
        // permissions through it.
        val unmodifiable = Collections.unmodifiableSet(permissions)
        instance = unmodifiable
        secondary = state
        tertiary = codeVerifier
    }

    constructor(stream: InputStream, parsers: ArrayList<*>, pool: BufferPool) {
        // Kind 17 wraps a stream. The rewinder goes in `instance`, the pool in `secondary` and the
        // parsers in `tertiary`; kind 18 uses a different order, so the two branches of the image
        // methods cast different slots.
        kind = 17
        ArgumentChecks.checkNotNull(pool, "Argument must not be null")
        secondary = pool
        ArgumentChecks.checkNotNull(parsers, "Argument must not be null")
        tertiary = parsers
        // The rewinder is created after both checks, so a null pool or parser list fails before
        // any wrapping of the stream.
        instance = SourceRewinder(stream, pool)
    }

    constructor(url: String, queryParams: HashMap<*, *>) {
        // Kind 19 is the HTTP GET job: base URL first, query parameters second and a header map
        // third. `addHeader` fills the header map and `fetchResponse` sends it.
        kind = 19
        instance = url
        secondary = queryParams
        tertiary = HashMap<String, String>()
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 12 gets three empty node queues for the layout-node methods, and kind 21 gets two
        // maps and a default encoder for `registerEncoder`. Any other kind gets a state container
        // and the callback map that `addCallback` and `removeCallback` lock on, with `tertiary`
        // left null.
        when (kind) {
            12 -> {
                instance = NodeQueue(0)
                secondary = NodeQueue(0)
                tertiary = NodeQueue(0)
            }
            21 -> {
                instance = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
                tertiary = FallbackEncoder.DEFAULT
            }
            else -> {
                instance = StateContainer()
                secondary = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, pool: BufferPool) {
        // Kind 18 wraps a file descriptor: the pool goes in `instance`, the parsers in `secondary`
        // and the rewinder in `tertiary`. `decodeBitmap` and `getImageType` use this layout for
        // every kind other than 17.
        kind = 18
        ArgumentChecks.checkNotNull(pool, "Argument must not be null")
        instance = pool
        ArgumentChecks.checkNotNull(parsers, "Argument must not be null")
        secondary = parsers
        tertiary = SourceRewinder(descriptor)
    }

    constructor(context: Context) {
        kind = 9
        instance = Any()
        tertiary = HashMap<Any?, Any?>()
        // `instance` and `tertiary` are assigned before `this` is handed to the session
        // constructor, and the session becomes `secondary` last.
        secondary = ContextSession(this, context)
    }

    constructor(cameraProperties: CameraPropertiesHolder) {
        // Kind 27 is the zoom job: camera properties in `instance`, the current crop region in
        // `secondary` (null until a zoom is applied) and the sensor's active array rectangle in
        // `tertiary`.
        kind = 27
        instance = cameraProperties
        val metadata = cameraProperties.metadata
        val key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE
        val activeArray = (metadata as CharacteristicsMetadata).get(key)
        // `!!` throws if the camera does not report an active array size, so construction fails
        // rather than leaving the zoom math without a rectangle.
        tertiary = activeArray!! as Rect
    }

    /** Builds the segments from the encoding path and picks the smallest version the result fits in. */
    constructor(options: u_2, version: QrVersion, path: EdgeNode?) {
        // Kind 24 keeps the segment list in `instance`, the chosen version in `secondary` and the
        // options in `tertiary`.
        kind = 24
        tertiary = options
        instance = ArrayList<Segment>()
        val segments = instance as ArrayList<Segment>
        // The path is walked backwards from its last edge through `previous`. Each new segment is
        // inserted at index 0, so the finished list runs from first to last character.
        var current = path
        var length = 0
        var containsEci = false
        while (current != null) {
            val charsetIndex = current.charsetIndex
            // Character lengths build up across consecutive edges of the same mode and charset.
            // They are emitted as one segment when the run starts, then reset. For example, the
            // path alnum(1), alnum(1), byte(2) gives a byte segment of length 2 and then an alnum
            // segment of length 2, stored as [alnum 2, byte 2].
            length += current.characterLength
            val previous = current.previous
            val mode = current.mode
            // A charset change is either a first edge in byte mode with a nonzero charset index,
            // or any edge whose charset differs from its predecessor's. Either case also sets
            // `containsEci` for the check below.
            val charsetChange = mode == EncodingMode.BYTE && previous == null && charsetIndex != 0 ||
                previous != null && charsetIndex != previous.charsetIndex
            if (charsetChange) {
                containsEci = true
            }
            if (previous == null || previous.mode != mode || charsetChange) {
                segments.add(0, Segment(this, mode, current.fromPosition, charsetIndex, length))
                length = 0
            }
            if (charsetChange) {
                // The ECI segment is inserted at index 0 after its data segment, so it ends up
                // directly before the data it applies to.
                segments.add(0, Segment(this, EncodingMode.ECI, current.fromPosition, current.charsetIndex, 0))
            }
            current = previous
        }
        val gs1Format = options.b
        val ecLevel = options.c
        // With `gs1Format` the list must contain at least one segment, because `segments[0]` is
        // read unconditionally. A null path with this flag throws `IndexOutOfBoundsException`.
        if (gs1Format) {
            val first = segments[0]
            if (first != null && first.mode != EncodingMode.ECI && containsEci) {
                segments.add(0, Segment(this, EncodingMode.ECI, 0, 0, 0))
            }
            val head = segments[0]
            // The FNC1 segment goes right after a leading ECI, or at the very front when there is
            // none.
            segments.add(if (head.mode == EncodingMode.ECI) 1 else 0, Segment(this, EncodingMode.FNC1_FIRST_POSITION, 0, 0, 0))
        }
        var versionNumber = version.number
        var minVersion = 1
        var maxVersion = 26
        // Versions 1 to 9, 10 to 26 and 27 to 40 form three groups. The group's ordinal bounds the
        // search below, so it never leaves the requested version's group. The bit count is
        // computed once with the requested version, and the QR standard changes character-count
        // widths only at those group boundaries.
        val sizeOrdinal = VersionSizes.ordinalOf(if (versionNumber <= 9) 1 else if (versionNumber <= 26) 2 else 3)
        if (sizeOrdinal != 0) {
            if (sizeOrdinal != 1) {
                minVersion = 27
                maxVersion = 40
            } else {
                minVersion = 10
            }
        } else {
            maxVersion = 9
        }
        val bits = computeBitLength(version)
        // The first loop steps up until the bits fit or the group maximum is reached. The second
        // steps down while the next smaller version still fits. For example, requesting 5 when the
        // data first fits at 7 gives 7. Requesting 5 when it fits at 3 gives 3. If nothing fits,
        // the result is the group maximum.
        while (versionNumber < maxVersion && !Capacity.willFit(bits, QrVersion.forNumber(versionNumber), ecLevel)) {
            versionNumber++
        }
        while (versionNumber > minVersion && Capacity.willFit(bits, QrVersion.forNumber(versionNumber - 1), ecLevel)) {
            versionNumber--
        }
        secondary = QrVersion.forNumber(versionNumber)
    }

    constructor(first: PrimaryComponent?, second: SecondaryComponent?) {
        // Kind 26 stores the two components as given; no method here reads this layout.
        kind = 26
        instance = first
        secondary = second
    }

    companion object {
        /**
         * Builds a url with the query string parameters appended to the base url.
         *
         * @param baseUrl          base url
         * @param queryParamsMap   map of query parameter pairs
         * @return string of the query built from url and parameters
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildQueryString(baseUrl: String, queryParamsMap: HashMap<*, *>): String {
            val infoString = StringBuilder()
            val iterator = queryParamsMap.entries.iterator()
            if (iterator.hasNext()) {
                // start out with the first pair, no ampersand delimiter
                val first = iterator.next()
                infoString.append(first.key as String)
                infoString.append("=")
                // Keys are appended as they are and only values are form-encoded as UTF-8, so a
                // space in a value becomes "+". A null value yields "key=". The parameter order
                // follows the map's iteration order.
                infoString.append(if (first.value != null) URLEncoder.encode(first.value as String, "UTF-8") else "")
            }
            // every remaining entry is preceded by an ampersand
            while (iterator.hasNext()) {
                val entry = iterator.next()
                infoString.append("&")
                infoString.append(entry.key as String)
                infoString.append("=")
                infoString.append(if (entry.value != null) URLEncoder.encode(entry.value as String, "UTF-8") else "")
            }

            val info = infoString.toString()
            if (info.isEmpty()) {
                return baseUrl
            }
            // the base url already carries query parameters
            if (baseUrl.contains("?")) {
                // append an ampersand unless the url already ends with one
                return baseUrl + if (!baseUrl.endsWith("&")) "&$info" else info
            }
            return "$baseUrl?$info"
        }
    }

    private fun noOp() {}

    /**
     * Uses a layout of registry in `instance`, key in `secondary` and listener function in
     * `tertiary`. The list is written back through `setListeners` only while it still has entries;
     * an emptied list is not passed back.
     */
    fun removeListener() {
        val registry = instance as ListenerRegistry
        val key = secondary as String
        val listeners = registry.getListeners(key) as MutableList<Any?>?
        listeners?.remove(tertiary as Function0<*>)
        if (listeners != null && !listeners.isEmpty()) {
            registry.setListeners(key, listeners)
        }
    }

    override fun getMaxZoomRatio(): Float {
        val metadata = (instance as CameraPropertiesHolder).metadata
        val key = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM
        val maxZoom = ((metadata as CharacteristicsMetadata).get(key) ?: 1.0f) as Float
        // `|x| < 2·ulp(|x|)` holds only for zero and the smallest positive float magnitude. A
        // reported ratio of 0 falls back to 1.0, as does a missing key. Every other value is
        // returned as reported.
        if (Math.abs(maxZoom) < Math.ulp(Math.abs(maxZoom)) * 2.0) {
            if (CameraLog.isWarnEnabled()) {
                Log.w("CXCP", "Invalid max zoom ratio of $maxZoom detected, defaulting to 1.0f")
            }
            return 1.0f
        }
        return maxZoom
    }

    override fun resetZoomAsync(requestControl: RequestControl): PendingResult {
        val keys = listOf(CaptureRequest.SCALER_CROP_REGION)
        // Removing the crop-region key from the repeating request drops the last zoom crop. The
        // call completes asynchronously through the returned result.
        return requestControl.removeParametersAsync(keys)
    }

    override fun getMinZoomRatio(): Float = 1.0f

    /**
     * Registering a type removes any entry for it from the second map, so each type stays in only
     * one of the two maps. Returning `this` lets registrations be chained.
     */
    override fun registerEncoder(type: Class<*>?, encoder: TypeEncoder?): EncoderConfig {
        (instance as HashMap<Class<*>?, TypeEncoder?>)[type] = encoder
        (secondary as HashMap<Class<*>?, Any?>).remove(type)
        return this
    }

    override fun attachCompleter(completer: CompletionHandle): Any {
        // The cancellation listener runs on the direct executor, so it runs on whichever thread
        // cancels the completer. The completer is stored afterwards so the scheduled-future holder
        // can complete it later.
        completer.addCancellationListener(IndexedRunnable(this, 26), ExecutorProvider.directExecutor())
        (tertiary as ScheduledFutureHolder).completerRef.set(completer)
        // The returned label is built from the stored callable's `toString`; it serves as the
        // future's description.
        return "HandlerScheduledFuture-" + (secondary as Callable<*>).toString()
    }

    override fun removeCallback(callback: RegistryCallback) {
        val callbacks = secondary as HashMap<RegistryCallback, Executor>
        // The map is locked for both the change and the empty check, so a concurrent `addCallback`
        // cannot slip between them. The notifier runs later on the main thread, after the lock is
        // released.
        synchronized(callbacks) {
            callbacks.remove(callback)
            if (callbacks.isEmpty()) {
                ExecutorProvider.mainThreadExecutor().execute(RegistryNotifier(this, 0))
            }
        }
    }

    override fun startAsync(): ListenableFuture<*> {
        // The resolver receives this holder, and `FutureAdapter` turns it into the returned
        // future.
        return FutureAdapter.getFuture(IndexedResolver(this, 28))
    }

    /** Creates the navigation arguments through the generated fromBundle method once and caches them. */
    override val value: Any
        get() {
            val navArgsClass = instance as KClass<*>
            val cached = tertiary as NavArguments?
            if (cached == null) {
                val bundle = (secondary as () -> Bundle).invoke()
                val methodCache = NavArgsMethods.methodCache
                // The reflected method is cached per navigation-arguments class in a shared cache,
                // so lookup happens once per class across all holders. `getMethod` throws
                // `NoSuchMethodException` if the class has no matching `fromBundle`.
                var method = methodCache.get(navArgsClass) as Method?
                if (method == null) {
                    method = navArgsClass.java.getMethod("fromBundle", *NavArgsMethods.methodSignature)
                    methodCache.put(navArgsClass, method)
                }
                // The receiver is null because `fromBundle` is static.
                val args = method.invoke(null, bundle) as NavArguments
                tertiary = args
                return args
            }
            return cached
        }

    override fun isInitialized(): Boolean = tertiary != null

    /**
     * Until `applyZoomAsync` runs, `secondary` is null and the full active array rectangle is
     * returned.
     */
    override fun getCropSensorRegion(): Rect {
        val cropRegion = secondary as Rect?
        return cropRegion ?: tertiary as Rect
    }

    override fun addCallback(executor: Executor, callback: RegistryCallback) {
        val callbacks = secondary as HashMap<RegistryCallback, Executor>
        synchronized(callbacks) {
            // The first callback added triggers a notifier on the main thread. Later callbacks
            // each get an immediate callback runnable on their own executor. Adding a callback
            // that is already present replaces its executor and runs the runnable again, since the
            // map is no longer empty.
            val empty = callbacks.isEmpty()
            callbacks[callback] = executor
            if (empty) {
                ExecutorProvider.mainThreadExecutor().execute(RegistryNotifier(this, 1))
            } else {
                executor.execute(CallbackRunnable(25, this, callback))
            }
        }
    }

    override fun applyZoomAsync(zoomRatio: Float, requestControl: RequestControl): PendingResult {
        var ratio = zoomRatio
        val sensorRect = tertiary as Rect
        if (Math.abs(ratio) < Math.ulp(Math.abs(ratio)) * 2.0) {
            if (CameraLog.isWarnEnabled()) {
                Log.w("CXCP", "ZoomCompat: Invalid zoom ratio of 0.0f passed in, defaulting to 1.0f")
            }
            ratio = 1.0f
        }
        // The crop shrinks both sides by the ratio and centres the result. For example, a
        // 4000×3000 array at ratio 2 gives a 2000×1500 region with left 1000 and top 750, so the
        // rect is (1000, 750, 3000, 2250). Offsets use only the width and height, so they are
        // measured from (0, 0).
        val width = sensorRect.width() / ratio
        val height = sensorRect.height() / ratio
        val left = (sensorRect.width() - width) / 2.0f
        val top = (sensorRect.height() - height) / 2.0f
        val cropRegion = Rect(left.toInt(), top.toInt(), (left + width).toInt(), (top + height).toInt())
        // The region is stored before the request is sent, so `getCropSensorRegion` reports it
        // even while the parameter update is still pending.
        secondary = cropRegion
        return RequestParameters.setParametersAsync(
            requestControl,
            mapOf(Pair(CaptureRequest.SCALER_CROP_REGION, cropRegion)),
        )
    }

    fun trackPendingPlacement(node: LayoutNode, invalidation: InvalidationKind) {
        val primaryQueue = instance as NodeQueue
        val secondaryQueue = secondary as NodeQueue
        val tertiaryQueue = tertiary as NodeQueue
        // Ordinals 0 and 1 put the node in two queues at once: the first or second queue, and also
        // the third. Ordinals 2 and 3 use the third queue only for nodes with a lookahead root,
        // and otherwise the first or second queue respectively.
        when (invalidation.ordinal) {
            0 -> {
                primaryQueue.add(node)
                tertiaryQueue.add(node)
            }
            1 -> {
                secondaryQueue.add(node)
                tertiaryQueue.add(node)
            }
            2 -> {
                if (node.lookaheadRoot != null) {
                    tertiaryQueue.add(node)
                } else {
                    primaryQueue.add(node)
                }
            }
            3 -> {
                if (node.lookaheadRoot != null) {
                    tertiaryQueue.add(node)
                } else {
                    secondaryQueue.add(node)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun usingStalePinnedLookaheadNode(node: LayoutNode): Boolean {
        val withoutLookaheadRoot = node.lookaheadRoot == null
        val queued = ((instance as NodeQueue).nodes as NodeSet).contains(node) ||
            ((secondary as NodeQueue).nodes as NodeSet).contains(node)
        // True only when the node has a lookahead root and is also in the first or second queue. A
        // node only in the third queue gives false.
        return !withoutLookaheadRoot && queued
    }

    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        when (kind) {
            17 -> {
                // Resetting returns the shared buffered stream to its marked start, so bytes
                // already read by `getImageType` are read again by the decoder.
                val stream = (instance as SourceRewinder).bufferedStream as ReusableBufferedStream
                stream.reset()
                return BitmapFactory.decodeStream(stream, null, options)
            }
            else -> return BitmapFactory.decodeFileDescriptor(
                (tertiary as SourceRewinder).rewindDescriptor().fileDescriptor,
                null,
                options,
            )
        }
    }

    @Throws(IOException::class)
    fun fetchResponse(): HttpResult {
        // Must run off the main thread; `ThreadChecks` enforces this before any network work.
        ThreadChecks.checkBackgroundThread()
        var body: String? = null
        var stream: InputStream? = null
        var connection: HttpsURLConnection? = null
        var responseCode = 0
        try {
            val url = buildQueryString(instance as String, secondary as HashMap<*, *>)
            val message = "GET Request URL: $url"
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
            connection = URL(url).openConnection() as HttpsURLConnection
            // Reads and connects each time out after 10000 ms, which surfaces as an IOException
            // from the calls below.
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            for (entry in (tertiary as HashMap<String, String>).entries) {
                connection.addRequestProperty(entry.key, entry.value)
            }
            connection.connect()
            responseCode = connection.responseCode
            // For error status codes, `HttpURLConnection` throws from `inputStream`. The catch
            // below then closes and disconnects before rethrowing, so no result is returned for
            // those responses.
            stream = connection.inputStream
            if (stream != null) {
                // The body is decoded as UTF-8 and read in 8192-character chunks until end of
                // stream. A null stream leaves `body` null with the status code still set.
                val reader: Reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                val buffer = CharArray(8192)
                val builder = StringBuilder()
                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) {
                        break
                    }
                    builder.append(buffer, 0, read)
                }
                body = builder.toString()
            }
        } catch (e: Throwable) {
            stream?.close()
            connection?.disconnect()
            throw e
        }
        stream?.close()
        connection?.disconnect()
        val result = HttpResult()
        result.code = responseCode
        result.body = body
        return result
    }

    override fun onComplete(task: Task<Any?>) {
        val pending = instance as PendingRequests
        val updateQueueKey = secondary as String
        val messageHandlerFuture = tertiary as ScheduledFuture<*>
        // The key is removed under the same lock other users of the pending map take.
        // `cancel(false)` stops the scheduled handler without interrupting it if it is already
        // running.
        synchronized(pending.requests) {
            pending.requests.remove(updateQueueKey)
        }
        messageHandlerFuture.cancel(false)
    }

    /**
     * A failure clears the pending operation and reissues every queued request through the
     * processor, then empties the queue so none is issued twice.
     */
    override fun onFailure(t: Throwable) {
        (tertiary as SessionState).pendingOperation = null
        val taskList = instance as ArrayList<PendingRequest>
        if (!taskList.isEmpty()) {
            for (request in taskList) {
                (secondary as RequestProcessor).issue(request)
            }
            taskList.clear()
        }
    }

    /**
     * Success clears only the pending operation; unlike `onFailure`, queued requests stay in
     * `instance`.
     */
    override fun onSuccess(result: Void?) {
        (tertiary as SessionState).pendingOperation = null
    }

    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType {
        when (kind) {
            // Kind 17 rewinds the one buffered stream and lets `ImageTypeReader` try the parsers
            // on it.
            17 -> {
                val parsers = tertiary as List<HeaderParser>
                val stream = (instance as SourceRewinder).bufferedStream as ReusableBufferedStream
                stream.reset()
                return ImageTypeReader.getType(parsers, stream, secondary as BufferPool)
            }
            else -> {
                val parsers = secondary as List<HeaderParser>
                val rewinder = tertiary as SourceRewinder
                val pool = instance as BufferPool
                // Each parser gets a fresh stream over the rewound descriptor, and the descriptor
                // is rewound again after each attempt. The next parser, or a later decode,
                // therefore starts at byte 0. The first result other than UNKNOWN wins, and an
                // empty parser list yields UNKNOWN.
                for (parser in parsers) {
                    var stream: ReusableBufferedStream? = null
                    val type = try {
                        stream = ReusableBufferedStream(FileInputStream(rewinder.rewindDescriptor().fileDescriptor), pool)
                        parser.getType(stream)
                    } catch (e: Throwable) {
                        if (stream != null) {
                            try {
                                stream.close()
                            } catch (ignored: IOException) {
                            }
                        }
                        rewinder.rewindDescriptor()
                        throw e
                    }
                    try {
                        stream?.close()
                    } catch (ignored: IOException) {
                    }
                    rewinder.rewindDescriptor()
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN
            }
        }
    }

    fun getKeyboardActions(): KeyboardActionSet {
        // The keyboard actions must have been put into `secondary`; otherwise this throws
        // `UninitializedPropertyAccessException` with the message below.
        return secondary as KeyboardActionSet?
            ?: throw UninitializedPropertyAccessException("lateinit property keyboardActions has not been initialized")
    }

    fun computeBitLength(version: QrVersion): Int {
        var bitLength = 0
        for (segment in instance as ArrayList<Segment>) {
            val length = segment.characterLength
            val mode = segment.mode
            val countBits = mode.characterCountBits(version)
            // Every segment costs 4 mode bits plus the count-indicator bits for the given version.
            // The arms add the data bits, and ordinals without an arm keep just those two parts.
            var size = countBits + 4
            when (mode.ordinal) {
                1 -> {
                    val rest = length % 3
                    // Ordinal 1 packs three characters into 10 bits, with 4 bits for one leftover
                    // and 7 for two. For example, 8 characters with 10 count bits give 20 + 7 + 14
                    // = 41.
                    size = length / 3 * 10 + size + if (rest == 1) 4 else if (rest == 2) 7 else 0
                }
                // Ordinal 2 packs pairs into 11 bits, with 6 for an odd last character. For
                // example, 5 characters with 9 count bits give 22 + 6 + 13 = 41.
                2 -> size = length / 2 * 11 + size + if (length % 2 == 1) 6 else 0
                4 -> size += segment.byteLength() * 8
                // Ordinal 5 replaces the 4 mode bits with 12 and ignores the segment length.
                5 -> size = countBits + 12
                6 -> size += length * 13
            }
            bitLength += size
        }
        return bitLength
    }

    fun buildDeepLinkParams(request: OutgoingRequest): JsonMap {
        val params = LinkedHashMap<String, Any?>()
        val prefs = secondary as PreferenceStore
        val queryParameters = instance as LinkedHashMap<String, QueryParameter>
        val linkParams = JsonMap()
        // Only session-open requests carry the gclid, and only one with a real value and a
        // timestamp. An entry without a timestamp adds nothing and changes nothing.
        if (request is SessionOpenRequest) {
            val gclid = queryParameters["gclid"]
            if (gclid != null) {
                val gclidValue = gclid.value
                if (gclidValue != null && gclidValue != "bnc_no_value") {
                    val currentTime = Date().time
                    val timestamp = gclid.timestamp?.time
                    val validityWindow = gclid.validityWindow
                    val windowMillis = 1000L * validityWindow
                    if (timestamp != null) {
                        // A window of 0 never expires. Otherwise the gclid expires once now
                        // reaches timestamp + window × 1000. For example, a timestamp of 1000000
                        // ms with a 60 s window expires at 1060000 ms. An expired entry is removed
                        // and the change persisted.
                        if (validityWindow != 0L && currentTime >= timestamp + windowMillis) {
                            // the gclid has expired
                            queryParameters.remove("gclid")
                            prefs.setReferringUrlQueryParameters(serializeQueryParameters(queryParameters))
                        } else {
                            // `putValue` takes the value first and the key second; the same order
                            // holds for `addParameter` throughout.
                            linkParams.putValue(gclid.value, "gclid")
                            linkParams.putBoolean("is_deeplink_gclid", gclid.isDeeplink)
                            // only sent as deep linked once
                            gclid.isDeeplink = false
                            prefs.setReferringUrlQueryParameters(serializeQueryParameters(queryParameters))
                        }
                    }
                }
            }
        }
        // The collected values are copied key by key into a fresh ordered map, and the returned
        // object wraps that copy.
        if (linkParams.entries.size > 0) {
            val iterator = linkParams.keyIterator()
            while (iterator.hasNext()) {
                val key = iterator.next() as String
                params[key] = linkParams.getValue(key)
            }
        }
        return JsonMap(params)
    }

    fun addHeader(name: String, value: String) {
        (tertiary as HashMap<String, String>)[name] = value
    }

    override fun toString(): String {
        when (kind) {
            1 -> return "ModifierInfo($instance, $secondary, $tertiary)"
            // Absent parts are left out. For example, only an action of "VIEW" gives
            // "NavDeepLinkRequest{ action=VIEW }".
            16 -> {
                val mimeType = tertiary as String?
                val action = secondary as String?
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = instance as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                return builder.append(" }").toString()
            }
            // Segments are joined with commas in list order, which is their order in the encoded
            // symbol.
            24 -> {
                val builder = StringBuilder()
                var previous: Segment? = null
                for (segment in instance as ArrayList<Segment>) {
                    if (previous != null) {
                        builder.append(",")
                    }
                    builder.append(segment.toString())
                    previous = segment
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /** Creates the user's referral share link and combines it with the current referral texts. */
    suspend fun fetchUserShareLink(): ReferralShareInfo {
        // `getUser(false)!!` throws if the repository returns no user, before any link building
        // starts.
        val user = (secondary as UserRepository).getUser(false)!! as User
        val shareContext = instance as ShareContext
        val referralCode = user.referralCode
        val universalObject = BranchUniversalObject()
        universalObject.g = 2
        universalObject.j = 2
        val contentMetadata = ContentMetadata()
        // The referral code is appended unencoded, so it is expected to be URL-safe as stored.
        val deepLinkPath = "treatshop://invite?referralcode=" + referralCode
        contentMetadata.w.put("\$deeplink_path", deepLinkPath)
        universalObject.f = contentMetadata
        val linkProperties = LinkProperties()
        val context = shareContext.context
        val builder = ShortLinkBuilder(context)
        val expiration = universalObject.i
        val imageUrl = universalObject.e
        val description = universalObject.d
        val canonicalUrl = universalObject.b
        val canonicalIdentifier = universalObject.a
        val title = universalObject.c
        val tags = linkProperties.a
        // Link properties are copied into the builder only when set, with a duration only when
        // positive, so the builder's defaults remain for the rest.
        if (tags != null) {
            if (builder.tags == null) {
                builder.tags = ArrayList()
            }
            builder.tags!!.addAll(tags)
        }
        val feature = linkProperties.b
        if (feature != null) {
            builder.feature = feature
        }
        val alias = linkProperties.c
        if (alias != null) {
            builder.alias = alias
        }
        val channel = linkProperties.g
        if (channel != null) {
            builder.channel = channel
        }
        val stage = linkProperties.d
        if (stage != null) {
            builder.stage = stage
        }
        val campaign = linkProperties.h
        if (campaign != null) {
            builder.campaign = campaign
        }
        val duration = linkProperties.e
        if (duration > 0) {
            builder.duration = duration
        }
        // Text fields are added only when non-empty. Each key starts with "$", escaped in Kotlin
        // source so it is not read as a template.
        if (!TextUtils.isEmpty(title)) {
            builder.addParameter(title, "\$og_title")
        }
        if (!TextUtils.isEmpty(canonicalIdentifier)) {
            builder.addParameter(canonicalIdentifier, "\$canonical_identifier")
        }
        if (!TextUtils.isEmpty(canonicalUrl)) {
            builder.addParameter(canonicalUrl, "\$canonical_url")
        }
        val keywords = JsonList()
        for (keyword in universalObject.h) {
            keywords.put(keyword)
        }
        if (keywords.items.size > 0) {
            builder.addParameter(keywords, "\$keywords")
        }
        if (!TextUtils.isEmpty(description)) {
            builder.addParameter(description, "\$og_description")
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            builder.addParameter(imageUrl, "\$og_image_url")
        }
        if (expiration > 0L) {
            builder.addParameter("" + expiration, "\$exp_date")
        }
        // The value is the text of a boolean comparison; with the assignment a few lines above, it
        // is "false".
        builder.addParameter(StringBuilder("").append(universalObject.g == 1).toString(), "\$publicly_indexable")
        val metadataSource = universalObject.f
        val captions = metadataSource.v
        val postalCode = metadataSource.s
        val country = metadataSource.r
        val region = metadataSource.q
        val city = metadataSource.p
        val street = metadataSource.o
        val variant = metadataSource.j
        val brand = metadataSource.g
        val productName = metadataSource.f
        val sku = metadataSource.e
        val customMetadata = metadataSource.w
        // The content object gets only set values: numeric codes of 0 and null or empty fields are
        // skipped, and codes are turned into names by `MetadataNames`. A JSON failure stops the
        // filling, but keys already added are still copied below.
        val content = JsonMap()
        try {
            val schema = metadataSource.a
            if (schema != 0) {
                content.putValue(MetadataNames.schemaName(schema), "\$content_schema")
            }
            val quantity = metadataSource.b
            if (quantity != null) {
                content.putValue(quantity, "\$quantity")
            }
            val price = metadataSource.c
            if (price != null) {
                content.putValue(price, "\$price")
            }
            val currency = metadataSource.d
            if (currency != 0) {
                content.putValue(MetadataNames.currencyName(currency), "\$currency")
            }
            if (!TextUtils.isEmpty(sku)) {
                content.putValue(sku, "\$sku")
            }
            if (!TextUtils.isEmpty(productName)) {
                content.putValue(productName, "\$product_name")
            }
            if (!TextUtils.isEmpty(brand)) {
                content.putValue(brand, "\$product_brand")
            }
            val category = metadataSource.h
            if (category != 0) {
                content.putValue(MetadataNames.categoryName(category), "\$product_category")
            }
            val condition = metadataSource.i
            if (condition != 0) {
                content.putValue(MetadataNames.conditionName(condition), "\$condition")
            }
            if (!TextUtils.isEmpty(variant)) {
                content.putValue(variant, "\$product_variant")
            }
            val rating = metadataSource.k
            if (rating != null) {
                content.putValue(rating, "\$rating")
            }
            val ratingAverage = metadataSource.l
            if (ratingAverage != null) {
                content.putValue(ratingAverage, "\$rating_average")
            }
            val ratingCount = metadataSource.m
            if (ratingCount != null) {
                content.putValue(ratingCount, "\$rating_count")
            }
            val ratingMax = metadataSource.n
            if (ratingMax != null) {
                content.putValue(ratingMax, "\$rating_max")
            }
            if (!TextUtils.isEmpty(street)) {
                content.putValue(street, "\$address_street")
            }
            if (!TextUtils.isEmpty(city)) {
                content.putValue(city, "\$address_city")
            }
            if (!TextUtils.isEmpty(region)) {
                content.putValue(region, "\$address_region")
            }
            if (!TextUtils.isEmpty(country)) {
                content.putValue(country, "\$address_country")
            }
            if (!TextUtils.isEmpty(postalCode)) {
                content.putValue(postalCode, "\$address_postal_code")
            }
            val latitude = metadataSource.t
            if (latitude != null) {
                content.putValue(latitude, "\$latitude")
            }
            val longitude = metadataSource.u
            if (longitude != null) {
                content.putValue(longitude, "\$longitude")
            }
            if (captions.size > 0) {
                val captionList = JsonList()
                content.putValue(captionList, "\$image_captions")
                for (caption in captions) {
                    captionList.put(caption)
                }
            }
            // Custom metadata goes in last, under the caller's own keys. This includes the
            // deep-link path put in at the start of this method.
            if (customMetadata.size > 0) {
                for (key in customMetadata.keys) {
                    content.putValue(customMetadata[key], key)
                }
            }
        } catch (e: JsonFailure) {
            e.printStackTrace()
        }
        try {
            val iterator = content.keyIterator()
            while (iterator.hasNext()) {
                val key = iterator.next() as String
                builder.addParameter(content.getValue(key), key)
            }
        } catch (e: JsonFailure) {
            e.printStackTrace()
        }
        val controlParams = linkProperties.f
        for (key in controlParams.keys) {
            builder.addParameter(controlParams[key], key)
        }
        // Without a link service no request is made, `shortUrl` stays null and the `!!` at the end
        // throws `NullPointerException`.
        val service = builder.service
        var shortUrl: String? = null
        if (service != null) {
            val linkAlias = builder.alias
            val linkDuration = builder.duration
            val linkTags = builder.tags
            val linkChannel = builder.channel
            val linkFeature = builder.feature
            val linkStage = builder.stage
            val linkCampaign = builder.campaign
            val linkData = builder.params
            val linkContext = builder.context
            val request = CreateUrlRequest(linkContext, 1)
            val requestPrefs = request.prefs
            // With this flag set, a long URL is built as a fallback whenever the short link cannot
            // be fetched.
            request.defaultToLongUrl = true
            val linkPost = LinkData()
            request.linkPost = linkPost
            try {
                // The stored click id is sent only when the store has one; "bnc_no_value" means it
                // is absent.
                if (requestPrefs.getString("bnc_link_click_id") != "bnc_no_value") {
                    linkPost.putValue(requestPrefs.getString("bnc_link_click_id"), "link_click_id")
                }
                if (linkDuration > 0) {
                    linkPost.duration = linkDuration
                    linkPost.putValue(linkDuration, "duration")
                }
                if (linkTags != null) {
                    linkPost.tags = linkTags
                    val tagList = JsonList()
                    for (tag in linkTags) {
                        tagList.put(tag)
                    }
                    linkPost.putValue(tagList, "tags")
                }
                val aliasPost = request.linkPost!!
                if (linkAlias != null) {
                    aliasPost.alias = linkAlias
                    aliasPost.putValue(linkAlias, "alias")
                }
                val channelPost = request.linkPost!!
                if (linkChannel != null) {
                    channelPost.channel = linkChannel
                    channelPost.putValue(linkChannel, "channel")
                }
                val featurePost = request.linkPost!!
                if (linkFeature != null) {
                    featurePost.feature = linkFeature
                    featurePost.putValue(linkFeature, "feature")
                }
                val stagePost = request.linkPost!!
                if (linkStage != null) {
                    stagePost.stage = linkStage
                    stagePost.putValue(linkStage, "stage")
                }
                val campaignPost = request.linkPost!!
                if (linkCampaign != null) {
                    campaignPost.campaign = linkCampaign
                    campaignPost.putValue(linkCampaign, "campaign")
                }
                val dataPost = request.linkPost!!
                dataPost.data = linkData
                dataPost.putValue(linkData, "data")
                val sourcePost: JsonMap = request.linkPost!!
                sourcePost.putValue("android", "source")
                // The three identifying keys are removed after `setPost`, so they are not part of
                // the post used as the cache key below.
                request.setPost(request.linkPost)
                request.linkPost!!.removeKey("anon_id")
                request.linkPost!!.removeKey("is_hardware_id_real")
                request.linkPost!!.removeKey("hardware_id")
            } catch (e: JsonFailure) {
                ErrorLogging.logException(e, StringBuilder("Caught JSONException "))
                // A JSON failure marks the request, and the whole network step is skipped.
                request.constructError = true
            }
            val linkCache = service.linkCache
            if (!request.constructError) {
                val permission = service.context.checkCallingOrSelfPermission("android.permission.INTERNET")
                // 0 is PackageManager.PERMISSION_GRANTED. Without the internet permission only a
                // log line is written and `shortUrl` stays null.
                if (permission != 0) {
                    DeepLinkLog.verbose(
                        "Trouble executing your request. Please add 'android.permission.INTERNET' in your applications manifest file"
                    )
                }
                if (permission == 0) {
                    // The link cache is keyed by the post object, so identical link data reuses an
                    // earlier short URL without a network call.
                    if (linkCache.containsKey(request.linkPost!!)) {
                        shortUrl = linkCache.get(request.linkPost!!) as String?
                    } else {
                        var response: LinkResponse?
                        try {
                            // The wait is the stored timeout plus 2000 ms; with the default of
                            // 5500 that is 7500 ms. Interruption, execution failure and timeout
                            // all become a null response.
                            val timeout = (service.prefHelper.preferences as SharedPreferences).getInt("bnc_timeout", 5500) + 2000
                            response = ShortLinkTask(service).execute(request).get(timeout.toLong(), TimeUnit.MILLISECONDS) as LinkResponse?
                        } catch (e: InterruptedException) {
                            e.message
                            DeepLinkLog.trace()
                            response = null
                        } catch (e: ExecutionException) {
                            e.message
                            DeepLinkLog.trace()
                            response = null
                        } catch (e: TimeoutException) {
                            e.message
                            DeepLinkLog.trace()
                            response = null
                        }
                        // The long URL is computed first, from the user URL if one is stored or
                        // otherwise from the stored key. It stays the result unless a 200 response
                        // with a parsable "url" replaces it, and only that successful short URL is
                        // cached.
                        if (request.defaultToLongUrl) {
                            shortUrl = if (requestPrefs.getString("bnc_user_url") != "bnc_no_value") {
                                request.getLongUrl(requestPrefs.getString("bnc_user_url"))
                            } else {
                                request.getLongUrl("https://bnc.lt/a/" + requestPrefs.getString("bnc_branch_key"))
                            }
                        }
                        if (response != null && response.statusCode == 200) {
                            try {
                                val url = response.getObject().getString("url")
                                shortUrl = url
                                val post = request.linkPost
                                if (post != null) {
                                    linkCache.put(post, url)
                                }
                            } catch (e: JsonFailure) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
        // The referral texts come from the current config, and the same user object supplies both
        // the code and the display name.
        val config = (tertiary as FanReferralRepository).currentConfig()
        return ReferralShareInfo(user.referralCode, user.displayName, shortUrl!!, config.headline, config.message)
    }

    fun hasPendingNodes(): Boolean {
        // True when any of the three queues holds a node.
        return !(((instance as NodeQueue).nodes as NodeSet).isEmpty() &&
            ((tertiary as NodeQueue).nodes as NodeSet).isEmpty() &&
            ((secondary as NodeQueue).nodes as NodeSet).isEmpty())
    }

    /** Stores the gclid query parameter of a referring url together with its time and validity window. */
    fun parseReferringUrl(urlString: String) {
        val prefs = secondary as PreferenceStore
        val queryParameters = instance as LinkedHashMap<String, QueryParameter>
        // While tracking is disabled nothing is parsed or stored.
        if (!LinkService.getInstance().trackingState.trackingDisabled) {
            val uri = Uri.parse(urlString)
            if (uri.isHierarchical) {
                for (originalParamName in uri.queryParameterNames) {
                    // Names are lowercased for matching and for the map key, but the value is read
                    // with the original name. "GCLID=x" is therefore stored under "gclid".
                    val paramName = originalParamName.lowercase()
                    val queryParamValue = uri.getQueryParameter(originalParamName)
                    DeepLinkLog.verbose("Found URL Query Parameter - Key: $paramName, Value: $queryParamValue")
                    val lowered = paramName.lowercase()
                    if (listOf("gclid").contains(lowered)) {
                        // Only gclid is kept. A new value replaces the old one and gets the
                        // current time and a fresh deep-link flag, but a nonzero validity window
                        // already stored is kept.
                        var existingQueryParam = queryParameters[paramName]
                        if (existingQueryParam == null) {
                            existingQueryParam = QueryParameter(paramName, 30)
                        }
                        existingQueryParam.value = queryParamValue
                        existingQueryParam.timestamp = Date()
                        existingQueryParam.isDeeplink = true
                        if (existingQueryParam.validityWindow == 0L) {
                            // default validity window in seconds
                            var window = 0L
                            if (paramName == "gclid") {
                                // The window is stored in seconds: the preference in milliseconds,
                                // or the default constant, divided by 1000.
                                window = (prefs.preferences as SharedPreferences)
                                    .getLong("bnc_gclid_expiration_window", 2592000000L) / 1000L
                            }
                            existingQueryParam.validityWindow = window
                        }
                        queryParameters[paramName] = existingQueryParam
                    }
                }
                // The map is persisted after every hierarchical URI, even one with no gclid, so
                // storage always matches memory.
                prefs.setReferringUrlQueryParameters(serializeQueryParameters(queryParameters))
                DeepLinkLog.verbose("Current referringURLQueryParameters: " + prefs.getReferringUrlQueryParameters())
                return
            }
            "Skipping referring URL query parameter parsing because the URI is not hierarchical. URI: " + urlString
            DeepLinkLog.trace()
            return
        }
        DeepLinkLog.trace()
    }

    fun performImeAction(imeAction: Int): Boolean {
        // Actions 2 to 7 require the keyboard actions to be set and throw otherwise, even though
        // the value is not used. Actions 0 and 1 pass, and any other number throws
        // `IllegalStateException`.
        when (imeAction) {
            7 -> getKeyboardActions()
            2 -> getKeyboardActions()
            6 -> getKeyboardActions()
            5 -> getKeyboardActions()
            3 -> getKeyboardActions()
            4 -> getKeyboardActions()
            1, 0 -> {}
            else -> throw IllegalStateException("invalid ImeAction")
        }
        // Actions 6 and 5 move focus with directions 1 and 2 and need the focus controller in
        // `tertiary`. Action 7 returns true only when a keyboard controller is present. Every
        // other accepted action returns false.
        if (imeAction == 6) {
            val focusManager = tertiary as FocusController?
                ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
            (focusManager as FocusControllerImpl).moveFocus(1, true)
            return true
        }
        if (imeAction == 5) {
            val focusManager = tertiary as FocusController?
                ?: throw UninitializedPropertyAccessException("lateinit property focusManager has not been initialized")
            (focusManager as FocusControllerImpl).moveFocus(2, true)
            return true
        }
        if (imeAction == 7) {
            val keyboardController = instance as x2_2?
            if (keyboardController != null) {
                (keyboardController as v1_2).a()
                return true
            }
        }
        return false
    }

    fun serializeQueryParameters(urlQueryParameters: LinkedHashMap<String, QueryParameter>): JsonMap {
        val result = JsonMap()
        try {
            for (parameter in urlQueryParameters.values) {
                val item = JsonMap()
                // Each parameter becomes an object under its name. A null name becomes the key
                // "null" through `toString`.
                item.putValue(parameter.name, "name")
                var value: Any? = parameter.value
                if (value == null) {
                    // A null value is stored as the JSON null marker, so the "value" key is still
                    // written. The constructor reads the key only when it exists.
                    value = JsonMap.NULL_VALUE
                }
                item.putValue(value, "value")
                val timestamp = parameter.timestamp
                // Timestamps use the same format object the constructor parses with, so they
                // round-trip. A missing timestamp is written as null.
                item.putValue(if (timestamp != null) (tertiary as SimpleDateFormat).format(timestamp) else null, "timestamp")
                item.putBoolean("isDeeplink", parameter.isDeeplink)
                item.putValue(parameter.validityWindow, "validityWindow")
                result.putValue(item, parameter.name.toString())
            }
            return result
        } catch (e: JsonFailure) {
            // On a JSON failure the parameters added so far are returned, so the caller can
            // persist a partial object.
            DeepLinkLog.error("Caught JSONException when serializing JSON for referring URL query parameters " + e.message)
            return result
        }
    }
}
