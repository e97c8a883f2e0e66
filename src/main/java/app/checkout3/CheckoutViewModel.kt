package app.checkout3

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.CartRepository
import app.account.DispatchFeeDisclaimerRepository
import app.account.FavoriteOrdersRepository
import app.account.RedeemablesRepository
import app.base.BaseViewModel
import app.camera4.CameraSettings
import app.cart3.CartCustomField
import app.cart3.DeliveryMode
import app.cart3.InProgressCart
import ui.text.DeliveryUtils
import app.dispatch.TaskDispatcher
import app.favorites.FavoriteOrderState
import app.runtime.FeatureHelper
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagRepository2
import app.logging.Logger
import app.main.ActivityViewState
import app.network.NetworkStatus
import app.payment.BillingInformation
import app.auth.RadarManualFireHandler
import app.dispatch8.TaggedDispatcher
import app.support.FieldError
import com.google.firebase.messaging.z_2
import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount
import com.selnonex.dairyqueen.common.domain.checkout.NewBillingAccount
import com.selnonex.dairyqueen.common.domain.checkout.NewGiftCard
import com.selnonex.dairyqueen.common.domain.locale.BigDecimalCurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth3.MfaRepository
import app.analytics3.CreditCardPayment
import app.analytics3.GiftCardPayment
import app.analytics3.SplitPayment
import app.auth4.OrderClient
import app.orders.OrderRendererUtils
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDateTime
import app.gateway.SpreedlyGateway
import app.payment.spreedly.SpreedlyApi
import app.account.GiftCardSubmitRepository
import com.selnonex.dairyqueen.common.domain.checkout.ContactInfo

class CheckoutViewModel(
    activityViewState: ActivityViewState,
    private val cartRepository: CartRepository,
    userRepository: AccountRepository,
    redeemablesRepository: RedeemablesRepository,
    private val accessibility: z_2,
    private val config: TaskDispatcher,
    private val favoriteOrderRepository: FavoriteOrdersRepository,
    private val billingAccountsRepository: BillingAccountsLoader,
    private val dispatchFeeDisclaimerRepository: DispatchFeeDisclaimerRepository,
    private val radarUseCase: RadarManualFireHandler,
    private val deliveryUtils: DeliveryUtils,
    private val cameraSettings: CameraSettings,
    private val dispatcher: TaggedDispatcher,
    private val tokenProvider: FeatureHelper,
    private val network: NetworkStatus,
    featureFlagRepository: FeatureFlagRepository2
    /** The graph's order placement handler (OrderPlacementHandler's order-placed kind), which a placed order is handed to. */
    , private val orderPlacement: app.util2.OrderPlacementHandler
    /** The ordering API's order submissions (SubmitOrderWithSavedCard, ...). */
    , private val orderApi: MfaRepository = MfaRepository(OrderClient.apolloClient(baseUrl = main.ServerUrls.ordering))
    /** The card tokenizer a new card is submitted with: the Spreedly API at the app's setting (main.ServerUrls.spreedly). */
    , private val cardTokenizer: SpreedlyGateway = SpreedlyGateway(retrofit2.Retrofit.Builder().baseUrl(main.ServerUrls.spreedly)
            .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create()).build().create(SpreedlyApi::class.java))
    /** The gift card and split payment submissions, built as the graph's gift card balance service builds its repository. */
    , private val giftCardOrders: GiftCardSubmitRepository = GiftCardSubmitRepository(retrofit2.Retrofit.Builder().baseUrl(main.ServerUrls.ordering)
            .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create()).build().create(app.auth3.GiftCardApi::class.java),
            orderApi, preferences.SharedPreferenceManager(userRepository.preferences), app.common2.DateTimeProvider(),
            app.account.LocaleProviderImpl(app.settings3.AppPreferences(userRepository.preferences)))
) : BaseViewModel(activityViewState) {

    private val selectedDeliveryAddress            = MutableStateFlow<Any?>(value = null)

    private val cartState           = cartRepository.cartState
    private val userState           = userRepository.userState.asFlow()
    private val loadingState        = MutableStateFlow(value = true)
    private val submittingState     = MutableStateFlow(value = false)
    /**
     * Busy while either loading or submitting. It starts true, so the screen counts as busy before
     * the first combine emission.
     */
    private val busyState           = combine(loadingState, submittingState) { l, s -> l || s }
            .stateIn(viewModelScope, BaseViewModel.sharingStarted, true)

    private val promoApplyingState                 = MutableStateFlow(value = false)
    private val promoCodeState                     = MutableStateFlow(value = TextFieldValue())
    
    val promoCode                                  = promoCodeState.asStateFlow()
    
    private val showBillingFormState               = MutableStateFlow(value = false)
    
    val showBillingForm                            = showBillingFormState.asStateFlow()

    private val showGiftCardState                  = MutableStateFlow(value = false)

    val showGiftCard                               = showGiftCardState.asStateFlow()

    val isDineInPatioEnabled                       = featureFlagRepository.isFlagEnabled(FeatureFlag.DineInPatioEnabled)

    private val tipState                           = MutableStateFlow(value = TipSelection(0L))
    
    val tip                                        = tipState.asStateFlow()

    /**
     * The chosen address is exposed only while a cart exists.
     */
    val deliveryAddress                            = combine(cartState.asFlow().map { it?.cart }, selectedDeliveryAddress) { cart, address ->
        address.takeIf { cart != null }
    }.stateIn(viewModelScope, BaseViewModel.sharingStarted, null)

    private val dataOptions                        = MutableStateFlow(value = GuestFormState(TextFieldValue(), null, TextFieldValue(), null, TextFieldValue(), null, TextFieldValue(), null))
    private val paymentMethod                      = MutableStateFlow(value = GuestInfo("", "", "", ""))
    /**
     * A signed-in user never sees the guest form. The typed guest fields stay stored and come back
     * if userState turns null.
     */
    private val validDetails                       = combine(userState, dataOptions, paymentMethod) { user, fields, info ->
        if (user != null) GuestUserState.None else GuestUserState.Guest(fields, info)
    }.stateIn(viewModelScope, BaseViewModel.sharingStarted, GuestUserState.None)

    /**
     * Favorites are hidden for guests and while a promo is being applied.
     */
    private val favoriteOrderState                 = combine(userState, favoriteOrderRepository.favoriteOrders, promoApplyingState) { user, favorites, applying ->
        if (user == null || applying) FavoriteOrderState.None else favorites
    }.stateIn(viewModelScope, BaseViewModel.sharingStarted, FavoriteOrderState.None)

    private val promptState                        = MutableStateFlow<PromptState>(value = PromptState.Hidden)
    private val promptInput                        = MutableStateFlow(value = TextFieldValue())
    /**
     * The whole prompt section is null without a cart.
     */
    private val promptSection                      = combine(cartState.asFlow().map { it?.cart }, promptState, promptInput) { cart, prompt, input ->
        cart?.let { prompt to input }
    }.stateIn(viewModelScope, BaseViewModel.sharingStarted, null)
    
    private val tabMinWidthEndState                = MutableStateFlow(value = ContactStateOption.NONE)
    
    val contactStateOption                         = tabMinWidthEndState.asStateFlow()
    private val loyaltyRewardsRepoFlow             = MutableStateFlow(value = LinkedHashMap<String, ElvetroFieldState>())
    /**
     * Elvetro fields are exposed only while the cart's mode is ELVETRO, and are null otherwise.
     */
    private val loyaltyVouchersRepoFlow            = combine(loyaltyRewardsRepoFlow, cartState.asFlow().map { it?.cart }) { fields, cart ->
        fields.takeIf { cart?.deliveryMode == DeliveryMode.ELVETRO }
    }.stateIn(viewModelScope, BaseViewModel.sharingStarted, null)
    private val cancelBtnBackgroundColorState      = MutableStateFlow(value = TextFieldValue())
    private val cancelBtnBackgroundColorFlow       = combine(cartState.asFlow().map { it?.cart }, cancelBtnBackgroundColorState) { cart, text ->
        text.takeIf { cart != null }
    }.stateIn(viewModelScope, BaseViewModel.sharingStarted, null)
    private val visitedTabsState                   = MutableStateFlow<Any?>(value = null)
    private val checkoutTypeState                  = combine(cartState.asFlow().map { it?.cart }, visitedTabsState, redeemablesRepository.redeemables) { cart, selected, redeemables ->
        cart?.let { selected to redeemables }
    }.stateIn(viewModelScope, BaseViewModel.sharingStarted, null)
    private val loyaltyVoucherMapState             = MutableStateFlow(value = defaultPaymentState())
    /**
     * The cart value is ignored, but combine emits nothing until the cart flow has, so the default
     * payment state holds until then.
     */
    private val loyaltyVoucherMapFlowState         = combine(loyaltyVoucherMapState, cartState.asFlow().map { it?.cart }) { state, _ -> state }
            .stateIn(viewModelScope, BaseViewModel.sharingStarted, defaultPaymentState())
    private val selectedBillingAccountState        = MutableStateFlow(value = listOf<UiEvent>())
    
    val savedBillingAccounts                       = selectedBillingAccountState.asStateFlow()

    /** The payment choices; the checkout fragment adds the cards and gift cards its sheets return. */
    val paymentState: MutableStateFlow<PaymentState> get() = loyaltyVoucherMapState

    /** The guest's contact details; the contact-info sheet's result updates the phone number. */
    val contactInfoState: MutableStateFlow<GuestInfo> get() = paymentMethod

    init {
        viewModelScope.launch { loadBillingAccounts() }
        
        // Null carts are skipped; every other cart emission re-syncs elvetro fields.
        viewModelScope.launch { cartState.asFlow().collect { cart -> cart?.let { syncElvetroItems(it) } } }
    }

    private val tableNumberState = MutableStateFlow(value = "")

    /** The table number typed in the checkout's dine-in details. */
    val tableNumber: StateFlow<String> get() = tableNumberState

    fun onTableNumberChanged(value: String) {
        tableNumberState.value = value
    }

    /**
     * MultiDelegate.handleCartEvent's dine-in step before a submission: the table number goes into the cart's field
     * labelled exactly "Table Number"; a cart of another kind, or without that field, sends nothing.
     */
    private suspend fun sendTableNumber(cart: app.cart3.Cart) {
        if (cart.deliveryMode != DeliveryMode.DINE_IN) return
        val field = cart.customFields?.filterIsInstance<CartCustomField>()?.firstOrNull { it.label == "Table Number" } ?: return
        cartRepository.updateCustomFields(listOf(field.copy(value = tableNumberState.value)))
    }

    private val estimatedPointsState = MutableStateFlow(value = 0L)

    /** The points the cart is estimated to earn, as the checkout's points card shows them (none at 0). */
    val estimatedPoints: StateFlow<Long> get() = estimatedPointsState

    init {
        // A gift card is applied against the cart's total (applyPaymentMethod reads it from the payment state), and
        // each cart the repository posts is asked for its estimate (CartRepository.getEstimatedPoints).
        viewModelScope.launch { cartState.asFlow().collect { cart -> cart?.let {
            loyaltyVoucherMapState.update { state -> state.copy(cartTotal = it.cart.total, storeSupportsGiftCards = supportsGiftCards(it)) }
            estimatedPointsState.value = cartRepository.getEstimatedPoints() ?: 0L
        } } }
    }

    private fun onResult(effect: CheckoutEffect) = when (effect) {
        is CheckoutEffect.Navigate  -> postEvent(SuccessState(effect.order))
        is CheckoutEffect.ShowError -> postEvent(ErrorState(GenericError(effect.error.message)))
        // Effects other than a submit result are posted by their senders directly.
        else                        -> Unit
    }

    private fun handleEvent(event: CheckoutState) = when (event) {
        Refresh            -> { /* no-op */ }
        is FieldsError     -> {
            // Only the error slots change, so the guest's typed text is kept.
            dataOptions.update {
                it.copy(
                        firstNameError = event.firstNameError,
                        lastNameError  = event.lastNameError,
                        emailError     = event.emailError,
                        phoneError     = event.phoneError
                )
            }
            postEvent(ErrorState(GuestFieldsMessage))
        }
        is ItemsError      -> {
            // Every existing field is rewritten, so a field with no entry in event.errors has its
            // old error cleared to NONE. Field order is kept.
            loyaltyRewardsRepoFlow.update { fields ->
                LinkedHashMap(fields.mapValues { (id, field) -> field.copy(error = event.errors[id] ?: FieldError.NONE) })
            }
            postEvent(ErrorState(ElvetroFieldsMessage))
        }
        ValidationFailure.PROMPT_REQUIRED -> {
            promptState.update { PromptState.Shown }
            postEvent(ErrorState(PromptRequiredMessage))
        }
        ValidationFailure.PAYMENT_INVALID -> {
            loyaltyVoucherMapState.update { it.copy(paymentValidationState = CheckoutWarningType.PAYMENT_INVALID) }
            postEvent(ErrorState(PaymentInvalidMessage))
        }
        ValidationFailure.PAYMENT_INCOMPLETE -> {
            // This has its own warning type but the same message as PAYMENT_INVALID.
            loyaltyVoucherMapState.update { it.copy(paymentValidationState = CheckoutWarningType.PAYMENT_INCOMPLETE) }
            postEvent(ErrorState(PaymentInvalidMessage))
        }
        ValidationFailure.INVALID_STATE -> {
            Logger.logMessage({ "Invalid state for validation" })
            postEvent(ErrorState(UnexpectedErrorMessage(Throwable("Invalid state for validation"))))
        }
        ValidationFailure.PAYMENT_MISSING -> {
            loyaltyVoucherMapState.update { it.copy(paymentValidationState = CheckoutWarningType.PAYMENT_MISSING) }
            postEvent(ErrorState(PaymentMissingMessage))
        }
        // Any other result raises nothing here.
        else -> { }
    }

    private fun syncElvetroItems(newCart: InProgressCart) {
        // Non-elvetro carts and empty field lists leave the map untouched, so earlier fields
        // survive a mode switch and show again when elvetro returns.
        newCart.cart.takeIf { it.deliveryMode == DeliveryMode.ELVETRO }
                ?.customFields?.filterIsInstance<CartCustomField>()
                ?.takeIf { it.isNotEmpty() }
                ?.let { fields ->
                    loyaltyRewardsRepoFlow.update {
                        // This rebuilds the whole map from the cart, so typed values and errors
                        // are dropped on each elvetro cart emission. A duplicate customFieldId
                        // keeps its first position but takes the last field. A null value or
                        // originalValue becomes an empty string.
                        LinkedHashMap(fields.associateBy({ it.customFieldId }, { field ->
                            ElvetroFieldState(
                                    value              = field.value ?: "",
                                    textFieldValueOrig = TextFieldValue(text = field.originalValue ?: ""),
                                    error              = FieldError.NONE,
                                    isRequired         = field.required,
                                    field              = field
                            )
                        }))
                    }
                }
    }

    private suspend fun loadBillingAccounts() {
        try {
            // Keeps busyState true while accounts load. It is reset on both the success and
            // failure paths.
            submittingState.value = true
            val accounts = billingAccountsRepository.fetchItems()
            // The default account is the first with isDefault, or null if there is none.
            loyaltyVoucherMapState.update { info ->
                info.copy(
                        billingAccounts        = accounts,
                        selectedBillingAccount = accounts.find { it.isDefault }
                )
            }
            submittingState.value = false
        } catch (e: Throwable) {
            // On failure the payment state keeps its earlier accounts; the error is only logged.
            submittingState.value = false
            Logger.logError(e, { "Failed to load billing accounts" })
        }
    }

    fun postEvent(event: UiEvent) {
        // Every queued event gets a fresh id so that repeated events stay distinct
        selectedBillingAccountState.update { events ->
            event.id = tokenProvider.randomId()
            events + event
        }
    }

    /** The signed-in user's account (contact details and checkout token for the submission). */
    private val account: AccountRepository = userRepository

    /**
     * True while billing accounts load or the order is being submitted (busyState also counts
     * loadingState, which nothing here clears, so the screen would stay covered).
     */
    val isBusy: StateFlow<Boolean> get() = submittingState

    /** The guest contact form, or None for a signed-in user. */
    val guestUserState: StateFlow<GuestUserState> get() = validDetails

    /** The cart in progress, as the screen shows its total. */
    val inProgressCart get() = cartState

    /** The signed-in user, or null for a guest. */
    val user get() = account.userState

    /** A validation result or the screen's empty event (Refresh: nothing to do) handed to the view model. */
    fun onEvent(event: CheckoutState) = handleEvent(event)

    /** The screen has shown [event]: it leaves the queue. */
    fun markEventHandled(event: UiEvent) {
        selectedBillingAccountState.update { events -> events.filterNot { it === event } }
    }

    /**
     * Submits the cart in progress with the chosen payment and the contact details (the signed-in
     * user's, else the guest's). A blank guest field, or no payment while something is
     * due, stops here with the view model's validation messages. A placed order queues
     * SuccessState(order) and the cart is cleared; a refusal queues the server's message.
     */
    fun submitOrder() {
        viewModelScope.launch {
            val placedFrom = cartRepository.currentCart()
            val cart = placedFrom?.cart
            if (cart == null) {
                postEvent(ErrorState(GenericError("No cart in progress")))
                return@launch
            }
            val user = account.userState.value
            // A signed-in user's phone number may have been changed for this order on the contact-info sheet.
            val contact = if (user != null) GuestInfo(user.firstName, user.lastName,
                    paymentMethod.value.phoneNumber.ifBlank { user.phoneNumber }, user.emailAddress)
                    else paymentMethod.value
            // The guest fields' check: a blank field is EMPTY, and any EMPTY one stops the order as FieldsError.
            val fieldErrors = with(contact) { listOf(firstName, lastName, phoneNumber, emailAddress) }
                    .map { if (it.isBlank()) FieldError.EMPTY else FieldError.VALID }
            if (user == null && FieldError.EMPTY in fieldErrors) {
                handleEvent(FieldsError(fieldErrors[0], fieldErrors[1], fieldErrors[2], fieldErrors[3]))
                return@launch
            }
            val payment = loyaltyVoucherMapState.value.selectedBillingAccount
            if (payment == null && cart.total.amount > 0f) {
                handleEvent(ValidationFailure.PAYMENT_MISSING)
                return@launch
            }
            val token = account.preferences.getString("checkoutAccessToken", null)
            submittingState.value = true
            try {
                sendTableNumber(cart)
                val giftCard = loyaltyVoucherMapState.value.giftCard
                if (giftCard != null && payment != null) {
                    // A gift card, alone or with the chosen card for the rest (split), goes in one
                    // submission (SubmitOrderWithGiftCardOrSplitPayment); a new card for the rest is
                    // tokenized first and sent as its token. No MFA answer is asked for here.
                    val rest = if (payment is NewBillingAccount) NewBillingAccount.withNumberAndCvv(payment,
                            cardTokenizer.tokenize(payment, "${contact.firstName} ${contact.lastName}".trim()), payment.cvv) else payment
                    val order = giftCardOrders.submitOrderWithGiftCard(giftCard, rest,
                            ContactInfo(contact.firstName, contact.lastName, contact.phoneNumber, contact.emailAddress), "",
                            loyaltyVoucherMapState.value.cvvForRevalidation?.text.orEmpty())
                    cartRepository.clearCart()
                    onResult(CheckoutEffect.Navigate(order))
                    kotlinx.coroutines.withContext(kotlinx.coroutines.NonCancellable) { afterOrderPlaced(order, placedFrom,
                            if (payment === giftCard) GiftCardPayment.GIFT_CARD else SplitPayment.SPLIT) }
                    return@launch
                }
                val result = when (payment) {
                    is BillingAccount -> orderApi.updateMfaSettings(cart.id, token, payment.accountId.toLong(),
                            contact.firstName, contact.lastName, contact.emailAddress, contact.phoneNumber, null)
                    // A new card is tokenized first (a refused card throws the tokenizer's messages) and
                    // submitted with its token (SubmitOrderWithCreditCard), saved to the account if asked.
                    is NewBillingAccount -> orderApi.enrollMfaDevice(cart.id, token.orEmpty(),
                            cardTokenizer.tokenize(payment, "${contact.firstName} ${contact.lastName}".trim()), null,
                            contact.firstName, contact.lastName, contact.emailAddress, contact.phoneNumber, payment.saveToAccount)
                    // A gift card alone is submitted above.
                    else -> throw IllegalStateException("This payment method cannot be submitted yet")
                }
                val order = OrderRendererUtils.buildOrder(result.unwrapOrThrow(), cart.total.country, LocalDateTime.now())
                cartRepository.clearCart()
                onResult(CheckoutEffect.Navigate(order))
                kotlinx.coroutines.withContext(kotlinx.coroutines.NonCancellable) { afterOrderPlaced(order, placedFrom, CreditCardPayment.CREDIT_CARD) }
            } catch (e: Throwable) {
                Logger.logError(e, { "Failed to submit order" })
                onResult(CheckoutEffect.ShowError(e))
            } finally {
                submittingState.value = false
            }
        }
    }

    /**
     * Gift cards are offered only when the cart has a gift card billing scheme and the restaurant's gift card flag is
     * on (CheckoutLoader's rule).
     */
    private fun supportsGiftCards(cart: InProgressCart): Boolean =
        cart.cart.billingSchemes?.any { (it as? app.menu4.AvailableBillingMethod2)?.type == app.cart.input.BillingMethodType.GIFTCARD } == true &&
            cart.restaurant.giftCardsFlag

    /**
     * A placed order, the cart it was placed from and how it was paid go to the graph's order placement handler
     * (OrderPlacementHandler.onOrderPlaced: the order to track, a manual-fire order's Radar trip, a delivery's tracking
     * service).
     */
    private suspend fun afterOrderPlaced(order: com.selnonex.dairyqueen.common.domain.order.Order, placedFrom: InProgressCart?,
            payment: app.compose.AnimatedBoolean) =
        orderPlacement.onOrderPlaced(placedFrom, order, CheckoutResult { payment }, validDetails.value)

    companion object {
        /**
         * The starting payment state: no sheet open, no validation failure, no accounts yet and a
         * zero US total (the screen's defaultPaymentState, which waits on the screen's file).
         */
        private fun defaultPaymentState(): PaymentState = PaymentState(
                storeSupportsGiftCards      = false,
                savedCreditCards            = emptyList(),
                newCreditCards              = emptyList(),
                giftCardOption              = null,
                appliedPrimaryBillingType   = null,
                appliedSecondaryBillingType = null,
                cvvForRevalidation          = TextFieldValue(""),
                remainingBalance            = null,
                selectPaymentSheetState     = CheckoutWarningType.NONE,
                cartTotal                   = CurrencyAmount(0.0f, DqAppCountry.US),
                paymentValidationState      = CheckoutFailureType.NONE
        )

        fun applyPaymentMethod(state: PaymentState, method: BillingInformation): PaymentState = when (method) {
            is NewGiftCard       -> {
                val redeemValue  = BigDecimal(method.balance)
                val total        = state.cartTotal
                // Going through the string keeps the decimal digits as printed, not the binary
                // expansion the Float would give to BigDecimal directly.
                val remaining    = BigDecimal(total.amount.toString())
                val currency     = total.country

                // The applied amount is capped at the cart total. With a total of 10.00 and a
                // value of 4, balanceAmount is 4 and redeemAmount is 6; with a value of 15,
                // balanceAmount is 10 and redeemAmount is 0.
                method.balanceAmount = if (redeemValue < remaining) BigDecimalCurrencyAmount(redeemValue, currency)
                        else BigDecimalCurrencyAmount(remaining, currency)
                method.redeemAmount = if (redeemValue < remaining) BigDecimalCurrencyAmount(remaining.subtract(redeemValue), currency)
                        else BigDecimalCurrencyAmount(BigDecimal.ZERO, currency)

                // Leftover after applying this gift card
                val remainingF = total.amount - method.balanceAmount.amount.toFloat()
                val leftover   = CurrencyAmount(remainingF, currency)

                // A gift card becomes both the gift card and the selected account. Both failure
                // and warning types reset, while cvvForRevalidation is left as it was.
                state.copy(
                        giftCard                    = method,
                        selectedBillingAccount      = method,
                        remainingBalance            = if (remainingF > 0) leftover else null,
                        paymentValidationState      = CheckoutFailureType.NONE,
                        selectPaymentSheetState     = CheckoutWarningType.NONE
                )
            }
            is NewBillingAccount -> {
                // Choosing a card account clears any CVV prompt and any gift-card leftover.
                state.copy(
                        selectedBillingAccount      = method,
                        cvvForRevalidation          = null,
                        remainingBalance            = null,
                        paymentValidationState      = CheckoutFailureType.NONE,
                        selectPaymentSheetState     = CheckoutWarningType.NONE
                )
            }
            is BillingAccount    -> {
                state.copy(
                        selectedBillingAccount      = method,
                        cvvForRevalidation          = null,
                        remainingBalance            = null,
                        paymentValidationState      = CheckoutFailureType.NONE,
                        selectPaymentSheetState     = CheckoutWarningType.NONE
                )
            }
            // Any other way to pay leaves the payment state as it was.
            else -> state
        }
    }
}
