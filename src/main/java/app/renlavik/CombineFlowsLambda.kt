/*
 * Assembles one screen state from the latest three values of a combine, with the mode choosing the
 * recipe. Mode 0 copies an existing UserPointsState with a new user and new points, mode 1 picks
 * one of its inputs, and every other mode builds a fresh state.
 */
package app.renlavik

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.user.User
import app.checkout3.CheckoutOrderSummaryState
import app.cart3.CheckoutState
import app.cart4.ContentUiState
import app.cart4.LoadedState
import app.cart4.LoadingUiState
import app.disclaimer.CheckoutDisclaimerContent
import app.rewards3.RewardsScanBase
import app.rewards3.RewardsScanState
import app.store2.StoreOpenStatus
import app.delivery.search.DeliveryAddressSearchState
import app.delivery.search.DeliveryAddressSearchStatus
import app.geofence2.PickupStatus
import app.account.CombinedState

// Transform shared by several three-flow combines; the mode selects which one runs.
class CombineFlowsLambda(val mode: Int) : suspend (Any?, Any?, Any?) -> Any? {
    /** The compiled lambda's constructor (arity, continuation, mode): only the mode selects the transform. */
    constructor(arity: Int, completion: Any?, mode: Int) : this(mode)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each branch casts without checking, so an input of another type throws
        // ClassCastException.
        return when (mode) {
            0 -> (p1 as UserPointsState).copy(user = p2 as User?, userPoints = p3 as Int?)
            // p1 only selects the result: a non-null p1 returns p3, and a null p1 returns p2.
            1 -> if (p1 != null) p3 else p2
            // Note the order: p3 becomes the redeemable and p2 the disclaimer.
            2 -> CheckoutOrderSummaryState(
                (p1 as CheckoutState).component1(),
                p3 as Redeemable?,
                p2 as CheckoutDisclaimerContent
            )
            // Any p1 that is not a LoadedState, null included, gives LoadingUiState, and p2 and p3
            // are dropped.
            3 -> if (p1 is LoadedState) {
                // Copies components 1–3 and 6–10 of the loaded state and puts p2 and p3 in
                // positions four and five.
                ContentUiState(
                    p1.component1(), p1.component2(), p1.component3(), p2 as j5.z_2, p3 as j5.z_2,
                    p1.component6(), p1.component7(), p1.component8(), p1.component9(), p1.component10()
                )
            } else {
                LoadingUiState
            }
            4 -> RewardsScanState(p1 as User?, p2 as Int?, p3 as RewardsScanBase)
            5 -> DeliveryAddressSearchState(p1 as List<Nothing>, p2 as j5.z_2, p3 as DeliveryAddressSearchStatus)
            else -> CombinedState(p1 as Order, p2 as PickupStatus, p3 as StoreOpenStatus)
        }
    }
}
