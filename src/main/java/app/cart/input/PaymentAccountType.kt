package app.cart.input

/** The type of a billing method under the name the billing-method adapter uses. */
typealias PaymentAccountType = ProductType
