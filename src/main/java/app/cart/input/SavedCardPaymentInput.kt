package app.cart.input

import app.ui.deals.a8_2
import com.apollographql.apollo.api.Optional

/**
 * billingAccountId is a plain String; saveOnFile and tip default to Optional.Absent.
 */
data class SavedCardPaymentInput(
    val billingAccountId: String,
    val saveOnFile: a8_2<*> = Optional.Absent,
    val cvv: a8_2<*>,
    val amount: a8_2<*>,
    val tip: a8_2<*> = Optional.Absent
)
