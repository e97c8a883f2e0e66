/*
 * Combines the latest recent order and the current radar state into one observable
 * InProgressOrderState. The state is seeded with both current values. After that, each source's
 * update is paired with the other's latest value and passed to updateState, which decides whether
 * the order stays shown or is cleared. checkForInProgressOrder refreshes recent orders in a
 * coroutine, and fresh results reach the state through the order source.
 */
package com.selnonex.dairyqueen

import ac.Clock
import ag.RadarState
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import ap.Logger
import lf.Order
import mg.RadarUseCase
import mg.RecentOrdersUseCase
import kotlinx.coroutines.launch

class InProgressOrderViewModel(
    private val recentOrdersUseCase: RecentOrdersUseCase,
    radarUseCase: RadarUseCase,
    private val clock: Clock
) : ViewModel() {

    data class InProgressOrderState(val order: Order?, val radarState: RadarState?)

    val inProgressState: MediatorLiveData<InProgressOrderState> = MediatorLiveData()

    init {
        /**
         * Seeding a non-null value is required, because every write in updateState goes through
         * value?.let; without it, no state would ever be published.
         */
        inProgressState.value =
            InProgressOrderState(recentOrdersUseCase.latestOrder.value, radarUseCase.radarState.value)
        inProgressState.addSource(
            recentOrdersUseCase.latestOrder.asLiveData()
        ) {
            // Order changes reuse the radar state already held instead of reading the radar source
            // again.
            updateState(it, inProgressState.value?.radarState)
        }
        inProgressState.addSource(
            radarUseCase.radarState
        ) {
            updateState(recentOrdersUseCase.latestOrder.value, it)
        }
    }

    fun updateState(order: Order?, radarState: RadarState?) {
        order?.run {
            // Arrived, Started or Approaching keep the order. Cancelled or Completed publish null
            // and clear the stored order. An expired order with an Idle or null radar state is
            // treated the same way. Any other case keeps the order, including orders that are not
            // in progress.
            if (isInProgress() && (radarState is RadarState.Arrived || radarState is RadarState.Started || radarState is RadarState.Approaching)) {
                inProgressState.value = inProgressState.value?.let {
                    InProgressOrderState(order, radarState)
                }
            } else if (isInProgress() && (radarState is RadarState.Cancelled || radarState is RadarState.Completed)) {
                inProgressState.value = inProgressState.value?.let {
                    InProgressOrderState(null, radarState)
                }
                recentOrdersUseCase.clearInProgressOrder()
            } else if (isInProgress() && orderExpired(order) && (radarState is RadarState.Idle || radarState == null)) {
                inProgressState.value = inProgressState.value?.let {
                    InProgressOrderState(null, radarState)
                }
                recentOrdersUseCase.clearInProgressOrder()
            } else {
                inProgressState.value = inProgressState.value?.let {
                    InProgressOrderState(order, radarState)
                }
            }
        }
        // A null order always publishes null, keeping the radar state passed in.
        if (null == order) {
            inProgressState.value = inProgressState.value?.let {
                InProgressOrderState(null, radarState)
            }
        }
    }

    fun checkForInProgressOrder() {
        viewModelScope.launch {
            try {
                recentOrdersUseCase.fetchRecentOrders()
            } catch (throwable: Throwable) {
                Logger.error(throwable)
            }
        }
    }

    /**
     * A null expiration counts as expired. Example: an expiration of 12:05 with now at 12:00 is
     * not expired, exactly 12:00 is not expired, and 11:55 is expired.
     */
    private fun orderExpired(order: Order): Boolean =
        order.expirationTime?.run { isAfter(clock.now()) || isEqual(clock.now()) }?.not() ?: true
}
