/*
 * Turns a placed order plus the optional in-progress cart into a PurchaseEvent for analytics.
 * Amounts, tax, tip, quantity and time come from the Order itself. Cart-derived fields such as
 * cart id, products, table number, store and region are null or empty when no cart is given.
 * Promotion fields prefer the cart coupon and fall back to the redeemable currently selected in
 * redeemableProvider. The user id is read from the account repository's current state when the
 * summary is built.
 */
package app.analytics

import app.account.AccountRepository
import app.analytics3.OrderFormatting
import app.cart.RedeemableProvider
import app.cart3.InProgressCart
import app.cart3.TimeMode
import app.common2.CaseDispatcher
import app.compose.AnimatedBoolean
import app.favorites.FavoriteOrderObserver
import app.products.ProductMapper
import app.session.LoginStatusProvider
import app.tracking.Tracker
import app.user.UserDataSource
import com.selnonex.dairyqueen.common.domain.order.Order
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale
import rounding.FloatRounder

/**
 * Both userPointsProvider and redeemableProvider are RedeemableProviders: the first supplies only
 * the user's point total, and the second supplies the selected redeemable used for the deal
 * fields.
 */
public class OrderDetailsMapper(
    tracker: Tracker,
    public val loginStatusProvider: LoginStatusProvider,
    public val userPointsProvider: RedeemableProvider,
    public val userDataSource: UserDataSource,
    secondaryTracker: Tracker,
    productMapper: ProductMapper,
    public val favoriteOrderObserver: FavoriteOrderObserver,
    caseDispatcher: CaseDispatcher,
    public val redeemableProvider: RedeemableProvider,
) {
    public companion object {
        // Exclusive upper bounds of the time-of-day buckets reported as timeOfDayPlaced.
        public val Breakfast: LocalTime = LocalTime.of(10, 30)
        public val Lunch: LocalTime = LocalTime.of(14, 0)
        public val Snack: LocalTime = LocalTime.of(17, 0)
        public val PmSnack: LocalTime = LocalTime.of(20, 0)
    }

    public fun buildOrderSummary(
        order: Order,
        fetchResult: AnimatedBoolean,
        inProgressCart: InProgressCart?,
    ): PurchaseEvent {
        // When inProgressCart is null, cart and coupon are both null, which makes every coupon
        // check below fall through to the selected redeemable.
        val cart = inProgressCart?.cart
        val coupon = cart?.coupon
        val timePlaced = order.timePlaced
        val discount = order.discount
        val subtotal = order.subtotal
        val orderNumber = order.oloId

        // Revenue is the rounded subtotal minus discount, e.g. 12.50 - 2.25 gives 10.25. The tip
        // label is "<percent>%" only when the cart tip equals the suggested tip amount, e.g.
        // "18%", otherwise "Other", and null without a cart. Shipping falls back to 0 when there
        // is no handoff charge.
        return PurchaseEvent(
            transactionId = orderNumber,
            cartId = cart?.id,
            tax = FloatRounder.roundToTwoDecimals(order.salesTax.amount).toFloat(),
            currency = order.total.country.code,
            total = order.total.amount,
            revenue = FloatRounder.roundToTwoDecimals(subtotal.amount - discount.amount).toFloat(),
            value = FloatRounder.roundToTwoDecimals(subtotal.amount).toFloat(),
            tip = cart?.let { if (it.tip.amount == it.suggestedTip.amount.amount) "${it.suggestedTip.percent}%" else "Other" },
            tipAmount = FloatRounder.roundToTwoDecimals(order.tip.amount).toFloat(),
            shipping = cart?.customerHandoffCharge?.amount ?: 0f,
            coupon = discount.amount,
            products = inProgressCart?.cart?.items?.map { orderItem ->
                ProductMapper.fromCartItem(
                    inProgressCart.menu,
                    orderItem,
                    inProgressCart.restaurant.storeNo,
                )
            } ?: emptyList(),
            quantity = order.items.sumOf { it.quantity },
            timeMode = when (order.timeMode) {
                // Time modes other than these three map to a null timeMode.
                TimeMode.ASAP -> "ASAP"
                TimeMode.SCHEDULED -> "Scheduled"
                TimeMode.MANUAL_FIRE -> "Manual Fire"
                else -> null
            },
            tableNumber = cart?.customFields?.firstOrNull { it.label == "Table Number" }?.value,
            pickupDetails = OrderFormatting.orderTypeLabel(order.deliveryMode),
            pickupTime = OrderFormatting.selectTimestamp(inProgressCart),
            orderItemCount = fetchResult.label,
            timePlaced = OrderFormatting.formatIsoTimestamp(timePlaced),
            timeOfDayPlaced = timePlaced.toLocalTime().let { time ->
                when {
                    // Each bound is exclusive and the checks run in order, so 12:15 fails the
                    // 10:30 check and lands in "Lunch". Anything after midnight and before 10:30
                    // counts as "Breakfast".
                    time < Breakfast -> "Breakfast"
                    time < Lunch -> "Lunch"
                    time < Snack -> "Snack"
                    // Times from 17:00 up to 19:59 are reported as "Dinner", and from 20:00 on as
                    // "PM Snack".
                    time < PmSnack -> "Dinner"
                    else -> "PM Snack"
                }
            },
            dayOfWeekPlaced = timePlaced.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH),
            placedFromFavorite = favoriteOrderObserver.hasItems,
            storeNumber = inProgressCart?.restaurant?.storeNo,
            region = inProgressCart?.restaurant?.address3,
            promotionCode = if (coupon != null) coupon.code else redeemableProvider.selectedRedeemable?.id,
            couponTitle = if (coupon != null) coupon.description else redeemableProvider.selectedRedeemable?.name,
            dealMode = if (coupon != null) {
                "Coupon"
            } else {
                // This line is reached only when there is no coupon, and it gives null when
                // nothing is selected either.
                redeemableProvider.selectedRedeemable?.let { if (it.isReward) "Reward" else "Deal" }
            },
            productRedeemed = redeemableProvider.selectedRedeemable?.let { CaseDispatcher.resolveDealName(it) },
            originalStartDateTime = if (coupon == null) {
                // The expiration time is reported only for a selected redeemable and never
                // alongside a coupon.
                redeemableProvider.selectedRedeemable?.expirationDateTime?.toString()
            } else {
                // When a coupon is present, originalStartDateTime is left empty.
                null
            },
            productCategory = android.support.v4.media.session.a_2.e(
                redeemableProvider.selectedRedeemable?.productCategory
            ),
            redeemableId = redeemableProvider.selectedRedeemable?.reference,
            userId = run {
                // The cast throws ClassCastException if the repository is any other type; a null
                // user state gives "Guest".
                val user = (userDataSource.repository as AccountRepository).userState.value
                user?.id ?: "Guest"
            },
            loginStatus = loginStatusProvider.getLoginStatus(),
            rewardPoints = redeemableProvider.selectedRedeemable?.pointsRequired ?: 0,
            userPoints = userPointsProvider.redeemableTotal,
        )
    }
}
