/*
 * Groups several small suspend lambdas in one class. Variant picks the body, and input holds the
 * single argument. invoke makes a new instance through create, with the same variant, then runs
 * its body at once without suspending. Variants 0 and 1 remove a token from an a_2 preference
 * editor and return Unit, variant 8 logs an error, and every other variant returns a Boolean test
 * on input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session

import android.util.Log
import app.flow.l1_2
import app.camera2.h2_2
import app.camera2.y1
import app.camera2.z1_2
import h3.t1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import v7.i0_2
import app.ui.deals.u9_2
import z7.a_2

// One suspend lambda class shared by several lambdas, chosen by variant
class SessionStateLambda(
    arity: Int,
    completion: kotlin.coroutines.Continuation<Any?>?,
    val variant: Int
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    /**
     * Filled by create from invoke's first argument; each branch casts or tests it.
     */
    var input: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        // Arity is fixed at 2 here, whatever arity the template was built with.
        val lambda = SessionStateLambda(2, completion as kotlin.coroutines.Continuation<Any?>, variant)
        lambda.input = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch does the same thing; variant only matters in invokeSuspend.
        return when (variant) {
            0 -> (create(p1, p2 as Continuation<*>) as SessionStateLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(p1, p2 as Continuation<*>) as SessionStateLambda).invokeSuspend(Result.success(Unit))
            2 -> (create(p1, p2 as Continuation<*>) as SessionStateLambda).invokeSuspend(Result.success(Unit))
            3 -> (create(p1, p2 as Continuation<*>) as SessionStateLambda).invokeSuspend(Result.success(Unit))
            4 -> (create(p1, p2 as Continuation<*>) as SessionStateLambda).invokeSuspend(Result.success(Unit))
            5 -> (create(p1, p2 as Continuation<*>) as SessionStateLambda).invokeSuspend(Result.success(Unit))
            6 -> (create(p1, p2 as Continuation<*>) as SessionStateLambda).invokeSuspend(Result.success(Unit))
            7 -> (create(p1, p2 as Continuation<*>) as SessionStateLambda).invokeSuspend(Result.success(Unit))
            8 -> (create(p1, p2 as Continuation<*>) as SessionStateLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2 as Continuation<*>) as SessionStateLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure before any branch runs.
        result.getOrThrow()
        return when (variant) {
            // Removes the stored BFF token
            0 -> {
                (input as a_2).f(u9_2.l("PREF_BFF_TOKEN"))
                Unit
            }

            // Removes the stored refresh token
            1 -> {
                (input as a_2).f(u9_2.l("PREF_REFRESH_TOKEN"))
                Unit
            }

            2 -> {
                // Identity check, so an equal but distinct object still yields true.
                input !== l1_2.START
            }

            3 -> {
                // Accepts either type; variant 4 narrows this to y1 alone.
                input is z1_2 || input is y1
            }

            4 -> {
                input is y1
            }

            5 -> {
                // Type test: true for anything that is not an h2_2, including null.
                input !is h2_2
            }

            6 -> {
                // Compares by equals against h2_2 itself, unlike the type test in variant 5.
                input != h2_2
            }

            7 -> {
                // Identity check, so only that exact instance yields true.
                input === t1_2.ShutDown
            }

            // Logs a failed remote config fetch
            8 -> {
                // Input must be a non-null String, or the cast throws before anything is logged.
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: ${input as String}")
                Unit
            }

            else -> {
                // Every variant outside 0 to 8, including negative ones, lands here; null input
                // yields true.
                input !is i0_2
            }
        }
    }
}
