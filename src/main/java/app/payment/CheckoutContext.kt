package app.payment

/**
 * A way to pay at checkout; see [rs.CheckoutContext].
 */
typealias CheckoutContext = rs.CheckoutContext
