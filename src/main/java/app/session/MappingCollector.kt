/*
 * Adapts a flow's values for one downstream FlowCollector, using one of eleven numbered
 * conversions picked by the integer mode fixed at construction. Each emitted value is cast to the
 * type its mode expects, turned into a new value, and forwarded, or, in some modes, dropped or
 * rethrown as an exception. No state is kept between calls apart from the two constructor fields,
 * so each emit is independent.
 */
package app.session

import android.util.Log
import app.cart2.ShowCouponDiscount
import app.cart3.InProgressCart
import app.checkout.errors.DispatchRestaurantSelectionState
import app.checkout.errors.DispatchRestaurantViewModel
import app.rewards3.RewardsContent
import app.rewards3.RewardsEmpty
import app.rewards3.RewardsScanBase
import app.rewards3.RewardsUnavailable
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import deal.redeem.DealApplied
import deal.redeem.DealExpired
import deal.redeem.DealIdleState
import deal.redeem.DealRedeemedState
import deal.redeem.DealRemainingTimeState
import app.metadata2.q_2
import kotlinx.coroutines.flow.FlowCollector
import ra.b_2
import v7.d_2
import v7.e1_2
import v7.f1_2
import v7.i0_2
import v7.t0
import v7.u0_2
import app.ui.deals.a9_2
import app.ui.deals.o7_2
import app.ui.deals.u9_2
import z7.f_2

/**
 * Collector that transforms each value according to [mode] before passing it to [downstream].
 */
class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int
) : FlowCollector<Any?> {

    /**
     * Always selects mode 10; the view model argument only picks this constructor and is not kept.
     */
    constructor(downstream: FlowCollector<Any?>, viewModel: DispatchRestaurantViewModel) : this(downstream, 10)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // A value whose type does not match its mode's cast throws ClassCastException before
        // anything is emitted.
        when (mode) {
            0 -> downstream.emit((value as f_2).c(u9_2.l("PREF_BFF_TOKEN")))
            1 -> downstream.emit((value as f_2).c(u9_2.l("PREF_REFRESH_TOKEN")))
            // Nulls are dropped, so downstream never receives null in this mode.
            2 -> {
                if (value != null) {
                    downstream.emit(value)
                }
            }
            3 -> {
                val cart = value as InProgressCart?
                // Only a basket with an applied coupon yields a discount to show
                val discount = if (cart?.basket?.coupon != null) {
                    val basket = cart.basket
                    ShowCouponDiscount(basket.coupon.code, basket.discount)
                } else {
                    null
                }
                downstream.emit(discount)
            }
            4 -> {
                // The when needs no else branch because it covers every DealRedeemedState case;
                // the idle state yields null.
                val redeemable = when (val state = value as DealRedeemedState) {
                    is DealApplied -> state.redeemable
                    is DealExpired -> state.redeemable
                    DealIdleState -> null
                }
                downstream.emit(redeemable)
            }
            5 -> {
                val state = value as DealRedeemedState
                // Only applied or expired deals carry a redeemable, so an idle state gives null
                // here.
                val redeemable: Redeemable? = (state as? DealApplied)?.redeemable
                    ?: (state as? DealExpired)?.redeemable
                val remainingTime = state.remainingTime
                // Only an applied deal can report redeemed; expired and idle states give false.
                val isRedeemed = (state as? DealApplied)?.isRedeemed ?: false
                downstream.emit(
                    DealRemainingTimeState(redeemable, remainingTime, isRedeemed, remainingTime == "00:00")
                )
            }
            6 -> downstream.emit(value as User)
            7 -> {
                val redeemables = value as List<Redeemable>?
                val rewards: RewardsScanBase = when {
                    redeemables == null -> RewardsUnavailable
                    redeemables.isEmpty() -> RewardsEmpty
                    else -> RewardsContent(redeemables.filter { it.isAvailable })
                }
                downstream.emit(rewards)
            }
            8 -> {
                // A u0_2 state rethrows its b, and a d_2 state emits its b. The other three cases
                // throw IllegalStateException.
                when (val state = value as e1_2) {
                    is u0_2 -> throw state.b
                    is d_2 -> downstream.emit(state.b)
                    is i0_2, is f1_2, is t0 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
            }
            9 -> {
                val entries = value as List<q_2>
                val identifiers = ArrayList<Any>()
                for (entry in entries) {
                    val pipeId = entry.a
                    // Entries whose identifier cannot be created are skipped
                    val identifier = try {
                        a9_2.b(pipeId, null, null)
                    } catch (e: Exception) {
                        Log.w("PipePresenceSrc", "Failed to create CameraIdentifier for pipeId: $pipeId", e)
                        null
                    }
                    if (identifier != null) {
                        identifiers.add(identifier)
                    }
                }
                downstream.emit(identifiers)
            }
            10 -> {
                val models = value as Array<RestaurantDisplayModel>
                val treatOnly = ArrayList<RestaurantDisplayModel>()
                val others = ArrayList<RestaurantDisplayModel>()
                // Splits restaurants into treat-only and all other restaurants
                for (model in models) {
                    // The match is exact and case-sensitive, so "treat only" ends up in others.
                    if (model.storeType == "Treat Only") {
                        treatOnly.add(model)
                    } else {
                        others.add(model)
                    }
                }
                // The two lists go in as other restaurants first and treat-only restaurants
                // second, each passed through o7_2.b.
                downstream.emit(DispatchRestaurantSelectionState(false, o7_2.b(others), o7_2.b(treatOnly)))
            }
            else -> {
                // Reached only for modes outside 0 to 10, where values that are not b_2 are
                // silently dropped.
                if (value is b_2) {
                    downstream.emit(value)
                }
            }
        }
    }
}
