package app.payment

/**
 * A way to pay chosen at checkout (a saved card, a new card or a gift card) under the names the
 * checkout view model and screen use; see [rs.CheckoutContext].
 */
typealias BillingInformation = rs.CheckoutContext

typealias PaymentMethod = rs.CheckoutContext
