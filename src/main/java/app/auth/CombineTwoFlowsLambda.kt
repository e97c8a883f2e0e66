package app.auth

import com.selnonex.dairyqueen.common.domain.user.User
import kotlin.coroutines.Continuation

/**
 * Transform of a two-flow combine; [kind] selects which one runs (arity and completion are the suspend lambda's
 * own and unused). Kind 1 (the account hub's deep link): the deep-link argument is handed on once a user is
 * signed in, so a link to an account screen waits for the user; blank or signed out gives null.
 */
class CombineTwoFlowsLambda(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            1 -> {
                val deepLink = p1 as String?
                val user = p2 as User?
                if (user != null && !deepLink.isNullOrBlank()) deepLink else null
            }
            else -> throw IllegalStateException("No combine body $kind")
        }
    }
}
