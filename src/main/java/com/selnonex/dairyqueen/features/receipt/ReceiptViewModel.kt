/*
 * Holds the receipt screen's state as a LiveData of a sealed state type, alongside the injected
 * preferences, restaurant repository and recent orders use case.
 */
package com.selnonex.dairyqueen.features.receipt

import activitystate.ActivityViewState
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import events.SingleLiveEvent
import preferences.SharedPreferenceManager
import repositories.RestaurantRepository
import restaurants.Restaurant
import usecases.RecentOrdersUseCase

class ReceiptViewModel(activityViewState: SingleLiveEvent<ActivityViewState>,
                       private val sharedPreferenceManager: SharedPreferenceManager,
                       private val restaurantRepository: RestaurantRepository,
                       private val recentOrdersUseCase: RecentOrdersUseCase) : BaseViewModel(activityViewState)
{
    var receiptStates = MutableLiveData<ReceiptViewState>()

    /**
     * Both subclasses take a non-null restaurant and hand it up to the shared restaurant property,
     * so only the subclass type tells re-order from no re-order.
     */
    sealed class ReceiptViewState(open val restaurant: Restaurant?)
    {
        data class ReceiptReOrder(val _restaurant: Restaurant) : ReceiptViewState(_restaurant)
        data class ReceiptNoReOrder(val _restaurant: Restaurant) : ReceiptViewState(_restaurant)
    }
}
