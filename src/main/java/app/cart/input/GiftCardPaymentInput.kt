package app.cart.input

import app.ui.deals.a8_2
import com.apollographql.apollo.api.Optional

/**
 * Only tip defaults to Optional.Absent; cardNumber, pin and amount must be given.
 */
data class GiftCardPaymentInput(
    val saveOnFile: a8_2<*>,
    val billingSchemeId: a8_2<*>,
    val cardNumber: a8_2<*>,
    val pin: a8_2<*>,
    val amount: a8_2<*>,
    val tip: a8_2<*> = Optional.Absent
)
