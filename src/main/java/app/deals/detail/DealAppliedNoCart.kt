/*
 * Cart event that carries a redeemable deal applied while no cart exists.
 */
package app.deals.detail

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable

data class DealAppliedNoCart(val deal: Redeemable) : CartEvent()
