package app.dispatch

/** The cart an order was placed from, as OrderPlacementHandler.onOrderPlaced takes it. */
typealias DispatchResult = app.cart3.InProgressCart
