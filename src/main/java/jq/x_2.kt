/*
 * Continuation for a suspend call on subscriberGate: on resumption it stores the result, sets the
 * sign bit of resultState and calls subscriberGate.a with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jq

import kotlin.coroutines.jvm.internal.ContinuationImpl

class x_2(
    @JvmField val subscriberGate: y_2,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var delegate: Any? = null
    @JvmField var result: Any? = null
    @JvmField var resultState: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering the suspend function.
        resultState = resultState or Int.MIN_VALUE
        return subscriberGate.a(null, this)
    }
}
