package app.cart

import app.account.CartRepository

/** Finds the order a screen shows among the carts of the cart repository. */
class OrderLocator(val cartRepository: CartRepository)
