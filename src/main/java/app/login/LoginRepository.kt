package app.login

import app.account.AccountRepository
import app.auth.state.RecaptchaActionType
import app.auth.state.RecaptchaTokenProvider
import com.selnonex.dairyqueen.common.network.responses.auth.SignInResponse

/**
 * Email sign-in: a sign-in attempt runs only once reCAPTCHA has answered for the login action
 * (RecaptchaTokenProvider throws when it can't), then goes to the ordering API through the
 * account repository.
 */
class LoginRepository(
    private val accountRepository: AccountRepository,
    private val recaptchaTokenProvider: RecaptchaTokenProvider,
) {
    suspend fun signIn(email: String, password: String, emailCode: String): SignInResponse {
        recaptchaTokenProvider.getToken(RecaptchaActionType.LOGIN)
        return accountRepository.loginWithEmail(email, password, emailCode)
    }
}
