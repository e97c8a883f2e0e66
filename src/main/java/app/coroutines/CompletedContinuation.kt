package app.coroutines

import kotlin.coroutines.CoroutineContext

/** [CompletedContinuation]: state of a continuation after it was completed.
 * */
internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: ComposeLambdas? = null,
    @JvmField val onCancellation: ((cause: Throwable, result: Any?, context: CoroutineContext) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null,
)
