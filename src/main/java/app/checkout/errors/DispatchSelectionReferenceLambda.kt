/*
 * Routes a one-argument function reference to one of seven actions picked by caseIndex. The
 * receiver is cast to the type the case needs: a restaurant view model for restaurant taps and
 * scheduling, a privacy view model for dismissing saved messages, or an AccountNavigator for
 * navigation. A receiver or argument of the wrong type throws ClassCastException.
 */
package app.checkout.errors

import app.scanreceipt.CameraScanRoute
import app.receipt.ManualEntryRoute
import app.navigation4.AccountNavigator
import app.core.PointsEarnedRoute
import app.checkout.state.PrivacyChoicesViewModel
import app.checkout.state.SavedSuccessState
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import kotlin.jvm.internal.FunctionReferenceImpl

class DispatchSelectionReferenceLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val restaurant = p1 as RestaurantDisplayModel
                val vm = receiver as DispatchRestaurantViewModel
                val pasUseCase = vm.pasUseCase
                // With an active cart the user must confirm first, so an event is sent rather than
                // selecting directly.
                if (pasUseCase.hasActiveCart()) {
                    vm.sendEvent(NewCartCreationConfirmationNeeded(restaurant, false))
                } else {
                    vm.selectRestaurant(restaurant, null, false)
                }
            }
            1 -> {
                val restaurant = p1 as RestaurantDisplayModel
                val vm2 = receiver as DispatchRestaurantViewModel
                vm2.onScheduleAhead(restaurant)
            }
            2 -> {
                val successState = p1 as SavedSuccessState
                val vm3 = receiver as PrivacyChoicesViewModel
                val successListState = vm3.successStates
                // update list: remove entries with a matching message
                while (true) {
                    val cur = successListState.value
                    val filtered = cur.filterNot { it.message == successState.message }
                    if (successListState.compareAndSet(cur, filtered)) break
                }
            }
            3 -> {
                val qrCode = p1 as String
                val accountNavigator = receiver as AccountNavigator
                accountNavigator.navigate(ManualEntryRoute(qrCode), null)
            }
            4 -> {
                // Any Number is accepted and truncated, so 12.7 becomes a goal of 12.
                val spendGoal = (p1 as Number).toInt()
                val accountNavigator = receiver as AccountNavigator
                accountNavigator.navigate(PointsEarnedRoute(spendGoal), null)
            }
            5 -> {
                val phoneNumber = p1 as String
                val accountNavigator = receiver as AccountNavigator
                accountNavigator.navigate(CameraScanRoute(phoneNumber), null)
            }
            else -> {
                val qrCode = p1 as String
                val accountNavigator = receiver as AccountNavigator
                accountNavigator.navigate(ManualEntryRoute(qrCode), null)
            }
        }
    }
}
