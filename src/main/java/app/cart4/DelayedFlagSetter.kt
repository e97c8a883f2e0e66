/*
 * Suspending callback that, when run with a coroutine scope, pauses 250 milliseconds and then sets
 * the shared Boolean state it was given to true.
 */
package app.cart4

import app.compose.state.MutableState
import app.coroutines.CoroutineScope
import app.coroutines.DelayHelper
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Waits 250 ms, then raises the flag.
internal class DelayedFlagSetter(private val flag: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DelayHelper.delay(250.toDuration(DurationUnit.MILLISECONDS))
        flag.value = true
    }
}
