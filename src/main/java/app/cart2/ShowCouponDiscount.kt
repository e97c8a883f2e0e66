/*
 * Pairs an optional title with a discount amount that is always present.
 */
package app.cart2

import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount

data class ShowCouponDiscount(
    val title: String?,
    val discountAmount: CurrencyAmount,
)
