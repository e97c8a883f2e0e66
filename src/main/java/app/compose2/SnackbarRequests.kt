package app.compose2

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/* The snackbar requests of SingleFlightRunner (the app's snackbar host state), as material3 1.4.0 models them. */

/** SnackbarDuration: Short, Long, Indefinite. */
typealias DisplayDuration = SnackbarDuration

/** SnackbarVisuals: message, actionLabel, withDismissAction, duration. */
typealias RequestSpec = SnackbarVisuals

/** A snackbar request: the message, the action label (null for none) and how long it shows; no dismiss action. */
class SimpleRequestSpec(
    override val message: String,
    override val actionLabel: String?,
    override val duration: DisplayDuration,
) : RequestSpec {
    override val withDismissAction: Boolean
        get() = false

    override fun equals(other: Any?): Boolean =
        other is SimpleRequestSpec && other.message == message && other.actionLabel == actionLabel &&
            other.duration == duration

    override fun hashCode(): Int = (message.hashCode() * 31 + actionLabel.hashCode()) * 31 + duration.hashCode()
}

/**
 * The request on show (SnackbarData): the host resumes the waiting request with ActionPerformed or Dismissed,
 * once (a cancelled or resumed request ignores later calls).
 */
class ActiveRequest(
    override val visuals: RequestSpec,
    private val continuation: CancellableContinuation<Any?>,
) : SnackbarData {
    override fun performAction() {
        if (continuation.isActive) continuation.resume(SnackbarResult.ActionPerformed)
    }

    override fun dismiss() {
        if (continuation.isActive) continuation.resume(SnackbarResult.Dismissed)
    }
}
