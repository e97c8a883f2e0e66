/*
 * Holds dashboard state for the screen. Cart items and promos are exposed directly from their
 * repositories, navigation and error outcomes are posted as DashboardEvent values on events, and a
 * loading flag is kept alongside them. The activity view state is handed on to BaseViewModel.
 */
package com.selnonex.dairyqueen.features.dashboard

import androidx.lifecycle.MutableLiveData
import livedata.SingleLiveEvent
import menu.MenuCategory
import menu.MenuProduct
import preferences.SharedPreferenceManager
import repositories.AppPromoRepository
import repositories.CartRepository
import repositories.UserRepository
import rewards.Reward
import usecases.FarAwayLocationUseCase
import viewmodels.BaseViewModel
import viewstate.ActivityViewState

class DashboardViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    private val appPromoRepository: AppPromoRepository,
    private val cartRepository: CartRepository,
    private val userRepository: UserRepository,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val farAwayLocationUseCase: FarAwayLocationUseCase
) : BaseViewModel(activityViewState) {
    /**
     * Each subclass names one destination or outcome the screen reacts to. The objects carry no
     * data, while the data classes carry the deal, product, category, URL or error code needed to
     * act on it.
     */
    sealed class DashboardEvent {
        data class GoToDeal(val deal: Reward) : DashboardEvent()
        data class GoToProduct(val menuProduct: MenuProduct) : DashboardEvent()
        data class GoToMenuCategory(val menuCategory: MenuCategory) : DashboardEvent()
        data class GoToWebUrl(val webUrl: String) : DashboardEvent()
        data class PromoError(val errorInt: Int) : DashboardEvent()
        object GoToMenu : DashboardEvent()
        object GoToStoreLocator : DashboardEvent()
        object GoToCart : DashboardEvent()
    }

    val cartItems = cartRepository.cartItems
    val promos = appPromoRepository.promos
    val events = SingleLiveEvent<DashboardEvent>()
    val loading = MutableLiveData<Boolean>()
}
