package app.cart

import app.account.RedeemablesRepository
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable

/**
 * The guest's loyalty points balance for the analytics events; null while unknown (guest, or not
 * loaded yet).
 */
class RedeemableProvider(private val redeemablesRepository: RedeemablesRepository) {

    fun getRedeemableTotal(): Int? = redeemablesRepository.pointsFlow.value

    val redeemableTotal: Int?
        @JvmName("redeemableTotal") get() = getRedeemableTotal()

    fun getRewardPoints(): Int? = getRedeemableTotal()

    /** The deal or reward applied to the cart, null when none is. */
    fun getSelectedRedeemable(): Redeemable? = redeemablesRepository.appliedRedeemable.value

    val selectedRedeemable: Redeemable?
        @JvmName("selectedRedeemable") get() = getSelectedRedeemable()
}
