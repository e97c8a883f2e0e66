/*
 * Top-level entry points that hand messages and errors to a lazily created InsightsReporter. Each
 * call builds a fresh NetworkInfoCollector and turns its pairs into a map as context. The report
 * functions first run the caller's block on that collector, so callers can add keys before
 * conversion. With toMap, a duplicated key keeps its last value.
 */
package app.netstate

import app.core.ErrorMapper
import bootstrap.LazyInitializer
import com.selnonex.dairyqueen.common.domain.user.User

private val crashlyticsLazy = lazy(LazyInitializer(7))

private val analyticsLazy = lazy(LazyInitializer(8))

/**
 * The lazy value is created on the first getReporter call and reused after that.
 */
private val reporter = lazy(LazyInitializer(9))

/**
 * logAuth has the same body as logMessage, including the Unnamed default flow.
 */
fun logAuth(message: String, flow: AppFlow = AppFlow.Unnamed) {
    getReporter().logMessage(message, flow, NetworkInfoCollector().toPairList().toMap())
}

fun logMessage(message: String, flow: AppFlow = AppFlow.Unnamed) {
    getReporter().logMessage(message, flow, NetworkInfoCollector().toPairList().toMap())
}

fun logError(e: Throwable) {
    // A bare throwable is logged as a message, not as a classified error.
    getReporter().logThrowable(e, AppFlow.Unnamed, NetworkInfoCollector().toPairList().toMap())
}

fun reportException(
    e: Throwable,
    classification: ErrorMapper,
    appFlow: AppFlow,
    context: NetworkInfoCollector.() -> Unit
) {
    // The argument order differs from this function's signature, with appFlow placed before
    // classification.
    getReporter().reportException(
        e,
        appFlow,
        classification,
        NetworkInfoCollector().apply(context).toPairList().toMap()
    )
}

fun reportClassification(
    classification: ErrorMapper,
    flow: AppFlow = AppFlow.Unnamed,
    block: NetworkInfoCollector.() -> Unit = {}
) {
    getReporter().logClassification(
        classification,
        flow,
        NetworkInfoCollector().apply(block).toPairList().toMap()
    )
}

/**
 * This forwards unchanged to reportException and only adds default arguments.
 */
fun reportThrowable(
    e: Throwable,
    classification: ErrorMapper,
    flow: AppFlow = AppFlow.Unnamed,
    block: NetworkInfoCollector.() -> Unit = {}
) {
    reportException(e, classification, flow, block)
}

private fun getReporter(): InsightsReporter {
    return reporter.value as InsightsReporter
}

fun logVerbose(message: String) {
    getReporter().logVerbose(message)
}

fun logUserLogin(user: User) {
    getReporter().logUserProfile(user)
}

fun logFailure(message: String, e: Throwable?) {
    getReporter().logFailure(message, e)
}
