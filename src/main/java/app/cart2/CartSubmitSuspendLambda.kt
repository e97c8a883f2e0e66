/*
 * Coroutine body that the cart content launches for the cart's event stream. It captures the
 * stream, the built screen state, the resolved message strings and the cart actions, and runs
 * CartScreenState.handleCartEffect with them. invoke makes a fresh copy through create and starts
 * it, and invokeSuspend steps through two states kept in label. The file-level suppressions let it
 * extend the internal SuspendLambda base and make the unchecked casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package app.cart2

import eventstream.EventStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class CartSubmitSuspendLambda(
    @JvmField val events: EventStream,
    @JvmField val cartState: InitializedState,
    @JvmField val emptyCartMessage: String,
    @JvmField val somethingWentWrongMessage: String,
    @JvmField val signInSuccessMessage: String,
    @JvmField val addedToBagMessage: String,
    @JvmField val itemsNotTransferredMessage: String,
    @JvmField val favoriteErrorMessage: String,
    @JvmField val favoriteSavedMessage: String,
    @JvmField val favoriteReorderMessage: String,
    @JvmField val tryAgainMessage: String,
    @JvmField val dismissMessage: String,
    @JvmField val actions: CartActions,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * label is 0 before the first run and 1 once handleCartEffect has been entered.
     */
    @JvmField var label: Int = 0

    /**
     * This copies every captured value into a new instance bound to completion and ignores value.
     * Each start therefore begins at label 0, whatever state this instance is in.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CartSubmitSuspendLambda(
            events,
            cartState,
            emptyCartMessage,
            somethingWentWrongMessage,
            signInSuccessMessage,
            addedToBagMessage,
            itemsNotTransferredMessage,
            favoriteErrorMessage,
            favoriteSavedMessage,
            favoriteReorderMessage,
            tryAgainMessage,
            dismissMessage,
            actions,
            completion as Continuation<Any?>
        ) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val COROUTINE_SUSPENDED = COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                // label is set to 1 before the call, so a resume after suspension lands in branch
                // 1, which rethrows a failure or finishes with Unit. Any other label throws.
                label = 1
                // COROUTINE_SUSPENDED means handleCartEffect has parked the coroutine and will
                // resume it later through this continuation.
                if (CartScreenState.handleCartEffect(
                        events,
                        cartState,
                        emptyCartMessage,
                        somethingWentWrongMessage,
                        signInSuccessMessage,
                        addedToBagMessage,
                        itemsNotTransferredMessage,
                        favoriteErrorMessage,
                        favoriteSavedMessage,
                        favoriteReorderMessage,
                        tryAgainMessage,
                        dismissMessage,
                        actions,
                        this@CartSubmitSuspendLambda as Continuation<Any?>
                    ) == COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            1 -> {
                // getOrThrow rethrows whatever handleCartEffect failed with. On success its value
                // is dropped and Unit is returned.
                result.getOrThrow()
                Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * p1 is ignored, and p2 must be a Continuation or the cast throws ClassCastException. The copy
     * starts at once with a success result of Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as CartSubmitSuspendLambda).invokeSuspend(Result.success(Unit))
}
