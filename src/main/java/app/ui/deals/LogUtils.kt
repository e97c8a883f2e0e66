/*
 * Extension that forwards a message to MessageLogger, ignoring its receiver.
 */
package app.ui.deals

import app.tasks2.AnalyticsClient

object LogUtils {

    fun AnalyticsClient.logMessage(message: String) {
        MessageLogger.reportMessage(AnalyticsClient.Companion, message, 3)
    }
}
