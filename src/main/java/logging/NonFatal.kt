package logging

import app.core.ErrorMapper
import app.netstate.Insights

/** Where non-fatal errors go: the app's error reporting. */
val crashlytics: Insights
    get() = Insights

/** Reports a non-fatal error under [error]'s classification, with [message] as its detail. */
fun nonFatal(crashlytics: Insights, error: ErrorMapper, message: () -> String) {
    Insights.reportClassification(error, message, 2)
}
