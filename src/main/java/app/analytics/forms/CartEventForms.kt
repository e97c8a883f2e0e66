package app.analytics.forms

import app.analytics.BeginCheckoutEvent
import app.analytics.DealAppliedErrorEvent
import app.analytics.OrderManuallyFiredEvent
import app.analytics.ProductViewedEvent
import app.analytics.RewardAppliedErrorEvent
import app.analytics.UpsellModalViewedEvent
import app.analytics.ViewCartEvent
import app.analytics.events.ProductListItem
import app.cart3.CartItem
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import java.time.LocalDateTime

/*
 * More of the events as the cart's event factory builds them (see EventFactoryForms.kt), by the
 * names it gives their values: the account status is the login status, the points the reward or
 * user points, the store's id and name its number and location, the order type the time mode and
 * the fulfillment type or method the pickup details, the coupon code, campaign name and campaign
 * source the promotion's id, name and type, and the deal's applied name its occasion. Calorie
 * ranges, product attributes and tile versions are not part of these events; their
 * recommendation fields are absent.
 */

/** The cart lines as the checkout and cart events list them, with the given store number. */
private fun listItems(cartItems: List<CartItem>?, storeId: String?): ArrayList<ProductListItem> =
    cartItems.orEmpty().mapTo(ArrayList()) { app.util5.CommonHelpers.fromCartItem(null, it, storeId) }

/** Checkout started: the selected deal or reward is the reward id, its expiration as text. */
fun BeginCheckoutEvent(
    cartItems: List<CartItem>?,
    cartId: String?,
    currency: String?,
    cartAmount: Float?,
    subTotal: Float?,
    tipType: String?,
    tipAmount: Float?,
    deliveryFee: Double?,
    dealValue: Double?,
    velocityInfoOrderPrice: Float?,
    fulfillmentMethod: String?,
    orderTime: String?,
    orderType: String?,
    isFavorite: Boolean,
    dealId: String?,
    couponCode: String?,
    campaignName: String?,
    campaignSource: String?,
    dealName: String?,
    expirationDate: String?,
    dealCategory: String?,
    storeId: String?,
    storeName: String?,
    accountStatus: String?,
    rewardsPoints: Int?,
): BeginCheckoutEvent = BeginCheckoutEvent(
    items = listItems(cartItems, storeId),
    cartId = cartId,
    currency = currency,
    value = cartAmount,
    revenue = velocityInfoOrderPrice,
    tipPercent = tipType,
    tipAmount = tipAmount,
    discount = dealValue,
    deliveryFees = deliveryFee,
    subtotal = subTotal?.toDouble(),
    timeMode = orderType,
    pickupTime = orderTime,
    pickupDetails = fulfillmentMethod,
    containsFavoriteOrder = isFavorite,
    rewardId = dealId,
    promotionId = couponCode,
    promotionName = campaignName,
    promotionType = campaignSource,
    promotionOccasion = dealName,
    promotionExpirationDate = expirationDate,
    promotionProductCategory = dealCategory,
    storeNumber = storeId,
    storeLocation = storeName,
    loginStatus = accountStatus.orEmpty(),
    userPoints = rewardsPoints,
)

/** The cart viewed; the order price is the subtotal sent. */
fun ViewCartEvent(
    cartItems: List<CartItem>?,
    currency: String?,
    cartAmount: Float?,
    cartId: String?,
    fulfillmentMethod: String?,
    orderTime: String?,
    orderType: String?,
    couponCode: String?,
    campaignName: String?,
    campaignSource: String?,
    dealName: String?,
    velocityInfoOrderPrice: Float?,
    accountStatus: String?,
    rewardsPoints: Int?,
    storeId: String?,
    storeName: String?,
    isFavorite: Boolean,
): ViewCartEvent = ViewCartEvent(
    items = listItems(cartItems, storeId),
    currency = currency,
    value = cartAmount,
    cartId = cartId,
    timeMode = orderType,
    pickupTime = orderTime,
    pickupDetails = fulfillmentMethod,
    promotionId = couponCode,
    promotionName = campaignName,
    promotionType = campaignSource,
    promotionOccasion = dealName,
    subtotal = velocityInfoOrderPrice?.toDouble(),
    loginStatus = accountStatus.orEmpty(),
    rewardPoints = rewardsPoints,
    storeLocation = storeName,
    storeNo = storeId,
    containsFavoriteOrder = isFavorite,
)

/**
 * A deal applied from the deals list or the cart: the deals origin and section take the event's
 * two message fields, in that order, and the view it was applied from is the method.
 */
fun DealAppliedErrorEvent(
    dealsOrigin: String?,
    applicationStage: String?,
    accountStatus: String?,
    dealId: String,
    dealName: String,
    expirationDate: LocalDateTime?,
    dealCategory: String?,
    dealAppliedName: String?,
    rewardsPoints: Int?,
    storeId: String?,
    storeName: String?,
    location: String?,
): DealAppliedErrorEvent = DealAppliedErrorEvent(
    errorMessage = dealsOrigin,
    systemErrorMessage = applicationStage,
    loginStatus = accountStatus,
    promotionId = dealId,
    promotionName = dealName,
    promotionExpirationDate = expirationDate,
    promotionProductCategory = dealCategory,
    promotionOccasion = dealAppliedName,
    rewardPoints = rewardsPoints,
    storeNumber = storeId,
    storeLocation = storeName,
    method = location,
)

/** A reward redeemed: as [DealAppliedErrorEvent], the origin and section take the message fields. */
fun RewardAppliedErrorEvent(
    dealsOrigin: String?,
    applicationStage: String?,
    accountStatus: String,
    dealId: String,
    dealName: String,
    dealCategory: String?,
    rewardsPoints: Int?,
    storeId: String?,
    storeName: String?,
): RewardAppliedErrorEvent = RewardAppliedErrorEvent(
    errorMessage = dealsOrigin.orEmpty(),
    systemErrorMessage = applicationStage.orEmpty(),
    loginStatus = accountStatus,
    promotionId = dealId,
    promotionName = dealName,
    promotionProductCategory = dealCategory,
    rewardPoints = rewardsPoints,
    storeNumber = storeId,
    storeLocation = storeName,
)

/** An order fired by hand: its external id is the Radar order id, its Olo id the order id. */
fun OrderManuallyFiredEvent(
    accountStatus: String?,
    orderType: String?,
    orderExternalId: String?,
    orderNumber: String?,
    orderTime: String?,
    pickupTime: String?,
    rewardsPointsEarned: Int?,
    fulfillmentType: String?,
    storeId: String?,
    storeName: String?,
): OrderManuallyFiredEvent = OrderManuallyFiredEvent(
    loginStatus = accountStatus,
    pickupDetails = fulfillmentType,
    radarOrderId = orderExternalId,
    orderId = orderNumber,
    timePlaced = orderTime,
    pickupTime = pickupTime,
    rewardPoints = rewardsPointsEarned,
    timeMode = orderType,
    storeNumber = storeId,
    storeLocation = storeName,
)

/**
 * A product detail page viewed, in the Java event's argument order: the store's address lines are
 * its address and location, the fulfillment type the next argument, the origin's label the last.
 */
fun ProductViewedEvent(
    price: Float,
    productListItem: ProductListItem,
    currency: String?,
    accountStatus: String?,
    storeAddress1: String?,
    storeAddress2: String?,
    storeId: String?,
    rewardsPoints: Int?,
    fulfillmentType: String?,
    isDigitalExclusive: Boolean,
    productLocation: String?,
): ProductViewedEvent = ProductViewedEvent(
    price, productListItem, currency, accountStatus, storeAddress1, storeAddress2, storeId, rewardsPoints,
    fulfillmentType, isDigitalExclusive, productLocation,
)

/** The upsell sheet viewed: the order type and time are the pickup details and time. */
fun UpsellModalViewedEvent(
    storeId: String?,
    storeName: String?,
    menuType: Int?,
    productListItem: List<ProductListItem>,
    accountStatus: String,
    rewardsPoints: Int?,
    orderType: String?,
    orderTime: String?,
    estimatedTotalCaloriesLowRange: String?,
    estimatedTotalCaloriesHighRange: String?,
    displayProductAttributes: String?,
    displayProductAttributeType: String?,
    upsellTileVersion: String?,
): UpsellModalViewedEvent = UpsellModalViewedEvent(
    storeNumber = storeId,
    storeLocation = storeName,
    storeMenuType = menuType,
    productListItem = productListItem,
    loginStatus = accountStatus,
    userPoints = rewardsPoints,
    pickupDetails = orderType,
    pickupTime = orderTime,
    requestHash = null,
    modelVersion = null,
    amplitudeFlagKey = null,
    amplitudeVariant = null,
    modelSuffix = null,
)

/** When the deal or reward expires, null when it does not. */
fun Redeemable.getExpirationDateTime(): LocalDateTime? = expirationDateTime

/** The restaurant's menu type, as the upsell event sends it. */
val Restaurant.menuType: Int
    get() = storeMenuType
