/*
 * Sends messages and classified errors both to Crashlytics and to the AppLogs sinks. logMessage
 * and logError check Firebase initialization first. logError formats the error and its context
 * into one log line, submits that line, and then submits the exception with the context as custom
 * keys. logMessage and logException set the tag on every AppLogs sink before writing, so the entry
 * carries that tag.
 */
package app.netstate

import app.ui.deals.CrashReporting
import app.wrapper.DelegatingCallbacks
import crashcore.LogTask
import crashtasks.ExceptionTask
import logging.AppLogs
import platform.FirebaseApp

internal class CoreLogger {

    /**
     * Example: a message x with context {A=1, B=null} gives "Error encountered: x Context: [A=1,
     * B=null]". An empty context leaves only the trailing space. The message comes from the
     * constructor cause, so it is that cause's toString, or null.
     */
    fun formatError(e: ClassifiedException, context: LinkedHashMap<String, String?>): String {
        return if (context.isNotEmpty()) {
            "Error encountered: ${e.message} ${context.entries.map { "${it.key}=${it.value}" }.joinToString(", ", "Context: [", "]")}"
        } else {
            "Error encountered: ${e.message} "
        }
    }

    fun logMessage(tag: String, message: String) {
        val firebaseReady = try {
            FirebaseApp.getInstance()
            true
        } catch (_: IllegalStateException) {
            // FirebaseApp not initialized
            false
        }
        if (firebaseReady) {
            val core = CrashReporting.getCrashlytics().core
            // The log timestamp is the number of milliseconds since the core's startTime.
            val elapsed = System.currentTimeMillis() - core.startTime
            core.workers.common.submit(LogTask(core, elapsed, message, 0))
        }
        // Without Firebase, the message still goes to the AppLogs sinks.
        AppLogs.all.forEach {
            it.delegate.set(tag)
        }
        AppLogs.logInfo(message)
        mapOf("tag" to tag)
    }

    fun logError(e: ClassifiedException, context: LinkedHashMap<String, String?>) {
        try {
            FirebaseApp.getInstance()
        } catch (_: IllegalStateException) {
            // Without Firebase, only a debug line is written and nothing reaches Crashlytics.
            AppLogs.logDebug()
            return
        }
        try {
            val reportMessage = formatError(e, context)
            val core = CrashReporting.getCrashlytics().core
            val elapsed = System.currentTimeMillis() - core.startTime
            core.workers.common.submit(LogTask(core, elapsed, reportMessage, 0))

            val crashlytics2 = CrashReporting.getCrashlytics()
            val dispatcher = DelegatingCallbacks(8, false)
            dispatcher.delegate = HashMap<String, String>()
            // Null context values become the string "null" through toString.
            for ((k, v) in context) {
                (dispatcher.delegate as HashMap<String, String>)[k] = v.toString()
            }
            val customKeys = dispatcher.delegate as HashMap<String, String>
            val core2 = crashlytics2.core
            core2.workers.common.submit(ExceptionTask(core2, e, customKeys, 5))
        } catch (_: Throwable) {
            AppLogs.warn()
        }
    }

    fun logException(tag: String, e: Throwable?) {
        AppLogs.all.forEach {
            it.delegate.set(tag)
        }
        AppLogs.logException(e)
    }

    fun logVerbose(message: String) {
        AppLogs.logVerbose(message)
    }

    fun logFailure(message: String, e: Throwable?) {
        // A present throwable is logged at error level with the message, and a null throwable logs
        // the message at debug level only.
        if (e != null) {
            AppLogs.logError(e, message)
        } else {
            AppLogs.logDebug(message)
        }
    }

}
