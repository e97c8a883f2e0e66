/*
 * Static entry points that run kotlinx.coroutines builders and suspend functions for callers that
 * hold no suspend context. s and d turn mask bits and nulls into defaults, then call launch or
 * async on the given scope. y, c and b cast a private suspend function's reference to a plain
 * function type whose last parameter is the caller's Continuation. Each returns either the result
 * or the suspension marker, with that continuation resumed later. o and f read and cancel the job
 * of a context.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * kotlinx.coroutines builders and Job functions under their shrunk names. s and d take the
 * arguments of launch$default and async$default: bit 1 of mask leaves context at its default,
 * bit 2 start.
 */
object k0_2 {
    /**
     * A null context or start also falls back to its default. For example, mask 2 with a non-null
     * context keeps that context but uses CoroutineStart.DEFAULT.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun s(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block as suspend CoroutineScope.() -> Unit,
    )

    /**
     * Same mask and null rules as s, but async is used, so the returned Deferred carries the
     * block's result.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> d(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<T>, Any?>,
        mask: Int,
    ): Deferred<T> = scope.async(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block as suspend CoroutineScope.() -> T,
    )

    /** isActive of a context's job. */
    @JvmStatic
    fun o(context: CoroutineContext): Boolean = context.isActive

    /** Cancels a context's job. */
    @JvmStatic
    fun f(context: CoroutineContext, cause: CancellationException?) = context.cancel(cause)

    /** withContext(context, block), called with the caller's continuation. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> y(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<T>, Any?>, continuation: Continuation<T>): Any? =
        (::withContextOf as Function3<CoroutineContext, Any, Continuation<T>, Any?>)
            .invoke(context, block, continuation)

    /**
     * The block is typed Any so that the reference can be cast. The compiled suspend function
     * takes a trailing Continuation, which is why the cast to Function3 of context, block and
     * continuation lines up.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun withContextOf(context: CoroutineContext, block: Any): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)
}

/** CoroutineScope functions under their shrunk names: a = CoroutineScope(context), c = coroutineScope. */
object h0_2 {
    /**
     * kotlinx's CoroutineScope(context) adds a Job when the context has none.
     */
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /**
     * Same pattern as y, with one argument before the continuation. The result is the block's
     * value or the suspension marker.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> c(block: Function2<CoroutineScope, Continuation<R>, Any?>, continuation: Continuation<R>): Any? =
        (::coroutineScopeOf as Function2<Any, Continuation<R>, Any?>)
            .invoke(block, continuation)

    @Suppress("UNCHECKED_CAST")
    private suspend fun coroutineScopeOf(block: Any): Any? =
        coroutineScope(block as suspend CoroutineScope.() -> Any?)
}

/** delay(timeMillis), called with the caller's continuation (b and c). */
object r0_2 {
    /**
     * A delay of zero or less returns at once without suspending.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(timeMillis: Long, continuation: Continuation<Unit>): Any? =
        (::delayOf as Function2<Long, Continuation<Unit>, Any?>).invoke(timeMillis, continuation)

    /**
     * Delegates to b, so both behave the same.
     */
    @JvmStatic
    fun c(timeMillis: Long, continuation: Continuation<Unit>): Any? = b(timeMillis, continuation)

    private suspend fun delayOf(timeMillis: Long) = delay(timeMillis)
}
