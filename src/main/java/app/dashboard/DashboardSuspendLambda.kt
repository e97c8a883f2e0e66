/*
 * Serves three DashboardPromoLoader calls from one suspend lambda class, picked by variant.
 * Variant 0 runs fetchAppPromos, 1 runs fetchDashboardPromos, and any other value runs
 * filterVisiblePromos. invoke always builds a fresh instance through create and starts it with a
 * Unit result, so each launch has its own label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.dashboard

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class DashboardSuspendLambda(
    val owner: DashboardPromoLoader,
    completion: Continuation<Any?>?,
    val variant: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Label 1 means the owner call suspended earlier and has now resumed, so its value is
        // returned or its exception rethrown. Any other nonzero label throws.
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return result.getOrThrow()
        }
        result.getOrThrow()
        // Set before the call, so a later resume takes the branch above instead of calling the
        // owner again.
        label = 1
        return when (variant) {
            0 -> owner.fetchAppPromos(this)
            1 -> owner.fetchDashboardPromos(this)
            else -> owner.filterVisiblePromos(this)
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (variant) {
            0 -> DashboardSuspendLambda(owner, completion as Continuation<Any?>, 0)
            1 -> DashboardSuspendLambda(owner, completion as Continuation<Any?>, 1)
            else -> DashboardSuspendLambda(owner, completion as Continuation<Any?>, 2)
        }

    override fun invoke(arg1: CoroutineScope, arg2: Continuation<Any?>): Any? =
        when (variant) {
            0 -> (create(arg1, arg2) as DashboardSuspendLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(arg1, arg2) as DashboardSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> (create(arg1, arg2) as DashboardSuspendLambda).invokeSuspend(Result.success(Unit))
        }
}
