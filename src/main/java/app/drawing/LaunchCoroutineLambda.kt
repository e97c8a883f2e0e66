/*
 * Suspend block that passes its scope to k0_2.s with a LocationCallbackAdapter built from the
 * timeout and the target state. It finishes when that call returns.
 */
package app.drawing

import app.coroutines.k0_2
import app.compat.util.LocationCallbackAdapter
import app.runtime.MutableState as c1_2
import kotlinx.coroutines.CoroutineScope

class LaunchCoroutineLambda(
    private val timeoutMillis: Long,
    private val target: c1_2<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        k0_2.s(
            scope,
            null,
            null,
            LocationCallbackAdapter(
                timeoutMillis,
                target,
                null,
                5
            ),
            3
        )
    }
}
