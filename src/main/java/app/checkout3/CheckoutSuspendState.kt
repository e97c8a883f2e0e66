package app.checkout3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Encapsulates the state required for suspension in a coroutine.
 * This class helps maintain the state across suspension points in coroutines.
 *
 */
class CheckoutSuspendState(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    // Current state label of the suspending function
    @JvmField var label: Int = 0
    // Result passed in when the coroutine is resumed
    @JvmField var result: Any? = null
    /**
     * invokeSuspend re-enters handleSubmitResult with only null arguments and this continuation,
     * so values still needed after resuming are kept in these fields between suspension points.
     */
    @JvmField var onError: ((ErrorState?) -> Unit)? = null
    @JvmField var onSuccess: ((Any?) -> Unit)? = null
    @JvmField var owner: ErrorState? = null
    @JvmField var key: String? = null

    /**
     * Overrides the general invokeSuspend method of ContinuationImpl.
     * This method is called to resume a suspended coroutine.
     *
     * @param result The result of the suspended computation.
     * @return The result of the operation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Store the result provided
        this.result = result
        // Mark the call as a resumption
        label = label or Int.MIN_VALUE
        // Re-enter the suspending function
        return handleSubmitResult(null, null, null, null, null, null, this)
    }
}
