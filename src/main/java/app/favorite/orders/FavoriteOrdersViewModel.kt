package app.favorite.orders

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.CartRepository
import app.account.FavoriteOrdersRepository
import app.bitmap.ResourceProvider
import app.dispatch.TaskDispatcher
import app.livedata.SingleEventLiveData
import app.runtime.FeatureHelper
import app.viewmodel.BaseViewModel
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class FavoriteOrdersViewModel(
    activityViewState: SingleEventLiveData,
    userRepository: AccountRepository,
    val cartRepository: CartRepository,
    favoriteOrderRepository: FavoriteOrdersRepository,
    val dispatcher: TaskDispatcher,
    val resourceProvider: ResourceProvider,
    val identityProvider: FeatureHelper,
) : BaseViewModel(activityViewState) {

    /**
     * combine emits only after both sources have emitted once, so Initial stands until then.
     */
    val uiState: StateFlow<FavoriteOrdersUiState> = combine(
        userRepository.userState.asFlow(),
        favoriteOrderRepository.favoriteOrders,
    ) { user, favoriteOrders -> FavoriteOrdersUiState(user, favoriteOrders) }
        .stateIn(viewModelScope, BaseViewModel.sharingStarted, FavoriteOrdersUiState.Initial)

    /** The saved orders' repository (removing one). */
    val favoriteOrders: FavoriteOrdersRepository = favoriteOrderRepository

    /** Adds a saved order's items to the cart (FavoriteOrderActionLambda.addToCart). */
    val analyticsTracker = FavoriteOrderCartAdder(favoriteOrderRepository, cartRepository)

    val ordersState = MutableStateFlow<List<FavoriteOrdersHeader>>(emptyList())

    val ordersFlow: StateFlow<List<FavoriteOrdersHeader>> = ordersState.asStateFlow()

    fun addOrder(event: FavoriteOrdersHeader) {
        // Each queued entry gets a fresh id so it can be removed on its own later
        event.label = identityProvider.randomId()
        // update may rerun its lambda on contention, so the label is assigned outside it;
        // concurrent adds are not lost.
        ordersState.update { it + event }
    }

    /**
     * Adds a saved order to the cart; the outcome is queued as a header (Empty, MissingItems or
     * AddToCartError) for the screen.
     */
    suspend fun addFavoriteToCart(order: FavoriteOrder) {
        FavoriteOrderActionLambda(this, order).addToCart()
    }

    fun removeOrder(event: FavoriteOrdersHeader) {
        // Removes every entry sharing the event's label, not only the first match.
        ordersState.update { entries -> entries.filter { it.label != event.label } }
    }
}
