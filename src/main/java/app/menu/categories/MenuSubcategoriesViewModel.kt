package app.menu.categories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.CartRepository
import app.account.DigitalEyebrowRepository
import app.analytics3.AnalyticsTracker
import app.livedata.SingleEventLiveData
import app.viewmodel.BaseViewModel
import app.wrapper.DelegatingCallbacks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class MenuSubcategoriesViewModel(
    activityViewState: SingleEventLiveData,
    cartRepository: CartRepository,
    savedStateHandle: SavedStateHandle,
    val firebaseAnalytics: AnalyticsTracker,
    private val digitalExclusiveEyebrowRepository: DigitalEyebrowRepository,
    delegatingCallbacks: DelegatingCallbacks,
) : BaseViewModel(activityViewState) {
    /**
     * Only `.value` is read from this flow, so each use sees the cart at that moment and does not
     * react to later cart changes.
     */
    private val cartFlow = cartRepository.cartWithRestaurant

    // Index of the top category whose product type was passed in, -1 if none matches
    private val selectedIndex =
        MutableStateFlow(
            savedStateHandle.get<String>("PRODUCT_TYPE")?.let { productType ->
                cartFlow.value?.menu?.topCategories?.indexOfFirst { it.productType == productType }
            } ?: 0,
        )

    private val subcategories = MutableStateFlow<List<MenuSubcategoryDisplayModel>>(emptyList())
    val subcategoriesFlow = subcategories.asStateFlow()

    private val subcategoriesSource = delegatingCallbacks.callbackFlow.indexedFlow<MenuSubcategoriesData?>(BindState)

    private val loading = MutableStateFlow(false)
    val loadingFlow = loading.asStateFlow()

    /**
     * Rebuilt whenever the bound data or the selected index changes. Null product fields fall back
     * to empty text, order 0 and hidden, so a partial response still yields a full row.
     */
    val uiState =
        combine(
            delegatingCallbacks.callbackFlow.indexedFlow<MenuSubcategoriesData?>(BindState),
            selectedIndex,
        ) { subcategoriesData, selectedIndex ->
            val categories =
                subcategoriesData?.products?.map { product ->
                    MenuCategoryDisplayModel(
                        id = product.id ?: "",
                        name = product.name ?: "",
                        sortOrder = product.sortOrder ?: 0,
                        isVisible = product.visible ?: false,
                        topLevelIndex = selectedIndex,
                        showDigitalEyebrow = digitalExclusiveEyebrowRepository.isDigitalExclusiveProductType(product.productType),
                        productType = product.productType ?: "",
                    )
                }
            // referenceOptions is null until data arrives. Its category list is the same mapped
            // list in reverse order.
            MenuCategoryTabState(
                selectedTabIndex = selectedIndex,
                categories = categories ?: emptyList(),
                referenceOptions =
                    subcategoriesData?.let { data ->
                        MenuCategoryOptions(
                            id = data.id ?: "",
                            name = data.name ?: "",
                            sortOrder = data.sortOrder ?: 0,
                            isVisible = data.visible ?: false,
                            categories = categories?.reversed() ?: emptyList(),
                        )
                    },
            )
        }.stateIn(
            scope = viewModelScope,
            started = BaseViewModel.sharingStarted,
            initialValue = MenuCategoryTabState(0, emptyList(), null),
        )

    init {
        viewModelScope.launch {
            // collectLatest drops the work for an older state once a newer one arrives, so loading
            // always reflects the latest state.
            subcategoriesSource.state.collectLatest { state ->
                when (state) {
                    BindState.Error -> {
                        loading.value = false
                    }
                    BindState.Loading -> {
                        loading.value = true
                    }
                    // Subcategories come from the cart's menu at the selected index, not from the
                    // bound data.
                    BindState.Success -> {
                        loading.value = false
                        // getOrNull covers an index of -1 or past the end. For example, index -1
                        // gives an empty list instead of throwing.
                        subcategories.value =
                            cartFlow.value?.menu?.topCategories?.getOrNull(selectedIndex.value)?.let { topCategory ->
                                topCategory.subcategories.data?.map { subcategory ->
                                    MenuSubcategoryDisplayModel(
                                        id = subcategory.id,
                                        name = subcategory.name,
                                        image = subcategory.image,
                                        shadowColor = subcategory.shadowColor,
                                        onClickLabel = subcategory.getSubcategoryDeepLink(),
                                        backgroundColor = topCategory.backgroundColor,
                                        pdpBackgroundColor = topCategory.pdpBackgroundColor,
                                    )
                                }
                            } ?: emptyList()
                    }
                }
            }
        }
    }
}
