/*
 * Writes one token string into a preferences editor of type a_2, with the key picked by variant.
 * invoke makes a fresh copy through create, which stores its first argument as the editor, then
 * runs that copy's body at once. The body never suspends, so the call returns Unit directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.ui.deals.u9_2
import z7.a_2

// Stores a token in the preferences: variant 0 the BFF token, otherwise the refresh token
class SaveTokenLambda(
    val tokenValue: String,
    completion: kotlin.coroutines.Continuation<Any?>?,
    val variant: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Set only by create; invokeSuspend casts it to a_2, so an editor of any other type throws
     * ClassCastException.
     */
    var editor: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        // The new instance keeps this token and variant, so one template can be invoked many
        // times.
        val lambda = SaveTokenLambda(tokenValue, completion as kotlin.coroutines.Continuation<Any?>, variant)
        lambda.editor = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            // Both branches take the same path; variant only matters inside invokeSuspend.
            0 -> (create(p1, p2 as Continuation<*>) as SaveTokenLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2 as Continuation<*>) as SaveTokenLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure passed in on resume before any write happens.
        result.getOrThrow()
        return when (variant) {
            0 -> {
                val corruption = editor as a_2
                // The key name goes through u9_2.l before it is used, not as written.
                val key = u9_2.l("PREF_BFF_TOKEN")
                corruption.h(key, tokenValue)
                Unit
            }

            else -> {
                val corruption = editor as a_2
                val key = u9_2.l("PREF_REFRESH_TOKEN")
                corruption.h(key, tokenValue)
                Unit
            }
        }
    }
}
