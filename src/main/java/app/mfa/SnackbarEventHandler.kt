/*
 * Shows one snackbar for a single verification event, then removes that event from the view
 * model's queue. handle picks the message by the event's type, preferring a textOverrides field
 * over a constructor string. It sets the container colour on the screen's snackbar state and shows
 * the message with an upper-cased dismiss label. Because showSnackbar suspends until the snackbar
 * is gone, the queue is pruned only after dismissal or timeout, and not at all if the coroutine is
 * cancelled first.
 */
package app.mfa

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import java.util.Locale

/**
 * timestamp and fallbackTimestamp are colours: timestamp is applied for sent, resent and failed
 * events, fallbackTimestamp for expired and account-created ones.
 */
class SnackbarEventHandler(
    private val event: MfaMessageBase?,
    private val screenState: MfaScreenState,
    private val timestamp: Color,
    private val textOverrides: MfaMessages?,
    private val sentMessage: String,
    private val resentMessage: String,
    private val fallbackTimestamp: Color,
    private val expiredMessage: String,
    private val failedMessage: String,
    private val viewModel: MfaViewModel,
    private val snackbarStateSource: State<SnackbarState>
) {
    /**
     * Returns at once for a null event. Otherwise exactly one branch runs. An event of any other
     * subtype throws NoWhenBranchMatchedException before the queue is touched.
     */
    suspend fun handle() {
        val event = this.event ?: return
        // The colour is written onto the same object whose snackbarHostState shows the message, so
        // it is set before showSnackbar is called.
        val snackbarContainerColor = screenState.snackbarState
        val event2 = event
        if (event2 is CodeSentEvent) {
            // Overrides are matched by field, not by event name: sent uses codeInvalid, resent
            // uses general, expired uses codeIssued, failed uses codeMax. A null textOverrides or
            // a null field falls back to the constructor string.
            val text = textOverrides?.codeInvalid ?: sentMessage
            val value = snackbarStateSource.value
            snackbarContainerColor.snackbarContainerColor = timestamp
            val snackbarHostState = snackbarContainerColor.snackbarHostState
            // The dismiss label is read from snackbarStateSource, not screenState. Locale.ROOT
            // keeps upper-casing independent of the device locale, so "dismiss" always becomes
            // "DISMISS".
            val uppercase = value.snackbarDismiss.uppercase(Locale.ROOT)
            snackbarHostState.showSnackbar(text, uppercase, duration = SnackbarDuration.Long)
        } else {
            if (event2 is CodeResentEvent) {
                val resentText = textOverrides?.general ?: resentMessage
                val resentState = snackbarContainerColor
                val value2 = snackbarStateSource.value
                val color = timestamp
                resentState.snackbarContainerColor = color
                val snackbarHostState2 = resentState.snackbarHostState
                val upperCase2 = value2.snackbarDismiss.uppercase(Locale.ROOT)
                snackbarHostState2.showSnackbar(resentText, upperCase2, duration = SnackbarDuration.Long)
            } else {
                if (event2 is CodeExpiredEvent) {
                    val expiredText = textOverrides?.codeIssued ?: expiredMessage
                    val snackbarState = snackbarContainerColor
                    val snackbarState2 = snackbarStateSource.value
                    val color2 = fallbackTimestamp
                    snackbarState.snackbarContainerColor = color2
                    val snackbarHostState3 = snackbarState.snackbarHostState
                    val upperCase3 = snackbarState2.snackbarDismiss.uppercase(Locale.ROOT)
                    snackbarHostState3.showSnackbar(expiredText, upperCase3, duration = SnackbarDuration.Long)
                } else {
                    if (event2 is VerificationFailedEvent) {
                        val text2 = textOverrides?.codeMax ?: failedMessage
                        val snackbarContainerColor2 = screenState.snackbarState
                        val snackbarState3 = snackbarStateSource.value
                        val timestamp = this.timestamp
                        snackbarContainerColor2.snackbarContainerColor = timestamp
                        val snackbarHostState4 = snackbarContainerColor2.snackbarHostState
                        val upperCase4 = snackbarState3.snackbarDismiss.uppercase(Locale.ROOT)
                        snackbarHostState4.showSnackbar(text2, upperCase4, duration = SnackbarDuration.Long)
                    } else {
                        if (event2 is AccountCreatedEvent) {
                            val snackbarContainerColor3 = screenState.snackbarState
                            val snackbarState4 = snackbarStateSource.value
                            val timestamp2 = this.fallbackTimestamp
                            snackbarContainerColor3.snackbarContainerColor = timestamp2
                            val snackbarHostState5 = snackbarContainerColor3.snackbarHostState
                            val upperCase5 = snackbarState4.snackbarDismiss.uppercase(Locale.ROOT)
                            // Account creation has neither an override nor a constructor string,
                            // so its text is fixed.
                            snackbarHostState5.showSnackbar("Account Created", upperCase5, duration = SnackbarDuration.Long)
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }
        // Drop every queued message with the handled event's id, retrying until the swap succeeds.
        val queue = viewModel.snackbarQueue
        // Each attempt rereads the list. For example, with queued ids [1, 2, 1] and event id 1,
        // the stored list becomes [2].
        while (true) {
            val current = queue.value
            val remaining = current.filter { it.id != event.id }
            if (queue.compareAndSet(current, remaining)) {
                break
            }
        }
    }

}
