/*
 * Continuation that resumes owner.fetchAddress. On resumption it stores the incoming result, sets
 * the sign bit of signState and calls fetchAddress again with itself, so that call gets its saved
 * state back. The suppression permits subclassing the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.delivery.search

import app.delegate.DelegateAdapterLibraryKinds
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeFetchContinuation(
    val owner: DelegateAdapterLibraryKinds,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var signState: Int = 0

    override fun invokeSuspend(signature: Result<Any?>): Any? {
        this.result = signature
        this.signState = signState or Int.MIN_VALUE
        return owner.fetchAddress(null, this)
    }
}
