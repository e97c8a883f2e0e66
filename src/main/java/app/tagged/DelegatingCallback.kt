/*
 * Routes sign-in callback events and a view-binding root lookup to the object held in target,
 * choosing behaviour by the integer kind. For the Facebook callbacks, kind 18 treats target as a
 * SignInFragment and drives its view model directly. Every other kind treats target as a
 * SignUpV2Fragment and forwards the token, account id, error or cancel to its view model. Each
 * branch casts target without checking, so target and kind must agree or the cast throws.
 */
package app.tagged

import android.view.View
import binding.BaseLinks
import appdata.LocaleProvider
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.features.signupv2.SignUpV2Fragment
import app.coroutines.CoroutineBuildersKt
import loginflow.FacebookLoginBlock
import signin.FacebookLoginResult
import signin.ScanForDineInErrorType
import signin.SignInCallback
import signin.SignInFragment
import social.FacebookLoginError
import lifecycle.ViewModelScopes

/**
 * Depending on this signal, the delegating callback will forward calls
 * to different delegate implementations.
 */
class DelegatingCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : SignInCallback, BaseLinks {


    /**
     * Stores the provider as target with kind 5, the only kind this constructor sets.
     */
    constructor(localeProvider: LocaleProvider) : this(
        target = localeProvider,
        kind = 5
    )

    /** Kind 24 is the onboarding screen's view binding: its root coordinator layout. */
    override fun getRoot(): View = target as View

    override fun onSuccess(result: FacebookLoginResult) {
        when (this.kind) {
            18 -> {
                val viewModel = (target as SignInFragment).viewModel()
                viewModel.showLoading()
                // Loading is shown before the job starts, so the screen is already busy while
                // FacebookLoginBlock runs in the scope obtained for this view model.
                CoroutineBuildersKt.startJob(ViewModelScopes.scopeOf(viewModel),
                    block = FacebookLoginBlock(result, viewModel, null, 19))
            }
            else -> (target as SignUpV2Fragment).viewModel().onFacebookSuccess(
                token = result.token,
                accountId = result.accountId
            )
        }
    }

    override fun onError(error: FacebookLoginError) {
        when (this.kind) {
            18 -> {
                val viewModel = (target as SignInFragment).viewModel()
                // Kind 18 first shows the Facebook login error, then records the failure with the
                // sign-up tracker; the sign-up branch only passes the error on.
                viewModel.showError(ScanForDineInErrorType.FACEBOOK_LOGIN)
                viewModel.signUpTracker.trackFailure(error, SignUpMethod.Facebook)
            }
            else -> (target as SignUpV2Fragment).viewModel().onFacebookError(
                exception = error
            )
        }
    }


    override fun onCancel() {
        when (this.kind) {
            // Sign-in cancels through the fragment's own cancel handler, while the sign-up view
            // model gets its Facebook-specific cancel call.
            18 -> (target as SignInFragment).viewModel().onLoginCancelled()
            else -> (target as SignUpV2Fragment).viewModel().onFacebookCancel()
        }
    }

}
