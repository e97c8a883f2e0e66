package app.menu3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.CartRepository
import app.analytics3.AnalyticsTracker
import app.auth.RaldaNoUseCase
import app.base.BaseViewModel
import app.dispatch.TaskDispatcher
import app.livedata.SingleEventLiveData
import app.ui2.parseColorOrNull
import app.wrapper.DelegatingCallbacks
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.menu2.MenuCategory
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import preferences.SharedPreferenceManager

/**
 * mapLatest, which cancels an unfinished callback when a new category ID arrives, is experimental,
 * hence the opt-in.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class MenuProductsViewModel(
    activityViewState: SingleEventLiveData,
    cartRepository: CartRepository,
    val raldaNoUseCase: RaldaNoUseCase,
    private val tracker: TaskDispatcher,
    savedStateHandle: SavedStateHandle,
    onSelectProduct: DelegatingCallbacks.SelectProductCallback,
    private val firebaseAnalytics: AnalyticsTracker,
    /** The stored app configuration's links: the nutrition page the product list's info link opens. */
    val urlProvider: SharedPreferenceManager,
) : BaseViewModel(activityViewState) {

    val cartItems = cartRepository.cartWithRestaurant

    // Re-runs the product lookup whenever the passed-in category ID changes
    val events = savedStateHandle.getStateFlow<String?>("CATEGORY_ID", null)
        .mapNotNull { it }
        .mapLatest(onSelectProduct)

    /**
     * Built once from the saved arguments. The MutableStateFlow is not kept, so this value never
     * changes afterwards. FROM_DASHBOARD defaults to true when absent.
     */
    val uiState: StateFlow<State> = MutableStateFlow(
        State(
            savedStateHandle.get<String>("CATEGORY_NAME"),
            savedStateHandle.get<Boolean>("FROM_DASHBOARD") ?: true,
            parseColorOrNull(savedStateHandle.get<String>("BACKGROUND_COLOR")),
            parseColorOrNull(savedStateHandle.get<String>("PDP_BACKGROUND_COLOR"))
        )
    ).asStateFlow()

    init {
        viewModelScope.launch { }
    }

    /** The screen's state under the name the screen reads. */
    val viewState: StateFlow<State>
        get() = uiState

    /** The category whose products the screen lists, looked up from the passed-in id. */
    val category: LiveData<MenuCategory?> = events.asLiveData()
}
