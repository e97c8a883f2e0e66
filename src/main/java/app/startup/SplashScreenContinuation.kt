/*
 * Carries the resume result and step for a suspended StartupViewModel.fetchSplashScreen call and
 * calls it again with this object on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.startup

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SplashScreenContinuation(val owner: StartupViewModel, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and leaves the lower bits unchanged, so the saved step survives.
        label = label or Integer.MIN_VALUE
        return StartupViewModel.fetchSplashScreen(owner, this)
    }
}
