/*
 * Runs as a coroutine body that sets the held boolean to true and then finishes with Unit. invoke
 * builds a fresh copy through create, passing on the same holder and mode, and then runs that
 * copy's invokeSuspend with Unit as the starting result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package signup

import kotlinx.coroutines.CoroutineScope
import app.ui.compose2.BooleanStateHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Coroutine block that switches the holder on; both modes run the same body.
internal class ConsentSuspendLambda(
    private val callback: BooleanStateHolder,
    completion: Continuation<Any?>?,
    private val mode: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invokeSuspend(result: Any?): Any? {
        // Rethrows if the coroutine resumed with a failure, so a failed start never reaches
        // setEnabled.
        result.throwOnFailure()
        callback.setEnabled(true)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> {
        return ConsentSuspendLambda(callback, completion as Continuation<Any?>, mode) as Continuation<kotlin.Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(
            scope as CoroutineScope,
            completion as Continuation<Any?>
        ) as ConsentSuspendLambda).invokeSuspend(kotlin.Unit)
    }
}
