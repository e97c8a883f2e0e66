/*
 * UI event carrying a top menu category, printed as Success(category=...).
 */
package app.cart3

import app.menu2.MenuTopCategory
import app.ui2.UiEvent

data class CartCategoryResult(
    val category: MenuTopCategory
) : UiEvent() {
    override fun toString(): String = "Success(category=$category)"
}
