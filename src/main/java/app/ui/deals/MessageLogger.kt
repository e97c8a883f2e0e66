/*
 * Wraps a message and its kind in a MessageEvent and passes it to the shared Reporting client,
 * except for the NONE kind.
 */
package app.ui.deals

import app.reporting.Reporter
import app.reporting.Reporting
import app.signals.MessageEvent
import app.signals.MessageKind

const val ZERO = 0

fun Reporter.reportMessage(
    message: String,
    kind: MessageKind
) {
    val client = Reporting.client
    val key = MessageEvent(kind, message)
    when (kind) {
        // Messages of this kind are not forwarded.
        MessageKind.NONE -> return
        else -> client.onResult(key)
    }
}
