/*
 * A two-argument suspend lambda that passes the back event's progress through ProgressEasing.curve
 * and snaps callback.animatedValue to the result. invoke builds a fresh instance through create
 * and starts it with a Unit result. invokeSuspend then runs as a two-state machine over label.
 * Both index values run identical bodies.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose2

import backnavigation.BackEventInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import material.ProgressEasing

class FloatAnimationLambda(
    val callback: BackHandlerCallback,
    val backEvent: BackEventInfo,
    continuation: Continuation<Any?>?,
    val index: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    /**
     * The scope argument is ignored. The copy shares callback and backEvent and differs only in
     * its completion and in starting with label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        when (index) {
            0 ->
                return FloatAnimationLambda(callback, backEvent, continuation, 0)
            else ->
                return FloatAnimationLambda(callback, backEvent, continuation, 1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val continuation = completion as Continuation<*>
        when (index) {
            0 ->
                return (create(scope, continuation) as FloatAnimationLambda).invokeSuspend(Result.success(Unit))
            else ->
                return (create(scope, continuation) as FloatAnimationLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (index) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // This branch is the resumption after snapTo suspended. A failed Result is
                    // rethrown here; otherwise the lambda finishes with Unit.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val animatedValue = callback.animatedValue
                    val progress = ProgressEasing.curve.transform(backEvent.progress)
                    // label is set before snapTo so that, if snapTo suspends, the later resume
                    // enters the label 1 branch instead of starting over.
                    label = 1
                    // If snapTo returns the suspension marker, it is passed up the stack and this
                    // method runs again when resumed.
                    if (animatedValue.snapTo(progress, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val animatedValue = callback.animatedValue
                    val progress = ProgressEasing.curve.transform(backEvent.progress)
                    label = 1
                    if (animatedValue.snapTo(progress, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
