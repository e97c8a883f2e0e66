/*
 * UI state carrying a menu category, printed as Success(category=...).
 */
package app.cart3

import app.menu2.MenuCategory
import app.ui2.UiState

data class CartCategoryState(
    val category: MenuCategory
) : UiState() {
    override fun toString(): String = "Success(category=$category)"
}
