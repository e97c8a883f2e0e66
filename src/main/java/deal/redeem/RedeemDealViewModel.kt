package deal.redeem

import activity.ActivityViewState
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import flows.CountdownFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import repository.RestaurantRepository
import viewmodel.BaseViewModel
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import kotlinx.coroutines.launch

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

    /** The restaurant the deal is redeemed at: the nearest one, set by the deal detail before the info screen opens. */
    var location: Restaurant? = null

    /**
     * "Get my deal code": the deal is redeemed at [location] and its code's countdown starts (the code the counter
     * takes is the redemption's tracking code); then [onRedeemed] opens the code. A refusal shows the error.
     */
    fun getDealCode(deal: Redeemable, onRedeemed: () -> Unit) {
        val locationId = location?.locationId ?: return
        showLoading()
        viewModelScope.launch {
            try {
                val redemption = applyDeal.redeem(deal, locationId)
                val code = redemption.redemptionTrackingCode?.toIntOrNull() ?: deal.redeemCode
                appliedDealCountdownRepository.start(deal.copy(redeemCode = code))
                hideLoading()
                onRedeemed()
            } catch (t: Throwable) {
                handleError(t)
            }
        }
    }
}
