/*
 * Holds one payment section's heading, its primary payment item, a second heading, and an optional
 * secondary state.
 */
package app.checkout4

import app.ui.deals.PaymentMethodItem

data class CheckoutPaymentSectionState(
    val sectionHeading: String,
    val primaryPaymentState: PaymentMethodItem,
    val additionalPaymentHeading: String,
    val secondaryPaymentState: StatementBinder?,
)
