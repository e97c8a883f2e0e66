/*
 * Turns one class into many one-argument callbacks. Each instance holds a bound receiver from the
 * function-reference base and a fixed mode. invoke casts both the argument and the receiver to the
 * types that mode expects, then forwards the call. Modes cover restaurant selection on the map,
 * force-upgrade links, loading-entry removal, sign-in text, errors and field edits, and dashboard
 * promos, orders and favorite orders. Some modes update state with compare-and-set retry loops,
 * others navigate with argument bundles or launch work in a view model's coroutine scope. Every
 * mode returns Unit, and a value or receiver of the wrong type ends in a ClassCastException.
 */
package app.callbacks2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * The usual function-reference metadata goes to the base class, and mode alone picks the branch
 * invoke runs. Mode is set at construction, so one instance always performs the same action.
 */
class DashboardActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Numbers 0 to 28 have their own branches. Every other value, negative ones included, falls to
     * the final branch, which adds a favorite order.
     */
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val model = value as com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
                val receiver = this.receiver as com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel
                val state = receiver.selectedRestaurantState
                // The loop stores the model whatever the current value is. compareAndSet only
                // fails if another writer changed the value between the read and the write, and
                // then the read is repeated.
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, model)) break
                }
            }
            1 -> {
                val config = value as com.selnonex.dairyqueen.common.domain.config.AppForceUpgradeConfig
                val receiver = this.receiver as com.selnonex.dairyqueen.features.initialization.ForceUpgradeActivity
                // The activity and the config's button URL are handed to the shared openUrl
                // helper.
                app.ui.deals.NavigationIntents.openUrl(receiver, config.forceUpgradeButtonUrl)
            }
            2 -> {
                val entry = value as loading.Entry
                val receiver = this.receiver as com.selnonex.dairyqueen.features.initialization.LoadingActivity
                val state = receiver.uiState
                // Removes every entry that shares the given entry's identifier, not just one: with
                // A(id 1), B(id 2), C(id 1) and an entry with id 1, the new list is just B. The
                // filtered copy is rebuilt from a fresh read on each retry, so an entry added by
                // another writer in between is kept. An empty list yields an empty list and still
                // goes through compareAndSet.
                while (true) {
                    val current = state.value
                    val filtered = ArrayList<loading.Entry>()
                    for (item in current as List<*>) {
                        if ((item as loading.Entry).identifier != entry.identifier) {
                            filtered.add(item)
                        }
                    }
                    if (state.compareAndSet(current, filtered)) break
                }
            }
            3 -> {
                val text = value as String
                val receiver: base.AuthErrorHandler = this.receiver as signin.ActivityResult2
                // clearError runs synchronously, ahead of any work handleText later does in the
                // view model's scope.
                receiver.clearError()
                receiver.viewModelScope.launch {
                    receiver.handleText(text)
                }
            }
            4 -> {
                val error = value as Throwable
                val receiver = this.receiver as signin.ActivityResult2
                // Loading goes back to idle before the failure is logged, and the sign-up method
                // is recorded as Google whatever the error is.
                receiver.setLoading(signin.IdleState)
                receiver.analytics.logFailure(error, com.selnonex.dairyqueen.common.analytics.models.SignUpMethod.Google)
            }
            5 -> {
                val err = value as signin.AuthErrorBase
                (this.receiver as signin.ActivityResult2).handleError(err)
            }
            6 -> {
                val text = value as String
                val receiver: base.AuthErrorHandler = this.receiver as signin.ActivityResult2
                // Same steps as mode 3: the error is cleared now and the text is handled later in
                // the view model's scope.
                receiver.clearError()
                receiver.viewModelScope.launch {
                    receiver.handleText(text)
                }
            }
            7 -> {
                val error = value as Throwable
                val receiver = this.receiver as signin.ActivityResult2
                // Same failure path as mode 4: reset to idle, then log.
                receiver.setLoading(signin.IdleState)
                receiver.analytics.logFailure(error, com.selnonex.dairyqueen.common.analytics.models.SignUpMethod.Google)
            }
            8 -> {
                val err = value as signin.AuthErrorBase
                (this.receiver as signin.ActivityResult2).handleError(err)
            }
            9 -> {
                // Modes 9 and 11 both send the field value to the email handler, and modes 10 and
                // 12 send it to the password handler.
                val field = value as j5.z_2
                (this.receiver as signin.SignInViewModel2).onEmailChanged(field)
            }
            10 -> {
                val field = value as j5.z_2
                (this.receiver as signin.SignInViewModel2).onPasswordChanged(field)
            }
            11 -> {
                val field = value as j5.z_2
                (this.receiver as signin.SignInViewModel2).onEmailChanged(field)
            }
            12 -> {
                val field = value as j5.z_2
                (this.receiver as signin.SignInViewModel2).onPasswordChanged(field)
            }
            13 -> {
                val promo = value as app.parcel2.DashboardPromo
                val receiver = this.receiver as com.selnonex.dairyqueen.features.dashboard.DashboardFragment
                // The view model is told first. An analytics event then records the promo's
                // headline and button text under the keys shown.
                receiver.getDashboardViewModel().onPromoSelected(promo)
                val analytics = receiver.firebaseAnalytics
                analytics.logEvent(
                    "dashboard_promo_click",
                    Pair("promo_title", promo.promoHeadline),
                    Pair("cta_text", promo.buttonText)
                )
            }
            14 -> {
                // The name is nullable and is passed on without a check.
                val name = value as String?
                (this.receiver as dashboard.DashboardViewModel).navigateToCategory(name)
            }
            15 -> {
                val order = value as com.selnonex.dairyqueen.common.domain.order.Order
                val receiver = this.receiver as com.selnonex.dairyqueen.features.dashboard.DashboardFragment
                val navController = receiver.findNavController()
                // The order is stored as a Parcelable under the key "order", and the receipt
                // destination must read it with that same key.
                val bundle = Bundle()
                bundle.putParcelable("order", order)
                app.ui2.NavigationHelper.navigate(
                    navController,
                    com.selnonex.dairyqueen.production.R.id.action_global_to_receiptFragment,
                    bundle
                )
            }
            16 -> {
                val order = value as com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
                val receiver = this.receiver as com.selnonex.dairyqueen.features.dashboard.DashboardFragment
                // A new favorite-orders sheet is built on every call, given the order under
                // "favoriteOrder", and shown on the parent fragment manager with a fixed tag.
                val sheet = app.favorite.orders.FavoriteOrdersFragment()
                val bundle = Bundle()
                bundle.putParcelable("favoriteOrder", order)
                sheet.setArguments(bundle)
                sheet.show(receiver.getParentFragmentManager(), "FavoriteOrdersViewFragment")
            }
            17 -> {
                val order = value as com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
                // The favorite-orders view model comes from the holder returned by
                // getFavoriteOrderViewModel. The add runs in that view model's scope, so invoke
                // returns before the order is added.
                val vm = (this.receiver as com.selnonex.dairyqueen.features.dashboard.DashboardFragment)
                    .getFavoriteOrderViewModel().value as app.favorite.orders.FavoriteOrdersViewModel
                vm.viewModelScope.launch {
                    vm.addOrder(order)
                }
            }
            18 -> {
                val order = value as com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
                (this.receiver as dashboard.DashboardViewModel).setFavoriteOrder(order)
            }
            19 -> {
                val order = value as com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
                val receiver = this.receiver as com.selnonex.dairyqueen.features.dashboard.DashboardFragment
                val vm = receiver.getFavoriteOrderViewModel().value as app.favorite.orders.FavoriteOrdersViewModel
                // Deletion is launched and not awaited, so clearFavoriteOrder below runs without
                // waiting for deleteOrder to finish.
                vm.viewModelScope.launch {
                    vm.deleteOrder(order)
                }
                receiver.getDashboardViewModel().clearFavoriteOrder()
            }
            20 -> {
                val header = value as app.favorite.orders.FavoriteOrdersHeader
                val receiver = this.receiver as com.selnonex.dairyqueen.features.dashboard.DashboardFragment
                // Acts on the outcome of a favorite-order action. Both error outcomes do nothing
                // here; Empty opens the cart with the reorder-success flag, and MissingItems opens
                // it flagged for missing items. DeleteSuccess launches checkFarAway in the
                // dashboard scope. After any of these the header is removed from the
                // favorite-orders view model. An unlisted header type throws before that removal.
                when (header) {
                    is app.favorite.orders.AddToCartError, is app.favorite.orders.DeleteError -> Unit
                    is app.favorite.orders.Empty -> {
                        val navController = receiver.findNavController()
                        // Both cart routes carry the label under FAVORITE_ORDER_NAME and differ
                        // only in which flag key is set to true.
                        val bundle = bundleOf(
                            "FAVORITE_REORDER_SUCCESSFUL" to true,
                            "FAVORITE_ORDER_NAME" to header.label
                        )
                        app.ui2.NavigationHelper.navigate(
                            navController,
                            com.selnonex.dairyqueen.production.R.id.action_global_cartFragment,
                            bundle
                        )
                    }
                    is favorites.MissingItems -> {
                        val navController = receiver.findNavController()
                        val bundle = bundleOf(
                            "missingItems" to true,
                            "FAVORITE_ORDER_NAME" to header.label
                        )
                        app.ui2.NavigationHelper.navigate(
                            navController,
                            com.selnonex.dairyqueen.production.R.id.action_global_cartFragment,
                            bundle
                        )
                    }
                    is app.favorite.orders.DeleteSuccess -> {
                        val vm = receiver.getDashboardViewModel()
                        vm.viewModelScope.launch {
                            vm.checkFarAway()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                (receiver.getFavoriteOrderViewModel().value as app.favorite.orders.FavoriteOrdersViewModel).removeOrder(header)
            }
            21 -> {
                // Modes 21 and 25 remove the header directly on a favorite-orders view model
                // receiver, with no navigation.
                val header = value as app.favorite.orders.FavoriteOrdersHeader
                (this.receiver as app.favorite.orders.FavoriteOrdersViewModel).removeOrder(header)
            }
            22 -> {
                val order = value as com.selnonex.dairyqueen.common.domain.order.Order
                val receiver = this.receiver as com.selnonex.dairyqueen.features.dashboard.DashboardFragment
                val navController = receiver.findNavController()
                // bundleOf places the order under CHECKOUT_ORDER for the confirmation destination.
                val bundle = bundleOf("CHECKOUT_ORDER" to order)
                app.ui2.NavigationHelper.navigate(
                    navController,
                    com.selnonex.dairyqueen.production.R.id.action_global_to_confirmationFragment,
                    bundle
                )
            }
            23 -> {
                // Modes 23 and 28 pass a possibly null promo straight to the click handler.
                val promo = value as app.parcel2.DashboardPromo?
                (this.receiver as dashboard.DashboardViewModel).onDashboardPromoClicked(promo)
            }
            24 -> {
                // As in mode 18, the dashboard view model records the favorite order.
                val order = value as com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
                (this.receiver as dashboard.DashboardViewModel).setFavoriteOrder(order)
            }
            25 -> {
                val header = value as app.favorite.orders.FavoriteOrdersHeader
                (this.receiver as app.favorite.orders.FavoriteOrdersViewModel).removeOrder(header)
            }
            26 -> {
                // The label is forwarded as an event with no other step.
                val event = value as app.dashboard.DashboardLabel
                (this.receiver as dashboard.DashboardViewModel).emitEvent(event)
            }
            27 -> {
                val name = value as String?
                (this.receiver as dashboard.DashboardViewModel).navigateToCategory(name)
            }
            28 -> {
                val promo = value as app.parcel2.DashboardPromo?
                (this.receiver as dashboard.DashboardViewModel).onDashboardPromoClicked(promo)
            }
            else -> {
                // The add runs in the receiver's own scope, so invoke returns before it completes.
                val order = value as com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
                val receiver = this.receiver as app.favorite.orders.FavoriteOrdersViewModel
                receiver.viewModelScope.launch {
                    receiver.addOrder(order)
                }
            }
        }
        // Unit is returned whatever the mode, since Function1 must yield a result.
        return Unit
    }
}
