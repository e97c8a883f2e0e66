/*
 * Keeps the resume label and last result of a suspended MenuRepository.fetchMenu call and
 * re-enters fetchMenu with this frame when resumed.
 */
package app.messaging

import app.menu.MenuRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Minimal coroutine resume shim for [MenuRepository.fetchMenu]. */
class ResumeContinuation(
    @JvmField
    val repository: MenuRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The top bit is set and the rest kept, so label 2 becomes Int.MIN_VALUE + 2.
        this.label = this.label or Int.MIN_VALUE
        return repository.fetchMenu(this)
    }
}
