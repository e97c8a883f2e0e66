/*
 * Builds analytics error events from the current session and cart state. Each create method reads
 * the session id, user-facing error message, system error message, store number, category name,
 * zip code and cart quantity from the injected providers at the moment it is called.
 * createProductError and createItemError both yield ProductAddedErrorEvent with pickup status, and
 * differ only in where productId and categoryId come from. createCheckoutError yields
 * UpsellModalErrorReceivedEvent and reports the selected restaurant's menu type instead of pickup
 * status.
 */
package app.analytics

import app.cart.CartOrderInfo
import app.cart.OrderTypeResolver
import app.cart.RedeemableProvider
import app.camera.capture.ConfigurableAdapter
import app.content.SignUpErrorMessages
import app.menu2.Menu2
import app.ui.deals.ErrorMessages
import app.util5.CommonHelpers

/**
 * commonHelpers is a plain constructor parameter and not a property. System error text comes from
 * the static-style CommonHelpers.systemErrorMessage call.
 */
class ErrorEventFactory(
    val session: ConfigurableAdapter,
    val cartSummary: RedeemableProvider,
    val analyticsCartInfoProvider: CartOrderInfo,
    val userErrorMessageProvider: SignUpErrorMessages,
    commonHelpers: CommonHelpers,
    val sessionIdProvider: OrderTypeResolver
) {
    /**
     * Takes the same six dependencies in a different order and forwards them to the primary
     * constructor unchanged.
     */
    constructor(
        userErrorMessageProvider: SignUpErrorMessages,
        commonHelpers: CommonHelpers,
        sessionIdProvider: OrderTypeResolver,
        analyticsCartInfoProvider: CartOrderInfo,
        session: ConfigurableAdapter,
        cartSummary: RedeemableProvider
    ) : this(
        session,
        cartSummary,
        analyticsCartInfoProvider,
        userErrorMessageProvider,
        commonHelpers,
        sessionIdProvider
    )

    /**
     * throwable may be null; both message helpers receive it as given.
     */
    fun createProductError(
        throwable: Throwable?,
        storeId: String?,
        productId: String?,
        menu: Menu2?,
        isSystemError: Boolean
    ): ProductAddedErrorEvent {
        // Provider values are read fresh on every call, so two events built at different times can
        // carry different cart quantities or store numbers.
        val sessionId = sessionIdProvider.sessionId()
        val errorMessage = ErrorMessages.userErrorMessage(userErrorMessageProvider.context, throwable)
        val systemErrorMessage = CommonHelpers.systemErrorMessage(throwable)

        // The product id reported is the menu's chain product id, not the productId argument. It
        // is null when menu is null, or when the menu lookup returns no product for productId.
        val productChainId = menu?.findProductById(productId)?.chainProductId
        val storeNumber = analyticsCartInfoProvider.storeNumber()
        val categoryName = analyticsCartInfoProvider.categoryName()
        val zipCode = session.zipCode()
        val itemQuantity = cartSummary.cartQuantity()
        val pickupStatus = analyticsCartInfoProvider.pickupStatus()

        return ProductAddedErrorEvent(
            sessionId = sessionId,
            errorMessage = errorMessage,
            systemErrorMessage = systemErrorMessage,
            productId = productChainId,
            categoryId = storeId,
            categoryName = categoryName,
            storeId = storeNumber,
            zipCode = zipCode,
            cartProductQuantity = itemQuantity,
            pickupStatus = pickupStatus,
            isSystemError = isSystemError
        )
    }

    /**
     * Unlike createProductError, no menu lookup is done: chainProductId is reported as given, and
     * itemName fills the categoryId slot.
     */
    fun createItemError(
        throwable: Throwable?,
        itemName: String,
        chainProductId: String,
        isSystemError: Boolean
    ): ProductAddedErrorEvent {
        val sessionId = sessionIdProvider.sessionId()
        val errorMessage = ErrorMessages.userErrorMessage(userErrorMessageProvider.context, throwable)
        val systemErrorMessage = CommonHelpers.systemErrorMessage(throwable)

        val storeNumber = analyticsCartInfoProvider.storeNumber()
        val categoryName = analyticsCartInfoProvider.categoryName()
        val zipCode = session.zipCode()
        val itemQuantity = cartSummary.cartQuantity()
        val pickupStatus = analyticsCartInfoProvider.pickupStatus()

        return ProductAddedErrorEvent(
            sessionId = sessionId,
            errorMessage = errorMessage,
            systemErrorMessage = systemErrorMessage,
            productId = chainProductId,
            categoryId = itemName,
            categoryName = categoryName,
            storeId = storeNumber,
            zipCode = zipCode,
            cartProductQuantity = itemQuantity,
            pickupStatus = pickupStatus,
            isSystemError = isSystemError
        )
    }

    /**
     * Builds the checkout-time error event without a product id or pickup status.
     */
    fun createCheckoutError(throwable: Throwable?): UpsellModalErrorReceivedEvent {
        val errorMessage = ErrorMessages.userErrorMessage(userErrorMessageProvider.context, throwable)
        val zipCode = session.zipCode()
        val sessionId = sessionIdProvider.sessionId()
        val cartQuantity = cartSummary.cartQuantity()
        val storeNumber = analyticsCartInfoProvider.storeNumber()
        val categoryName = analyticsCartInfoProvider.categoryName()
        // menuId is null when there is no selected restaurant or its restaurant is null.
        val menuType = analyticsCartInfoProvider.selectedRestaurant()?.restaurant?.menuType
        val systemErrorMessage = CommonHelpers.systemErrorMessage(throwable)

        return UpsellModalErrorReceivedEvent(
            errorMessage = errorMessage,
            zipCode = zipCode,
            sessionId = sessionId,
            cartQuantity = cartQuantity,
            categoryName = categoryName,
            storeId = storeNumber,
            menuId = menuType,
            systemErrorMessage = systemErrorMessage,
        )
    }
}
