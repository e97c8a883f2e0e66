/*
 * Builds one of two auth calls through authRepository.authApi, chosen by mode, and returns that
 * call's result as Any, so callers must cast it to the response type of the mode they passed.
 */
package app.account

import com.selnonex.dairyqueen.common.network.requests.auth.GetChallengeRequest
import com.selnonex.dairyqueen.common.network.requests.auth.LoginRequest

// Mode 0 requests a login challenge; any other mode logs in with an empty password.
class AuthRequestLambda(
    private val username: String,
    private val authRepository: AccountRepository,
    private val mode: Int,
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        when (mode) {
            // Only the challenge request trims the username; the login branch sends it untrimmed.
            0 -> return authRepository.authApi.getChallenge(
                getChallengeRequest = GetChallengeRequest(username = username.trim())
            )

            else -> return authRepository.authApi.login(
                loginRequest = LoginRequest(
                    username = username,
                    password = "",
                    platform = authRepository.preferences.platform()
                )
            )
        }
    }
}
