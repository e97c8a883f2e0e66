package app.analytics.forms

import app.analytics.BeginCheckoutErrorEvent
import app.analytics.PurchaseErrorEvent

/*
 * The checkout error events as the cart error event factory builds them, by the names it gives
 * their values (the same as in CartEventForms.kt): the user error message is the error message,
 * the cart amount the value, the account status the login status, the points the user or reward
 * points, the store's id and name its number and location, the order type the time mode, the
 * order time the pickup time and the fulfillment type the pickup details, the coupon code,
 * campaign name and campaign source the promotion's id, name and type, and the deal's name and
 * category the promotion's occasion and product category.
 */

/** Checkout started, with an error ("Checkout Started Error Received"). */
fun BeginCheckoutErrorEvent(
    userErrorMessage: String,
    systemErrorMessage: String?,
    cartId: String?,
    currency: String?,
    cartAmount: Float?,
    orderTime: String?,
    orderType: String?,
    couponCode: String?,
    campaignName: String?,
    campaignSource: String?,
    dealName: String?,
    dealCategory: String?,
    storeId: String?,
    storeName: String?,
    accountStatus: String?,
    rewardsPoints: Int?,
    fulfillmentType: String?,
    isFavorite: Boolean,
): BeginCheckoutErrorEvent = BeginCheckoutErrorEvent(
    errorMessage = userErrorMessage,
    systemErrorMessage = systemErrorMessage,
    cartId = cartId,
    currency = currency,
    value = cartAmount,
    pickupTime = orderTime,
    pickupDetails = fulfillmentType,
    promotionId = couponCode,
    promotionType = campaignSource,
    promotionName = campaignName,
    promotionOccasion = dealName,
    promotionProductCategory = dealCategory,
    storeNumber = storeId,
    storeLocation = storeName,
    userPoints = rewardsPoints,
    loginStatus = accountStatus,
    timeMode = orderType,
    containsFavoriteOrder = isFavorite,
)

/** The order could not be placed ("Order Completed Error Received"). */
fun PurchaseErrorEvent(
    userErrorMessage: String,
    systemErrorMessage: String?,
    orderType: String?,
    storeId: String?,
    storeName: String?,
    accountStatus: String?,
    rewardsPoints: Int?,
    fulfillmentType: String?,
    isFavorite: Boolean,
): PurchaseErrorEvent = PurchaseErrorEvent(
    userErrorMessage = userErrorMessage,
    systemErrorMessage = systemErrorMessage,
    pickupDetails = fulfillmentType,
    storeNumber = storeId,
    storeLocation = storeName,
    loginStatus = accountStatus.orEmpty(),
    rewardPoints = rewardsPoints,
    timeMode = orderType,
    containsFavoriteOrder = isFavorite,
)
