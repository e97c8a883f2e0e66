package app.netstate

import app.core.ErrorMapper
import app.reflect.ConfigHelpers
import com.selnonex.dairyqueen.common.domain.user.User
import java.util.concurrent.CancellationException

/**
 * Routes calls from the Insights functions to CoreLogger, using ContextEnricher to build the
 * tagged context for errors. reportException and logClassification enrich the error, log it to
 * AppLogs under flow.name, and then send it to Crashlytics. Failures inside that path are logged
 * under INSIGHTS_ERROR instead of propagating. A CancellationException is logged as a plain
 * message and never reaches logError.
 */
internal class InsightsReporter(
    val coreLogger: CoreLogger,
    val contextEnricher: ContextEnricher
) {

    fun logMessage(
        message: String,
        flow: AppFlow,
        mergedContext: Map<String, String>
    ) {
        // Map toString renders the context, so {A=1} becomes "\nContext: {A=1}", and an empty map
        // adds nothing.
        val context = if (mergedContext.isNotEmpty()) "\nContext: " + mergedContext else ""
        // Messages are tagged with flow.tag, while errors below use flow.name.
        coreLogger.logMessage(flow.tag, ConfigHelpers.concat3(message, " ", context))
    }

    fun logThrowable(e: Throwable?, flow: AppFlow, mergedContext: Map<String, String>) {
        val message = e?.message
        val context = if (mergedContext.isNotEmpty()) "\nContext: " + mergedContext else ""
        coreLogger.logMessage(flow.tag, ConfigHelpers.concat3(message, " ", context))
    }

    fun logClassification(
        classification: ErrorMapper,
        flow: AppFlow,
        mergedContext: Map<String, String>
    ) {
        try {
            val (wrappedError, map) = contextEnricher.buildContext(null, classification, flow, mergedContext)
            coreLogger.logException(flow.name, wrappedError)
            coreLogger.logError(wrappedError, map)
        } catch (t: Throwable) {
            coreLogger.logException("INSIGHTS_ERROR", t)
        }
    }

    fun reportException(ex: Throwable?, flow: AppFlow, classification: ErrorMapper, mergedContext: Map<String, String>) {
        // Kotlin coroutine cancellation is this same java.util.concurrent type, so cancelled work
        // is logged as a message, not as a reported error.
        if (ex is CancellationException) {
            logThrowable(ex, flow, mergedContext)
            return
        }

        try {
            val (wrappedError, map) = contextEnricher.buildContext(ex, classification, flow, mergedContext)
            coreLogger.logException(flow.name, wrappedError)
            coreLogger.logError(wrappedError, map)
        } catch (t: Throwable) {
            coreLogger.logException("INSIGHTS_ERROR", t)
        }
    }

    fun logUserProfile(user: User) {
        val favoriteStoreNumbers = user.favoriteStoreNumbers
        val favoriteLocations = user.favoriteLocations
        try {
            // The line is logged under AppFlow.Auth with an empty context, so it has no Context
            // suffix.
            logMessage("User logged in: $favoriteLocations | $favoriteStoreNumbers", AppFlow.Auth, emptyMap())
            contextEnricher.logFavoritesContext(
                favoriteLocations,
                favoriteStoreNumbers,
                user.isAccountComplete.toString()
            )
        } catch (t: Throwable) {
            coreLogger.logException("INSIGHTS_ERROR", t)
        }
    }

    fun logVerbose(message: String) {
        coreLogger.logVerbose(message)
    }

    fun logFailure(message: String, e: Throwable?) {
        coreLogger.logFailure(message, e)
    }
}
