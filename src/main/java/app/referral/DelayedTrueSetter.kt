package app.referral

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Sets the provided [visibleState] to `true` after a 250 millisecond delay.
 */
class DelayedTrueSetter(
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused. If the coroutine is cancelled during the delay, the state is never set.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(250.milliseconds)
        visibleState.value = true
    }
}
