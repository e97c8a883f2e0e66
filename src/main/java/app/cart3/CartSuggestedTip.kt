/*
 * Suggested tip that pairs a percentage with its currency amount and a flag showing whether it is
 * selected.
 */
package app.cart3

import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import java.math.BigDecimal

data class CartSuggestedTip(
    val percent: BigDecimal,
    val amount: CurrencyAmount,
    val isSelected: Boolean
)
