/*
 * Holds the data for a location detail screen: the user stream, taken straight from the user
 * repository, and a restaurant list loaded once when the view model is created. The load runs in
 * viewModelScope, so it stops when the view model is cleared. Any failure is only logged through
 * Timber and leaves the list as it was.
 */
package com.selnonex.dairyqueen.features.locationdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bf.SharedPreferenceManager
import cg.CartRepository
import cg.RestaurantRepository
import cg.UserRepository
import hg.LocaleUseCase
import kotlinx.coroutines.launch
import mg.CreateCartUseCase
import nf.Restaurant
import qf.ActivityViewState
import sg.SingleLiveEvent
import timber.log.Timber
import we.BrazeAnalytics
import ye.BaseViewModel

class LocationDetailViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    private val restaurantRepository: RestaurantRepository,
    private val userRepository: UserRepository,
    private val sharedPrefsManager: SharedPreferenceManager,
    private val cartRepository: CartRepository,
    private val brazeAnalytics: BrazeAnalytics,
    private val localeUseCase: LocaleUseCase,
    private val createCartUseCase: CreateCartUseCase
) : BaseViewModel(activityViewState) {

    val userLiveData = userRepository.userLiveData
    /**
     * Starts as an empty list rather than null, so observers see an empty list until the load in
     * init succeeds, and keep seeing it if the load fails.
     */
    val restaurants: MutableLiveData<List<Restaurant>> = MutableLiveData(listOf())

    val viewState: SingleLiveEvent<ViewState> = SingleLiveEvent()
    val missingItemsState: SingleLiveEvent<MissingItemsState> = SingleLiveEvent()

    sealed class ViewState {
        object Idle : ViewState()
        // error can be null, so anything showing it needs its own fallback text.
        data class Error(val error: String?) : ViewState()
    }

    sealed class MissingItemsState {
        data class MissingItems(val items: List<String>) : MissingItemsState()
        object Complete : MissingItemsState()
    }

    init {
        viewModelScope.launch {
            runCatching {
                restaurantRepository.getRestaurants()
            }.onSuccess { list ->
                restaurants.value = list
            }.onFailure { e ->
                Timber.e(e)
            }
        }
    }

}
