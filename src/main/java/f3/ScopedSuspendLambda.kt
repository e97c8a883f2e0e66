package f3

import app.renlavik.MyDqViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A coroutine body launched in a view model's scope, in the compiled form launch takes (scope and continuation
 * given); [kind] selects which one runs. Kind 22: the account hub loads the signed-in user afresh when it opens,
 * so its header shows current details (signed out: nothing to load).
 */
class ScopedSuspendLambda(
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = {
            when (kind) {
                22 -> (owner as MyDqViewModel).userRepository.refreshUser(true)
                else -> throw IllegalStateException("No suspend body $kind")
            }
        }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
