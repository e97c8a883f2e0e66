package app.camera.work

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.platform.n2_2
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.account.InProgressOrderState
import app.auth.RadarManualFireHandler
import app.cart4.DeliveryFeeDisclaimerViewModel
import app.cart4.DispatchState
import app.cart4.DispatchSuccess
import app.cart4.SubscriptionActive
import app.cart4.SubscriptionInactive
import app.checkout3.Authenticated
import app.checkout3.CheckoutViewModel
import app.config.ConfigError
import app.config.SessionHandler
import app.content.DisplayOrderReadyTime
import app.dashboard.DashboardViewModel
import app.dashboard.InProgressOrderDisplayState
import app.delegate.DelegateCollector
import app.delivery.search.DeliveryStoresSuccessEvent
import app.di2.ForceUpgradeEvent
import app.di2.SplashViewModel
import app.diagnostics.DiagnosticsLog
import app.favorites.nav.RestaurantLocationViewModel
import app.fragmentresult.FragmentResults
import app.menu.categories.MenuSubcategoriesViewModel
import app.menu2.Menu2
import app.renlavik.LoadFailed
import app.renlavik.MyDqStateHolder
import app.renlavik.OptInSaved
import app.renlavik.OptOutSaved
import app.productdetail.PopBack
import app.receipt.State
import app.searchflow.GoToDineInResults
import app.searchflow.NamedItem
import app.searchflow.PopBackStack
import app.session.SessionEvent
import app.startup.SplashScreenState2
import app.startup.StartupViewModel
import app.tipselection.TipSelectionAction
import app.ui2.NavigationHelper
import coil.imageLoader
import coil.request.ImageRequest
import com.selnonex.dairyqueen.MainActivity
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.features.dispatch.searchaddress.DeliveryAddressSearchFragment
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel
import com.selnonex.dairyqueen.features.initialization.ForceUpgradeActivity
import com.selnonex.dairyqueen.features.initialization.LoadingActivity
import com.selnonex.dairyqueen.features.mydq.preferencecenter.PreferenceCenterFragment
import com.selnonex.dairyqueen.features.productdetail.customization.ProductCustomizationFragment
import com.selnonex.dairyqueen.features.scanreceipt.manualentry.ManualReceiptEntryFragment
import com.selnonex.dairyqueen.features.searchlocation.FindSearchLocationFragment
import com.selnonex.dairyqueen.production.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import session.SessionRepository
import session.SessionSource
import session.SessionState
import java.io.Serializable

// Flow collector whose behaviour is chosen by [kind]; [target] is the object that kind acts on.
class EventCollector(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Each kind expects its own value and target types. A kind paired with the wrong target or
     * value type throws ClassCastException at the cast.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as Unit
                val tracker = target as AnalyticsTracker
                // startStylusHandwriting exists only from API 34, so older devices skip the call.
                @Suppress("NewApi") if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) tracker.inputMethodManager().startStylusHandwriting(tracker.view)
            }
            1 -> { val floatValue = value as Float; (target as n2_2).a.i(floatValue) }
            2 -> {
                val state = value as State
                val fragment = target as ManualReceiptEntryFragment
                // The loading overlay follows state.loading. Nothing is shown when the host is not
                // a MainActivity.
                if (state.loading) (fragment.activity as? MainActivity)?.viewModel?.showLoading() else (fragment.activity as? MainActivity)?.viewModel?.hideLoading()
            }
            3 -> {
                val value = value as List<*>
                val fragment = target as FindSearchLocationFragment
                // Only the first queued event is handled per emission. An empty list returns
                // without navigating or removing anything.
                val event = value.firstOrNull() as NamedItem? ?: return
                when (event) {
                    is GoToDineInResults -> {
                        val navController = fragment.findNavController()
                        val bundle = Bundle()
                        // The bundle entry type follows whichever interface SearchLocation
                        // implements. If it implements neither, "searchLocation" is left out of
                        // the bundle.
                        if (Parcelable::class.java.isAssignableFrom(SearchLocation::class.java)) {
                            bundle.putParcelable("searchLocation", event.searchLocation as Parcelable)
                        } else if (Serializable::class.java.isAssignableFrom(SearchLocation::class.java)) {
                            bundle.putSerializable("searchLocation", event.searchLocation as Serializable)
                        }
                        navController.navigate(
                            R.id.action_dineInSearchFragment_to_dineInSearchResultsFragment,
                            bundle,
                            null,
                        )
                    }
                    is PopBackStack -> {
                        // The result is set before navigateUp so the previous screen can read it
                        // under "find_location_result_key".
                        FragmentResults.setResult(
                            bundleOf("arg_searched_location" to event.searchLocation),
                            fragment,
                            "find_location_result_key",
                        )
                        fragment.findNavController().navigateUp()
                    }
                }
                // This runs for both event kinds, after navigation has been started.
                fragment.viewModelDelegate.value.removeLocation(event)
            }
            // Every emitted value is appended, nulls included.
            4 -> { (target as MutableCollection<Any?>).add(value) }
            5 -> { (target as FindLocationMapViewModel).searchNearby(value as SearchLocation) }
            6 -> {
                // The cast only checks the type. The ids below come from Braze, not from this
                // user.
                value as User?
                val handler = target as RadarManualFireHandler
                val braze = handler.braze
                val deviceId = braze.deviceId
                // The Braze device id goes to Radar as metadata so both services refer to the same device.
                val metadata = h50.c_2()
                metadata.y(deviceId, "brazeAlias")
                // Both writes to "RadarSDK" happen only while c10.p_2.b is true. After each write,
                // the stored configuration is read back and may trigger c10.p_2.y(null).
                if (c10.p_2.b) {
                    val metadataEditor = c10.p_2.d.getSharedPreferences("RadarSDK", 0).edit()
                    metadataEditor.putString("user_metadata", metadata.toString())
                    metadataEditor.apply()
                    val configuration = c10.p_2.d.getSharedPreferences("RadarSDK", 0).getString("sdk_configuration", null)
                    if (ul.wc_2.c(configuration?.let { h50.c_2(it) }).m) {
                        c10.p_2.y(null)
                    }
                }
                // Falls back to the Braze device id when there is no current user or it has no
                // user id.
                val userId = braze.currentUser?.userId ?: deviceId
                if (c10.p_2.b) {
                    val userIdEditor = c10.p_2.d.getSharedPreferences("RadarSDK", 0).edit()
                    userIdEditor.putString("user_id", userId)
                    userIdEditor.apply()
                    val configuration = c10.p_2.d.getSharedPreferences("RadarSDK", 0).getString("sdk_configuration", null)
                    if (ul.wc_2.c(configuration?.let { h50.c_2(it) }).m) {
                        c10.p_2.y(null)
                    }
                }
                braze.currentUser?.addAlias(deviceId, "radarAlias")
                // Asks Braze to send the new alias now instead of on its next scheduled flush.
                braze.requestImmediateDataFlush()
                // Computed the same way as userId above, so the log shows the id that was written.
                val radarUserId = braze.currentUser?.userId ?: deviceId
                DiagnosticsLog.log(
                    "Updating Radar/Braze Connection for Notifications\nBraze Alias: $deviceId [SENT TO RADAR VIA METADATA]\nRadar User ID: $radarUserId\nRadar Alias: $deviceId [ADDED TO CURRENT BRAZE USER]\n",
                    handler.debugSettings.isLoggingEnabled(),
                )
            }
            7 -> { val state = value as SplashScreenState2; (target as LoadingActivity).handleLaunchState(state) }
            8 -> { value as SessionEvent; StartupViewModel.logInitStep("User session invalidated, clearing user data"); (target as StartupViewModel).userRepository.clear() }
            9 -> { (target as DelegateCollector).emit(value) }
            10 -> {
                val state = value as InProgressOrderState
                val viewModel = target as DashboardViewModel
                // A null from formatReadyTime becomes empty texts and false, so the state still
                // updates.
                viewModel.favoriteOrderState.value = InProgressOrderDisplayState(
                    state,
                    viewModel.orderTimeFormatter.formatReadyTime(state.readyTime, state.readyTimeEnd, state.timeZone, "M/d")
                        ?: DisplayOrderReadyTime("", "", false),
                )
            }
            11 -> {
                val value = value as List<*>
                val fragment = target as ProductCustomizationFragment
                // Only PopBack is acted on. The fragment navigates up first and then passes the
                // event to the view model.
                when (val event = value.firstOrNull()) {
                    is PopBack -> {
                        fragment.findNavController().navigateUp()
                        fragment.productDetailViewModel.handleAction(event)
                    }
                    else -> Unit
                }
            }
            // The Menu2 value is not used. Each emission triggers a full reload.
            12 -> { value as Menu2; collectLoadingState() }
            13 -> {
                val location = value as SearchLocation?
                val viewModel = target as RestaurantLocationViewModel
                // A null location clears the shown search location. A non-null one loads in
                // viewModelScope, so emit returns without waiting for the load.
                if (location == null) {
                    viewModel.uiState.update { it.copy(searchLocation = null) }
                } else {
                    viewModel.viewModelScope.launch { viewModel.loadRestaurants(location) }
                }
            }
            14 -> {
                val state = value as SessionState
                val repository = target as SessionRepository
                // The state is stored first so setUp sees it. The flag is cleared before setUp, so
                // later emissions do not repeat it.
                repository.state = state
                if (repository.pendingSetup) {
                    repository.pendingSetup = false
                    repository.setUp()
                }
                repository.handleSession(state.session.id, SessionSource.GENERAL)
            }
            15 -> {
                val user = value as User?
                val viewModel = target as CheckoutViewModel
                // A null user leaves the previous userInfoState unchanged.
                if (user != null) {
                    viewModel.userInfoState.update { Authenticated(user.firstName, user.lastName, user.email, user.phoneNumber) }
                    viewModel.onUserChanged()
                }
            }
            16 -> { val dispatchState = value as DispatchState; handleConfigChange(dispatchState) }
            17 -> {
                value as Unit
                val handler = target as SessionHandler
                // No refresh is requested while the configuration is in an error state.
                if (handler.configState.value !is ConfigError) handler.refresh(true)
            }
            18 -> {
                val v = value as List<*>
                val fragment = target as PreferenceCenterFragment
                val viewModel = fragment.secondViewModelDelegate
                when (val event = v.firstOrNull()) {
                    is app.preferences.PopBack -> {
                        val success = event.saveSuccess
                        // A null saveSuccess sends nothing, true sends OptInSaved and false sends
                        // OptOutSaved. trySend does not suspend, and its result is ignored.
                        if (success != null) { if (success) (viewModel.value as MyDqStateHolder).state.trySend(OptInSaved) else (viewModel.value as MyDqStateHolder).state.trySend(OptOutSaved) }
                        // This can be sent in addition to a save result from the same event.
                        if (event.loadError != null) (viewModel.value as MyDqStateHolder).state.trySend(LoadFailed)
                        fragment.findNavController().navigateUp()
                    }
                    else -> Unit
                }
            }
            19 -> {
                val value = value as List<*>
                val fragment = target as DeliveryAddressSearchFragment
                when (val event = value.firstOrNull()) {
                    is DeliveryStoresSuccessEvent -> {
                        // The event is removed before navigating.
                        fragment.viewModelLazy.value.removeStore(event)
                        NavigationHelper.navigate(
                            fragment.findNavController(),
                            R.id.action_deliveryAddressSearchFragment_to_dispatchRestaurantSelectionFragment,
                            Bundle().apply {
                                putParcelableArray("dispatchRestaurants", event.stores.toTypedArray())
                                putParcelable("dispatchAddress", event.dispatchAddress)
                            },
                        )
                    }
                    else -> Unit
                }
            }
            // Null events are ignored.
            20 -> { navigateToForceUpgrade(value as ForceUpgradeEvent?) }
            else -> { value as SessionEvent; (target as SplashViewModel).userRepository.clearErrorState() }
        }
    }

    private suspend fun navigateToForceUpgrade(event: ForceUpgradeEvent?) {
        if (event == null) return
        val activity = target as MainActivity
        // Load the upgrade image before the upgrade screen is shown.
        val request = ImageRequest.Builder(activity.applicationContext)
            .data(event.forceUpgradeConfig.forceUpgradeImage)
            .build()
        // execute suspends until the request finishes. A failed load returns an error result, so
        // the upgrade screen still opens.
        activity.imageLoader.execute(request)
        val intent = Intent(activity, ForceUpgradeActivity::class.java)
        // CLEAR_TOP and the finish() below keep the user from going back to this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("UPGRADE_CONFIG", event.forceUpgradeConfig)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.activity_enter_fade_in, R.anim.activity_exit_fade_out)
        activity.finish()
    }

    private suspend fun collectLoadingState() {
        val viewModel = target as MenuSubcategoriesViewModel
        viewModel.loading.update { true }
        viewModel.subcategories.update { viewModel.digitalExclusiveEyebrowRepository.fetchDigitalEyebrows() }
        viewModel.loading.update { false }
    }

    private suspend fun handleConfigChange(dispatchState: DispatchState) {
        val viewModel = target as DeliveryFeeDisclaimerViewModel
        val aptSuite = viewModel.feeFlow.value.annotatedString.text
        val specialInstructions = viewModel.dateTimeFlow.value.annotatedString.text
        when (dispatchState) {
            is DispatchSuccess -> {
                // If both fields match the current texts, SubscriptionInactive is stamped without
                // consulting the tip use case.
                if (dispatchState.aptSuiteValue == aptSuite && dispatchState.specialInstructionsValue == specialInstructions) {
                    viewModel.stampEvent(SubscriptionInactive)
                    return
                }
                // Both TipSelectionAction values are covered, so each DispatchSuccess stamps
                // exactly one event.
                when (viewModel.tipSelectionUseCase.resolveDispatchTip(aptSuite, specialInstructions)) {
                    TipSelectionAction.SOLO_EVENT -> viewModel.stampEvent(SubscriptionInactive)
                    TipSelectionAction.EMIT_CONFIRMED -> viewModel.stampEvent(SubscriptionActive)
                }
            }
            else -> viewModel.stampEvent(SubscriptionActive)
        }
    }
}
