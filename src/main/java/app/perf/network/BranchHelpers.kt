/*
 * Groups stateless helpers for network and tracking code. They read typed options from config
 * stores, with or without a default. Fixed int lookups give header names, endpoint paths,
 * attribution, init-state and parameter names, and one parse does the reverse for attribution
 * levels. The rest are small string builders, a class-keyed map maker and copier, a stream
 * factory, a metric recorder and a quirk check.
 */
package app.perf.network

import androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk
import app.concurrent2.DispatchExecutor
import app.di2.FlowSource
import app.reflect.OptionConfig
import app.reflect.QuirkSet
import camera.core.TargetConfig
import camera.core.ThreadConfig
import com.google.firebase.perf.util.Timer as FirebaseTimer
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Executor
import lambdas.IndexedSourceFactory
import perf.metrics.NetworkMetricBuilder
import streams.Stream
import streams.Streams

object BranchHelpers {

    /**
     * Reads the BACKGROUND_EXECUTOR option, falling back to backgroundExecutor; a stored value
     * that is not an Executor makes the cast throw ClassCastException.
     */
    fun getCallbackExecutor(
        threadConfig: ThreadConfig,
        backgroundExecutor: DispatchExecutor?
    ): Executor? = threadConfig.getOptionOrDefault(ThreadConfig.BACKGROUND_EXECUTOR, backgroundExecutor) as Executor?

    fun readStringOption(store: OptionConfig): String? =
        store.getOption(TargetConfig.TARGET_NAME) as String?

    fun readStringOptionOrDefault(store: OptionConfig, value: String?): String? =
        store.getOptionOrDefault(TargetConfig.TARGET_NAME, value) as String?

    fun getRequestHeaderName(method: Int): String = when (method) {
        // Only 1 and 2 map to a header name; any other code throws NullPointerException.
        1 -> "X-Branch-Request-Id"
        2 -> "X-Branch-Send-Close-Request"
        else -> throw NullPointerException()
    }

    /**
     * Maps codes 1 to 11 to relative endpoint paths, e.g. 6 gives "v2/event/standard"; anything
     * outside 1..11 throws NullPointerException.
     */
    fun getEndpointPath(endpoint: Int): String = when (endpoint) {
        1 -> "v1/url"
        2 -> "v1/app-link-settings"
        3 -> "v1/install"
        4 -> "v1/open"
        5 -> "v1/content-events"
        6 -> "v2/event/standard"
        7 -> "v2/event/custom"
        8 -> "v1/cpid/latd"
        9 -> "v1/qr-code"
        10 -> "local/logout"
        11 -> "local/setIdentity"
        else -> throw NullPointerException()
    }

    /**
     * Returns 1 to 5 unchanged; any other value throws instead of passing through.
     */
    fun getIndexForOrdinal(event: Int): Int = when (event) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        5 -> 5
        else -> throw NullPointerException()
    }

    /**
     * Appends to whatever sb already holds and returns the whole buffer, e.g. "ab" plus "x" and
     * ':' gives "abx:"; a null prefix is written as the text null.
     */
    fun appendChar(sb: StringBuilder, prefix: String?, delimiter: Char): String =
        sb.append(prefix).append(delimiter).toString()

    fun appendThree(sb: StringBuilder, a: String?, b: String?, c: String?): String =
        sb.append(a).append(b).append(c).toString()

    /**
     * Lowercases with targetLocale's rules, so results can differ by locale, e.g. "TITLE" under a
     * Turkish locale yields a dotless ı.
     */
    fun toLowerCaseLocale(
        locale: Locale,
        localeName: String?,
        value: String,
        targetLocale: Locale,
        resultName: String?
    ): String =
        value.lowercase(targetLocale)

    /**
     * Order is tag, level, sep, seq, prefix: tag "Q", level 3, sep "/", seq 7, prefix "!" gives
     * "Q3/7!".
     */
    fun buildLogMessage(tag: String, sep: String?, prefix: String?, level: Int, seq: Int): StringBuilder =
        StringBuilder(tag).append(level).append(sep).append(seq).append(prefix)

    fun createClassMap(key: Class<*>, value: Any): HashMap<Class<*>, Any> =
        HashMap<Class<*>, Any>().apply { put(key, value) }

    /**
     * Copies map before wrapping it, so later changes to the argument do not show through the
     * returned read-only view.
     */
    fun unmodifiableCopy(map: HashMap<Class<*>, Any>): Map<Class<*>, Any> =
        Collections.unmodifiableMap(HashMap(map))

    fun asFlow(source: FlowSource?, enabled: Int): Stream =
        Streams.create(IndexedSourceFactory(source, enabled, 1))

    /**
     * Stores the value timer.a() returns as metricBuilder's response-completed micros, then logs
     * errorBuilder.
     */
    fun recordTimerAndClose(
        timer: FirebaseTimer,
        metricBuilder: NetworkMetricBuilder,
        errorBuilder: NetworkMetricBuilder
    ) {
        metricBuilder.setResponseCompletedMicros(timer.a())
        MetricErrorLogger.logError(errorBuilder)
    }

    /**
     * Inverse of parseAttributionLevel: 1 to 4 give FULL, REDUCED, MINIMAL, NONE; other values
     * throw NullPointerException.
     */
    fun getAttributionLevelName(level: Int): String = when (level) {
        1 -> "FULL"
        2 -> "REDUCED"
        3 -> "MINIMAL"
        4 -> "NONE"
        else -> throw NullPointerException()
    }

    /**
     * Null and "*" both become "*"; any other string is returned unchanged.
     */
    fun normalizeWildcard(value: String?): String =
        if (value == null || "*" == value) "*" else value

    /**
     * Unknown states return the text "null", not a Kotlin null, so callers always get a string.
     */
    fun getInitStateName(state: Int): String = when (state) {
        1 -> "INITIALISED"
        2 -> "INITIALISING"
        3 -> "UNINITIALISED"
        else -> "null"
    }

    /**
     * Codes 1 to 10 give parameter names, e.g. 4 gives "Duration"; others return the text "null".
     */
    fun getEventParamName(param: Int): String = when (param) {
        1 -> "Tags"
        2 -> "Alias"
        3 -> "Type"
        4 -> "Duration"
        5 -> "Channel"
        6 -> "Feature"
        7 -> "Stage"
        8 -> "Campaign"
        9 -> "Data"
        10 -> "URL"
        else -> "null"
    }

    /**
     * Exact, case-sensitive match: "REDUCED" gives 2, "reduced" throws IllegalArgumentException,
     * and null throws NullPointerException first.
     */
    fun parseAttributionLevel(name: String?): Int {
        if (name == null) {
            throw NullPointerException("Name is null")
        }
        return when (name) {
            "FULL"    -> 1
            "REDUCED" -> 2
            "MINIMAL" -> 3
            "NONE"    -> 4
            else      -> throw IllegalArgumentException(
                "No enum constant io.branch.referral.Defines.BranchAttributionLevel.$name"
            )
        }
    }

    /**
     * True as soon as one quirk of that type returns true from a(); no such quirks gives false.
     */
    fun hasSurfaceProcessingQuirk(quirks: QuirkSet): Boolean =
        quirks.quirksOfType(SurfaceProcessingQuirk::class.java).any { (it as SurfaceProcessingQuirk).a() }
}
