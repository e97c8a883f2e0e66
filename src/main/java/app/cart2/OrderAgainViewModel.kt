package app.cart2

import androidx.lifecycle.viewModelScope
import app.account.CartRepository
import app.analytics3.AnalyticsBridge
import app.base.BaseViewModel
import app.camera.work.AnalyticsTracker
import app.livedata.SingleEventLiveData
import com.google.android.gms.common.api.internal.q_2
import com.selnonex.dairyqueen.common.domain.order.Order
import kotlinx.coroutines.launch
import sg.SingleLiveEvent

/**
 * Holds the repository, resultSink and analytics dependencies that OrderAgainAction reads through
 * its owner.
 */
class OrderAgainViewModel(
    activityViewState: SingleEventLiveData,
    val cartRepository: CartRepository,
    val resultSink: q_2,
    val analytics: AnalyticsBridge,
    val errorReporter: AnalyticsTracker,
) : BaseViewModel(
    activityViewState
) {
    /**
     * Receives reorder outcomes such as the deals destinations and CartAlreadyInProgress.
     */
    val events = SingleEventLiveData()

    /**
     * Raised once a reorder has gone through, so the screen that asked for it opens the cart.
     */
    val orderAgainEvent = SingleLiveEvent<Unit>()

    /**
     * Refreshes the in-progress cart and reorders the given [order].
     */
    fun reorder(
        order: Order,
        retried: Boolean,
    ) {
        // Each call launches its own action. Concurrent calls are not deduplicated.
        viewModelScope.launch {
            OrderAgainAction(
                owner = this@OrderAgainViewModel,
                order = order,
                retried = retried,
            ).refreshAndReorder()
        }
    }
}
