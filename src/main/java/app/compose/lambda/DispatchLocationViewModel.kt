/*
 * Builds the state flows for the dispatch location screen. Recent addresses and a loading flag
 * combine into dispatchLocationState. The retry counter, read through DispatchFlowWrapper kind 0
 * with this view model, combines with a second loading flag into bottomSheetState. The
 * enhancements flag overrides both: while it is off, each flow stays at its Disabled value.
 */
package app.compose.lambda

import androidx.lifecycle.viewModelScope
import app.account.DispatchRepository
import app.analytics.TaggedTask
import app.dispatch.TaskDispatcher
import app.featureflags.FeatureFlag2
import app.featureflags.FeatureFlagRepository
import app.livedata.SingleEventLiveData
import app.runtime.FeatureHelper
import app.store2.NoStoresOpen
import app.viewmodel.BaseViewModel
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import results.StoreSearchEmpty
import results.StoreSearchSuccess

internal class DispatchLocationViewModel(
  activityViewState: SingleEventLiveData,
  featureFlagRepository: FeatureFlagRepository,
  public val dispatchRepository: DispatchRepository,
  private val recentAddressesSource: TaggedTask,
  private val nearbySource: TaggedTask,
  private val taskDispatcher: TaskDispatcher,
  private val restaurantRepository: RestaurantDisplayMapper,
  private val featureHelper: FeatureHelper
) : BaseViewModel(activityViewState) {
  private val _restaurantsFlow = MutableStateFlow<List<AddressViewState>>(emptyList())
  /**
   * Callers get read-only views, and only code in this class can write the mutable flows.
   */
  public val restaurantsFlow: Flow<List<AddressViewState>> = _restaurantsFlow.asStateFlow()

  private val _addressStateFlow = MutableStateFlow<AddressResult>(AddressResult.Loading)
  public val addressStateFlow: Flow<AddressResult> = _addressStateFlow.asStateFlow()

  private val _emptyStateFlow = MutableStateFlow(false)
  public val emptyStateFlow: Flow<Boolean> = _emptyStateFlow.asStateFlow()

  /**
   * Read once, when the view model is built. It is declared above the flows that use it because
   * their initial values read it during construction.
   */
  internal val useEnhancements = featureFlagRepository.isFlagEnabled(FeatureFlag2.UseDispatchAddressEnhancements)

  private val addressLoadingStateFlow = MutableStateFlow(false)

  /**
   * Branch order sets priority: the flag first, then loading, then content. For example, with
   * enhancements on, no loading and an empty list, the result is RecentAddressesEmpty. Both inputs
   * hold a current value, so combine emits right away.
   */
  public val dispatchLocationState: StateFlow<AddressSheetBase> = combine(
    flow<List<AddressViewState>?> { emitAll(restaurantsFlow) },
    addressLoadingStateFlow
  ) { addresses, isLoading ->
    when {
      !useEnhancements -> RecentAddressesDisabled
      isLoading -> RecentAddressesLoading
      !addresses.isNullOrEmpty() -> RecentAddressesState(addresses)
      else -> RecentAddressesEmpty
    }
  }.stateIn(
    viewModelScope,
    started,
    if (!useEnhancements) RecentAddressesDisabled else RecentAddressesLoading
  )

  /**
   * Each new value written here starts another lookup through collector code 0. Writing the value
   * it already holds emits nothing, because StateFlow skips equal values.
   */
  public val retryDialogCount: MutableStateFlow<Int> = MutableStateFlow(0)

  private val retryCTAButtonFlow = MutableStateFlow(false)

  public val bottomSheetState: StateFlow<DispatchBottomSheetState> = combine(
    DispatchFlowWrapper(0, retryDialogCount, this),
    retryCTAButtonFlow
  ) { lookup, isLoading ->
    when {
      !useEnhancements -> DispatchBottomSheetDisabled
      isLoading -> DispatchBottomSheetLoading
      lookup is NearbyLookupEmpty -> DispatchBottomSheetEmpty
      // Any result other than the three named lookup types also counts as failed. Only
      // NearbyLookupFound reaches the last branch, where lookup is smart-cast so its data can be
      // read.
      lookup is NearbyLookupFailed || lookup !is NearbyLookupFound -> DispatchBottomSheetFailed
      else -> DispatchBottomSheetContent(lookup.data)
    }
  }.stateIn(
    viewModelScope,
    started,
    if (!useEnhancements) DispatchBottomSheetDisabled else DispatchBottomSheetLoading
  )

  /**
   * The nearby delivery lookup (collector code 0 runs it for each retry count): the delivery address
   * at the device's location from [nearbySource], then the stores that deliver there. No address or
   * a failed search gives NearbyLookupFailed; no store found, or none open, NearbyLookupEmpty.
   */
  internal suspend fun lookUpNearbyStores(): AddressLookupBase {
    val address = nearbySource.getNearbyDeliveryAddress() ?: return NearbyLookupFailed
    // The address is kept next to the restaurants in the success state, so the sheet content gets
    // both.
    val result = dispatchRepository.searchRestaurantsNearAddress(address)
    return when (result.status) {
      StoreSearchSuccess ->
        if (result.restaurants.isEmpty()) NearbyLookupEmpty
        else NearbyLookupFound(DispatchSuccessState(result.restaurants, address))
      StoreSearchEmpty, NoStoresOpen.INSTANCE -> NearbyLookupEmpty
      else -> NearbyLookupFailed
    }
  }
}
