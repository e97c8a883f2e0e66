package app.checkout.payment

/**
 * The checkout screen's payment section under the names the screen uses; the states are the
 * app.checkout4 ones.
 */
typealias PaymentSectionState = app.checkout4.CheckoutPaymentSectionState

/** No first payment method yet: a prompt, with the error when one is required. */
typealias AddPaymentMethodState = app.checkout4.SelectionRequiredState

/** A gift card paying first: its label, last four digits and the amount applied. */
typealias GiftCardPaymentState = app.checkout4.GiftCard

/** A credit card paying first, with the CVV prompt of a saved card that needs it again. */
typealias CreditCardPaymentState = app.checkout4.CreditCard

/** The card paying what the gift card leaves. */
typealias SecondaryCardPaymentState = app.checkout4.CreditCardItem
