package app.deals.detail

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.account.SignInRoute
import app.analytics.ContinueEvent
import app.cart.CartActionBlock
import app.cart.CartBlock
import app.cart.CartDestination
import app.cart.CartLoadBlock
import app.cart.CartResultListener
import app.cart.CartViewModel
import app.cart.HideLocationPrompt
import app.cart.NavigateEvent
import app.cart.ShowLocationWinback
import app.cart.ordertime.CartOrderTimeBottomSheetFragment
import app.cart.ordertype.CartOrderTypeBottomSheetFragment
import app.common.SharedBlock
import app.logging.ErrorLogger
import app.loyalty.LoyaltyBlock
import app.main.OpenDashboard
import app.mfa.MfaViewModel
import app.nav.navController
import app.navigation4.AccountNavigator
import app.options.NavOptionsBlock
import app.order.OrderTimeMode
import app.permissions.PermissionRequest
import app.results.setResultListener
import app.searchlocation.SearchLocationRoute
import app.signin.SignInNavigationBottomSheetFragment
import app.sync.LogSource
import app.ui.askPermissions
import app.ui.buildNavOptions
import app.ui.compose2.BooleanStateHolder
import app.ui.navigateSafely
import com.selnonex.dairyqueen.features.cart.CartFragment
import com.selnonex.dairyqueen.features.deals.list.DealsFragment
import com.selnonex.dairyqueen.features.signupv2.selectlocation.SelectFavoriteLocationFragment
import com.selnonex.dairyqueen.production.R
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bound function reference that runs one of several actions on its receiver, chosen by [actionIndex].
 */
class FunctionDispatchReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    actionName: String,
    signature: String,
    flags: Int,
    actionIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, actionName, signature, flags), Function0<Unit> {
    /**
     * Set once in init and never reassigned, so one instance always runs the same branch of
     * invoke().
     */
    val actionIndex: Int

    /**
     * Each branch casts receiver to the type it expects, so a receiver of another type throws
     * ClassCastException instead of being ignored.
     */
    override fun invoke() {
        when (actionIndex) {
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
            3 -> {
                val fragment = receiver as CartFragment
                fragment.mainViewModel.events.send(OpenDashboard)
                fragment.navController().navigateSafely(R.id.action_global_dashboardFragment)
            }
            4 -> {
                val fragment = receiver as CartFragment
                fragment.mainViewModel.events.send(OpenDashboard)
                fragment.navController().navigateSafely(R.id.action_global_dashboardFragment)
            }
            5 -> {
                val viewModel = receiver as CartViewModel
                viewModel.viewModelScope.launch(block = CartBlock(viewModel, null, 2))
            }
            6 -> {
                val fragment = receiver as CartFragment
                // The "signedInResult" listener is registered before the sheet is shown, so a
                // result the sheet posts under that key finds a listener already in place.
                fragment.setResultListener("signedInResult", CartResultListener(fragment, 2))
                SignInNavigationBottomSheetFragment().show(
                    fragment.childFragmentManager,
                    "SignInNavigationBottomSheetFragment"
                )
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
            8 -> {
                val fragment = receiver as CartFragment
                fragment.navController().navigateSafely(R.id.action_cartFragment_to_checkout_navigation)
            }
            9 -> {
                val viewModel = receiver as CartViewModel
                viewModel.locationPrompt.update { HideLocationPrompt }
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
            11 -> {
                val viewModel = receiver as CartViewModel
                viewModel.isApplyingCode.update { false }
            }
            12 -> {
                val viewModel = receiver as CartViewModel
                viewModel.isRewardsExpanded.update { false }
            }
            13 -> {
                val viewModel = receiver as CartViewModel
                viewModel.viewModelScope.launch(block = SharedBlock(viewModel, null, 8))
            }
            14 -> {
                val viewModel = receiver as CartViewModel
                viewModel.isRewardsExpanded.update { true }
            }
            15 -> {
                val viewModel = receiver as CartViewModel
                // The field is replaced with the source's current code. A new TextFieldValue also
                // drops the previous selection and composition.
                viewModel.promoCodeField.update { TextFieldValue(viewModel.promoCodeSource.currentCode()) }
                viewModel.isApplyingCode.update { true }
                viewModel.purchase()
            }
            16 -> {
                val fragment = receiver as CartFragment
                // navigateUp pops back from the cart, unlike the other CartFragment branches,
                // which navigate to a set destination.
                fragment.navController().navigateUp()
            }
            17 -> {
                val viewModel = receiver as CartViewModel
                viewModel.quickLoyaltyLoading.update { false }
            }
            18 -> {
                val viewModel = receiver as CartViewModel
                viewModel.purchase()
            }
            19 -> {
                val fragment = receiver as CartFragment
                CartOrderTypeBottomSheetFragment().show(
                    fragment.childFragmentManager,
                    "CartOrderTypeBottomSheetFragment"
                )
            }
            20 -> {
                val fragment = receiver as CartFragment
                CartOrderTimeBottomSheetFragment().show(
                    fragment.childFragmentManager,
                    "CartOrderTimeBottomSheetFragment"
                )
            }
            21 -> {
                val viewModel = receiver as CartViewModel
                viewModel.purchase()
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
        }
    }

    init {
        this.actionIndex = actionIndex
    }
}
