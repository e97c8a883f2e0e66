/*
 * Holds the saved result and step of a suspended LoadingActivity.handleLaunchState call and
 * re-enters it on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.startup

import com.selnonex.dairyqueen.features.initialization.LoadingActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadingContinuation(
    val activity: LoadingActivity,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var pendingState: ForceUpgrade? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORs the sign bit into label, keeping the saved step in the lower bits, then calls
        // handleLaunchState again with null and this continuation.
        this.label = label or Integer.MIN_VALUE
        return LoadingActivity.handleLaunchState(activity, null, this)
    }
}
