package hf

import java.math.BigDecimal

/** A gift card amount (applied to the order, or left to pay) in the country's currency. */
data class GiftCardAmount(
    val amount: BigDecimal,
    val country: Country,
)
