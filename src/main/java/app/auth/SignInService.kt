/*
 * Signs users in by email, by social provider, or by sending a verification code, each through
 * AccountRepository, and turns the outcome into an AuthResult. A successful login is logged by
 * which token fields are present and wrapped in SignInDone. Every thrown error goes through
 * toSignInFailure, which reports it and maps HTTP error bodies and status codes to specific
 * states. The TaskDispatcher is used only through authTracker.
 */
package app.auth

import android.util.Log
import app.account.AccountRepository
import app.dispatch4.TaskDispatcher
import app.auth.state.AuthResult
import app.auth.state.HandshakeErrorState
import app.auth.state.InvalidCode
import app.auth.state.RecaptchaRequired
import app.auth.state.SignInDone
import app.auth.state.UnknownFailure
import app.errors3.ValidationError
import app.netstate.Insights
import com.selnonex.dairyqueen.common.network.responses.auth.SignInResponse
import javax.inject.Inject
import retrofit2.HttpException

class SignInService @Inject constructor(
    private val userRepository: AccountRepository,
    private val taskDispatcher: TaskDispatcher
) {

    /**
     * Whether emailCode is null selects which repository call is made. Any throwable from either
     * call or from logging becomes a failure state instead of propagating.
     */
    suspend fun signIn(email: String, password: String, emailCode: String?): AuthResult = try {
        val loginInfo = when (emailCode) {
            null -> userRepository.requestPasswordReset(email, password)
            else -> userRepository.loginWithEmail(email, password, emailCode)
        }
        logSignInResponse(loginInfo)

        SignInDone(loginInfo)
    } catch (e: Throwable) {
        toSignInFailure(e)
    }

    /** The recaptcha runner that guards the sign-in request. */
    val authTracker: TaskDispatcher get() = taskDispatcher

    /** The error mapping the recaptcha runner applies to a failed sign-in request. */
    fun mapError(e: Throwable): AuthResult = toSignInFailure(e)

    /**
     * Checks run in order, so body markers win over the status code. For example, a 401 whose body
     * contains "CodeIssued" yields RecaptchaRequired, not HandshakeErrorState. Matching is
     * case-sensitive. Non-HTTP errors and other codes give UnknownFailure.
     */
    fun toSignInFailure(e: Throwable): AuthResult {
        Insights.reportThrowable(e, AuthAuth.INSTANCE)
        if (e is HttpException) {
            // The error body can only be read once
            val errorBody = e.response()?.errorBody()?.string()
            if (errorBody
                    ?.contains("CodeIssued", false) == true
            ) {
                return RecaptchaRequired
            }
            if (errorBody?.contains("CodeInvalid", false) == true
            ) {
                return InvalidCode()
            }
            if (e.code() == 400 || e.code() == 401) {
                return HandshakeErrorState(ValidationError(e.message ?: "Unknown error"))
            }

        }

        return UnknownFailure
    }

    /**
     * Logs only whether each field is non-null, as true or false, never the token values
     * themselves.
     */
    private fun logSignInResponse(loginInfo: SignInResponse) {
        Insights.logAuth(
            Log.ERROR, """
            Login response expected values:
            externalId: ${loginInfo.externalId != null}
            loyaltyAccessToken: ${loginInfo.loyaltyAccessToken != null}
            checkoutAccessToken: ${loginInfo.checkoutAccessToken != null}
            loyaltyAuthenticationToken: ${loginInfo.loyaltyAuthenticationToken != null}
            """.trimIndent()
        )
    }

    suspend fun signInWithCredentials(
        provider: String,
        accessToken: String,
        csrf: String
    ): AuthResult = try {
        val loginInfo = userRepository.loginWithSocial(provider, accessToken, csrf)
        logSignInResponse(loginInfo)

        SignInDone(loginInfo)
    } catch (e: Throwable) {
        toSignInFailure(e)
    }

    /**
     * Only a lookup that completes without throwing yields RecaptchaRequired. Errors are mapped
     * the same way as in signIn.
     */
    suspend fun sendVerificationCode(emailId: String): AuthResult = try {
        userRepository.getLoyaltyInfo(emailId)
        RecaptchaRequired
    } catch (e: Throwable) {
        toSignInFailure(e)
    }

}
