/*
 * Holds a restaurant, its current store time, the user's distance and the favorite flag in four
 * nullable StateFlows, all starting at null. On creation it launches two coroutines in
 * viewModelScope. They pass this view model to the RaldaNoUseCase extensions loadLocation and
 * observeFavorite, and both are cancelled when the view model is cleared.
 */
package com.selnonex.dairyqueen.features.raldano

import androidx.lifecycle.viewModelScope
import cg.CartRepository
import cg.UserRepository
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mg.RaldaNoUseCase
import nf.Restaurant
import sg.ActivityViewState
import wh.loadLocation
import wh.observeFavorite
import ye.BaseViewModel
import ze.LocationProvider
import zf.UserLocationService

class RaldaNoViewModel(
    activityViewState: ActivityViewState,
    private val cartRepository: CartRepository,
    private val userRepository: UserRepository,
    private val locationProvider: LocationProvider,
    private val userLocationService: UserLocationService,
    private val raldaNoUseCase: RaldaNoUseCase
) : BaseViewModel(activityViewState) {

    val restaurantState = MutableStateFlow<Restaurant?>(null)
    val currentStoreTimeState = MutableStateFlow<LocalDateTime?>(null)
    val userDistanceState = MutableStateFlow<String?>(null)
    val isFavoriteState = MutableStateFlow<Boolean?>(null)

    init {
        viewModelScope.launch { raldaNoUseCase.loadLocation(this@RaldaNoViewModel) }
        viewModelScope.launch { raldaNoUseCase.observeFavorite(this@RaldaNoViewModel) }
    }

    /**
     * Bundles the same four values, but here only userDistanceFromStore may be null.
     */
    data class ConfirmLocationViewState(
        val restaurant: Restaurant,
        val currentStoreTime: LocalDateTime,
        val userDistanceFromStore: String?,
        val isFavoriteLocation: Boolean
    )

}
