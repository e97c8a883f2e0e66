package app.analytics.forms

import app.analytics.CouponOrRewardAppliedEvent
import app.analytics.DealAppliedEvent
import app.analytics.ProductRemovedEvent

import java.time.LocalDateTime

/*
 * The events as the cart's event factory builds them, by the names it gives their values: the
 * account status is the login status, the deal is the promotion, the deal's applied name its
 * occasion, the store's id and name its number and location, and the view it was applied from the
 * method.
 */

/** A reward applied to the cart ("Reward Applied"). */
fun CouponOrRewardAppliedEvent(
    accountStatus: String?,
    dealId: String,
    dealName: String,
    dealCategory: String?,
    rewardsPoints: Int?,
    storeId: String?,
    storeName: String?,
): CouponOrRewardAppliedEvent = CouponOrRewardAppliedEvent(
    loginStatus = accountStatus,
    promotionId = dealId,
    promotionName = dealName,
    promotionProductCategory = dealCategory,
    rewardPoints = rewardsPoints,
    storeNumber = storeId,
    storeLocation = storeName,
)

/** A deal applied to the cart from the deals list or the cart. */
fun DealAppliedEvent(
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
): DealAppliedEvent = DealAppliedEvent(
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

/** A product taken out of the cart; the order type is the time mode, the fulfillment type the pickup details. */
fun ProductRemovedEvent(
    accountStatus: String?,
    orderType: String?,
    productId: String?,
    productCategory: String?,
    productName: String?,
    rewardsPoints: Int?,
    storeName: String?,
    storeId: String?,
    fulfillmentType: String?,
    isDigitalExclusive: Boolean,
): ProductRemovedEvent = ProductRemovedEvent(
    loginStatus = accountStatus,
    pickupDetails = fulfillmentType,
    productId = productId,
    productCategory = productCategory,
    productName = productName,
    rewardPoints = rewardsPoints,
    storeLocation = storeName,
    storeNumber = storeId,
    timeMode = orderType,
    isDigitalExclusive = isDigitalExclusive,
)
