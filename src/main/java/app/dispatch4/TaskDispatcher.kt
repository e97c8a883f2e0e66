package app.dispatch4

import app.auth.state.RecaptchaActionType
import app.auth.state.RecaptchaTokenProvider
import app.netstate.Insights
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs a request that the API guards with reCAPTCHA: a token for the action is fetched first and
 * kept in [recaptchaToken] for the API client that sends the request; then the block runs. A
 * failure of either step goes to the caller's error mapping, so the caller always gets a result.
 */
open class TaskDispatcher(private val tokenProvider: RecaptchaTokenProvider) {

    /** The token of the guarded request now running; null outside one. */
    @Volatile
    var recaptchaToken: String? = null
        private set

    suspend fun <T> runWithRecaptcha(
        id: String,
        block: suspend () -> T,
        onError: suspend (Throwable) -> T,
        actionType: RecaptchaActionType,
    ): T = try {
        recaptchaToken = tokenProvider.getToken(actionType)
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Only whether an id was given is logged, never the id (an email or a card number) itself.
        Insights.logAuth("Guarded request failed (${actionType.name}, id present: ${id.isNotEmpty()})")
        onError(e)
    } finally {
        recaptchaToken = null
    }

    /** The gift card services' name for [runWithRecaptcha]. */
    suspend fun <T> execute(
        id: String,
        block: suspend () -> T,
        onError: suspend (Throwable) -> T,
        actionType: RecaptchaActionType,
    ): T = runWithRecaptcha(id, block, onError, actionType)
}
