package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias CoroutineJob = kotlinx.coroutines.Job
typealias CancellableContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>

/** BuildersKt.launch with the arguments of launch$default (see k0_2.s). */
object CoroutineBuildersKt {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
    ): Job = k0_2.s(scope, context, start, block, mask)
}

/** kotlinx.coroutines.delay. */
object DelayHelper {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    suspend fun delay(duration: Duration) = kotlinx.coroutines.delay(duration)
}

/** kotlinx.coroutines.withContext. */
suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(context, block)

/** Dispatchers: io = Dispatchers.IO. */
object DispatcherProvider {
    @JvmStatic
    val io: CoroutineDispatcher
        get() = Dispatchers.IO
}
