/*
 * Backs the cart screen, exposing the repository's cart and user LiveData plus loading, reorder,
 * sign-in and pickup-time streams. On creation it fetches the cart only when none is cached.
 * validateCartWithLocationPermsResult drives cart validation once the location permission result
 * is known.
 */
package com.selnonex.dairyqueen.features.cart

import account.UserProfile
import analytics.BrazeAnalytics
import analytics.FirebaseAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import cartdata.Cart
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import preferences.SharedPreferenceManager
import repository.CartRepository
import repository.UserRepository
import usecase.FarAwayLocationUseCase
import usecase.RadarUseCase
import viewstate.ActivityViewState

class CartViewModel(
  activityViewState: SingleLiveEvent<ActivityViewState>,
  userRepository: UserRepository,
  private val cartRepository: CartRepository,
  private val firebaseAnalytics: FirebaseAnalytics,
  private val farAwayLocationUseCase: FarAwayLocationUseCase,
  private val brazeAnalytics: BrazeAnalytics,
  private val radarUseCase: RadarUseCase,
  private val sharedPreferenceManager: SharedPreferenceManager,
) : BaseViewModel(activityViewState) {

  /**
   * Exposed directly from the repository, so cart updates the repository publishes reach observers
   * without passing through this view model.
   */
  val cartLiveData: LiveData<Cart?> = cartRepository.cartLiveData

  val userLiveData: MutableLiveData<UserProfile?> = userRepository.userLiveData

  val isLoadingLiveData = MutableLiveData<Boolean>()

  val reorderRequests = SingleLiveEvent<Boolean>()

  val radarPickupTimeLiveData = MutableLiveData<Int>()
  val signInRequests = SingleLiveEvent<Boolean>()

  init {
    // Only show loading indication if there is no cart data
    if (cartRepository.cartLiveData.value == null) {
      viewModelScope.launch {
        showLoading()
        // Unvalidated fetch; on success only the loader is hidden, and any failure goes to
        // handleError instead.
        runCatching {
          cartRepository.fetchCart(validate = false)
        }.onSuccess {
          hideLoading()
        }.onFailure {
          handleError(it)
        }
      }
    }

  }

  /**
   * With permission, Radar data is refreshed before the cart location is validated. Success emits
   * a reorder request and logs the current pickup time, which is null if nothing has been posted
   * to radarPickupTimeLiveData. Without permission, validation is delegated to
   * validateCartLocation.
   */
  fun validateCartWithLocationPermsResult(granted: Boolean) {
    if (granted) {
      viewModelScope.launch {
        runCatching {
          showLoading()
          radarUseCase.refresh()
          cartRepository.validateLocation()
        }.onSuccess {
          hideLoading()
          reorderRequests.value = true
          firebaseAnalytics.logRadarPickupTime(radarPickupTimeLiveData.value)
        }.onFailure {
          handleError(it)
        }
      }
    } else {
      viewModelScope.launch {
        validateCartLocation(this@CartViewModel)
      }
    }
  }
}
