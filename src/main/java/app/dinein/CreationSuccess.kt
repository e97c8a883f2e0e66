/*
 * Successful cart-creation outcome that holds the created cart. createCart only checks the type
 * and never reads the cart.
 */
package app.dinein

import app.cart3.Cart

data class CreationSuccess(val cart: Cart) : CartCreationResult()
