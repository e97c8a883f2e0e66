package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/*
 * kotlinx.coroutines types and builders under the names the app's code uses.
 */

typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias ScopeHandle = kotlinx.coroutines.CoroutineScope
typealias Scope = kotlinx.coroutines.CoroutineScope
typealias JobBase = kotlinx.coroutines.Job
typealias ParentJob = kotlinx.coroutines.Job
typealias DeferredJob<T> = kotlinx.coroutines.Deferred<T>
typealias CoroutineJobImpl = kotlinx.coroutines.Job
typealias TaskDispatcher = kotlinx.coroutines.CoroutineDispatcher
typealias NamedContextElement = kotlinx.coroutines.CoroutineName

/** launch with the arguments of launch$default: bit 1 of mask leaves context at its default, bit 2 start. */
object Launcher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
    ): Job = app.coroutines.k0_2.s(scope, context, start, block, mask)
}

typealias TaskLauncher = Launcher
typealias CoroutineLauncher = Launcher
typealias Launchers = Launcher

/** CoroutineScope(context). */
object ScopeFactory {
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
}

/** A supervisor job under parent: a failing child does not cancel its siblings. */
@Suppress("FunctionName")
fun SupervisedJob(parent: Job?): Job = kotlinx.coroutines.SupervisorJob(parent)

/** Runs a block in a new coroutine scope (coroutineScope) and returns when all its children are done. */
object ScopeRunner {
    suspend fun runInScope(block: suspend CoroutineScope.() -> Unit) = coroutineScope(block)
}
