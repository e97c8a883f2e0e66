/*
 * A cancellation exception that keeps its job and an optional cause, compares by message, job and
 * cause, and skips stack capture.
 */
package app.coroutines

import java.util.concurrent.CancellationException

class JobCancellationException(
    message: String?, cause: Throwable?, job: CoroutineJob?
) : CancellationException(message) {
    @JvmField
    @Transient
    val job: CameraPipeJob? = job

    init {
        if (cause != null) initCause(cause)
    }

    /**
     * Leaves the stack trace empty, so creating one records no frames.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = arrayOf()
        return this
    }

    /**
     * A null job counts as NonCancellable on both sides.
     */
    override fun equals(other: Any?): Boolean =
        other === this ||
                other is JobCancellationException && other.message == message &&
                (other.job ?: NonCancellable) == (job ?: NonCancellable) && other.cause == cause

    override fun toString(): String = "${super.toString()}; job=${job ?: NonCancellable}"
    override fun hashCode(): Int =
        (((message.hashCode() * 31) + (job ?: NonCancellable).hashCode()) * 31) + cause.hashCode()
}
