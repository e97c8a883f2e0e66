package app.deals.detail

/*
 * Out of the build (README, "Sources out of the build"): the kinds of FunctionDispatchReference.invoke() that no
 * code of the app creates (a grep of the first commit finds `FunctionDispatchReference(` only in the cart's
 * app/cart2/CartContentLambda.kt, kinds 3-21). They are another generation's deal detail, favorite-location
 * permission, account navigator, deals list, boolean holder and MFA members, merged into this reference by the
 * shrinker. The branches below are cut from invoke()'s `when` verbatim, unchanged, with the imports
 * the kinds cut from the reference used.
 */
import androidx.lifecycle.viewModelScope
import app.account.SignInRoute
import app.analytics.ContinueEvent
import app.cart.CartActionBlock
import app.cart.CartBlock
import app.cart.CartDestination
import app.cart.CartLoadBlock
import app.cart.CartResultListener
import app.cart.HideLocationPrompt
import app.cart.NavigateEvent
import app.cart.ShowLocationWinback
import app.cart.ordertime.CartOrderTimeBottomSheetFragment
import app.common.SharedBlock
import app.logging.ErrorLogger
import app.loyalty.LoyaltyBlock
import app.main.OpenDashboard
import app.mfa.MfaViewModel
import app.navigation4.AccountNavigator
import app.options.NavOptionsBlock
import app.order.OrderTimeMode
import app.permissions.PermissionRequest
import app.searchlocation.SearchLocationRoute
import app.signin.SignInNavigationBottomSheetFragment
import app.sync.LogSource
import app.ui.askPermissions
import app.ui.buildNavOptions
import app.ui.compose2.BooleanStateHolder
import com.selnonex.dairyqueen.features.deals.list.DealsFragment
import com.selnonex.dairyqueen.features.signupv2.selectlocation.SelectFavoriteLocationFragment
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

            0 -> {
                val viewModel = receiver as DealDetailViewModel
                viewModel.viewModelScope.launch(block = DealDetailBlock(viewModel, null, 2))
            }
            1 -> {
                val fragment = receiver as SelectFavoriteLocationFragment
                val context = fragment.context
                context?.getString(R.string.rationale_ask)
                context?.getString(android.R.string.ok)
                context?.getString(android.R.string.cancel)
                val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")
                val rationale = context?.getString(R.string.find_location_location_services_unavailable_rationale)
                val positiveButtonText = context?.getString(R.string.widget_settings)
                val negativeButtonText = context?.getString(R.string.widget_cancel)
                val request = PermissionRequest()
                request.permissions = permissions
                request.rationale = rationale
                request.positiveButtonText = positiveButtonText
                request.negativeButtonText = negativeButtonText
                fragment.askPermissions(request)
            }
            2 -> {
                val navigator = receiver as AccountNavigator
                navigator.navigate(SearchLocationRoute(), null)
            }
            22 -> {
                val fragment = receiver as DealsFragment
                fragment.navController().navigateSafely(R.id.action_global_to_dealsRedeemedBarcodeFragment)
            }
            23 -> {
                val fragment = receiver as DealsFragment
                SignInNavigationBottomSheetFragment().show(
                    fragment.childFragmentManager,
                    "SignInNavigationBottomSheetFragment"
                )
            }
            24 -> {
                val navigator = receiver as AccountNavigator
                navigator.navigate(SignInRoute, buildNavOptions(NavOptionsBlock(5)))
            }
            25 -> {
                val provider = receiver as BooleanStateHolder
                provider.set(true)
            }
            27 -> {
                val viewModel = receiver as MfaViewModel
                viewModel.viewModelScope.launch(block = SharedBlock(viewModel, null, 12))
            }
            28 -> {
                val viewModel = receiver as MfaViewModel
                viewModel.viewModelScope.launch(block = CartActionBlock(viewModel, null, 5))
            }
            else -> {
                val viewModel = receiver as MfaViewModel
                viewModel.viewModelScope.launch(block = SharedBlock(viewModel, null, 12))
            }

/*
 * The first commit's bodies of the cart kinds 5 ("onRemoveReward"), 7 ("onCheckout"), 10 ("onInitialization") and
 * 13 ("onSaveFavoriteOrder"), as it wrote them against another generation of the cart view model (CartBlock,
 * CartLoadBlock, LoyaltyBlock, SharedBlock, locationPrompt, locationPermissions, orderRepository, recentOrderSync:
 * defined nowhere). In the build those kinds call the view model's members of the same names.
 */
            5 -> {
                val viewModel = receiver as CartViewModel
                viewModel.viewModelScope.launch(block = CartBlock(viewModel, null, 2))
            }
            7 -> {
                val viewModel = receiver as CartViewModel
                // Only a non-null, valid order moves on to CONTINUE. A null cart state or null
                // order takes the location prompt path instead.
                val state = viewModel.cartRepository.cart.current()
                val order = state?.order
                if (order != null && order.isValid()) {
                    viewModel.sendEvent(NavigateEvent(CartDestination.CONTINUE))
                    viewModel.analytics.track(viewModel.selectedOrder.current(), ContinueEvent())
                } else {
                    val promptFlow = viewModel.locationPrompt
                    val hasPermission = viewModel.locationPermissions.hasPermission()
                    val preferences = viewModel.preferences
                    // A missing flag reads as false. It is written as true before the winback is
                    // shown, so the winback appears at most once.
                    val hasSeenWinback = preferences.prefs.getBoolean("hasSeenLocationWinback", false)
                    val orderRepository = viewModel.orderRepository
                    var isAsap = false
                    // isAsap stays false when there is no current order, so the winback never
                    // shows without an order.
                    if (orderRepository.hasOrder()) {
                        // currentOrder() is expected to be non-null whenever hasOrder() returns
                        // true. Otherwise the !! throws.
                        val current = orderRepository.currentOrder()!!
                        if (current.order.timeMode == OrderTimeMode.ASAP) {
                            isAsap = true
                        }
                    }
                    // The winback needs all three: no location permission, not seen yet, and an
                    // ASAP order. In every other case the prompt is hidden and the cart load
                    // starts.
                    if (!hasPermission && !hasSeenWinback && isAsap) {
                        val editor = preferences.prefs.edit()
                        editor.putBoolean("hasSeenLocationWinback", true)
                        editor.apply()
                        promptFlow.update { ShowLocationWinback }
                    } else {
                        promptFlow.update { HideLocationPrompt }
                        viewModel.viewModelScope.launch(block = CartLoadBlock(viewModel, null, 1))
                    }
                }
            }
            10 -> {
                val viewModel = receiver as CartViewModel
                viewModel.viewModelScope.launch(block = CartLoadBlock(viewModel, null, 0))
                // quickLoyaltyLoading is cleared here so it does not stay true when no loyalty
                // load is launched.
                if (viewModel.locationPermissions.isAvailable() && !viewModel.loyaltyState.loaded) {
                    viewModel.viewModelScope.launch(block = LoyaltyBlock(viewModel, null, 2))
                } else {
                    viewModel.quickLoyaltyLoading.value = false
                }
                val sync = viewModel.recentOrderSync
                // A failure while reading or saving the sync snapshot is logged under SYNC and
                // swallowed. It never undoes or blocks the cart load already launched above.
                try {
                    val snapshot = sync.store.latest()
                    sync.sink.save(snapshot)
                } catch (e: Throwable) {
                    ErrorLogger.logError(e, LogSource.SYNC)
                }
            }
            13 -> {
                val viewModel = receiver as CartViewModel
                viewModel.viewModelScope.launch(block = SharedBlock(viewModel, null, 8))
            }
