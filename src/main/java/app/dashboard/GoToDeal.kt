/*
 * A DashboardPopupEvent carrying one Redeemable; data-class equality compares the deal.
 */
package app.dashboard

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable

data class GoToDeal(
    val deal: Redeemable,
) : DashboardPopupEvent()
