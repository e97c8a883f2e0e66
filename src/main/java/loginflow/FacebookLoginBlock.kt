package loginflow

import kotlinx.coroutines.CoroutineScope
import signin.FacebookLoginResult
import signin.SignInCallbacks
import kotlin.coroutines.Continuation

/**
 * The sign-in sheet's Facebook sign-in (DelegatingCallback kind 18, launched in the view model's scope after a
 * Facebook login): the login's token and user id go to the server through the sheet's view model
 * (SignInCallbacks.signInWithFacebook). [completion] and [kind] are the compiled block's (19 the only one built).
 */
class FacebookLoginBlock(
    private val result: FacebookLoginResult,
    private val viewModel: SignInCallbacks,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.signInWithFacebook(result)
    }
}
