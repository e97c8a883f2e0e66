/*
 * Builds the two failure events of the checkout flow from a Throwable. The begin-checkout error
 * carries cart, discount and deal details, while the purchase error carries only store and account
 * details. Each call turns the throwable into a user-facing message through ErrorMessages and the
 * sign-up message source. Every other field is read from the cart, login and rewards providers at
 * call time. The class keeps only those providers, and purchaseErrorEvent is a second name for
 * createSystemErrorEvent.
 */
package app.analytics

import app.camera.capture.ConfigurableAdapter
import app.cart.CartOrderInfo
import app.cart.RedeemableProvider
import app.content.SignUpErrorMessages
import app.ui.deals.ErrorMessages
import app.util5.CommonHelpers
import app.common2.CaseDispatcher
import app.analytics.forms.BeginCheckoutErrorEvent
import app.analytics.forms.PurchaseErrorEvent

/**
 * The secondary constructor delegates here and drops its CommonHelpers argument. The helper calls
 * below go through CommonHelpers directly.
 */
class CartErrorEventFactory(
    private val userErrorMessageProvider: SignUpErrorMessages,
    private val analyticsCartInfoProvider: CartOrderInfo,
    private val appStateProvider: ConfigurableAdapter,
    private val rewardProvider: RedeemableProvider,

    ) {

    /** The form the checkout fragment's injector builds it in (HiltBaseFragment): the helpers are not kept. */
    constructor(
        userErrorMessageProvider: SignUpErrorMessages,
        commonHelpers: CommonHelpers,
        analyticsCartInfoProvider: CartOrderInfo,
        appStateProvider: ConfigurableAdapter,
        rewardProvider: RedeemableProvider
    ) : this(userErrorMessageProvider, analyticsCartInfoProvider, appStateProvider, rewardProvider)

    /**
     * The system message is the throwable's raw message and may be null.
     * ErrorMessages.toUserMessage always returns a non-null user message.
     */
    fun createErrorEvent(systemError: Throwable): BeginCheckoutErrorEvent {
        val userErrorMessage: String = ErrorMessages.toUserMessage(userErrorMessageProvider.messageSource, systemError)
        val systemErrorMessage: String? = systemError.message
        val cartId = analyticsCartInfoProvider.getCartId()
        val currency = analyticsCartInfoProvider.currencyCode()
        val cartAmount = analyticsCartInfoProvider.getCartAmount()
        val orderTime = analyticsCartInfoProvider.getFormattedOrderTime()
        val orderType = analyticsCartInfoProvider.getOrderTypeLabel()

        val couponCode = analyticsCartInfoProvider.getDiscountCode()
        val campaignName = analyticsCartInfoProvider.getDiscountName()
        val campaignSource = analyticsCartInfoProvider.getDiscountType()
        // Deal name and category both come from the selected redeemable, which is read twice. Both
        // are null when nothing is selected.
        val dealName = analyticsCartInfoProvider.redeemablesProvider.getSelectedRedeemable()?.let {
            CaseDispatcher.resolveDealName(it)
        }
        val dealCategory = analyticsCartInfoProvider.redeemablesProvider.getSelectedRedeemable()?.productCategory?.label


        val storeId: String? = analyticsCartInfoProvider.getRestaurantId()
        val storeName: String? = analyticsCartInfoProvider.getRestaurantName()
        val accountStatus: String? = appStateProvider.getLoginStatus()
        val rewardsPoints = rewardProvider.getRedeemableTotal()
        val fulfillmentType: String? = analyticsCartInfoProvider.getFulfillmentLabel()
        val isFavorite = analyticsCartInfoProvider.favoriteOrderObserver.isFavorite()

        return BeginCheckoutErrorEvent(
            userErrorMessage = userErrorMessage,
            systemErrorMessage = systemErrorMessage,
            cartId=cartId,
            currency=currency,
            cartAmount=cartAmount,
            orderTime=orderTime,
            orderType=orderType,
            couponCode = couponCode,
            campaignName = campaignName,
            campaignSource = campaignSource,
            dealName = dealName,
            dealCategory = dealCategory,
            storeId=storeId,
            storeName = storeName,
            accountStatus= accountStatus,
            rewardsPoints= rewardsPoints,
            fulfillmentType=fulfillmentType,
            isFavorite = isFavorite
        )
    }

    /**
     * Unlike createErrorEvent, the system message goes through CommonHelpers.getErrorMessage, and
     * no cart, currency, time or discount fields are included.
     */
    fun createSystemErrorEvent(systemError: Throwable): PurchaseErrorEvent {
        val userErrorMessage: String = ErrorMessages.toUserMessage(userErrorMessageProvider.messageSource, systemError)
        val systemErrorMessage: String? = CommonHelpers.getErrorMessage(systemError)
        val orderType = analyticsCartInfoProvider.getOrderTypeLabel()

        val storeName: String? = analyticsCartInfoProvider.getRestaurantName()
        val storeId: String? = analyticsCartInfoProvider.getRestaurantId()
        val accountStatus: String? = appStateProvider.getLoginStatus()
        val rewardsPoints = rewardProvider.getRedeemableTotal()
        val fulfillmentType: String? = analyticsCartInfoProvider.getFulfillmentLabel()
        val isFavorite = analyticsCartInfoProvider.favoriteOrderObserver.isFavorite()

        return PurchaseErrorEvent(
            userErrorMessage = userErrorMessage,
            systemErrorMessage = systemErrorMessage,
            orderType=orderType,
            storeId=storeId,
            storeName = storeName,
            accountStatus= accountStatus,
            rewardsPoints= rewardsPoints,
            fulfillmentType=fulfillmentType,
            isFavorite = isFavorite
        )
    }

    /** createSystemErrorEvent under the name the checkout's error handler calls. */
    fun purchaseErrorEvent(systemError: Throwable): PurchaseErrorEvent = createSystemErrorEvent(systemError)
}
