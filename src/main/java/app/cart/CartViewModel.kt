package app.cart

/**
 * The cart screen's view model under the name FunctionDispatchReference casts its receiver to: CartContentLambda
 * creates the cart kinds with CartFragment's view model, an app.cart2.CartViewModel.
 */
typealias CartViewModel = app.cart2.CartViewModel
