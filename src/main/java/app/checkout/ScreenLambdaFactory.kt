package app.checkout

import components.loadingOverlay
import mfa.MfaState
import mfa.MfaStatus

// Composable lambdas of several screens merged into one class; [selector] picks the lambda. The kinds no in-build
// code builds stand in ScreenLambdaFactoryUnusedKinds.kt (out of the build).
class ScreenLambdaFactory(
    @JvmField val selector: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * The meaning of p0..p3 depends on selector. p2 is cast to h3.s_2 in every branch except 3,
     * and p3 is read as an Int flag word. A wrong argument type fails at its cast with
     * ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (selector) {
            27 -> {
                val state = p1 as MfaState
                val composer = p2 as h3.s_2
                // The overlay flag is true only for MfaStatus.LOADING; every other status passes
                // false.
                loadingOverlay(0, composer, state.status == MfaStatus.LOADING)
                Unit
            }
            else -> throw IllegalArgumentException("No composable lambda for ScreenLambdaFactory selector " + selector)
        }
    }
}
