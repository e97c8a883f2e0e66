/*
 * Continuation for a suspend call on gate: on resumption it stores the result, sets the sign bit
 * of resultState and passes gate and itself back to v0_2.a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jq

import kotlin.coroutines.jvm.internal.ContinuationImpl

class u0_2(
    @JvmField val gate: v0_2,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var delegate: v0_2? = null
    @JvmField var result: Any? = null
    @JvmField var resultState: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering the suspend function.
        resultState = resultState or Int.MIN_VALUE
        return v0_2.a(gate, this)
    }
}
