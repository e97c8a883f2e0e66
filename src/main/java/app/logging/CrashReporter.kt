package app.logging

import app.netstate.Insights

/** Non-fatal error reports and the local logger, through the app's Insights facade. */
object CrashReporter {
    @JvmStatic
    fun logger(): Logger2 = Insights.logger

    /** Records a caught error (or an error state) under its classification without crashing. */
    @JvmStatic
    fun logNonFatal(error: Any?, classification: Any?) {
        Insights.logError(error, classification)
    }
}
