package app.inapp.backevent

import android.window.BackEvent

import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.ui.inappmessage.views.IInAppMessageBackEventListener

/**
 * Manage logging within [IInAppMessageBackEventListener].
 */
object InAppBackEventLogger {
    /**
     * Logs at verbose priority that a back gesture started on the given listener.
     */
    @JvmStatic
    fun logBackStarted(inAppMessageBackEventListener: IInAppMessageBackEventListener, backEvent: BackEvent) {
        // The message is supplied as a lambda, so building it is left to the logger.
        inAppMessageBackEventListener.brazelog(BrazeLogger.Priority.V) { backStartedMessage() }
    }

    /**
     * Static for Java callers, like logBackStarted.
     */
    @JvmStatic
    fun backStartedMessage(): String {
        return "IInAppMessageBackEventListener: onBackStarted() called."
    }

}
