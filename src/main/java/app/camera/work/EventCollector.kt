/*
 * Routes each emitted flow value to an action on a screen or view model. The action is fixed per
 * instance by kind and applied to target. emit casts both the value and target to the types that
 * kind expects, so a mismatched pairing throws ClassCastException on the first emission. Kinds 12,
 * 16 and 20 hand off to private helpers, which cast target again. Any kind not listed falls to the
 * last branch, which clears the splash view model's user error state.
 */
package app.camera.work

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.account.InProgressOrderState
import app.cart4.DeliveryFeeDisclaimerViewModel
import app.cart4.DispatchState
import app.cart4.DispatchSuccess
import app.cart4.SubscriptionActive
import app.cart4.SubscriptionInactive
import app.content.DisplayOrderReadyTime
import app.dashboard.DashboardViewModel
import app.dashboard.InProgressOrderDisplayState
import app.delegate.DelegateCollector
import app.delivery.search.DeliveryStoresSuccessEvent
import app.di2.ForceUpgradeEvent
import app.di2.SplashViewModel
import app.menu.categories.MenuSubcategoriesViewModel
import app.menu2.Menu2
import app.renlavik.LoadFailed
import app.renlavik.MyDqStateHolder
import app.renlavik.OptInSaved
import app.renlavik.OptOutSaved
import app.receipt.State
import app.session.SessionEvent
import app.tipselection.TipSelectionAction
import app.ui2.NavigationHelper
import coil.imageLoader
import coil.request.ImageRequest
import com.selnonex.dairyqueen.MainActivity
import com.selnonex.dairyqueen.features.dispatch.searchaddress.DeliveryAddressSearchFragment
import com.selnonex.dairyqueen.features.initialization.ForceUpgradeActivity
import com.selnonex.dairyqueen.features.mydq.preferencecenter.PreferenceCenterFragment
import com.selnonex.dairyqueen.features.scanreceipt.manualentry.ManualReceiptEntryFragment
import com.selnonex.dairyqueen.production.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// Flow collector whose behaviour is chosen by [kind]; [target] is the object that kind acts on.
class EventCollector(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> {
                val state = value as State
                val fragment = target as ManualReceiptEntryFragment
                // The safe casts skip the loading toggle when the fragment is detached or hosted
                // outside MainActivity.
                if (state.loading) (fragment.activity as? MainActivity)?.viewModel?.showLoading() else (fragment.activity as? MainActivity)?.viewModel?.hideLoading()
            }
            // Appends every value, null included, to the target collection.
            4 -> { (target as MutableCollection<Any?>).add(value) }
            9 -> { (target as DelegateCollector).emit(value) }
            10 -> {
                val state = value as InProgressOrderState
                val viewModel = target as DashboardViewModel
                // With no order the ready time falls back to two blank strings and false;
                // otherwise the formatter gets the order, radar state, dispatch info and the "M/d"
                // date pattern.
                viewModel.favoriteOrderState.value = InProgressOrderDisplayState(
                    state,
                    state.order?.let { viewModel.orderTimeFormatter.formatOrderTimes(it, state.radarState, state.dispatchOrderInfo, "M/d") }
                        ?: DisplayOrderReadyTime("", "", false),
                )
            }
            // The Menu2 value is only type-checked; each emission triggers a fresh subcategory
            // fetch.
            12 -> { value as Menu2; collectLoadingState() }
            16 -> { val dispatchState = value as DispatchState; handleConfigChange(dispatchState) }
            18 -> {
                val v = value as List<*>
                val fragment = target as PreferenceCenterFragment
                val viewModel = fragment.secondViewModelDelegate
                // Only the first list element is examined; an empty list or any other event type
                // does nothing.
                when (val event = v.firstOrNull()) {
                    is app.preferences.PopBack -> {
                        val success = event.saveSuccess
                        // A null saveSuccess sends nothing; true sends OptInSaved and false sends
                        // OptOutSaved.
                        if (success != null) { if (success) (viewModel.value as MyDqStateHolder).state.trySend(OptInSaved) else (viewModel.value as MyDqStateHolder).state.trySend(OptOutSaved) }
                        // LoadFailed is sent in addition to any save result, and every PopBack
                        // navigates up.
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
                        fragment.viewModel.removeStore(event)
                        // The stores travel as a parcelable array and the address as a parcelable,
                        // under the keys the restaurant selection destination reads.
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
            20 -> { navigateToForceUpgrade(value as ForceUpgradeEvent?) }
            else -> { value as SessionEvent; (target as SplashViewModel).userRepository.clearErrorState() }
        }
    }

    private suspend fun navigateToForceUpgrade(event: ForceUpgradeEvent?) {
        // A null upgrade event does nothing.
        if (event == null) return
        val activity = target as MainActivity
        // Load the upgrade image before the upgrade screen is shown.
        val request = ImageRequest.Builder(activity.applicationContext)
            .data(event.forceUpgradeConfig.forceUpgradeImage)
            .build()
        // execute suspends until the image request finishes, so the upgrade screen starts only
        // after the load completes or fails.
        activity.imageLoader.execute(request)
        val intent = Intent(activity, ForceUpgradeActivity::class.java)
        // CLEAR_TOP together with finish() below leaves nothing of the main activity behind the
        // upgrade screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("UPGRADE_CONFIG", event.forceUpgradeConfig)
        activity.startActivity(intent)
        // The fade transition is applied to the switch to the upgrade screen started just above.
        activity.overridePendingTransition(R.anim.activity_enter_fade_in, R.anim.activity_exit_fade_out)
        activity.finish()
    }

    private suspend fun collectLoadingState() {
        val viewModel = target as MenuSubcategoriesViewModel
        // Observers see loading as true until subcategories hold the fetched eyebrows.
        viewModel.loading.update { true }
        viewModel.subcategories.update { viewModel.digitalExclusiveEyebrowRepository.fetchDigitalEyebrows() }
        viewModel.loading.update { false }
    }

    private suspend fun handleConfigChange(dispatchState: DispatchState) {
        val viewModel = target as DeliveryFeeDisclaimerViewModel
        // The apt/suite text comes from feeFlow and the special instructions from dateTimeFlow.
        val aptSuite = (viewModel.feeFlow.value as j5.z_2).value.text
        val specialInstructions = (viewModel.dateTimeFlow.value as j5.z_2).value.text
        // Any dispatch state other than DispatchSuccess stamps SubscriptionActive.
        when (dispatchState) {
            is DispatchSuccess -> {
                // If both fields still match the dispatch values, for example "4B" and "Ring bell"
                // on each side, the branch stamps inactive without asking the tip use case.
                if (dispatchState.aptSuiteValue == aptSuite && dispatchState.specialInstructionsValue == specialInstructions) {
                    viewModel.stampEvent(SubscriptionInactive)
                    return
                }
                // Otherwise SOLO_EVENT stamps SubscriptionInactive and EMIT_CONFIRMED stamps
                // SubscriptionActive.
                when (viewModel.tipSelectionUseCase.resolveDispatchTip(aptSuite, specialInstructions)) {
                    TipSelectionAction.SOLO_EVENT -> viewModel.stampEvent(SubscriptionInactive)
                    TipSelectionAction.EMIT_CONFIRMED -> viewModel.stampEvent(SubscriptionActive)
                }
            }
            else -> viewModel.stampEvent(SubscriptionActive)
        }
    }
}
