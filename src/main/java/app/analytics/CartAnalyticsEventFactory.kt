/*
 * Builds analytics event objects for adding items to the cart, viewing and removing products,
 * applying deals and rewards, starting checkout, placing orders and showing the upsell modal. Each
 * method combines its own arguments with values read at call time from three injected providers:
 * login status from appStateProvider, the redeemable points total from rewardProvider, and store,
 * cart, order and discount data from analyticsCartInfoProvider. Product-level events first turn a
 * product or cart item into a ProductListItem through CommonHelpers, then wrap it in the event.
 * The factory keeps no state of its own, so the methods can be called in any order, and each event
 * reflects the providers' state at the moment it is built.
 */
package app.analytics

import app.analytics.core.LogCategory
import app.analytics.events.ProductListItem
import app.analytics.forms.CouponOrRewardAppliedEvent
import app.analytics.forms.DealAppliedEvent
import app.analytics.forms.ProductRemovedEvent
import app.analytics.forms.BeginCheckoutEvent
import app.analytics.forms.DealAppliedErrorEvent
import app.analytics.forms.OrderManuallyFiredEvent
import app.analytics.forms.ProductViewedEvent
import app.analytics.forms.RewardAppliedErrorEvent
import app.analytics.forms.UpsellModalViewedEvent
import app.analytics.forms.ViewCartEvent
import app.analytics.forms.getExpirationDateTime
import app.analytics.forms.menuType
import app.menu2.productId
import app.cart.CartOrderInfo
import app.cart.RedeemableProvider
import app.cart3.CartItem
import app.cart3.CartUpsellItem
import app.camera.capture.ConfigurableAdapter
import app.common2.CaseDispatcher
import app.logging.ErrorLogger
import app.menu2.Menu2
import app.util5.CommonHelpers
import rounding.FloatRounder
import com.selnonex.dairyqueen.common.analytics.event.ProductViewOrigin
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class CartAnalyticsEventFactory(
    @JvmField val appStateProvider: ConfigurableAdapter,
    @JvmField val rewardProvider: RedeemableProvider,
    @JvmField val analyticsCartInfoProvider: CartOrderInfo
) {

    // Builds an add-to-cart event for a menu product and its selected options.
    fun createProductEvent(
        product: MenuProduct,
        productOptions: List<MenuProductGroupAndModifiers>,
        estimatedTotalCaloriesLowRange: String?,
        estimatedTotalCaloriesHighRange: String?,
        displayProductAttributes: String?,
        displayProductAttributeType: String?,
        productTileVersion: String?
    ): AddToCartEvent{
        // The list item is built from the provider's current menu and restaurant id together with
        // the chosen option groups. Its price and quantity drive the amounts computed below.
        val createdListItem = CommonHelpers.fromMenuProduct(analyticsCartInfoProvider.getMenu(),
            product = product,
            storeId = analyticsCartInfoProvider.getRestaurantId(),
            modifierGroups = productOptions
        )
        val price = createdListItem.price

        // A missing price counts as zero instead of failing. Example: price 3.49 and quantity 2
        // give 6.98 as a Float. cost gets that figure rounded to two decimals, which removes float
        // error, while totalItemAmount keeps the unrounded Float.
        val totalItemAmount = if (price != null) (price * createdListItem.quantity) else 0.0f
        // productId comes from the imported app.menu2 extension property. It serves both as the
        // list item id and as the key for the provider's product name lookup, and either result
        // may be null.
        val productId: String? = product.productId
        return AddToCartEvent(
            storeId = analyticsCartInfoProvider.getRestaurantId(),
            storeName = analyticsCartInfoProvider.getRestaurantName(),
            cartId = analyticsCartInfoProvider.getCartId(),
            productName = product.name,
            productListItemId= productId,
            productListItemName= analyticsCartInfoProvider.getProductNameById(productId),
            cost = FloatRounder.roundToTwoDecimals(totalItemAmount),
            totalItemAmount = totalItemAmount,
            mobileWebappMenuImage = product.mobileWebappMenuImage,
            desktopCustomizeImage = product.desktopCustomizeImage,
            productListItem = createdListItem,
            currency = product.cost.country.code,
            accountStatus = appStateProvider.getLoginStatus(),
            rewardsPoints = rewardProvider.getRedeemableTotal(),
            orderType = analyticsCartInfoProvider.getOrderTypeLabel(),
            fulfillmentType = analyticsCartInfoProvider.getFulfillmentLabel(),
            isDigitalExclusive = product.isDigitalExclusive(),
            estimatedTotalCaloriesLowRange = estimatedTotalCaloriesLowRange,
            estimatedTotalCaloriesHighRange = estimatedTotalCaloriesHighRange,
            displayProductAttributes = displayProductAttributes,
            displayProductAttributeType = displayProductAttributeType,
            productTileVersion = productTileVersion
        )
    }

    /**
     * Unlike createProductEvent, this builds the list item from a cart item, and the passed
     * quantity replaces the cart item's own. The menu argument is only used to find the product
     * for the images and the digital-exclusive flag. The list item itself always uses the
     * provider's menu.
     */
    fun createItemEvent(item: CartItem, quantity: Int, menu: Menu2?, estimatedTotalCaloriesHighRange: String?): AddToCartEvent {
        // If the menu is null or the product id is unknown, menuProduct is null. The image fields
        // then become null and isDigitalExclusive falls back to false.
        val menuProduct: MenuProduct? = menu?.let { it.findProductById(item.productId) }
        val createdListItem = CommonHelpers.fromCartItem(analyticsCartInfoProvider.getMenu(),
            item = item,
            storeId = analyticsCartInfoProvider.getRestaurantId()
        )

        // The event's productListItemId is the chain product id from the list item, but the
        // display name is still looked up by the cart item's productId.
        val chainProductId = createdListItem.chainProductId
        val price = createdListItem.price

        // copy leaves the built list item unchanged, clears listName and sets the quantity to the
        // argument, so the reported item matches the amount computed next.
        val finalCreatedListItem = createdListItem.copy(listName = null, quantity = quantity)
        // Example: a list item price of 2.50 with quantity 3 gives 7.5. A null price gives 0.0
        // whatever the quantity.
        val totalItemAmount = if (price != null) (price * quantity) else 0.0f
        return AddToCartEvent(
            storeId = analyticsCartInfoProvider.getRestaurantId(),
            storeName = analyticsCartInfoProvider.getRestaurantName(),
            cartId = analyticsCartInfoProvider.getCartId(),
            productName = item.name,
            productListItemId= chainProductId,
            productListItemName= analyticsCartInfoProvider.getProductNameById(item.productId),
            cost = FloatRounder.roundToTwoDecimals(totalItemAmount),
            totalItemAmount = totalItemAmount,
            mobileWebappMenuImage = menuProduct?.mobileWebappMenuImage,
            desktopCustomizeImage = menuProduct?.desktopCustomizeImage,
            productListItem = finalCreatedListItem,
            currency = item.baseCost.country.code,
            accountStatus = appStateProvider.getLoginStatus(),
            rewardsPoints = rewardProvider.getRedeemableTotal(),
            orderType = analyticsCartInfoProvider.getOrderTypeLabel(),
            fulfillmentType = analyticsCartInfoProvider.getFulfillmentLabel(),
            isDigitalExclusive = menuProduct?.isDigitalExclusive() ?: false,
            estimatedTotalCaloriesHighRange = estimatedTotalCaloriesHighRange
        )
    }

    /**
     * Builds the add-to-cart event for an upsell item without going through CommonHelpers. The
     * list item is assembled by hand with quantity 1, list name "Cart Upsell" and isUpsell set,
     * and the event is never marked digital exclusive. Currency comes from the provider's currency
     * code, not from the product's cost.
     */
    fun createUpsellEvent(item: CartUpsellItem): AddToCartEvent{
        // The menu is read once and reused for the chain product id, category and country lookups.
        // When it is null, all three stay null.
        val menu = analyticsCartInfoProvider.getMenu()
        // parseItemPrice is called twice: cost gets the rounded value and totalItemAmount the raw
        // one. The list item's price is the item's own costAmount instead.
        return AddToCartEvent(
            storeId = analyticsCartInfoProvider.getRestaurantId(),
            storeName = analyticsCartInfoProvider.getRestaurantName(),
            cartId = analyticsCartInfoProvider.getCartId(),
            productName = item.name,
            productListItemId= item.id,
            productListItemName= analyticsCartInfoProvider.getProductNameById(item.id),
            cost = FloatRounder.roundToTwoDecimals(analyticsCartInfoProvider.parseItemPrice(item)),
            totalItemAmount = analyticsCartInfoProvider.parseItemPrice(item),
            productListItem = ProductListItem(
                itemName = item.name,
                itemId = item.id,
                chainProductId = menu?.findProductById(item.id)?.chainProductId,
                price = item.costAmount,
                storeNumber = analyticsCartInfoProvider.getRestaurantId(),
                category = menu?.findCategoryByMenuProductId(item.id)?.name,
                listName = "Cart Upsell",
                quantity = 1,
                country = menu?.findProductById(item.id)?.cost?.country,
                isUpsell = true
            ),
            currency = analyticsCartInfoProvider.currencyCode(),
            accountStatus = appStateProvider.getLoginStatus(),
            rewardsPoints = rewardProvider.getRedeemableTotal(),
            orderType = analyticsCartInfoProvider.getOrderTypeLabel(),
            isDigitalExclusive = false,
            fulfillmentType = analyticsCartInfoProvider.getFulfillmentLabel()
        )
    }

    /**
     * Builds the begin-checkout event as a snapshot of the current cart, order, selected
     * redeemable and discount. currentOrder() and getSelectedRedeemable() are called again for
     * each field instead of being held in a local, so each field reads the provider at its own
     * moment. A null order makes every order-derived field null.
     */
    fun createCartEvent(): BeginCheckoutEvent {
        val cartItems = analyticsCartInfoProvider.getCartItems()
        val redeemablesProvider = analyticsCartInfoProvider.redeemablesProvider
        val cartId = analyticsCartInfoProvider.getCartId()
        val currency = analyticsCartInfoProvider.currencyCode()
        val cartAmount = analyticsCartInfoProvider.getCartAmount()
        // The discount amount comes from the order's cart. It is null when there is no order, cart
        // or discount.
        var discountAmount = analyticsCartInfoProvider.currentOrder()?.cart?.discount?.amount
        // The reported subtotal is net of any discount. Example: subtotal 20.00 and discount 3.00
        // give 17.00. With no discount the raw subtotal is used, and a missing order or subtotal
        // leaves it null.
        val subTotal = if(discountAmount != null ){
            analyticsCartInfoProvider.currentOrder()?.cart?.subtotal?.amount?.minus(discountAmount)
        } else {
            analyticsCartInfoProvider.currentOrder()?.cart?.subtotal?.amount
        }
        // tipType is null when there is no suggested tip. Otherwise the cart's tip is compared for
        // exact equality with the suggested amount. A match reports the suggestion's percent, for
        // example "15%". Any other tip, including no tip at all, reports "Other".
        val tipType: String? = analyticsCartInfoProvider.currentOrder()?.cart?.suggestedTip?.let {
            val suggestedTipRoundedAmount = it.amount.amount
            val cartTipRoundedAmount = analyticsCartInfoProvider.currentOrder()?.cart?.tip?.amount
            if (cartTipRoundedAmount != null && suggestedTipRoundedAmount == cartTipRoundedAmount) {
                "${it.percent}%"
            } else {
                "Other"
            }
        }
        // The tip amount is passed unrounded, unlike dealValue and deliveryFee below.
        val tipAmount = analyticsCartInfoProvider.currentOrder()?.cart?.tip?.amount
        val fulfillmentMethod: String? = analyticsCartInfoProvider.getFulfillmentLabel()
        val orderTime: String? = analyticsCartInfoProvider.getFormattedOrderTime()
        val orderType: String? = analyticsCartInfoProvider.getOrderTypeLabel()
        // Deal id, name, category and expiration all come from the redeemable currently selected
        // in the provider. If none is selected, they are all null.
        val dealID = redeemablesProvider.getSelectedRedeemable()?.id
        // Coupon code, campaign name and campaign source are the provider's discount code,
        // discount name and discount type.
        val couponCode = analyticsCartInfoProvider.getDiscountCode()
        val campaignName = analyticsCartInfoProvider.getDiscountName()
        val campaignSource = analyticsCartInfoProvider.getDiscountType()
        val dealName = redeemablesProvider.getSelectedRedeemable()?.let { CaseDispatcher.resolveDealName(it) }
        // The expiration date is reported only when the cart has no coupon, and that includes the
        // case of no current order. Otherwise it is null. The date-time is sent in its toString
        // form.
        val expirationDate = if(analyticsCartInfoProvider.currentOrder()?.cart?.coupon == null){
            redeemablesProvider.getSelectedRedeemable()?.getExpirationDateTime()?.toString()
        } else {
            null
        }
        val dealCategory: String? =
            redeemablesProvider.getSelectedRedeemable()?.productCategory?.label
        // dealValue is the cart discount rounded to two decimals, so 2.999 becomes 3.0. No
        // discount gives null.
        val dealValue: Double? = analyticsCartInfoProvider.currentOrder()?.cart?.discount?.amount?.let {
           FloatRounder.roundToTwoDecimals(it)
        }
        // deliveryFee is taken from the cart's customer handoff charge and rounded the same way.
        val deliveryFee: Double? = analyticsCartInfoProvider.currentOrder()?.cart?.customerHandoffCharge?.amount?.let {
            FloatRounder.roundToTwoDecimals(it)
        }
        // This order price comes from getCartTotal and is kept separate from cartAmount, which
        // comes from getCartAmount.
        val velocityInfoOrderPrice = analyticsCartInfoProvider.getCartTotal()
        val storeId: String? = analyticsCartInfoProvider.getRestaurantId()
        val storeName: String? = analyticsCartInfoProvider.getRestaurantName()
        val accountStatus: String? = appStateProvider.getLoginStatus()
        val rewardsPoints = rewardProvider.getRedeemableTotal()
        // Whether the current order is a favorite is read from the provider's
        // favoriteOrderObserver at call time.
        val isFavorite = analyticsCartInfoProvider.favoriteOrderObserver.isFavorite()


        return BeginCheckoutEvent(
            cartItems = cartItems,
            cartId = cartId,
            currency = currency,
            cartAmount = cartAmount,
            subTotal = subTotal,
            tipType = tipType,
            tipAmount = tipAmount,
            deliveryFee = deliveryFee,
            dealValue = dealValue,
            velocityInfoOrderPrice = velocityInfoOrderPrice,
            fulfillmentMethod = fulfillmentMethod,
            orderTime = orderTime,
            orderType = orderType,
            isFavorite = isFavorite,
            dealId = dealID,
            couponCode = couponCode,
            campaignName = campaignName,
            campaignSource = campaignSource,
            dealName = dealName,
            expirationDate = expirationDate,
            dealCategory = dealCategory,
            storeId = storeId,
            storeName = storeName,
            accountStatus = accountStatus,
            rewardsPoints = rewardsPoints,
        )
    }

    /**
     * Uses the reward's id, name and category label, plus the current account status, points and
     * store.
     */
    fun createRewardEvent(reward: Redeemable): CouponOrRewardAppliedEvent {
        return CouponOrRewardAppliedEvent(
            accountStatus = appStateProvider.getLoginStatus(),
            dealId = reward.id,
            dealName = reward.name,
            dealCategory = reward.productCategory.label,
            rewardsPoints = rewardProvider.getRedeemableTotal(),
            storeId = analyticsCartInfoProvider.getRestaurantId(),
            storeName = analyticsCartInfoProvider.getRestaurantName()
        )
    }

    /**
     * Builds a DealAppliedErrorEvent for a deal. dealsSection is sent as applicationStage, and
     * location reads "Cart" when isCartView is true, otherwise "Deals List". The applied name
     * comes from CaseDispatcher.resolveDealName.
     */
    fun createDealEvent(deal: Redeemable, isCartView: Boolean, dealsOrigin: String?, dealsSection: String?): DealAppliedErrorEvent {
        return DealAppliedErrorEvent(
            dealsOrigin = dealsOrigin,
            applicationStage = dealsSection,
            accountStatus = appStateProvider.getLoginStatus(),
            dealId = deal.id,
            dealName = deal.name,
            expirationDate = deal.getExpirationDateTime(),
            dealCategory = deal.productCategory.label,
            dealAppliedName = CaseDispatcher.resolveDealName(deal),
            rewardsPoints = rewardProvider.getRedeemableTotal(),
            storeId = analyticsCartInfoProvider.getRestaurantId(),
            storeName = analyticsCartInfoProvider.getRestaurantName(),
            location = if(isCartView) "Cart" else "Deals List"
        )
    }

    /**
     * Carries the same deal fields as createDealEvent, but as a DealAppliedEvent with no origin or
     * stage. isCartView defaults to false, so callers that omit it report "Deals List".
     */
    fun createDealsListEvent(deal: Redeemable, isCartView: Boolean = false): DealAppliedEvent {
        return DealAppliedEvent(
            accountStatus = appStateProvider.getLoginStatus(),
            dealId = deal.id,
            dealName = deal.name,
            expirationDate = deal.getExpirationDateTime(),
            dealCategory = deal.productCategory.label,
            dealAppliedName = CaseDispatcher.resolveDealName(deal),
            rewardsPoints = rewardProvider.getRedeemableTotal(),
            storeId = analyticsCartInfoProvider.getRestaurantId(),
            storeName = analyticsCartInfoProvider.getRestaurantName(),
            location = if(isCartView) "Cart" else "Deals List"
        )
    }

    /**
     * Builds the event from the placed order plus provider state. The order's own placement time
     * goes to orderTime, the provider's formatted order time goes to pickupTime, and the
     * redeemable total is sent as rewardsPointsEarned.
     */
    fun createOrderEvent(order: Order): OrderManuallyFiredEvent {
        val accountStatus = appStateProvider.getLoginStatus()
        val orderType = analyticsCartInfoProvider.getOrderTypeLabel()
        val rewardsTotal = rewardProvider.getRedeemableTotal()
        val storeId = analyticsCartInfoProvider.getRestaurantId()
        val storeName = analyticsCartInfoProvider.getRestaurantName()
        val fulfillmentType = analyticsCartInfoProvider.getFulfillmentLabel()
        val orderTime = analyticsCartInfoProvider.getFormattedOrderTime()
        val orderNumber = order.oloId
        // The placement time is formatted in UTC. A null timePlaced leaves orderTime null.
        val orderTimePlaced = order.timePlaced?.let { instant ->
            val offsetTime = instant.atOffset(ZoneOffset.UTC)
            // X prints the zone offset, and prints "Z" for a zero offset, so a placement at
            // 14:05:09 UTC ends in "T14:05:09Z". A new formatter is built on each call.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX")
            try {
                offsetTime.format(formatter)
            } catch (e: Throwable) {
                // Any formatting failure is logged under the ANALYTICS category and yields a null
                // orderTime, so the event is still built.
                ErrorLogger.logError(e, LogCategory.ANALYTICS)
                null
            }
        }
        val orderExternalId = order.orderExtId
        return OrderManuallyFiredEvent(
            accountStatus = accountStatus,
            orderType = orderType,
            orderExternalId = orderExternalId,
            orderNumber = orderNumber,
            orderTime = orderTimePlaced,
            pickupTime = orderTime,
            rewardsPointsEarned = rewardsTotal,
            fulfillmentType = fulfillmentType,
            storeId = storeId,
            storeName = storeName
        )
    }

    /**
     * Store id, addresses and currency come from the store argument, not the provider, and a null
     * store leaves them all null. Only the login status, points and fulfillment label are read
     * from providers.
     */
    fun createProductViewEvent(price: Float,
                               product: MenuProduct,
                               menu: Menu2?,
                               store: Restaurant?,
                               modifierGroups: ArrayList<MenuProductGroupAndModifiers>,
                               productViewOrigin: ProductViewOrigin?,
    ): ProductViewedEvent {
        val createdListItem = CommonHelpers.fromMenuProduct(menu,
            product = product,
            storeId = store?.storeNo,
            modifierGroups = modifierGroups
        )
        // Only the store countries "CA" and "US" map to a currency code. Any other value gives a
        // null currency, and so does a null store, which falls to the else branch.
        val countryCode: String? = when (store?.country ?: ""){
            "CA" -> DqAppCountry.CA.code
            "US" -> DqAppCountry.US.code
            else -> null
        }
        return ProductViewedEvent(
            price = price,
            productListItem = createdListItem,
            currency = countryCode,
            accountStatus = appStateProvider.getLoginStatus(),
            storeAddress1 = store?.fullAddress,
            storeAddress2 = store?.address3,
            storeId = store?.storeNo,
            rewardsPoints = rewardProvider.getRedeemableTotal(),
            fulfillmentType = analyticsCartInfoProvider.getFulfillmentLabel(),
            isDigitalExclusive = product.isDigitalExclusive(),
            productLocation = productViewOrigin?.label
            )
    }

    /**
     * Builds the event for a removed cart item. Product id, category and name are taken from the
     * list item built by CommonHelpers, not read from the cart item directly. The menu argument
     * only feeds the digital-exclusive flag, which is false when the product is not found.
     */
    fun createCartItemEvent(cartItem: CartItem, menu: Menu2?): ProductRemovedEvent {
        val menuProduct: MenuProduct? = menu?.let { it.findProductById(cartItem.productId) }
        val createdListItem = CommonHelpers.fromCartItem(analyticsCartInfoProvider.getMenu(),
            item = cartItem,
            storeId = analyticsCartInfoProvider.getRestaurantId()
        )
        return ProductRemovedEvent(
            accountStatus = appStateProvider.getLoginStatus(),
            orderType = analyticsCartInfoProvider.getOrderTypeLabel(),
            productId = createdListItem.chainProductId,
            productCategory = createdListItem.category,
            productName = createdListItem.itemName,
            rewardsPoints = rewardProvider.getRedeemableTotal(),
            storeName = analyticsCartInfoProvider.getRestaurantName(),
            storeId = analyticsCartInfoProvider.getRestaurantId(),
            fulfillmentType = analyticsCartInfoProvider.getFulfillmentLabel(),
            isDigitalExclusive = menuProduct?.isDigitalExclusive() ?: false,

            )
    }

    /**
     * Builds a RewardAppliedErrorEvent from the caller's origin and section, with the section sent
     * as applicationStage, plus the reward's id, name and category.
     */
    fun createRewardRedeemedEvent(reward: Redeemable, dealsOrigin: String?, dealsSection: String?): RewardAppliedErrorEvent {
        return RewardAppliedErrorEvent(
            dealsOrigin = dealsOrigin,
            applicationStage = dealsSection,
            accountStatus = appStateProvider.getLoginStatus(),
            dealId = reward.id,
            dealName = reward.name,
            dealCategory = reward.productCategory.label,
            rewardsPoints = rewardProvider.getRedeemableTotal(),
            storeId = analyticsCartInfoProvider.getRestaurantId(),
            storeName = analyticsCartInfoProvider.getRestaurantName()
        )
    }

    /**
     * The upsell modal was shown on the product detail screen: the recommended [product] with its
     * [optionGroups], listed at its recommendation's place ([recommendationId]), with the
     * recommendation request ([requestHash], [modelSuffix]), the upsell model's [modelVersion] and
     * the experiment's [variant]. [productId] is the product the guest was looking at.
     */
    fun upsellModalViewed(
        product: MenuProduct,
        optionGroups: List<com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup>,
        recommendationId: String?,
        requestHash: String?,
        @Suppress("UNUSED_PARAMETER") productId: String,
        modelVersion: String?,
        variant: String?,
        modelSuffix: String?
    ): app.analytics.UpsellModalViewedEvent {
        // recommendationId is passed to CommonHelpers as the list item's productTileVersion, so
        // the recommendation's place travels inside the item.
        val listItem = CommonHelpers.fromMenuProduct(
            analyticsCartInfoProvider.getMenu(),
            product = product,
            storeId = analyticsCartInfoProvider.getRestaurantId(),
            modifierGroups = optionGroups,
            productTileVersion = recommendationId
        )
        // Store number, name and menu type come from the current order's restaurant. All three are
        // null when there is no current order.
        val restaurant = analyticsCartInfoProvider.currentOrder()?.restaurant
        // The fully qualified name is needed because the explicit import of
        // app.analytics.forms.UpsellModalViewedEvent takes precedence over this package's class of
        // the same name. The flag key is always null; only the variant is sent.
        return app.analytics.UpsellModalViewedEvent(
            storeNumber = restaurant?.storeNo,
            storeLocation = restaurant?.name,
            storeMenuType = restaurant?.storeMenuType,
            productListItem = listOf(listItem),
            loginStatus = appStateProvider.getLoginStatus(),
            userPoints = rewardProvider.getRedeemableTotal(),
            pickupDetails = analyticsCartInfoProvider.getOrderTypeLabel(),
            pickupTime = analyticsCartInfoProvider.getFormattedOrderTime(),
            requestHash = requestHash,
            modelVersion = modelVersion,
            amplitudeFlagKey = null,
            amplitudeVariant = variant,
            modelSuffix = modelSuffix
        )
    }

    /**
     * Loading the upsell modal of the product detail screen failed with [throwable]: the failure's
     * message (shown and system) with the store, order and account of the moment.
     */
    fun upsellModalErrorReceived(throwable: Throwable): app.analytics.UpsellModalErrorReceivedEvent {
        // Store fields come from the current order's restaurant and are null when there is no
        // order.
        val restaurant = analyticsCartInfoProvider.currentOrder()?.restaurant
        // A throwable with no localized message yields an empty errorMessage. The system message
        // goes through CommonHelpers.getErrorMessage instead.
        return app.analytics.UpsellModalErrorReceivedEvent(
            errorMessage = throwable.localizedMessage.orEmpty(),
            loginStatus = appStateProvider.getLoginStatus(),
            pickupDetails = analyticsCartInfoProvider.getOrderTypeLabel(),
            rewardPoints = rewardProvider.getRedeemableTotal(),
            storeNumber = restaurant?.storeNo,
            storeLocation = restaurant?.name,
            storeMenuType = restaurant?.storeMenuType,
            systemErrorMessage = CommonHelpers.getErrorMessage(throwable)
        )
    }

    /**
     * Builds the imported app.analytics.forms.UpsellModalViewedEvent, not this package's type of
     * that name, for a product and its modifier groups. Tile versions, calorie range and attribute
     * display values are passed through unchanged.
     */
    fun createProductOptionsEvent(
        product: MenuProduct,
        modifierGroups: ArrayList<MenuProductGroupAndModifiers>,
        productTileVersion: String?,
        estimatedTotalCaloriesLowRange: String?,
        estimatedTotalCaloriesHighRange: String?,
        displayProductAttributes: String?,
        displayProductAttributeType: String?,
        upsellTileVersion: String?
    ): UpsellModalViewedEvent{
        val createdListItem = CommonHelpers.fromMenuProduct(analyticsCartInfoProvider.getMenu(),
            product = product,
            storeId = analyticsCartInfoProvider.getRestaurantId(),
            modifierGroups = modifierGroups,
            productTileVersion = productTileVersion
        )
        return UpsellModalViewedEvent(
            storeId = analyticsCartInfoProvider.getRestaurantId(),
            storeName = analyticsCartInfoProvider.getRestaurantName(),
            menuType = analyticsCartInfoProvider.currentOrder()?.restaurant?.menuType,
            productListItem = listOf(createdListItem),
            accountStatus = appStateProvider.getLoginStatus(),
            rewardsPoints = rewardProvider.getRedeemableTotal(),
            orderType = analyticsCartInfoProvider.getOrderTypeLabel(),
            orderTime = analyticsCartInfoProvider.getFormattedOrderTime(),
            estimatedTotalCaloriesLowRange = estimatedTotalCaloriesLowRange,
            estimatedTotalCaloriesHighRange = estimatedTotalCaloriesHighRange,
            displayProductAttributes = displayProductAttributes,
            displayProductAttributeType = displayProductAttributeType,
            upsellTileVersion = upsellTileVersion
        )
    }

    /**
     * Builds a ViewCartEvent from the same provider reads as createCartEvent, but without
     * subtotal, tip, delivery fee, deal value, deal id, category or expiration. Of the selected
     * redeemable, only its resolved name is kept.
     */
    fun createCheckoutEvent(): ViewCartEvent {
        val cartItems = analyticsCartInfoProvider.getCartItems()
        val currency = analyticsCartInfoProvider.currencyCode()
        val cartAmount = analyticsCartInfoProvider.getCartAmount()
        val cartId = analyticsCartInfoProvider.getCartId()
        val fulfillmentMethod: String? = analyticsCartInfoProvider.getFulfillmentLabel()
        val orderTime: String? = analyticsCartInfoProvider.getFormattedOrderTime()
        val orderType: String? = analyticsCartInfoProvider.getOrderTypeLabel()
        val accountStatus: String? = appStateProvider.getLoginStatus()
        val storeId: String? = analyticsCartInfoProvider.getRestaurantId()
        val storeName: String? = analyticsCartInfoProvider.getRestaurantName()
        val rewardsPoints = rewardProvider.getRedeemableTotal()
        val couponCode = analyticsCartInfoProvider.getDiscountCode()
        val campaignName = analyticsCartInfoProvider.getDiscountName()
        val campaignSource = analyticsCartInfoProvider.getDiscountType()
        val dealName = analyticsCartInfoProvider.redeemablesProvider.getSelectedRedeemable()?.let {
            CaseDispatcher.resolveDealName(it)
        }

        val velocityInfoOrderPrice = analyticsCartInfoProvider.getCartTotal()
        val isFavorite = analyticsCartInfoProvider.favoriteOrderObserver.isFavorite()
        return ViewCartEvent(
            cartItems = cartItems,
            currency = currency,
            cartAmount = cartAmount,
            cartId = cartId,
            fulfillmentMethod = fulfillmentMethod,
            orderTime = orderTime,
            orderType = orderType,
            couponCode = couponCode,
            campaignName = campaignName,
            campaignSource = campaignSource,
            dealName = dealName,
            velocityInfoOrderPrice = velocityInfoOrderPrice,
            accountStatus = accountStatus,
            rewardsPoints = rewardsPoints,
            storeId = storeId,
            storeName = storeName,
            isFavorite = isFavorite

        )
    }

}
