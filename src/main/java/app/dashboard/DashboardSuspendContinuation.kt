/*
 * Acts as the continuation for DashboardPromoLoader.filterVisiblePromos. On resume it stores the
 * result and sets the top bit of label, the usual Kotlin marker for a resumed call. It then
 * re-enters that method, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dashboard

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DashboardSuspendContinuation(
    val owner: DashboardPromoLoader,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.filterVisiblePromos(this)
    }

    var result: Any? = null
    var label: Int = 0
}
