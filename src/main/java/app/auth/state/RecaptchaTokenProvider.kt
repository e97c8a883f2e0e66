/*
 * Maps a RecaptchaActionType to a reCAPTCHA action and fetches a token for it through the given
 * client. Any failure from the client is turned into an InitializationException instead of
 * returning a value.
 */
package app.auth.state

import app.coroutines.InitializationException
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient

class RecaptchaTokenProvider(val recaptchaClient: RecaptchaClient) {
    suspend fun getToken(actionType: RecaptchaActionType): String {
        val action =
                when (actionType) {
                    RecaptchaActionType.LOGIN -> RecaptchaAction.LOGIN
                    // OTHER has no built-in action, so it is sent as a custom action named
                    // "other".
                    RecaptchaActionType.OTHER -> RecaptchaAction.custom("other")
                }

        val tokenResult: Result<String> = recaptchaClient.execute(action)

        return tokenResult.getOrElse {
            // The client's failure is kept as the cause, and code 6 is passed through as given.
            throw InitializationException(6, "Recaptcha token unavailable", it)
        }
    }
}
