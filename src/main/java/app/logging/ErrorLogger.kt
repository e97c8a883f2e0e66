package app.logging

import app.netstate.Insights

/** Logs a caught error under the classification that names where it arose (local log and crash reports). */
object ErrorLogger {
    @JvmStatic
    fun logError(error: Throwable?, classification: Any?) {
        Insights.logThrowable(error, classification)
    }

    @JvmStatic
    fun log(error: Throwable?, classification: Any?) = logError(error, classification)
}
