package app.cart.input

import com.apollographql.apollo.api.Optional

/**
 * billingAccountId is a plain String; saveOnFile and tip default to Optional.Absent.
 */
data class SavedCardPaymentInput(
    val billingAccountId: String,
    val saveOnFile: Optional<*> = Optional.Absent,
    val cvv: Optional<*>,
    val amount: Optional<*>,
    val tip: Optional<*> = Optional.Absent
)
