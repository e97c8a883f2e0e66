package billing

/**
 * A way to pay at checkout; see [rs.CheckoutContext].
 */
typealias CheckoutContext = rs.CheckoutContext
