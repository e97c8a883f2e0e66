/*
 * Derives the receipt screen's UI state from four flows. These are the order saved under "order",
 * a restaurant flow, a re-order flag, and a content flow that is local to init. When both the
 * order and the restaurant are non-null, the state is ReceiptLoaded, which copies the current
 * re-order flag. Otherwise it is the content flow's value. The combined flow is shared in
 * viewModelScope under BaseViewModel's sharing policy. Construction also launches a
 * PdpSuspendLambda in that same scope.
 */
package app.receipt2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.AmenitiesRepository
import app.account.InProgressOrderTracker
import app.livedata.SingleEventLiveData
import app.productdetail.coroutines.PdpSuspendLambda
import app.settings3.AppPreferences
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import hs.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ReceiptViewModel(
    activityViewState: SingleEventLiveData,
    val sharedPreferenceManager: AppPreferences,
    savedStateHandle: SavedStateHandle,
    val restaurantRepository: AmenitiesRepository,
    val inProgressOrderRepository: InProgressOrderTracker
) : BaseViewModel(activityViewState) {

    val liveData = MutableLiveData<Any?>()
    /**
     * Reads null until a non-null Order is stored under the "order" key, so the state cannot be
     * loaded before then.
     */
    val orderFromSavedState: StateFlow<Order?> =
        savedStateHandle.getStateFlow<Order?>("order", null)
    val _restaurantFlow = MutableStateFlow<Restaurant?>(null)
    val _showReOrderFlow = MutableStateFlow<Boolean>(false)

    val uiStateFlow: StateFlow<ComposerConstants>

    init {
        // This flow is local to init, so no other code can change it, and it stays EmptyContent.
        val _contentFlow = MutableStateFlow<ComposerConstants>(EmptyContent)
        // Loaded once both the order and the restaurant are known, otherwise the plain content state.
        uiStateFlow = combine(
            orderFromSavedState,
            _contentFlow,
            _restaurantFlow,
            _showReOrderFlow

        ) { order, content, restaurant, showReOrder ->
            if (order != null && restaurant != null) {
                // Example: with an order saved and the restaurant still null, the result is
                // EmptyContent. Once the restaurant arrives, the result becomes ReceiptLoaded with
                // the flag's current value.
                ReceiptLoaded(
                    order,
                    restaurant,
                    showReOrder
                )
            }
            else content
        }.stateIn(
            viewModelScope,
            BaseViewModel.sharingStarted,
            _contentFlow.value,
        )

        viewModelScope.launch(block = PdpSuspendLambda(this, null, 2))
    }
}
