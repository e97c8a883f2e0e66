/*
 * Runs one of three suspendable lambdas chosen by kind, each taking three arguments with the
 * continuation last. invoke never runs the current instance's body: it builds a fresh instance,
 * copies in the input and starts it with a successful Unit result. Kind 0 finishes at once, kind 1
 * waits on a session handler, and any other kind reads a file through a closable scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.productdetail

import app.camera.SessionCoroutine
import app.ui.deals.readFileOrThrow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import v7.ClosableScope
import v7.SessionHandler

class ProductDetailCoroutine(
    arity: Int,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {

    /** Invalid-selection count for kind 0, resume label for the other kinds. */
    var label: Int = 0
    /**
     * Holds the ProductDetailState for kind 0, the SessionHandler for kind 1 and the ClosableScope
     * for every other kind.
     */
    var input: Any? = null

    /**
     * Makes a kind 1 lambda whose handler is reused by every copy that invoke builds.
     */
    constructor(handler: SessionHandler, completion: Continuation<Any?>?) : this(3, completion, 1) {
        input = handler
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val coroutine = ProductDetailCoroutine(3, p3 as Continuation<Any?>, 0)
                coroutine.input = p1 as ProductDetailState
                // Any Number is accepted and toInt truncates it. Invoking with (state, 3,
                // continuation) returns state.copy(invalidSelections = 3) right away.
                coroutine.label = (p2 as Number).toInt()
                return coroutine.invokeSuspend(Result.success(Unit))
            }

            1 -> {
                val coroutine = ProductDetailCoroutine(this.input as SessionHandler, p3 as Continuation<Any?>)
                return coroutine.invokeSuspend(Result.success(Unit))
            }

            else -> {
                val scope = p1 as ClosableScope
                val coroutine = ProductDetailCoroutine(3, p3 as Continuation<Any?>, 2)
                coroutine.input = scope
                return coroutine.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val state = input as ProductDetailState
                return state.copy(invalidSelections = label)
            }

            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val handler = input as SessionHandler
                        // Set before the call so that a resume after awaitReady suspends takes the
                        // label 1 branch.
                        label = 1
                        // Calls the suspend function with this lambda as its continuation.
                        val awaitReady = SessionHandler::awaitReady as (SessionHandler, Continuation<Any?>) -> Any?
                        if (awaitReady(handler, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    // A failure from awaitReady is rethrown here; otherwise the lambda ends with
                    // Unit.
                    1 -> result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = input as ClosableScope
                        // Set first because readFileOrThrow may suspend and later resume this
                        // lambda. Its return value, either the result or COROUTINE_SUSPENDED, goes
                        // straight back to the caller.
                        label = 1
                        if (scope.closed.get()) {
                            throw IllegalStateException("This scope has already been closed.")
                        }
                        // Calls the suspend function with this lambda as its continuation.
                        val readFile = ::readFileOrThrow as (Any?, Any?, Continuation<Any?>) -> Any?
                        return readFile(scope.file, SessionCoroutine(scope, null, 5), this)
                    }

                    // On resume, the read result becomes the lambda's result, or its failure is
                    // rethrown.
                    1 -> return result.getOrThrow()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
