/*
 * UI event wrapping a throwable, printed by toString as Error(e=...).
 */
package app.cart3

import app.ui2.UiEvent

data class CartErrorResult(
    val error: Throwable
) : UiEvent() {
    override fun toString(): String = "Error(e=$error)"
}
