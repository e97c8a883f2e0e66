/*
 * Keeps one confirmation view state that merges the signed-in user, the radar state, the current
 * order, and the selected restaurant with its local time. The state is seeded once at construction
 * with only the radar value. After that, two LiveData sources each rebuild the whole state through
 * updateViewState whenever they emit. Each rebuild carries over from the previous state the field
 * that the other source supplies.
 */
package com.selnonex.dairyqueen.features.confirmation

import ac.CheckoutRepositoryImpl
import ag.RadarState
import androidx.lifecycle.MediatorLiveData
import cg.RestaurantRepository
import cg.UserRepository
import java.time.LocalDateTime
import java.time.ZoneId
import lf.Order
import mg.RadarUseCase
import nf.Restaurant
import of.UserProfile
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel
import ze.CheckoutRepository

class CheckoutConfirmationViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState?>,
    private val restaurantRepository: RestaurantRepository,
    private val userRepository: UserRepository,
    checkoutRepository: CheckoutRepositoryImpl,
    radarUseCase: RadarUseCase
) : BaseViewModel(activityViewState) {

    /**
     * The property is typed as the CheckoutRepository interface, but inside init the constructor
     * parameter of the same name shadows it, so the lambdas there read the parameter.
     */
    private val checkoutRepository: CheckoutRepository = checkoutRepository

    val viewState = MediatorLiveData<CheckoutConfirmationViewState?>()
    var cancelEnabled = SingleLiveEvent<Boolean?>()

    init {
        // Seeding before addSource means a user update that arrives first still finds a radar
        // value to carry over.
        viewState.value = CheckoutConfirmationViewState(null, null, null, null, radarUseCase.radarState.value)
        viewState.addSource(userRepository.user) { user ->
            updateViewState(2, checkoutRepository.confirmationStateProducer.invoke(), user)
        }
        viewState.addSource(radarUseCase.radarState) { radarState ->
            updateViewState(1, checkoutRepository.confirmationStateProducer.invoke(), radarState)
        }
    }

    // source 2 carries a new user, source 1 a new radar state
    private fun updateViewState(
        source: Int, orderContract: CheckoutRepository.OrderContract?, value: Any?
    ) {
        var restaurant: Restaurant? = null
        var currentState = viewState.value

        var user = when (source) {
            2 -> value as UserProfile?
            else -> currentState?.user
        }
        var radarState = when (source) {
            1 -> value as RadarState?
            else -> currentState?.radarState
        }
        // A null contract, or a contract with no order, keeps the previous order, so this method
        // never clears an order once it has been set.
        val order: Order? = orderContract?.order ?: currentState?.order

        // The restaurant is re-read from the repository on every update rather than carried over,
        // so it is null whenever that repository holds no value.
        restaurant = restaurantRepository.getRestaurantComplex().value?.restaurant
        // Store time is computed only when the restaurant has a time zone id, and ZoneId.of throws
        // on a malformed id. For example, the id America/Chicago yields the current wall-clock
        // time in that zone.
        val currentStoreTime = restaurant?.ianaTimeZone?.let { ianaTimeZone ->
            LocalDateTime.now(
                ZoneId.of(
                    ianaTimeZone
                )
            )
        }

        viewState.value = CheckoutConfirmationViewState(user, restaurant, order, currentStoreTime, radarState)
    }

    data class CheckoutConfirmationViewState(
        val user: UserProfile?,
        val restaurant: Restaurant?,
        val order: Order?,
        val currentStoreTime: LocalDateTime?,
        val radarState: RadarState?
    )
}
