/*
 * Stores the resume result and step of a suspended SplashScreenPreloader.preload call and
 * re-enters preload with itself when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.startup

import kotlin.coroutines.jvm.internal.ContinuationImpl

class PreloadContinuation(val owner: SplashScreenPreloader, backingFieldCompletion: ContinuationImpl?) : ContinuationImpl(backingFieldCompletion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is set while the lower bits keep the saved step.
        this.label = label or Integer.MIN_VALUE

        return owner.preload(this);
    }
}
