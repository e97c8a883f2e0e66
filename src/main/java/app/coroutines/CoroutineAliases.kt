/*
 * Gives the app's code kotlinx.coroutines under this package's names: type aliases for scope, job
 * and cancellable continuation, plus thin wrappers for launch, delay, withContext, coroutineScope,
 * suspendCancellableCoroutine and Dispatchers.IO. No wrapper keeps state. Each passes its
 * arguments straight through, so cancellation, dispatch and exceptions behave as the library's do.
 * Two entry points take the block as a plain Function2 of scope and continuation: launch hands it
 * to k0_2.s, and runWithContext casts it to a suspend lambda.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as kotlinxLaunch

/**
 * These are aliases, not new types, so values pass freely between these names and the library's.
 */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias CoroutineJob = kotlinx.coroutines.Job
typealias CancellableContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>

/** BuildersKt.launch with the arguments of launch$default (see k0_2.s). */
object CoroutineBuildersKt {
    // JvmStatic lets Java call CoroutineBuildersKt.launch without going through INSTANCE. The
    // nullable context and start go to k0_2.s unchanged, along with the mask.
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
    ): Job = k0_2.s(scope, context, start, block, mask)

    /** launch with the default context and start: [block] runs in [scope]. */
    @JvmStatic
    fun startJob(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.kotlinxLaunch(block = block)
}

/** kotlinx.coroutines.delay. */
object DelayHelper {
    /**
     * Suspends without blocking the thread, and a zero or negative time returns at once.
     * Cancelling the caller ends the wait with a CancellationException.
     */
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /**
     * Same as the Long overload, with the wait given as a Duration.
     */
    suspend fun delay(duration: Duration) = kotlinx.coroutines.delay(duration)
}

/** kotlinx.coroutines.withContext. */
suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(context, block)

/** Dispatchers: io = Dispatchers.IO. */
object DispatcherProvider {
    // The getter reads Dispatchers.IO on each access, which is always the same shared dispatcher.
    @JvmStatic
    val io: CoroutineDispatcher
        get() = Dispatchers.IO
}

/** CoroutineScope(context). */
fun coroutineScopeOf(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

/** kotlinx.coroutines.coroutineScope. */
suspend fun <R> coroutineScope(block: suspend CoroutineScope.() -> R): R = kotlinx.coroutines.coroutineScope(block)

/** kotlinx.coroutines.suspendCancellableCoroutine. */
suspend inline fun <T> suspendCancellableCoroutine(
    crossinline block: (kotlinx.coroutines.CancellableContinuation<T>) -> Unit,
): T = kotlinx.coroutines.suspendCancellableCoroutine(block)

/** kotlinx.coroutines.launch. */
fun CoroutineScope.launch(
    context: CoroutineContext = kotlin.coroutines.EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): Job = kotlinxLaunch(context, start, block)

/** withContext(context, block) for a block written as a Function2 of scope and continuation. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> runWithContext(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<T>, Any?>): T =
    kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> T)
