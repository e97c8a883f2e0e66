package app.coroutines

import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel

/** Scope, job and dispatcher factories of kotlinx.coroutines under the names the app's code uses. */
object CoroutineBuilders {
    /** CoroutineScope(context). */
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** CoroutineScope(context). */
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** Cancels the scope's job with an optional cause. */
    @JvmStatic
    fun cancelScope(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)

    /** The executor as a coroutine dispatcher. */
    @JvmStatic
    fun asDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()

    @JvmStatic
    fun newSupervisorJob(): Job = SupervisorJob()

    /** coroutineScope(block), called with the caller's continuation; returns the suspension marker or the result. */
    @JvmStatic
    fun <R> runScoped(block: Function2<CoroutineScope, Continuation<R>, Any?>, continuation: Continuation<R>): Any? =
        h0_2.c(block, continuation)
}
