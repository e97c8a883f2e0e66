package app.cart.input

import com.apollographql.apollo.api.Optional

/**
 * Only tip may be omitted, defaulting to Optional.Absent; amount is always required.
 */
data class CreditCardPaymentInput(
    val paymentToken: Optional<*>,
    val zipCode: Optional<*>,
    val saveOnFile: Optional<*>,
    val amount: Optional<*>,
    val tip: Optional<*> = Optional.Absent
)
