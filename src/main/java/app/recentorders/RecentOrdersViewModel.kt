/*
 * Builds the recent orders screen state by combining order history, in-progress order tracking and
 * the signed-in user into one StateFlow. The combined flow produces nothing until all three
 * sources have emitted, then rebuilds the whole state whenever any of them emits.
 */
package app.recentorders

import activity.ActivityViewState
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.user.User
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import sg.SingleLiveEvent
import app.account.AccountRepository
import app.account.InProgressOrderState
import app.account.InProgressOrderTracker
import app.account.LiveDispatchOrderRepository

class RecentOrdersViewModel(
  activityViewState: ActivityViewState,
  userRepository: AccountRepository,
  inProgressOrderRepository: InProgressOrderTracker,
  private val dispatchOrderRepository: LiveDispatchOrderRepository,
) : BaseViewModel(
  activityViewState = activityViewState,
) {
  /**
   * Lambda parameters follow the combine order: getTrackedOrderState supplies the order list and
   * trackedOrderFlow the in-progress state. Example: two orders, one reported completed, give two
   * rows with wasDelivered true and false; a null list gives INITIAL_STATE, while an empty list
   * gives Loaded with no rows.
   */
  internal val state: StateFlow<CollectionState> = combine(
    inProgressOrderRepository.getTrackedOrderState(),
    inProgressOrderRepository.trackedOrderFlow,
    userRepository.userLive.asFlow(),
  ) { recentOrders: List<Order>?, inProgressOrderState: InProgressOrderState, user: User? ->
    if (recentOrders == null) {
      INITIAL_STATE
    } else {
      // wasOrderDelivered is not passed, so it keeps its default of false; isOrderCompleted runs
      // for every order on every emission.
      Loaded(
        recentOrders = recentOrders.map { order ->
          RecentOrderDisplayModel(
            order = order,
            wasDelivered = dispatchOrderRepository.isOrderCompleted(order),
          )
        },
        dispatchOrderStatus = inProgressOrderState.dispatchOrderInfo,
        user = user,
        inProgressOrder = inProgressOrderState.order,
      )
    }
  }.stateIn(viewModelScope, BaseViewModel.defaultSharingStarted, INITIAL_STATE)

  /**
   * Asks the screen for the in-app review; the screen shows it only when the review flow is ready.
   */
  val appReviewEvent = SingleLiveEvent<Unit>()

  internal companion object {
    // A null order list maps back to this value, the same one stateIn exposes before the first
    // combination.
    private val INITIAL_STATE = LoadedDealsState
  }
}
