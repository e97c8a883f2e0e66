package app.tips

import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount

import java.math.BigDecimal

/**
 * A suggested tip copied from the cart; equal when percent and amount match.
 */
data class Fixed(
  /** The percent value associated with the [amount] */
  val percent: BigDecimal,
  /** The currency amount associated with this tip option */
  val amount: CurrencyAmount
) : TipOption()
