package app.netstate

import android.util.Log
import app.logging.Logger2
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selnonex.dairyqueen.common.domain.user.User
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * The app's one logging and crash-reporting entry point. Every line goes to the local log (Timber)
 * under its flow's tag; warnings, errors and throwables also go to Crashlytics once Firebase is
 * initialized, with the flow and the caller's context as custom keys.
 *
 * Callers pass a classification (an error key, a tracked event, a log tag) whose toString names
 * where the problem arose, or a block that builds the message. The Int a decompiled caller passes
 * last is a defaults mask and carries no meaning here, except where it is named a priority.
 */
object Insights {

    /** The local logger, for callers that write tagged lines of a flow themselves. */
    @JvmField
    val logger: Logger2 = Logger2()

    @JvmStatic
    fun logger(): Logger2 = logger

    /** The logger under the name the network state provider reads before it reports a failure. */
    @JvmField
    val crashlyticsLazy: Logger2 = logger

    /** The reporter of flows and sessions; read by the start-up code. */
    @get:JvmName("reporterInstance")
    val reporter: Reporter = Reporter()

    @JvmStatic
    fun reporter(): Reporter = reporter

    @JvmStatic
    fun getReporter(): Reporter = reporter

    /** Crash reporting under its own name; the calls are the ones here. */
    val crashlytics: Insights
        get() = this

    /**
     * Reports a throwable under its classification. Callers name the classification by several
     * names (tag, name, kind, exceptionType, caller, collector); each means the same thing, and the
     * first one given is used. The context is a flow, a message block, or extra work.
     */
    @JvmStatic
    @JvmOverloads
    fun reportThrowable(
        throwable: Throwable? = null,
        classification: Any? = null,
        context: Any? = null,
        flags: Int = 0,
        tag: Any? = null,
        name: Any? = null,
        kind: Any? = null,
        exceptionType: Any? = null,
        extras: Any? = null,
        th: Throwable? = null,
        caller: Any? = null,
        t: Throwable? = null,
        collector: Any? = null,
    ) {
        val error = throwable ?: th ?: t
        val key = classification ?: tag ?: name ?: kind ?: exceptionType ?: caller ?: collector
        report(Log.ERROR, error, key, context, flowOf(context))
    }

    @JvmStatic
    fun reportException(
        ex: Throwable? = null,
        event: Any? = null,
        appFlow: AppFlow = AppFlow.Unnamed,
        customAttributes: Any? = null,
        throwable: Throwable? = null,
        exceptionType: Any? = null,
        context: AppFlow? = null,
        parameters: Map<String, String> = emptyMap(),
    ) {
        report(
            Log.ERROR,
            ex ?: throwable,
            event ?: exceptionType,
            customAttributes,
            context ?: appFlow,
            parameters
        )
    }

    @JvmStatic
    fun logAndManuallyReportError(throwable: Throwable?, classification: Any?) {
        report(Log.ERROR, throwable, classification, null, AppFlow.Unnamed)
    }

    @JvmStatic
    fun logException(throwable: Throwable?, classification: Any? = null) {
        report(Log.ERROR, throwable, classification, null, AppFlow.Unnamed)
    }

    @JvmStatic
    fun logThrowable(throwable: Throwable?, classification: Any? = null) {
        report(Log.ERROR, throwable, classification, null, AppFlow.Unnamed)
    }

    @JvmStatic
    fun recordError(throwable: Throwable?, message: () -> String) {
        report(Log.ERROR, throwable, message, null, AppFlow.Unnamed)
    }

    @JvmStatic
    fun error(throwable: Throwable?, classification: Any? = null) {
        report(Log.ERROR, throwable, classification, null, AppFlow.Unnamed)
    }

    /**
     * An error, or a classification standing for one. The first argument may also be the message,
     * with the throwable second.
     */
    @JvmStatic
    @JvmOverloads
    fun logError(error: Any?, classification: Any? = null, flags: Int = 0) {
        if (error is Throwable) {
            report(Log.ERROR, error, classification, null, AppFlow.Unnamed)
        } else if (classification is Throwable) {
            report(Log.ERROR, classification, error, null, AppFlow.Unnamed)
        } else {
            report(Log.ERROR, null, error, classification, AppFlow.Unnamed)
        }
    }

    /** A throwable with a block that builds its message (also as a trailing lambda). */
    @JvmStatic
    fun logError(error: Throwable?, message: () -> String) {
        report(Log.ERROR, error, message, null, AppFlow.Unnamed)
    }

    @JvmStatic
    fun logErrorMessage(message: String, throwable: Throwable?) {
        report(Log.ERROR, throwable, message, null, AppFlow.Unnamed)
    }

    /** A throwable with its classification, or a message with the throwable behind it (or none). */
    @JvmStatic
    fun logFailure(first: Any?, second: Any?) {
        if (first is Throwable) {
            report(Log.ERROR, first, second, null, AppFlow.Unnamed)
        } else {
            report(Log.ERROR, second as? Throwable, first, null, AppFlow.Unnamed)
        }
    }

    /** A throwable, or a classification that stands for a problem without one. */
    @JvmStatic
    @JvmOverloads
    fun report(value: Any?, classification: Any? = null, flags: Int = 0) {
        if (value is Throwable) {
            report(Log.ERROR, value, classification, null, AppFlow.Unnamed)
        } else {
            report(Log.ERROR, null, value, classification, AppFlow.Unnamed)
        }
    }

    /**
     * A problem known by its classification alone. The context is a flow, or a block that builds
     * the message.
     */
    @JvmStatic
    @JvmOverloads
    fun reportClassification(classification: Any?, context: Any? = null, flags: Int = 0) {
        report(Log.ERROR, null, classification, context, flowOf(context))
    }

    @JvmStatic
    fun warn(classification: Any?) {
        report(Log.WARN, null, classification, null, AppFlow.Unnamed)
    }

    @JvmStatic
    fun reportWarning(classification: Any?) {
        report(Log.WARN, null, classification, null, AppFlow.Unnamed)
    }

    /** Logs the classification, then runs what the caller does instead. */
    @JvmStatic
    inline fun logE(classification: Any?, then: () -> Unit = {}) {
        logError(classification)
        then()
    }

    @JvmStatic
    @JvmOverloads
    fun logMessage(message: String?, flow: AppFlow? = null, flags: Int = 0, source: AppFlow? = null) {
        write(Log.INFO, flow ?: source ?: AppFlow.Unnamed, message.orEmpty(), null)
    }

    @JvmStatic
    fun reportMessage(message: String?) {
        write(Log.INFO, AppFlow.Unnamed, message.orEmpty(), null)
    }

    /** A message of a flow with its context pairs, or a classification with no message. */
    @JvmStatic
    @JvmOverloads
    fun logEvent(message: Any?, flow: AppFlow? = null, context: Map<String, String> = emptyMap()) {
        write(Log.INFO, flow ?: AppFlow.Unnamed, describe(message).orEmpty(), null, context)
    }

    @JvmStatic
    fun recordStringMessage(message: String, flow: AppFlow, context: Any?) {
        write(Log.INFO, flow, message, null, contextOf(context))
    }

    @JvmStatic
    fun logAuth(message: String) {
        write(Log.INFO, AppFlow.Auth, message, null)
    }

    @JvmStatic
    fun logAuth(logLevel: Int, message: String) {
        write(logLevel, AppFlow.Auth, message, null)
    }

    @JvmStatic
    fun logVerbose(message: String?) {
        write(Log.VERBOSE, AppFlow.Unnamed, message.orEmpty(), null)
    }

    @JvmStatic
    fun reportVerbose(message: String?) {
        write(Log.VERBOSE, AppFlow.Unnamed, message.orEmpty(), null)
    }

    @JvmStatic
    fun log(message: String?) {
        write(Log.DEBUG, AppFlow.Unnamed, message.orEmpty(), null)
    }

    @JvmStatic
    fun log(priority: Int, message: String?) {
        write(priority, AppFlow.Unnamed, message.orEmpty(), null)
    }

    @JvmStatic
    fun log(message: () -> String) {
        write(Log.DEBUG, AppFlow.Unnamed, message(), null)
    }

    /** A throwable (or a classification) with what it was about. */
    @JvmStatic
    fun log(value: Any?, classification: Any?) {
        if (value is Throwable) {
            report(Log.ERROR, value, classification, null, AppFlow.Unnamed)
        } else {
            report(Log.ERROR, null, value, classification, AppFlow.Unnamed)
        }
    }

    /** The signed-in user's favorites go into the log line and become custom keys. */
    @JvmStatic
    fun logUserLogin(user: User) {
        val favoriteLocations = user.favoriteLocations
        val favoriteStoreNumbers = user.favoriteStoreNumbers
        write(Log.INFO, AppFlow.Auth, "User logged in: $favoriteLocations | $favoriteStoreNumbers", null)
        withCrashlytics {
            it.setCustomKey("FAVORITE_LOCATIONS", favoriteLocations ?: "NULL")
            it.setCustomKey("FAVORITE_STORE_NUMBERS", favoriteStoreNumbers ?: "NULL")
        }
    }

    /**
     * A cancellation is only logged, never reported as a crash. The classification names the
     * problem; the detail adds a message when it is one or builds one.
     */
    private fun report(
        priority: Int,
        throwable: Throwable?,
        classification: Any?,
        detail: Any?,
        flow: AppFlow,
        context: Map<String, String> = contextOf(detail),
    ) {
        val key = describe(classification)
        val message = listOfNotNull(key, describe(detail), throwable?.message).joinToString(": ")
        if (throwable is CancellationException) {
            write(Log.INFO, flow, message, throwable, context)
            return
        }
        write(priority, flow, message, throwable, context)
        withCrashlytics {
            it.setCustomKey("APP_FLOW", flow.name)
            if (key != null) it.setCustomKey("TAG", key)
            context.forEach { (k, v) -> it.setCustomKey(k, v) }
            if (throwable != null) it.recordException(throwable)
        }
    }

    /** One local line; warnings and worse also become Crashlytics log lines. */
    private fun write(
        priority: Int,
        flow: AppFlow,
        message: String,
        throwable: Throwable?,
        context: Map<String, String> = emptyMap(),
    ) {
        val text = if (context.isNotEmpty()) "$message\nContext: $context" else message
        Timber.tag(flow.tag).log(priority, throwable, "%s", text)
        if (priority >= Log.WARN) {
            withCrashlytics { it.log("${flow.tag}: $text") }
        }
    }

    /** Without an initialized FirebaseApp nothing is sent, and reporting never throws. */
    private inline fun withCrashlytics(block: (FirebaseCrashlytics) -> Unit) {
        try {
            FirebaseApp.getInstance()
        } catch (_: IllegalStateException) {
            return
        }
        try {
            block(FirebaseCrashlytics.getInstance())
        } catch (t: Throwable) {
            Timber.tag("INSIGHTS_ERROR").e(t)
        }
    }

    private fun describe(value: Any?): String? = when (value) {
        null, is Unit, is AppFlow -> null
        is Function0<*> -> value.invoke()?.takeUnless { it is Unit }?.toString()
        is Function<*> -> null
        else -> value.toString()
    }

    private fun flowOf(context: Any?): AppFlow = context as? AppFlow ?: AppFlow.Unnamed

    @Suppress("UNCHECKED_CAST")
    private fun contextOf(value: Any?): Map<String, String> = when (value) {
        is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to v.toString() }
        is List<*> -> value.filterIsInstance<Pair<*, *>>().associate { (k, v) -> k.toString() to v.toString() }
        // A block that adds the network details (or others) to a fresh collector, whose pairs become the context.
        is Function1<*, *> -> contextOf(NetworkInfoCollector().also { (value as (NetworkInfoCollector) -> Unit)(it) }.details)
        else -> emptyMap()
    }

    /** Flow messages with context, and the session the reports belong to. */
    class Reporter {

        /** The local logger, also as coreLogger for callers that only reach the lower layer. */
        val logger: Logger2
            get() = Insights.logger

        val coreLogger: Logger2
            get() = Insights.logger

        val sessionStore: SessionStore = SessionStore()

        fun logMessage(message: String, flow: AppFlow, context: Map<String, String>) {
            write(Log.INFO, flow, message, null, context)
        }

        /** A user action of a flow, such as signing out, as a line of that flow. */
        fun trackEvent(message: String, flow: AppFlow, context: Map<String, String>) {
            write(Log.INFO, flow, message, null, context)
        }

        /** Whose session the next reports belong to; all nulls when the user signs out. */
        val userTracker: UserTracker = UserTracker()

        fun reportMessage(
            message: String,
            context: AppFlow = AppFlow.Unnamed,
            parameters: Map<String, String> = emptyMap(),
        ) {
            write(Log.INFO, context, message, null, parameters)
        }
    }

    /** Names the signed-in user on later crash reports. */
    class UserTracker {
        fun setUser(id: String?, email: String?, name: String?) {
            withCrashlytics { it.setUserId(id.orEmpty()) }
        }
    }

    /** Keeps the session id and stamps every later report with it. */
    class SessionStore {
        var sessionId: String? = null
            private set

        fun setSessionId(id: String) {
            sessionId = id
            withCrashlytics { it.setCustomKey("SESSION_ID", id) }
        }
    }
}
