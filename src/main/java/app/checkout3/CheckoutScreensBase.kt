package app.checkout3

/**
 * Base of the reasons checkout cannot submit yet (missing contact info, custom fields, CVV,
 * dine-in details or payment) and of the payment failure and warning kinds.
 */
abstract class CheckoutScreens
