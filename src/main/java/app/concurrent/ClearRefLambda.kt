/*
 * A two-argument suspend lambda that sets the shared ObjectRef's element to null when run and
 * finishes with Unit, never suspending.
 */
package app.concurrent

import kotlin.Function2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

class ClearRefLambda(
    val ref: Ref.ObjectRef<Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Unit?, Continuation<*>, Any?> {
    override fun invokeSuspend(result: Any?): Any {
        ref.element = null
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each new instance is bound to the same ref, so every invocation clears the one shared
        // holder.
        return ClearRefLambda(ref, completion as Continuation<Any?>)
    }

    override fun invoke(value: Unit?, completion: Continuation<*>): Any? {
        return (create(value, completion) as ClearRefLambda).invokeSuspend(Unit)
    }
}
