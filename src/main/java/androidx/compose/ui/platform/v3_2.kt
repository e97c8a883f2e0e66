package androidx.compose.ui.platform

import androidx.compose.material3.SnackbarDuration
import app.compose2.s8_2
import app.di2.SignUpCompletedMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Launched-effect bodies of the app that the shrinker merged under this name. Kind 9, the main activity's snackbar
 * (SignUpSuccessSnackbar): the oldest queued event shows its message (the sign-up success text, else the try-again
 * text) with the dismiss action for a short time, then it is marked handled.
 */
class v3_2(
    private val events: Any?,
    private val hostState: Any?,
    private val successMessage: Any?,
    private val actionLabel: Any?,
    private val markEventHandled: Any?,
    private val errorMessage: Any?,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = {
            val event = (events as List<*>).firstOrNull()
            if (event != null) {
                val message = if (event is SignUpCompletedMessage) successMessage else errorMessage
                s8_2.c(hostState as s8_2, message as String, actionLabel as String, SnackbarDuration.Short, 0)
                @Suppress("UNCHECKED_CAST")
                (markEventHandled as Function1<Any?, Any?>).invoke(event)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
