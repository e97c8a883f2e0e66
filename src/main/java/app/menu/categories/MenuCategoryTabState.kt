/*
 * Carries the raw selected top category index together with the menu it refers to.
 */
package app.menu.categories

import menu.Menu
import app.menu2.MenuTopCategory

data class MenuCategoryTabState(
    val selectedIndex: Int,
    val menuTopCategories: List<MenuTopCategory>,
    val menu: Menu?
)
