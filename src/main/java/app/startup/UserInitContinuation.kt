/*
 * Saves what StartupViewModel.initializeSession needs across a suspension. On resume it stores the
 * incoming result, sets the high bit of resumeFlags, and calls initializeSession again with itself
 * as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.startup

import com.selnonex.dairyqueen.common.domain.user.User
import app.cart3.InProgressCart
import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UserInitContinuation(
    val outer: StartupViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var user: User? = null
    var userStore: InProgressCart? = null
    var result: Result<Any?> = Result.success(null)
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit so initializeSession resumes from its saved state.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        // Passing this object back gives initializeSession the stored result and fields.
        return StartupViewModel.initializeSession(outer, this)
    }
}
