/*
 * Holds two coroutine helpers. wrapError rebuilds the two handled error types from the job and
 * option id. await suspends until a ListenableFuture finishes.
 */
package app.ui.deals

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

object FutureAwaiter {

    fun wrapError(job: i7.a_2, optionId: String?, error: Exception): Exception {

        // Only the two matched types produce a return value; any other error makes the function
        // throw instead.
        return when (error) {
            is j7.a_2 -> {
                j7.a_2(job, optionId)
            }
            is j7.b_2 -> {
                j7.b_2(job, optionId)
            }
            else -> {
                throw l7.a_2()
            }
        }
    }
    suspend fun <T> ListenableFuture<T?>.await(): T? {

        try {
            // An already finished future returns at once without suspending.
            if (this.isDone) {
                return w5.g_2.j(this)
            }
        } catch (error: ExecutionException) {
            // Rethrows the cause so callers see the underlying failure rather than the
            // ExecutionException wrapper.
            throw error.cause!!
        }

        return suspendCancellableCoroutine { continuation ->

            this.addListener(
                w5.n_2(this, continuation),
                w5.l_2.INSTANCE
            )
            // Cancelling the coroutine cancels the future without interrupting it.
            continuation.invokeOnCancellation {
                this.cancel(false)
            }
        }
    }
}
