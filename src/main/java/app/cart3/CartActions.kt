/*
 * Holds a cart repository. No operations are declared on it.
 */
package app.cart3

import app.account.CartRepository

class CartActions(private val cartRepository: CartRepository)
