/*
 * Checkout state carrying a map of FieldError values keyed by string.
 */
package app.checkout3

import app.support.FieldError

data class InvalidElvetroFields(val fieldErrors: Map<String, FieldError>) : CheckoutState()
