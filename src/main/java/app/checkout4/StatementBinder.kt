package app.checkout4

/**
 * The payment section's second slot, shown while a balance remains after the first payment: a
 * prompt for a second payment method (BalanceRequiredState) or the card paying the rest
 * (CreditCardItem).
 */
abstract class StatementBinder
