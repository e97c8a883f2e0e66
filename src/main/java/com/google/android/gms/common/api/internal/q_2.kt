package com.google.android.gms.common.api.internal

import app.account.CartRepository
import app.location3.NearbyRestaurantChecker
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import app.account.LoyaltyRewardsRepository
import app.auth.Failure
import app.auth.IdleState
import app.auth.ReadyState
import app.auth.State
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import kotlin.coroutines.cancellation.CancellationException

/**
 * A class the shrinker placed under this name: either a holder of two collaborators (a use case and
 * the repositories or services it reads, in a and b) or a numbered holder whose b and c the caller
 * fills. What the fields hold depends on the constructor that was used.
 */
class q_2 {
    @JvmField val tag: Int
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null

    constructor(first: Any?, second: Any?) {
        tag = 0
        a = first
        b = second
    }

    constructor(tag: Int) {
        this.tag = tag
    }

    /**
     * For the holder of the cart repository and the location checker (the order type's cart
     * updater): whether an order at [restaurant] may be fired by hand on arrival, i.e. the
     * restaurant takes manually fired orders and the app may read the guest's location.
     */
    fun h(restaurant: Restaurant): Boolean =
        restaurant.supportsManualFire == true && (b as NearbyRestaurantChecker).hasLocationPermission()

    /**
     * For the holder of the cart repository and the redeemables repository (order again): whether
     * a cart with items is already in progress, which a reorder would replace.
     */
    fun g(): Boolean = (a as CartRepository).currentCart()?.cart?.items?.isNotEmpty() == true

    /**
     * The deal detail's use cases (DealDetailViewModel.applyDealUseCase / removeDealUseCase): puts [redeemable]
     * on the cart.
     * - The holder of the cart and the redeemables repositories applies it: IdleState when the fan has no loyalty
     *   membership id (the apply needs it), ReadyState once applied, Failure with the error otherwise.
     * - The holder of the redeemables repository and such a pair first takes the reward or deal already applied
     *   off the cart, then applies [redeemable] through the pair: the applied one is replaced.
     */
    suspend fun e(redeemable: Redeemable): State {
        val first = a
        if (first is LoyaltyRewardsRepository) {
            try {
                first.clearAppliedRedeemable()
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                return Failure(t)
            }
            return (b as q_2).e(redeemable)
        }
        val redeemables = b as LoyaltyRewardsRepository
        return try {
            if (!redeemables.hasMembershipId()) {
                IdleState.INSTANCE
            } else {
                redeemables.applyRedeemable(redeemable.id)
                ReadyState.INSTANCE
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            Failure(t)
        }
    }
}
