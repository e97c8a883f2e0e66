package app.cart.input

import app.ui.deals.a8_2
import xc.t_2

/**
 * billingAccountId is a plain String; saveOnFile and tip default to t_2.
 */
data class SavedCardPaymentInput(
    val billingAccountId: String,
    val saveOnFile: a8_2<*> = t_2,
    val cvv: a8_2<*>,
    val amount: a8_2<*>,
    val tip: a8_2<*> = t_2
)
