/*
 * Routes one argument from the sign-up screen to one of three actions chosen by variant: opening a
 * URL in the fragment's activity, starting a token sign-in coroutine in the view model's scope, or
 * resetting the status to Idle and recording a Google sign-up error. Each branch casts the
 * argument to the type it needs, so a value of the wrong type throws ClassCastException.
 */
package signup

import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.features.signupv2.SignUpV2Fragment
import coroutines.Launcher
import helpers.UrlOpener
import lifecycle.ViewModelScopes
import tasks.SuspendTask

/** Sign-up callbacks: [variant] 0 opens a URL, 1 signs in with a Google token, any other value handles a Google sign-in error. */
class SignUpCallbacks(
    val fragment: SignUpV2Fragment,
    val variant: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val url = p1 as String
                val activity = fragment.requireActivity()
                UrlOpener.open(activity, url)
                return Unit
            }

            1 -> {
                val token = p1 as String
                val viewModel = fragment.viewModel
                // Loading is shown before the launch, so the indicator appears before the sign-in
                // work starts.
                viewModel.showLoading()
                Launcher.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    null,
                    null,
                    SuspendTask(viewModel, token, null, 15, false),
                    3
                )
                return Unit
            }

            else -> {
                val error = p1 as Throwable
                val viewModel = fragment.viewModel
                viewModel.updateStatus(SignUpStatus.Idle)
                viewModel.analytics.trackSignUpError(error, SignUpMethod.Google)
                return Unit
            }
        }
    }
}
