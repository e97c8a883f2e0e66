@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.camera.work

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.auth.SignInService

/**
 * Several suspend lambdas sharing one class; [kind] selects the body that runs. The app builds kind 9 (the sign-in's
 * error mapping, app/auth/SignInInteractor.kt); the other kinds are in CameraSuspendLambdaUnusedKinds.kt, out of the
 * build.
 */
class CameraSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invokeSuspend. It is fixed at construction and copied by create.
     */
    @JvmField val kind: Int
    @JvmField var first: Any? = null
    @JvmField val second: Any?

    /**
     * Leaves first null. create fills it from the value it receives.
     */
    constructor(second: Any?, completion: Continuation<*>?, kind: Int) :
        super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.second = second
    }

    /**
     * Kinds built with the two-argument constructor take value as first.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda: CameraSuspendLambda = CameraSuspendLambda(second as SignInService?, completion, 9).also { it.first = value }
        return lambda as Continuation<Unit>
    }

    /**
     * p1 is a Throwable for 9. Every kind runs the fresh copy with a successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Throwable?, p2 as Continuation<*>) as CameraSuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            9 -> {
                // first is read before the result check. The mapped error from mapError becomes
                // the lambda's return value.
                val throwable = first as Throwable
                result.getOrThrow()
                return ((second as SignInService).mapError(throwable))
            }
        }
        return Unit
    }
}
