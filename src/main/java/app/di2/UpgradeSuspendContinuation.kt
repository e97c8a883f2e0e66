/*
 * Continuation for UserRepository.checkForUpgrade: invokeSuspend stores the resumed result, sets
 * label's sign bit to mark a resume, and re-enters checkForUpgrade with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di2

import app.user.UserRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UpgradeSuspendContinuation(
    val repository: UserRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repository.checkForUpgrade(null, this)
    }
}
