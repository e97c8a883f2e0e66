package deal.redeem

import activity.ActivityViewState
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import flows.CountdownFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import repository.RestaurantRepository
import viewmodel.BaseViewModel

class RedeemDealViewModel(
    activityViewState: ActivityViewState,
    val restaurantRepository: RestaurantRepository,
    val applyDeal: ApplyDeal,
    val appliedDealCountdownRepository: DealTimerController
) : BaseViewModel(activityViewState) {
    val timerFlow = CountdownFlow<String>(appliedDealCountdownRepository.countdown, 4).asLiveData()

    /**
     * Until the countdown emits, the state holds a null deal, "00:00" and an expired code, so the
     * expired message shows instead of a code.
     */
    val viewModelState: StateFlow<DealRedeemedState> = CountdownFlow<DealRedeemedState>(appliedDealCountdownRepository.countdown, 5)
        .stateIn(
            viewModelScope,
            BaseViewModel.sharingStarted,
            DealRedeemedState(null, "00:00", false, true)
        )
}
