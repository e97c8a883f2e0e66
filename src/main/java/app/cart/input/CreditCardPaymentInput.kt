package app.cart.input

import app.ui.deals.a8_2
import xc.t_2

/**
 * Only tip may be omitted, defaulting to t_2; amount is always required.
 */
data class CreditCardPaymentInput(
    val paymentToken: a8_2<*>,
    val zipCode: a8_2<*>,
    val saveOnFile: a8_2<*>,
    val amount: a8_2<*>,
    val tip: a8_2<*> = t_2
)
