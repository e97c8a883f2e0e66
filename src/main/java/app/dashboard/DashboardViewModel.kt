package app.dashboard

import app.account.AccountRepository
import app.account.CartRepository
import app.account.FavoriteOrdersRepository
import app.account.InProgressOrderState
import app.account.InProgressOrderTracker
import app.account.LoyaltyRewardsRepository
import app.auth.DistanceChecker
import app.base.BaseViewModel
import app.braze.DashboardPromoDependencies
import app.braze.DashboardPromoParams
import app.content.DisplayOrderReadyTime
import app.contentcard.ContentCardLogTask
import app.coroutines.coroutineScopeOf
import app.coroutines.launch
import app.deeplink.ContentCardDeeplink
import app.flow.ReadOnlyStateFlow
import app.flow.StateFlowFactory
import app.lifecycle.CartFlow
import app.lifecycle.MutableLiveValue
import app.lifecycle.asLiveData
import app.lifecycle.lifecycleScope
import app.livedata.SingleEventLiveData
import app.location3.NearbyRestaurantChecker
import app.logging.App
import locationdispatch.LocationDispatchHolder
import app.parcel2.DashboardPromo
import app.parcel2.PromoType
import app.product.OpenProductCoroutine
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import app.startup.StartupCoroutine
import app.ui.dispatch.SecondaryPromoRepository
import app.ui2.isNotNullOrBlank
import com.selnonex.dairyqueen.common.analytics.event.ProductViewOrigin
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkHandler
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import java.util.Locale

/**
 * Popup and navigation events are queued in menuItemsState. The fragment handles the head of the
 * queue and removes each event by label afterwards.
 */
class DashboardViewModel internal constructor(
    activityViewState: SingleEventLiveData,
    private val getAppPromos: DashboardPromoLoader,
    private val cartRepository: CartRepository,
    val userRepository: AccountRepository,
    private val redeemablesRepository: LoyaltyRewardsRepository,
    private val sharedPreferenceManager: AppPreferences,
    internal val farAwayLocationUseCase: DistanceChecker,
    internal val userLocationService: NearbyRestaurantChecker,
    private val inProgressOrderRepository: InProgressOrderTracker,
    private val favoriteOrderRepository: FavoriteOrdersRepository,
    val orderTimeFormatter: LocationDispatchHolder,
    private val deepLinkManager: DeepLinkHandler,
    private val logBrazeContentCardClick: DashboardPromoParams,
    private val logBrazeContentCardImpression: DashboardPromoDependencies,
    private val featureHelper: FeatureHelper,
    private val secondaryPromoRepository: SecondaryPromoRepository,
) : BaseViewModel(activityViewState) {
    // region ViewState
    val cartState: CartFlow = cartRepository.cartWithRestaurant

    private val promosState = StateFlowFactory.create<List<DashboardPromo>>(emptyList())

    val promos = promosState.asLiveData()

    /**
     * Starts empty. Events are appended by emitEvent and removed by removeEvent.
     */
    private val menuItemsState = StateFlowFactory.create<List<DashboardPopupEvent>>(emptyList())

    val menuItems = ReadOnlyStateFlow(menuItemsState)

    val eventChannel = MutableLiveValue<Boolean>()

    val favoriteOrderState = StateFlowFactory.create<InProgressOrderDisplayState?>(null)

    val favoriteOrder = favoriteOrderState.asLiveData()

    private val selectedOrderState = StateFlowFactory.create<FavoriteOrder?>(null)

    val selectedOrder = ReadOnlyStateFlow(selectedOrderState)
    // endregion ViewState

    init {
        // The initial dashboard load starts as soon as the ViewModel is created.
        lifecycleScope.launch(block = DashboardLoadTask(this, null, 0))
        // The tracked order (EventCollector kind 10's work) feeds the in-progress order state.
        lifecycleScope.launch { inProgressOrderRepository.trackedOrderFlow.collect { onTrackedOrder(it) } }
    }

    fun checkFarAway() {
        // With a cached distance result, no coroutine is launched and false is posted directly.
        if (farAwayLocationUseCase.hasCachedResult) {
            eventChannel.setValue(false)
        } else {
            lifecycleScope.launch(block = StartupCoroutine(this, null, 1))
        }
    }

    fun clearFavoriteOrder() {
        // compareAndSet fails if another writer changed the value between the read and the write,
        // so the loop rereads and retries until it succeeds.
        while (true) {
            val current = selectedOrderState.value
            if (selectedOrderState.compareAndSet(current, null)) return
        }
    }

    fun openProduct(productId: String, viewOrigin: ProductViewOrigin) {
        lifecycleScope.launch(block = OpenProductCoroutine(this, productId, viewOrigin, null, 6))
    }

    fun removeEvent(event: DashboardPopupEvent) {
        while (true) {
            val menuItems = menuItemsState.value
            // Removal matches on label, not equals. DispatchErrorEvents for the same product are
            // equal, but only queued events sharing this label are dropped.
            val remaining = menuItems.filterNot { it.label == event.label }
            if (menuItemsState.compareAndSet(menuItems, remaining)) return
        }
    }

    fun navigateToCategory(productType: String?) {
        // A null type is logged and nothing is emitted.
        if (productType == null) {
            App.e(DashboardViewModelError.LookForMenuCategoryError) {
                "Error trying to find menu category"
            }
            return
        }
        val topCategory = cartState.value?.menu?.topCategories?.find { it.productType == productType }
        if (topCategory == null) {
            App.e(DashboardViewModelError.LookForMenuCategoryError) {
                "Could not find top category for product type: $productType"
            }
            return
        }
        val categories = topCategory.categories
        // Exactly one category opens it directly. Zero or several categories open the tabs screen
        // instead.
        if (categories.size == 1) {
            emitEvent(GoToMenuCategory(categories.first()))
            return
        }
        emitEvent(GoToMenuTabs(topCategory))
    }

    fun onDashboardPromoClicked(dashboardPromo: DashboardPromo) {
        val deeplink = dashboardPromo.deeplink

        // In every branch, a null target field makes the click do nothing.
        when (dashboardPromo.promoType) {
            PromoType.DEAL -> {
                dashboardPromo.dealId?.let { dealId ->
                    lifecycleScope.launch(block = PromoTargetTask(this, dealId, null, 1))
                }
            }
            PromoType.PRODUCT -> {
                dashboardPromo.productId?.let {
                    openProduct(it, ProductViewOrigin.CONTENT_CARD)
                }
            }
            PromoType.CATEGORY -> {
                dashboardPromo.categoryId?.let { categoryId ->
                    lifecycleScope.launch(block = PromoTargetTask(this, categoryId, null, 0))
                }
            }
            PromoType.WEBLINK -> {
                dashboardPromo.webLink?.let { webLink ->
                    emitEvent(GoToWebUrl(webLink))
                }
            }
            PromoType.TAB -> {
                // Lowercasing with Locale.ROOT keeps the device locale from changing the match, so
                // "MENU" and "Menu" both map to the menu. Unknown values emit nothing.
                dashboardPromo.tabDestination?.lowercase(Locale.ROOT)?.let {
                    val event = when (it) {
                        "menu" -> OpenMenuEvent
                        "deals" -> OpenDealsEvent
                        "rewards" -> OpenRewardsEvent
                        else -> null
                    }
                    if (event != null) {
                        emitEvent(event)
                    }
                }
            }
            PromoType.CONTENT_CARD -> {
                dashboardPromo.identifier?.let { cardId ->
                    coroutineScopeOf(logBrazeContentCardClick.context).launch(
                        block = ContentCardLogTask(logBrazeContentCardClick, cardId, null, 23)
                    )
                }

                // A blank or null deeplink still logs the click above, but emits no DismissEvent.
                if (deeplink.isNotNullOrBlank()) {
                    deepLinkManager.handle(ContentCardDeeplink(deeplink))
                    emitEvent(DismissEvent)
                }
            }

            PromoType.NONE -> {
                App.log(6, "Promo clicked with type NONE")
                return
            }
        }
    }

    fun onContentCardClicked(dashboardPromo: DashboardPromo?) {
        // Only CONTENT_CARD promos with a non-null identifier are logged. A null promo is ignored.
        if (dashboardPromo != null && dashboardPromo.promoType == PromoType.CONTENT_CARD) {
            dashboardPromo.identifier?.let { cardId ->
                coroutineScopeOf(logBrazeContentCardImpression.context).launch(
                    block = ContentCardLogTask(logBrazeContentCardImpression, cardId, null, 24)
                )
            }
        }
    }

    fun emitEvent(event: DashboardPopupEvent) {
        // The label must be set before queuing, because removeEvent matches on it. Any earlier
        // label is overwritten.
        event.label = featureHelper.randomId()
        while (true) {
            val events = menuItemsState.value
            // Events are appended at the end, so they are handled in emission order.
            if (menuItemsState.compareAndSet(events, events + event)) return
        }
    }

    fun setFavoriteOrder(favoriteOrder: FavoriteOrder) {
        while (true) {
            val current = selectedOrderState.value
            if (selectedOrderState.compareAndSet(current, favoriteOrder)) return
        }
    }

    /**
     * Body of [DashboardLoadTask]: the A/B promo first, then the content cards, then the content
     * server's promos for the guest's sign-in state. Each source answers an empty list on failure.
     */
    internal suspend fun loadPromos() {
        val promos = getAppPromos.fetchAppPromos() + getAppPromos.fetchDashboardPromos() +
            getAppPromos.filterVisiblePromos()
        promosState.value = promos
    }

    /**
     * Body of [PromoTargetTask] for a category promo: the category of the cart's menu with that id,
     * or a report when the menu has none.
     */
    internal fun openPromoCategory(categoryId: String) {
        val category = cartState.value?.menu?.findCategoryById(categoryId)
        if (category == null) {
            App.e(DashboardViewModelError.LookForMenuCategoryError) {
                "Could not find menu category for promo: $categoryId"
            }
            return
        }
        emitEvent(GoToMenuCategory(category))
    }

    /**
     * Body of [PromoTargetTask] for a deal promo: the fan's deal with that id; a guest gets the Deals tab, a fan
     * without that deal a report.
     */
    internal suspend fun openPromoDeal(dealId: String) {
        // getRewards answers the fan's deals (getDeals the rewards), as DealsRepository reads the deals.
        val deal = redeemablesRepository.getRewards()?.find { it.id == dealId }
        if (deal == null) {
            // A guest has no deals: the Deals tab opens on its guest screen (DealsViewModel.refreshDeals).
            if (userRepository.userState.value == null) return emitEvent(OpenDealsEvent)
            App.e(LookForPromoDealError.INSTANCE) { "Could not find deal for promo: $dealId" }
            return
        }
        emitEvent(GoToDeal(deal))
    }

    /**
     * Body of [OpenProductCoroutine]: the product of the cart's menu with that id, or a report when
     * the menu has none (no restaurant chosen yet, or the product is not sold there).
     */
    internal fun openProductNow(productId: String, viewOrigin: ProductViewOrigin) {
        val product = cartState.value?.menu?.findProductById(productId)
        if (product == null) {
            App.e(LookForProductError.INSTANCE) { "Could not find product: $productId" }
            return
        }
        emitEvent(GoToProduct(product, viewOrigin))
    }

    /** An event raised by the dashboard's host (a deep link, a result): queued like the others. */
    fun onEvent(event: DashboardPopupEvent) = emitEvent(event)

    /** The screen handled the event: it leaves the queue. */
    fun markEventHandled(event: DashboardPopupEvent) = removeEvent(event)

    /**
     * The in-progress order with its ready time and date ("M/d") as the dashboard shows them; no
     * order gives empty texts.
     */
    internal fun onTrackedOrder(state: InProgressOrderState) {
        val order = state.order
        favoriteOrderState.value = InProgressOrderDisplayState(
            state,
            if (order == null) {
                DisplayOrderReadyTime("", "", false)
            } else {
                orderTimeFormatter.formatOrderTimes(order, state.radarState, state.dispatchOrderInfo, "M/d")
            }
        )
    }

    /** The guest's stored preferences (the notification prompt is asked once per store). */
    val userPreferences: AppPreferences get() = sharedPreferenceManager

    /** Each time the dashboard shows again: the chosen store may have changed, so the distance is checked. */
    fun onScreenResumed() = checkFarAway()

    /** On every resume the promos are loaded again, from every source, as on the first load. */
    suspend fun refreshData() = loadPromos()

    /**
     * The guest confirmed deleting a saved order: it leaves the server and the saved list, and the
     * dashboard's selected order is cleared at once, without waiting for the server.
     */
    fun deleteFavoriteOrder(favoriteOrder: FavoriteOrder) {
        val favoriteId = favoriteOrder.id ?: return
        lifecycleScope.launch { favoriteOrderRepository.removeFavorite(favoriteId) }
        clearFavoriteOrder()
    }
}
