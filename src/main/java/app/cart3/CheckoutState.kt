package app.cart3

/** The cart state the checkout summary is built from (CombineFlowsLambda mode 2 reads its cart, component1). */
typealias CheckoutState = InProgressCart
