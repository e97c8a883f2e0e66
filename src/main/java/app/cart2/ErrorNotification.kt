package app.cart2

import app.analytics.AnalyticsEventType

/**
 * A cart operation failed; [error] is the operation's error classification (e.g.
 * [UpdateQuantityError]), which tells the cart which message to show.
 */
class ErrorNotification(val error: AnalyticsEventType) : CartNotification() {
    override fun toString(): String = "ErrorNotification(error=$error)"
}
