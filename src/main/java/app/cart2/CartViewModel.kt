package app.cart2

import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.edit
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.account.CartRepository
import app.account.CouponRepository
import app.account.DispatchFeeDisclaimerRepository
import app.account.FavoriteOrdersRepository
import app.account.RedeemablesRepository
import app.account.UserRepository
import app.analytics.TaggedTask
import app.camera.work.AnalyticsTracker
import app.auth.DistanceChecker
import app.auth.RadarManualFireHandler
import app.cart3.CartItem
import app.cart3.CartState
import app.cart3.InProgressCart
import app.cart2.CartLoadLambda
import ui.text.DeliveryUtils
import app.coupon.CouponViewModel
import app.disclaimer.CartDisclaimerContent
import app.dispatch.BaseViewModel
import app.dispatch.TaskDispatcher
import app.dispatch4.SettingsStore
import app.experiment.ExperimentProvider
import app.favorite.orders.SaveOrderState
import app.livedata.SingleEventLiveData
import app.netstate.Insights
import app.location3.NearbyRestaurantChecker
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import com.google.firebase.messaging.z_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.account.FavoriteOrdersSuccess
import app.cart3.AsapFulfillment
import app.cart3.CartUpsellItem
import app.cart3.ScheduleTime
import app.cart3.TimeMode
import ui.text.resolveSchedule
import com.apollographql.apollo.api.Optional
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder

/**
 * Exposes cart, user, coupon and redeemable state as StateFlows, and starts loading all three on
 * creation.
 */
class CartViewModel internal constructor(
    activityViewState: SingleEventLiveData,
    userRepository: UserRepository,
    dispatchFeeDisclaimerRepository: DispatchFeeDisclaimerRepository,
    val cartRepository: CartRepository,
    val couponRepository: CouponRepository,
    val favoriteOrderRepository: FavoriteOrdersRepository,
    val redeemablesRepository: RedeemablesRepository,
    val notifier: z_2,
    val navigator: TaskDispatcher,
    val cartAnalytics: TaggedTask,
    val cartLogger: AnalyticsTracker,
    val errorLogger: AnalyticsTracker,
    val checkoutLogger: AnalyticsTracker,
    val favoritesLogger: AnalyticsTracker,
    val settingsStore: SettingsStore,
    val bannerLogger: AnalyticsTracker,
    val orderLogger: AnalyticsTracker,
    val couponLogger: AnalyticsTracker,
    val farAwayLocationUseCase: DistanceChecker,
    val stringProvider: DeliveryUtils,
    val radarUseCase: RadarManualFireHandler,
    val clock: FeatureHelper,
    val locationService: NearbyRestaurantChecker,
    val sharedPreferenceManager: AppPreferences,
    internal val couponEventManager: CouponViewModel,
    val analyticsExperiment: ExperimentProvider
) : BaseViewModel(activityViewState) {

    // Shared cart state
    val cartFlow = cartRepository.cartWithRestaurant
    
    // User state
    val userFlow = userRepository.userState

    // Redeemables state from redeemablesRepository
    val redeemablesState = redeemablesRepository.pointsFlow
    val redeemablesLoading = redeemablesRepository.eligibleRedeemablesFlow
    val redeemablesError = redeemablesRepository.appliedRedeemableFlow
    
    // Local UI state
    val loadingState = MutableStateFlow(false)
    val viewState = loadingState.asStateFlow()
    
    /**
     * The banner starts as Message until a coupon event replaces it.
     */
    val bannerState = MutableStateFlow<Banner>(Message)
    val banner = bannerState.asStateFlow()

    val isCouponApplying = MutableStateFlow(false)
    val couponApplying = isCouponApplying.asStateFlow()
    
    // Booleans
    val saveOrderBannerSeenState = MutableStateFlow(
        sharedPreferenceManager.sharedPreferences.getBoolean(
            "hasSeenSaveOrderBanner",
            false
        )
    )
    val saveOrderBannerSeen = saveOrderBannerSeenState.asStateFlow()

    val isSubmitting = MutableStateFlow(false)
    val messageState = MutableStateFlow(TextFieldValue(""))
    val message = messageState.asStateFlow()
    
    val isRefreshing = MutableStateFlow(false)
    val refreshing = isRefreshing.asStateFlow()
    
    // Editing mode
    val editingState = MutableStateFlow(false)
    val editing = editingState.asStateFlow()
    
    // Other state
    val pendingAction = MutableStateFlow<CartLoadLambda?>(null)
    
    // Disclaimer
    val dispatchFeeDisclaimer: CartDisclaimerContent =
        dispatchFeeDisclaimerRepository.preferenceManager.sharedPreferences.let { preferences ->
            CartDisclaimerContent(
                preferences.getString("cartDisclaimerCopy", null),
                preferences.getString("cartModalHeader", null),
                preferences.getString("cartModalBody", null)
            )
        }
    
    // Derived state for UI
    val cartState = combine(cartFlow.asFlow(), pendingAction) { cartWithRestaurant, action ->
        CartState.from(cartWithRestaurant, action)
    }.stateIn(viewModelScope, BaseViewModel.sharingStarted, CartState.Loading)
    /**
     * Stays Hidden until the cart flow first emits.
     */
    val couponState = cartFlow.asFlow().map { CartLabelHolder.from(it, stringProvider) }
        .stateIn(viewModelScope, BaseViewModel.sharingStarted, CartLabelHolder.Hidden)
    val orderState: StateFlow<InProgressCart?> = cartFlow.asFlow()
        .stateIn(viewModelScope, BaseViewModel.sharingStarted, null)
    /**
     * combine emits only after user, favorites and isSubmitting have each emitted once, so the
     * state stays Hidden until then.
     */
    val summaryState = combine(
        userFlow.asFlow(),
        favoriteOrderRepository.favoriteOrders,
        isSubmitting
    ) { user, favoriteOrders, submitting ->
        SaveOrderState.from(user, favoriteOrders, submitting)
    }.stateIn(viewModelScope, BaseViewModel.sharingStarted, SaveOrderState.Hidden)
    
    // Notifications
    val notifications = MutableStateFlow<List<CartNotification>>(emptyList())
    val notificationsFlow = notifications.asStateFlow()

    /**
     * Three separate launches, so no refresh waits on another. All of them are cancelled with
     * viewModelScope.
     */
    init {
        viewModelScope.launch { cartRepository.refreshCart() }
        viewModelScope.launch { userRepository.refreshUser(false) }
        viewModelScope.launch { redeemablesRepository.refreshRedeemables() }
    }

    /**
     * Consumes the pending coupon result. Each field is read and then cleared, so a banner or
     * notification appears once per event. Success and error are checked independently, so both
     * can fire in one call.
     */
    fun handleCouponEvents() {
        val appliedCoupon = couponEventManager.appliedCoupon
        couponEventManager.appliedCoupon = null
        val inProgressCart = cartRepository.cartWithRestaurant.value
        if (appliedCoupon != null) {
            val title = appliedCoupon.messageBody
            val description = appliedCoupon.messageHeader
            // The banner needs both header and body, but the coupon-applied event is logged either
            // way.
            if (description != null && title != null) {
                bannerState.update {
                    CouponAppliedEvent(description, title)
                }
            }
            // Null when no cart is loaded yet.
            val couponCode = inProgressCart?.cart?.coupon
            bannerLogger.trackCouponApplied(couponCode)
        }

        val couponCError = couponEventManager.couponError
        couponEventManager.couponError = null
        couponCError?.let {
            addNotification(
                CouponErrorNotification(it.couponCode)
            )
            orderLogger.trackCouponFailed(
                inProgressCart?.cart?.coupon,
                it.couponCode,
                inProgressCart?.cart?.couponErrorMessage
            )
        }
    }

    /**
     * Writes the preference for later sessions and also sets the flow directly, because the flow
     * reads the preference only at construction.
     */
    fun markSaveOrderBannerSeen() {
        sharedPreferenceManager.sharedPreferences.edit {
            putBoolean("hasSeenSaveOrderBanner", true)
        }
        saveOrderBannerSeenState.value = true

    }

    /**
     * Each notification gets a fresh id before being added, so repeated notifications of the same
     * type stay distinct. The object passed in is modified.
     */
    fun addNotification(notification: CartNotification) {
        notification.id = clock.randomId()
        // update retries atomically, so notifications added concurrently are not lost.
        notifications.update {
            it + notification
        }
    }

    /**
     * Something the cart's host learned on the way in (a reorder, missing items, a favorite):
     * shown as a notification.
     */
    fun onEvent(event: CartNotification) {
        addNotification(event)
    }

    /**
     * The cart left the screen: notifications not shown by then are dropped, so they do not
     * replay on the next visit.
     */
    fun onStopped() {
        notifications.value = emptyList()
    }

    /**
     * A cart line's quantity was changed on the cart (the bound reference
     * "onCartItemQuantityChanged"): the cart is updated to the new total in viewModelScope.
     */
    fun onCartItemQuantityChanged(quantity: Int, item: CartItem) {
        viewModelScope.launch { AddItemSuspendLambda(quantity, item, this@CartViewModel).invoke(this) }
    }

    /**
     * A cart line was removed on the cart (the bound reference "onRemoveCartItem"): the line leaves
     * the cart (RemoveItemFromCart) and "Product Removed" is sent. As for a quantity change,
     * isCouponApplying is set while the call runs; a failure is logged and shown as the
     * remove-item error, and the cart stays as it was.
     */
    fun onRemoveCartItem(item: CartItem) {
        viewModelScope.launch {
            isCouponApplying.update { true }
            runCatching { cartRepository.removeItem(item.id) }
                .onSuccess { cart ->
                    isCouponApplying.update { false }
                    // A failed analytics event must not undo the removal the user sees.
                    try {
                        cartLogger.track(cartLogger.eventFactory.createCartItemEvent(item, cart.menu))
                    } catch (e: Throwable) {
                        Insights.logError(e)
                    }
                    handleCouponEvents()
                }
                .onFailure { error ->
                    isCouponApplying.update { false }
                    Insights.logError(error, RemoveCartItemError.INSTANCE)
                    addNotification(ErrorNotification(RemoveCartItemError.INSTANCE))
                }
        }
    }

    /** Whether the dialog naming a new favorite order is shown (the cart's "save order"). */
    val isSaveDialogVisible = MutableStateFlow(false)

    /** Whether the dialog confirming a favorite order's removal is shown. */
    val isDeleteDialogVisible = MutableStateFlow(false)

    /** The cart's bottom sheet (or its dialog) was closed: the banner goes back to its standing state. */
    fun onBottomSheetDismissed() {
        bannerState.value = Message
        dialogState.value = null
    }

    // The names the cart's content reads its state under.
    val isLoading get() = viewState
    val cart get() = orderState
    val isApplyingCoupon get() = couponApplying
    val user get() = userFlow
    val rewardPoints get() = redeemablesState
    val redeemables get() = redeemablesLoading
    val appliedRedeemable get() = redeemablesError
    val feeDisclaimer get() = dispatchFeeDisclaimer
    val bottomSheetState get() = banner

    /** The favorite order's name as typed in the save dialog (the bound reference "onFavoriteOrderNameChanged"). */
    fun onFavoriteOrderNameChanged(name: TextFieldValue) {
        messageState.value = name
    }

    /**
     * The save dialog's "save" (the bound reference "onSaveFavoriteOrder"): the cart goes into the user's favorite
     * orders under the name typed (AddFavorite) while isSubmitting is set; the dialog closes, and on success the
     * favorites are reloaded and the saved message shown. A failure shows the save-favorite error.
     */
    fun onSaveFavoriteOrder() {
        val cartId = orderState.value?.cart?.id ?: return
        val name = messageState.value.text
        isSaveDialogVisible.value = false
        viewModelScope.launch {
            isSubmitting.value = true
            val result = favoriteOrderRepository.fetchFavoriteMetadata(cartId, name)
            isSubmitting.value = false
            if (result is FavoriteOrdersSuccess && result.favoriteOrderMetadata != null) {
                favoriteOrderRepository.refreshFavorites()
                addNotification(FavoriteOrderSaved(name))
            } else {
                addNotification(ErrorNotification(SaveFavoriteOrderError.INSTANCE))
            }
        }
    }

    /**
     * The applied reward or deal was removed from the cart (the bound reference "onRemoveReward"). A failure is
     * logged and shown as the remove-reward error.
     */
    fun onRemoveReward() {
        viewModelScope.launch {
            runCatching { redeemablesRepository.removeAppliedRedeemable() }
                .onFailure { error ->
                    Insights.logError(error, RemoveRewardError.INSTANCE)
                    addNotification(ErrorNotification(RemoveRewardError.INSTANCE))
                }
        }
    }

    /** Whether the "far from this restaurant" banner shows: set by the initial load's check, cleared by its close. */
    val isFarAway = MutableStateFlow(false)

    /**
     * The cart screen came up, or its store changed (the bound reference "onInitialization"): the cart is
     * reloaded, and the first time with location permission the user's distance to the cart's restaurant is
     * checked once (DistanceChecker keeps the answer): far away shows the banner. Without permission, or once
     * checked, the banner stays off. A failed check is logged.
     */
    fun onInitialization() {
        viewModelScope.launch { cartRepository.refreshCart() }
        if (locationService.hasLocationPermission() && !farAwayLocationUseCase.hasCachedResult) {
            viewModelScope.launch {
                runCatching { farAwayLocationUseCase.isFarFromRestaurant(locationService.getLastLocation()) }
                    .onSuccess { isFar ->
                        farAwayLocationUseCase.hasCachedResult = true
                        farAwayLocationUseCase.cachedResult = isFar
                        isFarAway.value = isFar
                    }
                    .onFailure { error -> Insights.logError(error, CheckFarAwayError.INSTANCE) }
            }
        } else {
            isFarAway.value = false
        }
    }

    /** The cart's favorite-orders state, under the name the cart's content reads it. */
    val favoriteOrders get() = summaryState

    /**
     * How the cart's time is shown (ASAP, today at, another day, or minutes), worked out from the cart at its own
     * clock; no cart is ASAP. (In the shipped build the same transform also took the prep-arrival minutes of a
     * manual-fire order, SearchFlowLambdaOtherKinds kind 2; nothing in the tree supplies them, so resolveSchedule
     * falls back to the cart's lead-time estimate.)
     */
    val cartTimeDisplayType: StateFlow<ScheduleTime> = orderState.map { inProgressCart ->
        if (inProgressCart != null) {
            val now = inProgressCart.localDateTime
            resolveSchedule(inProgressCart.cart, now, now.toLocalDate(), null)
        } else {
            AsapFulfillment
        }
    }.stateIn(viewModelScope, BaseViewModel.sharingStarted, AsapFulfillment)

    /** The favorite order's name as typed (messageState), under the name the cart's content reads it. */
    val faveOrderName get() = message

    /**
     * The cart's host reports a result. RESULT_RECEIVED: the user signed in from the cart; their rewards and favorite
     * orders are loaded again and the signed-in message is shown.
     */
    fun dispatch(action: CartAction) {
        when (action) {
            CartAction.RESULT_RECEIVED -> {
                viewModelScope.launch { redeemablesRepository.refreshRedeemables() }
                viewModelScope.launch { favoriteOrderRepository.refreshFavorites() }
                addNotification(SignInSuccess)
            }
        }
    }

    /** The cart's one-time messages, under the name the cart's content reads them. */
    val events get() = notificationsFlow

    /** A message the cart has shown (the bound reference "markEventHandled"): it leaves the list. */
    fun markEventHandled(event: CartNotification) {
        notifications.update { it - event }
    }

    /** The save-order banner shows until it has been seen (closed, or its save dialog opened). */
    val showSaveOrderBanner: StateFlow<Boolean> = saveOrderBannerSeen.map { !it }
        .stateIn(viewModelScope, BaseViewModel.sharingStarted, !saveOrderBannerSeenState.value)

    /**
     * An upsell was tapped (the bound reference "onUpsellClicked"): one of it goes into the cart, marked as an
     * upsell (AddCartItems). A failure is logged and shown as the add-upsell error; the cart stays as it was.
     */
    fun onUpsellClicked(item: CartUpsellItem) {
        viewModelScope.launch {
            runCatching {
                cartRepository.addItems(
                    listOf(CartRepository.product(item.id, 1).copy(isUpsell = Optional.Present(true)))
                )
            }.onFailure { error ->
                Insights.logError(error, AddUpsellError.INSTANCE)
                addNotification(ErrorNotification(AddUpsellError.INSTANCE))
            }
        }
    }

    /**
     * A saved favorite order was deleted from the cart's dialog (the bound reference "onDeleteFavoriteOrder"):
     * the dialog closes and the favorite (one with an id) is removed; a removal the server refuses shows the delete error.
     */
    fun onDeleteFavoriteOrder(favoriteOrder: FavoriteOrder) {
        isDeleteDialogVisible.value = false
        val favoriteId = favoriteOrder.id ?: return
        viewModelScope.launch {
            if (!favoriteOrderRepository.removeFavorite(favoriteId)) {
                addNotification(ErrorNotification(DeleteFavoriteOrderError.INSTANCE))
            }
        }
    }

    /**
     * The message above the cart's lines, under the name the cart's content reads it: [CartMessageState.FarAway]
     * while [isFarAway] holds, else [CartMessageState.None].
     */
    val cartMessageState: StateFlow<CartMessageState> = isFarAway
        .map { farAway -> if (farAway) CartMessageState.FarAway else CartMessageState.None }
        .stateIn(viewModelScope, BaseViewModel.sharingStarted, CartMessageState.None)

    /** The dialog over the cart: set when the check before checkout fails, cleared with the bottom sheet's close. */
    val dialogState = MutableStateFlow<CartDialogState?>(null)

    /**
     * The cart's "checkout" (the bound reference "onCheckout"). An empty cart (or none) goes no further: the
     * validation error is shown (the screen says to add items). Without location permission, with an ASAP order
     * and the location sheet not yet seen ("hasSeenLocationWinback"), the sheet asking for the location shows once
     * instead (both its buttons come back here). Otherwise the sheet closes and the cart is read again from the
     * server: a cart that still has items goes on to checkout ([CheckoutValidated]); a failed read is logged and
     * shown as the cart's dialog with the server's reason.
     */
    fun onCheckout() {
        val inProgressCart = orderState.value
        if (inProgressCart == null || inProgressCart.cart.isEmpty()) {
            addNotification(ErrorNotification(CartValidationError2.INSTANCE))
            return
        }
        val preferences = sharedPreferenceManager.sharedPreferences
        if (!locationService.hasLocationPermission() &&
            !preferences.getBoolean("hasSeenLocationWinback", false) &&
            inProgressCart.cart.timeMode == TimeMode.ASAP
        ) {
            preferences.edit { putBoolean("hasSeenLocationWinback", true) }
            bannerState.value = LocationWinbackSheet
            return
        }
        bannerState.value = Message
        viewModelScope.launch {
            loadingState.value = true
            radarUseCase.handleFallbackCheck()
            runCatching { cartRepository.refreshInProgressCart(true) }
                .onSuccess { checked ->
                    loadingState.value = false
                    if (checked == null || checked.cart.isEmpty()) {
                        addNotification(ErrorNotification(CartValidationError2.INSTANCE))
                    } else {
                        addNotification(CheckoutValidated)
                    }
                }
                .onFailure { error ->
                    loadingState.value = false
                    Insights.logError(error, CartValidationError2.INSTANCE)
                    dialogState.value = CartDialogState((error as? CartRepository.CartException)?.message)
                }
        }
    }
}
