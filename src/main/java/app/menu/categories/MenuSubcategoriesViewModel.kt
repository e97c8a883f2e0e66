package app.menu.categories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.CartRepository
import app.account.DigitalEyebrowRepository
import app.account.DigitalExclusiveEyebrow
import app.analytics3.AnalyticsTracker
import app.livedata.SingleEventLiveData
import app.viewmodel.BaseViewModel
import app.wrapper.DelegatingCallbacks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import menu.Menu

internal class MenuSubcategoriesViewModel(
    activityViewState: SingleEventLiveData,
    cartRepository: CartRepository,
    savedStateHandle: SavedStateHandle,
    val firebaseAnalytics: AnalyticsTracker,
    val digitalExclusiveEyebrowRepository: DigitalEyebrowRepository,
    delegatingCallbacks: DelegatingCallbacks,
) : BaseViewModel(activityViewState) {
    /**
     * Only `.value` is read from this flow, so each use sees the cart at that moment and does not
     * react to later cart changes.
     */
    val cartFlow = cartRepository.cartWithRestaurant

    // Index of the top category whose product type was passed in, -1 if none matches
    private val selectedIndex =
        MutableStateFlow(
            savedStateHandle.get<String>("PRODUCT_TYPE")?.let { productType ->
                cartFlow.value?.menu?.topCategories?.indexOfFirst { it.productType == productType }
            } ?: 0,
        )

    val subcategories = MutableStateFlow<List<DigitalExclusiveEyebrow>>(emptyList())
    val subcategoriesFlow = subcategories.asStateFlow()

    val loading = MutableStateFlow(false)
    val loadingFlow = loading.asStateFlow()

    /**
     * The cart's menu (DelegatingCallbacks kind 2 holds that flow) and the chosen tab: the tab row's
     * state, with an index past the menu's top categories reset to the first tab.
     */
    @Suppress("UNCHECKED_CAST")
    val uiState =
        (delegatingCallbacks.delegate as Flow<Menu?>)
            .filterNotNull()
            .combineTransform(selectedIndex, menuCategoryTabStateLambda(this))
            .stateIn(
                scope = viewModelScope,
                started = BaseViewModel.sharingStarted,
                initialValue = MenuCategoryTabState(0, emptyList(), null),
            )

    /** The selected tab, under the name the tab state's builder resets. */
    val userSelectedCategoryId: MutableStateFlow<Int>
        get() = selectedIndex

    init {
        viewModelScope.launch {
            // Every menu the cart flow brings reloads the digital exclusive eyebrows (the
            // repository answers an empty list on failure), with the loading flag around it.
            (delegatingCallbacks.delegate as Flow<*>).collect {
                loading.value = true
                subcategories.value = digitalExclusiveEyebrowRepository.fetchDigitalEyebrows()
                loading.value = false
            }
        }
    }

    /** A tab of the top-category row was tapped. */
    fun onTopCategorySelected(index: Int) {
        selectedIndex.value = index
    }
}
