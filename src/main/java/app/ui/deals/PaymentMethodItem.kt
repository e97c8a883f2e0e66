package app.ui.deals

/**
 * One payment method row at checkout: a credit card, a gift card, or a prompt to pick one.
 */
abstract class PaymentMethodItem
