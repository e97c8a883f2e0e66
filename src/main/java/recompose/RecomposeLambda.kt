package recompose

import app.di2.SignUpSuccessSnackbar
import h3.j_2
import runtime.SlotComposer

/**
 * Restart blocks of composables that take two arguments: kind 2 replays
 * SignUpSuccessSnackbar.showSignUpSuccessSnackbar with the caller's bits, forced to recompose.
 */
class RecomposeLambda(val first: Any?, val second: Any?, val changed: Int, val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as SlotComposer
        when (kind) {
            else -> SignUpSuccessSnackbar.showSignUpSuccessSnackbar(
                first as List<*>,
                second as Function1<*, *>,
                composer,
                j_2.o(changed or 1)
            )
        }
    }
}
