/*
 * Drives the checkout screen: it loads the in-progress cart, keeps a MediatorLiveData view state
 * that is rebuilt whenever the current user or the pickup time changes, and tracks the chosen
 * credit card and gift card. submitPayment runs a gift card balance check and maps its outcome to
 * a PaymentResult, while isPaymentComplete blocks submission and raises validation when neither
 * card covers the total. After an order succeeds, onOrderPlaced logs analytics, stores the first
 * order id and emits SubmitSuccessful. The cart is assigned inside a coroutine in init, so members
 * that read inProgressCart need that coroutine to have finished first.
 */
package com.selnonex.dairyqueen.features.checkout

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ap.ErrorLogger
import cf.Cart
import cg.CartRepository
import cg.UserRepository
import com.braze.models.outgoing.BrazeProperties
import bf.SharedPreferenceManager
import hf.Country
import hf.GiftCardAmount
import hg.LocaleHelper
import ig.GiftCardBalanceResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lf.Order
import mg.CreateCartUseCase
import mg.GiftCardSubmitUseCase
import mg.RadarUseCase
import qf.ActivityViewState
import sg.SingleLiveEvent
import uj.SpreedlyClient
import we.BrazeAnalytics
import we.FirebaseAnalytics
import we.PickupMethodFormatter
import df.BillingMethod
import df.ContactInfo
import df.GiftCardPaymentRequest
import java.math.BigDecimal
import ye.BaseViewModel

class CheckoutViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    private val userRepository: UserRepository,
    private val cartRepository: CartRepository,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val brazeAnalytics: BrazeAnalytics,
    private val giftCardSubmitUseCase: GiftCardSubmitUseCase,
    private val spreedlyClient: SpreedlyClient,
    private val createCartUseCase: CreateCartUseCase,
    private val radarUseCase: RadarUseCase,
    private val localeHelper: LocaleHelper
): BaseViewModel(activityViewState) {

    /**
     * Assigned only by the init coroutine; reading it before that coroutine has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inProgressCart: Cart
        private set

    /**
     * Must be set before submitPayment, which dereferences it with !!; resetContactInfo copies it
     * into the view state.
     */
    var contactInfo: ContactInfo? = null

    val viewState: MediatorLiveData<CheckoutViewState> = MediatorLiveData()
    val pickupTimeMinutes = MutableLiveData<Int?>()
    val submitEvents = SingleLiveEvent<CheckoutEvent>()
    var recaptchaActions = SingleLiveEvent<RecaptchaAction>()
    val validationRequests = SingleLiveEvent<Boolean>()
    val signals = SingleLiveEvent<CheckoutSignal>()

    init {
        viewModelScope.launch {
            // The cart is fetched before applyBillingMethods because that method reads
            // inProgressCart.
            inProgressCart = cartRepository.getInProgressCart()
            applyBillingMethods()
        }

        // Each emission of the current user or the pickup time triggers reload, which refreshes
        // state and emits RefreshSignal.
        viewState.addSource(userRepository.currentUser) { user ->
            reload()
        }

        viewState.addSource(pickupTimeMinutes) {
            reload()
        }
    }

    data class CheckoutViewState(
        val inProgressCart: Cart,
        val contactInfo: ContactInfo?,
        val signedIn: Boolean,
        val billingMethods: List<BillingMethod>?,
        val selectedCreditCard: BillingMethod?,
        val selectedGiftCard: GiftCardPaymentRequest?,
        val showValidation: Boolean,
        val radarPickupTimeMinutes: Int?
    )

    sealed class CheckoutEvent {
        object SubmitLoading: CheckoutEvent()
        object SubmitCanceled: CheckoutEvent()
        data class SubmitSuccessful(val order: Order): CheckoutEvent()
        object ValidationRequested: CheckoutEvent()
    }

    sealed class PaymentResult {
        data class Recaptcha(val giftCard: GiftCardPaymentRequest, val creditCard: BillingMethod?): PaymentResult()
        data class HandshakeError(val error: Throwable): PaymentResult()
        object PaymentNone: PaymentResult()
        data class OrderComplete(val order: Order): PaymentResult()
    }

    sealed class RecaptchaAction {
        data class DoRecaptcha(val giftCard: GiftCardPaymentRequest, val creditCard: BillingMethod?): RecaptchaAction()
    }

    sealed class CheckoutSignal {
        object RefreshSignal : CheckoutSignal()
    }

    suspend fun applyBillingMethods() {
        // Custom fields are pushed to the repository only when the pickup method code is 2 and the
        // list is non-empty; failures go to handleError rather than propagating.
        val cartData = inProgressCart.cartData
        val customFields = cartData.customFields
        if (cartData.pickupMethod == 2 && !customFields.isNullOrEmpty()) {
            try {
                cartRepository.updateCustomFields(customFields)
            } catch (throwable: Throwable) {
                handleError(throwable)
            }
        }
     }

    /**
     * @param creditCard If you intend to purchase entirely with the Gift Card, pass null.
     */
    suspend fun submitPayment(creditCard: BillingMethod?, giftCard: GiftCardPaymentRequest): PaymentResult {
        // Captured once so the balance callbacks below all submit with the same contact details.
        val contactInfo = contactInfo!!

        // The balance handler chooses one of three callbacks: a plain submit, a submit carrying
        // the recaptcha response from the callback argument, or a fallback that hands its payload
        // to the use case.
        val balanceResult = giftCardSubmitUseCase.balanceHandler.checkBalance(
            cardNumber = giftCard.number,
            onBalanceRequest = {
                giftCardSubmitUseCase.checkBalanceAndSubmit(
                    giftCard = giftCard,
                    creditCard = creditCard,
                    contactInfo = contactInfo,
                    spreedlyToken = null
                )
            },
            onBalanceRecaptcha = {
                giftCardSubmitUseCase.checkBalanceAndSubmit(
                    giftCard = giftCard,
                    creditCard = creditCard,
                    contactInfo = contactInfo,
                    spreedlyToken = null,
                    recaptchaResponse = it.manufacturerGSR
                )
            },
            onBalanceFallback = {
                giftCardSubmitUseCase.handleBalanceFallback(it.payload)
            }
        )

        return when (balanceResult) {
            is GiftCardBalanceResult.Success -> PaymentResult.OrderComplete(balanceResult.order)
            is GiftCardBalanceResult.RecaptchaNeeded ->{
                // The same cards are returned so the caller can retry the payment after the
                // recaptcha.
                PaymentResult.Recaptcha(giftCard, creditCard)
            }
            is GiftCardBalanceResult.Failure -> {
                PaymentResult.HandshakeError(balanceResult.error)
            }
            else -> PaymentResult.PaymentNone
        }
    }

    fun isPaymentComplete(): Boolean {
        val state = viewState.value
        val selectedCreditCard = state?.selectedCreditCard
        val selectedGiftCard = state?.selectedGiftCard
        val grandTotal = inProgressCart.cartData.total.amount

        // With a zero total no credit card is needed; otherwise one must be selected.
        val isCreditPaid = if (grandTotal == 0.0F) true else selectedCreditCard != null

        // A gift card counts as paid only when its remaining amount is exactly zero, e.g. a 10.00
        // card on a 25.00 cart leaves 15.00 and does not count.
        val isGiftPaid = selectedGiftCard != null &&
                selectedGiftCard.remaining.amount.signum() == 0

        // Either condition alone is enough to pass.
        val isPaymentFullyComplete =
            (isCreditPaid || isGiftPaid)

        return if (isPaymentFullyComplete) {
            true
        } else {
            // On failure, validation is shown in the view state and ValidationRequested is emitted
            // before false is returned.
            viewState.value = viewState.value?.copy(
                showValidation = true
            )
            submitEvents.value = CheckoutEvent.ValidationRequested
            false
        }
    }

    fun onOrderPlaced(order: Order) {
        firebaseAnalytics.logOrderPlaced(pickupTimeMinutes = pickupTimeMinutes.value, order = order)

        val cart = inProgressCart
        try {
            val brazeProperties = BrazeProperties()
            brazeProperties.addProperty("Store Number", cart.store.storeNumber)
            brazeProperties.addProperty("Pickup Method", PickupMethodFormatter.format(pickupCode = cart.cartData.pickupMethod))
            // A reward that is applied fills Reward Applied, one that is not applied fills Deal
            // ID, and a null reward leaves both empty.
            brazeProperties.addProperty("Reward Applied", if (cart.cartData.reward?.isApplied == true) cart.cartData.reward.code else "")
            brazeProperties.addProperty("Deal ID", if (cart.cartData.reward?.isApplied == false) cart.cartData.reward.code else "")
            brazeProperties.addProperty("Platform", "Android")

            for (orderItem in order.items) {
                // The label is matched by item code and is null when no cart label matches.
                val item = cart.cartData.labels.firstOrNull({ it.itemCode == orderItem.code })

                // Price rounded to two decimals, null when it can't be converted
                val amount = orderItem.price.amount
                var multiplier = 1.0
                // After two passes the multiplier is 100, so prices are rounded to cents.
                repeat(2) { multiplier *= 10 }
                val price = try {
                    val rounded = try {
                        // Math.rint rounds halves to even: 4.567 becomes 456.7, then 457, then
                        // 4.57, and 2.125 becomes 212.5, then 212, then 2.12.
                        Math.rint(amount * multiplier) / multiplier
                    } catch (e: Throwable) {
                        ErrorLogger.logException(e)
                        null
                    }
                    rounded?.let { BigDecimal.valueOf(it) }
                } catch (e: Throwable) {
                    ErrorLogger.logException(e)
                    null
                }

                brazeAnalytics.braze.logPurchase(item?.label, orderItem.price.country.code, price, brazeProperties)
            }
        } catch (e: Throwable) {
            // Braze errors are logged and swallowed so that saving the order id and emitting
            // success still run.
            ErrorLogger.logError(message = "Unable to log order placed for Braze.")
            ErrorLogger.logException(e)
        }

        // Only the first order id is kept; later orders do not overwrite it.
        if (!sharedPreferenceManager.hasOrderId()) {
            sharedPreferenceManager.saveOrderId("${order.id}")
        }

        viewModelScope.launch {
            submitEvents.value = CheckoutEvent.SubmitSuccessful(order)
        }

        if (order.isRadarOrder) {
            // Launched outside viewModelScope, so clearing the view model does not cancel sending
            // the radar order.
            CoroutineScope(radarUseCase.scope).launch {
                radarUseCase.sendRadarOrder(order)
            }
        }
    }

    // Splits the cart total between the gift card and the rest, then adds the gift card to the view state
    fun addGiftCard(newGiftCard: GiftCardPaymentRequest) {
        // The total goes through its string form so the BigDecimal carries the printed value
        // rather than the float's binary expansion; with no view state, nothing happens.
        val cartTotal = viewState.value?.let { BigDecimal(it.inProgressCart.cartData.total.amount.toString()) }
        val giftCardPurchaseTotal = BigDecimal(newGiftCard.amount)

        cartTotal?.let {
            var remainingTotal = cartTotal.subtract(giftCardPurchaseTotal)
            // A gift card larger than the cart clamps the remainder to zero: a 30 card on a 25
            // cart applies 25 and leaves 0, while a 10 card applies 10 and leaves 15.
            if(remainingTotal.signum() == -1) remainingTotal = BigDecimal(0)
            var transAmount: GiftCardAmount
            var remainingAmount: GiftCardAmount

            if (remainingTotal.signum() == 0) {
                transAmount = GiftCardAmount(cartTotal, getLocaleConfig())
                remainingAmount = GiftCardAmount(BigDecimal.ZERO, getLocaleConfig())
            } else {
                transAmount = GiftCardAmount(giftCardPurchaseTotal, getLocaleConfig())
                remainingAmount = GiftCardAmount(remainingTotal, getLocaleConfig())
            }

            newGiftCard.apply {
                applied = transAmount
                remaining = remainingAmount
            }

            var oldVal = viewState.value
            var methods = oldVal?.billingMethods?.toMutableList()
            // Any earlier gift card is removed, so the billing methods hold at most one.
            methods?.removeIf { it is GiftCardPaymentRequest }
            methods?.add(newGiftCard)

            viewState.value = viewState.value?.copy(billingMethods = methods)
            // Selecting the gift card also clears the selected credit card.
            setGiftCard(newGiftCard)
        }
    }

    /**
     * Reads the current value of the locale config on every call.
     */
    fun getLocaleConfig(): Country = localeHelper.localeConfig.value

    fun resetContactInfo()
    {
        viewState.value = viewState.value?.copy(contactInfo = contactInfo)
    }

    fun reload() {
        refreshState()
        signals.value = CheckoutSignal.RefreshSignal
    }

    fun setCreditCard(creditCard: BillingMethod?) {
        viewState.value = viewState.value?.copy(selectedCreditCard = creditCard)
    }

    fun setGiftCard(giftCard: GiftCardPaymentRequest?) {
        viewState.value = viewState.value?.copy(selectedGiftCard = giftCard)
        // Only a non-null gift card clears the credit card; passing null leaves the credit card
        // selection unchanged.
        giftCard?.let {
            setCreditCard(null)
        }
    }
}
