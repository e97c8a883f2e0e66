/*
 * Cart event that carries a redeemable deal reported as already applied.
 */
package app.deals.detail

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable

data class DealAlreadyApplied(val deal: Redeemable) : CartEvent()
