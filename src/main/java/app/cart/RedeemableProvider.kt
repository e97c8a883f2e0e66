package app.cart

import app.account.RedeemablesRepository

/**
 * The guest's loyalty points balance for the analytics events; null while unknown (guest, or not
 * loaded yet).
 */
class RedeemableProvider(private val redeemablesRepository: RedeemablesRepository) {

    fun getRedeemableTotal(): Int? = redeemablesRepository.pointsFlow.value

    val redeemableTotal: Int?
        @JvmName("redeemableTotal") get() = getRedeemableTotal()

    fun getRewardPoints(): Int? = getRedeemableTotal()
}
