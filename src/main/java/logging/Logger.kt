package logging

import android.util.Log
import app.netstate.Insights
import timber.log.Timber

/**
 * The screens' short logging calls. Debug lines stay local; errors go on to Insights, which also
 * reports them to Crashlytics.
 */
object Logger {

    /** This logger, for callers that hold it in a local first. */
    @JvmStatic
    val instance: Logger
        get() = this

    @JvmStatic
    val DEFAULT: Logger
        get() = this

    /** The local log itself, for callers that write to it directly. */
    @JvmField
    val Forest: Timber.Forest = Timber.Forest

    @JvmStatic
    fun insights(): Insights.Reporter = Insights.reporter()

    @JvmStatic
    fun debug(message: String?) {
        Timber.d("%s", message)
    }

    @JvmStatic
    fun d(message: String?) {
        debug(message)
    }

    @JvmStatic
    fun e(throwable: Throwable?) {
        error(throwable)
    }

    /** A throwable with what it was about (a log tag, an error key or a message block). */
    @JvmStatic
    @JvmOverloads
    fun error(throwable: Throwable?, classification: Any? = null) {
        Insights.logError(throwable, classification)
    }

    /** A line under a tag, with the throwable that caused it. */
    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) {
        Timber.tag(tag).e(throwable, "%s", message)
        Insights.logError(throwable, "$tag: $message")
    }

    /** A classification or message that is logged at the given priority, error by default. */
    @JvmStatic
    @JvmOverloads
    fun log(classification: Any?, context: Any? = null, priority: Int = Log.ERROR) {
        if (priority >= Log.WARN) {
            Insights.report(classification, context)
        } else {
            Insights.logEvent(classification)
        }
    }

    @JvmStatic
    fun log(message: String) {
        debug(message)
    }

    /** A warning line with the throwable behind it; warnings also become Crashlytics log lines through Insights. */
    @JvmStatic
    fun logWarning(message: String, throwable: Throwable?) {
        Timber.w(throwable, "%s", message)
        Insights.reportWarning(message)
    }

    @JvmStatic
    @JvmOverloads
    fun logError(throwable: Throwable?, classification: Any? = null, context: Any? = null, flags: Int = 0) {
        Insights.logError(throwable, classification ?: context)
    }

    @JvmStatic
    fun logMessage(message: () -> String) {
        Insights.logMessage(message())
    }

    @JvmStatic
    fun logException(throwable: Throwable?) {
        Insights.logException(throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun reportThrowable(throwable: Throwable?, classification: Any? = null) {
        Insights.reportThrowable(throwable, classification)
    }

    /** A problem without a throwable; details builds the text that goes with it. */
    @JvmStatic
    @JvmOverloads
    fun reportClassification(classification: Any?, details: (() -> String)? = null) {
        Insights.reportClassification(classification, details)
    }
}
