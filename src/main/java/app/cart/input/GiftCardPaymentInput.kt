package app.cart.input

import com.apollographql.apollo.api.Optional

/**
 * Only tip defaults to Optional.Absent; cardNumber, pin and amount must be given.
 */
data class GiftCardPaymentInput(
    val saveOnFile: Optional<*>,
    val billingSchemeId: Optional<*>,
    val cardNumber: Optional<*>,
    val pin: Optional<*>,
    val amount: Optional<*>,
    val tip: Optional<*> = Optional.Absent
)
