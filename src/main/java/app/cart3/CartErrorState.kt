/*
 * UI state wrapping a throwable. Its toString prints Error(e=...) instead of the class name.
 */
package app.cart3

import app.ui2.UiState

data class CartErrorState(
    val error: Throwable
) : UiState() {
    override fun toString(): String = "Error(e=$error)"
}
