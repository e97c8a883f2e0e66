/*
 * Provides a two-argument suspend lambda whose body is picked by the integer kind. Kind 6 reads a
 * map fragment's selected amenities and restaurant list and navigates to a location list with both
 * as arrays. Kind 12 runs a cart's initial-load callback. invoke builds a fresh instance through
 * create and then runs invokeSuspend once with a successful Unit result. Any other kind throws
 * IllegalStateException in both create and invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.receipt

import com.selnonex.dairyqueen.common.domain.restaurants.Amenity
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapFragment
import app.callbacks2.ShowLocationListAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.StateFlow
import app.ui2.NavControllerActions
import app.ui.deals.FragmentNavigation
import app.cart2.CartActions

/**
 * Coroutine body selected by [kind]; [target] is the object that body works on.
 */
class ReceiptCoroutine(
    val target: Any?,
    continuation: Continuation<*>?,
    val kind: Int,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Same as the primary constructor, with the first two arguments in the other order.
     */
    constructor(continuation: Continuation<*>?, target: Any?, kind: Int) : this(target, continuation, kind)

    /**
     * The value argument is ignored; the new instance keeps target and kind and binds the given
     * completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            6 -> ReceiptCoroutine(target as FindLocationMapFragment, completion, 6)
            12 -> ReceiptCoroutine(target as CartActions, completion, 12)
            else -> throw IllegalStateException("ReceiptCoroutine kind $kind is in ReceiptCoroutineOtherKinds.kt")
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be a Continuation, or the cast throws ClassCastException.
        return (create(p1, p2 as Continuation<*>) as ReceiptCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            6 -> {
                // Rethrows any failure passed in before doing any work.
                result.getOrThrow()
                val fragment = target as FindLocationMapFragment
                val amenities = (fragment.viewModel.selectedAmenities as StateFlow<*>).value as List<Amenity>
                val navController = FragmentNavigation.findNavController(fragment)
                // toTypedArray copies both lists, so later changes to the view model are not seen
                // by the action.
                val restaurants = (fragment.viewModel.restaurants.value as List<Restaurant>).toTypedArray()
                val amenityArray = (amenities as Collection<Amenity>).toTypedArray()
                NavControllerActions.navigate(navController, ShowLocationListAction(restaurants, amenityArray))
                return Unit
            }
            12 -> {
                result.getOrThrow()
                (target as CartActions).onInitialLoad.invoke()
                return Unit
            }
            else -> throw IllegalStateException("ReceiptCoroutine kind $kind is in ReceiptCoroutineOtherKinds.kt")
        }
    }
}
