package app.cart.input

import app.ui.deals.a8_2
import com.apollographql.apollo.api.Optional

/**
 * Only tip may be omitted, defaulting to Optional.Absent; amount is always required.
 */
data class CreditCardPaymentInput(
    val paymentToken: a8_2<*>,
    val zipCode: a8_2<*>,
    val saveOnFile: a8_2<*>,
    val amount: a8_2<*>,
    val tip: a8_2<*> = Optional.Absent
)
