package app.checkout3

import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import java.math.BigDecimal

/**
 * Store tip information.
 *
 */
data class TipInformation(
    val currentTipPercent: BigDecimal?,
    val currentTipAmount: CurrencyAmount?,
    val allowsTip: Boolean,
)
