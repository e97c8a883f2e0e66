/*
 * Continuation for a suspending call in bc.a_2: on resume it stores the result, sets the sign bit
 * of resultState, and re-enters bc.a_2.j with itself.
 */
package app.concurrent

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MutexContinuation(
    val owner: bc.a_2, completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    var resultState = 0

    override fun invokeSuspend(result: Any?): Any {
        this.result = result
        resultState = resultState or Int.MIN_VALUE
        bc.a_2.j(owner, this)
        return COROUTINE_SUSPENDED
    }
}
