/*
 * Continuation for UserRepository.loadUserSession. It keeps the resumed result, a label for the
 * resume point, and fields for a cart and a user that outlive each suspension. invokeSuspend sets
 * label's sign bit and re-enters loadUserSession with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di2

import app.cart3.InProgressCart
import app.user.UserRepository
import com.selnonex.dairyqueen.common.domain.user.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UserSuspendContinuation(
    val repository: UserRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    var session: InProgressCart? = null
    var user: User? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repository.loadUserSession(this)
    }
}
