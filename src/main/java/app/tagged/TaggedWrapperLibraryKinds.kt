package app.tagged

import analytics.flags.Corner
import analytics.flags.InsetCorner
import analytics.flags.MeasurementFlags
import analytics.flags.RelativeCorner
import android.content.Context
import android.graphics.Region
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk
import auth.RefreshTokenApiService
import auth.TokenRefreshLogTag
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.android.material.shape.MaterialShapeDrawable
import com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.common.session.RefreshRequest
import com.selnonex.dairyqueen.common.session.RefreshResponse
import composition.CompositionFactory
import composition.CompositionResult
import events.MeasurementEventSink
import fetch.CompositionFetcher
import fragments.FragmentOwner
import app.location.CallbackSource
import app.location.LocationCallbacks
import app.location.ResultStatus
import geocode.AddressCallback
import holders.TaskHolder
import items.Item
import app.compose.ItemProvider
import json.JsonObject
import legacy.LegacyDelegate
import listeners.MeasurementEventForwarder
import location.RadarAdapter
import logging.ErrorReporter
import logs.CompositionLogger
import markers.EmptyMarker
import app.core2.ConsentListener
import measurement.ConsentOrigin
import app.core2.ConsentSource
import measurement.ConsentType
import measurement.MeasurementClient
import measurement.MeasurementService
import modern.Api28Delegate
import net.ApiCall
import net.CallFuture
import net.FutureCallback
import net.ResponseParser
import net.ResponseSink
import okhttp3.ResponseBody
import okio.Okio
import parsers.AddressParser
import parsers.EventParser
import parsers.TripParser
import quirks.QuirkLookup
import search.AddressSearchLogTag
import tasks.ServiceTask
import text.TextViewHelper
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.util.Arrays
import java.util.EnumMap
import java.util.Optional
import java.util.Stack
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString
import kotlin.reflect.jvm.internal.impl.protobuf.g_2

/*
 * Cut verbatim from TaggedWrapper.kt (hmerged): the kinds and members that only library internals build
 * and call (TextView helper 13, measurement consent 19/25, Lottie composition loading 0, protobuf rope balancing 7,
 * Radar SDK callbacks 9/10, Firebase measurement/upload, Material shape corners, quirks, `constructor(kind)`),
 * plus the app's address search (kind 17) and token refresh (kind 6) bodies, whose fullest copies are the in-build
 * app.tagged.AddressSearchSource and app.tokens.RefreshTokenWrapper. Stays out of the build (pending-new.txt).
 */
class TaggedWrapper : FragmentOwner, CallbackSource, ItemProvider, ConsentListener, ConsentSource, ResponseSink, ResponseParser {
    private var kind: Int = 0
    private var value: Any? = null

    constructor(view: TextView?) {
        kind = 13
        value = TextViewHelper(view)
    }

    constructor(map: EnumMap<ConsentType, ConsentOrigin>) {
        kind = 19
        // Entries are copied into a new map, so later changes to the caller's map do not reach
        // this one.
        val copy = EnumMap<ConsentType, ConsentOrigin>(ConsentType::class.java)
        value = copy
        copy.putAll(map)
    }

    constructor(sdk: AppMeasurementSdk, sink: MeasurementEventSink?) {
        kind = 25
        value = sink
        // The forwarder is registered during construction and holds this wrapper.
        sdk.a(MeasurementEventForwarder(this, 1))
    }


    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> value = Region()
            4 -> {}
            7 -> value = Stack<ByteString>()
            18 -> value = EmptyMarker
            19 -> value = EnumMap<ConsentType, ConsentOrigin>(ConsentType::class.java)
            // API level 28 and above get Api28Delegate. Older levels get LegacyDelegate.
            24 -> value = if (Build.VERSION.SDK_INT >= 28) {
                Api28Delegate()
            } else {
                LegacyDelegate(25)
            }

            else -> value = QuirkLookup.get(ExtraCroppingQuirk::class.java)
        }
    }

    constructor(cache: CompositionCache?, fetcher: CompositionFetcher?) {
        kind = 0
        value = cache
    }

    override fun onResult(status: ResultStatus?, response: JsonObject?) {
        when (kind) {
            // A response without an "addresses" array is reported as ERROR_SERVER. Any other
            // failure passes the original status through with no addresses.
            9 -> {
                val callback = value as AddressCallback
                if (status == ResultStatus.SUCCESS && response != null) {
                    val array = response.optArray("addresses")
                    val addresses = if (array != null) {
                        kotlin.collections.c_2.C(
                            Array(array.values.size) {
                                AddressParser.parse(array.optObject(it))
                            }
                        ).toTypedArray()
                    } else {
                        null
                    }
                    if (addresses != null) {
                        callback.onComplete(ResultStatus.SUCCESS, addresses)
                    } else {
                        callback.onComplete(ResultStatus.ERROR_SERVER, null)
                    }
                } else {
                    callback.onComplete(status, null)
                }
            }
            10 -> {
                val task = ((value as TaskHolder).task as q_2)
                task.i(status == ResultStatus.SUCCESS)
            }
            else -> {
                val callback = value as MeasurementFlags
                if (status == ResultStatus.SUCCESS && response != null) {
                    val tripJson = response.optObject("trip")
                    val trip = if (tripJson != null) {
                        TripParser.parse(tripJson)
                    } else {
                        null
                    }
                    val eventsArray = response.optArray("events")
                    val events = if (eventsArray != null) {
                        kotlin.collections.c_2.C(
                            Array(eventsArray.values.size) {
                                EventParser.parse(eventsArray.optObject(it))
                            }
                        ).toTypedArray()
                    } else {
                        null
                    }
                    // Events are dispatched only when at least one was parsed. SUCCESS is reported
                    // even when trip or events is null.
                    if (events != null && events.isNotEmpty()) {
                        LocationCallbacks.dispatchEvents(events, null)
                    }
                    callback.onComplete(ResultStatus.SUCCESS, trip, events)
                } else {
                    callback.onComplete(status, null, null)
                }
            }
        }
    }

    /**
     * The call is enqueued asynchronously. The future is returned at once and completes later
     * through the callback.
     */
    override fun subscribe(call: ApiCall): Any {
        val future = CallFuture(call)
        call.enqueue(FutureCallback(future, 0))
        return future
    }

    override fun logEvent(appId: String?, name: String?, params: Bundle?) {
        val client = (value as MeasurementClient)
        // A null or empty appId drops the event. A warning is logged only when a service exists,
        // and nothing is scheduled.
        if (TextUtils.isEmpty(appId)) {
            val service = client.service
            if (service != null) {
                val log = service.log
                MeasurementService.requireInitialized(log)
                log.warning.log(name, "AppId not known when logging event")
            }
            return
        }
        client.scheduler().post(
            ServiceTask(
                this,
                appId,
                name,
                params,
                9,
                false
            )
        )
    }

    override fun onUploadComplete(url: String?, code: Int, error: Throwable?, body: ByteArray?, headers: Map<String, List<String>?>?) {
        (value as MeasurementService).handleUploadResult(code, error, body)
    }

    /**
     * A null result from the wrapped parser becomes an empty Optional rather than null.
     */
    override fun parse(input: Any?): Any? {
        val body = input as ResponseBody?
        return Optional.ofNullable((value as ResponseParser).parse(body))
    }

    @Throws(IOException::class)
    fun loadComposition(
        context: Context,
        url: String,
        stream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): CompositionResult {
        val cache = value as CompositionCache
        val type: String = contentType ?: "application/json"
        val isZip: Boolean
        val format: FileFormat
        val result: CompositionResult
        // The query is stripped before checking the suffix, so "anim.lottie?v=2" still counts as
        // zip. A missing content type counts as JSON unless the URL suffix says zip or gzip.
        if (!type.contains("application/zip") && !type.contains("application/x-zip") && !type.contains("application/x-zip-compressed") && !url.split(
                "\\?".toRegex()
            ).toTypedArray()[0].endsWith(".lottie")
        ) {
            isZip = false
        } else {
            isZip = true
        }
        if (isZip) {
            CompositionLogger.debug()
            format = FileFormat.ZIP
            // With a cache key, the stream is first written to a temp file and parsed from that
            // file, with url passed on. Without one, the stream is parsed directly and null is
            // passed.
            result = if (cacheKey != null) {
                val file = cache.writeTempFile(url, stream, format)
                CompositionFactory.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                CompositionFactory.fromZipStream(context, ZipInputStream(stream), null)
            }
        } else if (type.contains("application/gzip") || type.contains("application/x-gzip") || url.split(
                "\\?".toRegex()
            ).toTypedArray()[0].endsWith(".tgs")
        ) {
            CompositionLogger.debug()
            format = FileFormat.GZIP
            result = if (cacheKey != null) {
                val gzipFile = cache.writeTempFile(url, stream, format)
                CompositionFactory.fromJsonSource(
                    Okio.e(
                        GZIPInputStream(
                            FileInputStream(gzipFile)
                        )
                    ), url
                )
            } else {
                CompositionFactory.fromJsonSource(Okio.e(GZIPInputStream(stream)), null)
            }
        } else {
            CompositionLogger.debug()
            format = FileFormat.JSON
            result = if (cacheKey != null) {
                val jsonFile = cache.writeTempFile(url, stream, format)
                val fileStream = FileInputStream(jsonFile.absolutePath)
                CompositionFactory.fromJsonSource(Okio.e(fileStream), url)
            } else {
                CompositionFactory.fromJsonSource(Okio.e(stream), null)
            }
        }
        // The temp file gets its final name only when parsing produced a value. The final name is
        // the temp path with ".temp" removed. A failed rename only logs a warning, and the parsed
        // result is still returned.
        if (cacheKey != null && result.value != null) {
            var fileName = CompositionCache.fileName(url, format, true)
            val tempFile = File(cache.cacheDir(), fileName)
            fileName = tempFile.absolutePath.replace(".temp", "")
            val finalFile = File(fileName)
            val renamed = tempFile.renameTo(finalFile)
            finalFile.toString()
            CompositionLogger.debug()
            if (!renamed) {
                val errorLog =
                    "Unable to rename cache file " + tempFile.absolutePath + " to " + finalFile.absolutePath + "."
                CompositionLogger.warning(errorLog)
            }
        }
        return result
    }

    /**
     * Pushes [string] onto the stack, first merging smaller pieces so that
     * piece lengths stay within the bounds given by the length table of g_2.
     */
    fun balance(string: ByteString) {
        if (string.p()) {
            val size = string.size()
            val lengths = g_2.h
            // Arrays.binarySearch returns -(insertion point) - 1 when size is not in the table.
            // This turns it into the index of the largest entry not above size. For example, -4
            // means insertion point 3, so the index is 2.
            var binarySearch = Arrays.binarySearch(lengths, size)
            if (binarySearch < 0) {
                binarySearch = -(binarySearch + 1) - 1
            }
            // If the stack top is already at least the next table length, the piece can sit on top
            // without breaking the length ordering of the stack.
            val nextLength = lengths[binarySearch + 1]
            val stack = (value as Stack<ByteString>)
            if (stack.isEmpty() || stack.peek().size() >= nextLength) {
                stack.push(string)
                return
            }
            val top = stack.pop()
            val minLength = lengths[binarySearch]
            var merged: ByteString = top
            // Stack entries shorter than the lower bound are merged first. Each popped piece goes
            // on the left, so byte order is kept.
            while (!stack.isEmpty() && stack.peek().size() < minLength) {
                val left = stack.pop()
                merged = g_2(left, merged)
            }
            var rope = g_2(merged, string)
            // Keep folding stack entries into the rope until the top is at least the table length
            // above the rope's current length.
            while (!stack.isEmpty()) {
                val ropeLengths = g_2.h
                var ropeSearch = Arrays.binarySearch(ropeLengths, rope.b)
                if (ropeSearch < 0) {
                    ropeSearch = -(ropeSearch + 1) - 1
                }
                val index = ropeSearch + 1
                val limit = ropeLengths[index]
                if (stack.peek().size() >= limit) {
                    break
                }
                val left = stack.pop()
                rope = g_2(left, rope)
            }
            stack.push(rope)
            return
        }
        // A piece failing p() must be a g_2. Its c is balanced before its d, so left-to-right
        // order is kept.
        if (string is g_2) {
            balance(string.c)
            balance(string.d)
        } else {
            throw IllegalArgumentException(
                "Has a new type of ByteString been created? Found " + string.javaClass
            )
        }
    }

    override fun get(index: Int): Item? {
        return value as Item?
    }

    override fun getType(): Type? {
        return value as Type?
    }

    fun setStatusFromCode(type: ConsentType?, code: Int) {
        // Both 0 and -20 map to API. Any unlisted code maps to UNSET.
        setStatus(type, when (code) {
            0 -> ConsentOrigin.API
            -30 -> ConsentOrigin.TCF
            -10 -> ConsentOrigin.MANIFEST
            -20 -> ConsentOrigin.API
            30 -> ConsentOrigin.INITIALIZATION
            else -> ConsentOrigin.UNSET
        })
    }

    /**
     * A null type fails here with NullPointerException.
     */
    fun setStatus(type: ConsentType?, status: ConsentOrigin) {
        (value as EnumMap<ConsentType, ConsentOrigin>).put(type!!, status)
    }

    /**
     * A RelativeCorner is returned unchanged. Any other corner is wrapped with the negated value
     * of j().
     */
    fun ivParameterSpec(corner: Corner?): Corner? {
        if (corner is RelativeCorner) {
            return corner
        }
        val drawable = value as MaterialShapeDrawable
        val inset = -drawable.j()
        return InsetCorner(inset, corner)
    }

    override fun toString(): String {
        return when (kind) {
            3 -> super.toString() + "{fragment=" + value + "}"
            // The output is "1" followed by one code per ConsentType in declaration order. Types
            // with no entry count as UNSET. With three types and none set, it is "1" plus three
            // UNSET codes.
            19 -> {
                val bitSet = StringBuilder("1")
                for (type in ConsentType.values()) {
                    val origin = (value as EnumMap<ConsentType, ConsentOrigin>)[type] ?: ConsentOrigin.UNSET
                    bitSet.append(origin.code)
                }
                bitSet.toString()
            }

            else -> super.toString()
        }
    }

    suspend fun searchAddresses(query: String?): List<SearchLocation> {
        return try {
            // A null or blank query returns an empty list without calling the adapter.
            if (query.isNullOrBlank()) {
                return emptyList()
            }
            val radar = value as RadarAdapter
            val addresses = radar.search(query, listOf("state", "postalCode", "street", "address", "locality", "neighborhood"))
            // A null search result also becomes an empty list.
            addresses?.map { address ->
                val coordinate = address.coordinate
                SearchLocation(
                    LatLng(
                        coordinate.latitude,
                        coordinate.longitude
                    ),
                    address.name,
                    address.country,
                    address.state,
                    AnalyticsLocationSearchMethod.SearchTerm,
                    0
                )
            } ?: emptyList()
        } catch (e: Throwable) {
            // Any failure is reported under the address-search tag and yields an empty list.
            ErrorReporter.report(e, AddressSearchLogTag)
            emptyList()
        }
    }

    suspend fun refreshToken(token: String?, authorization: String?): RefreshResponse? {
        return try {
            val response = (value as RefreshTokenApiService).refresh(
                RefreshRequest(token), authorization
            )
            response.body
        } catch (e: Throwable) {
            // Any failure is reported under the token-refresh tag and yields null. A response
            // without a body also yields null.
            ErrorReporter.report(e, TokenRefreshLogTag)
            null
        }
    }
}
