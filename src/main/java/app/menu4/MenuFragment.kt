package app.menu4

import xc.l_2

/**
 * Both fields are nullable, so a menu may have no image path or no categories.
 */
data class MenuFragment(
    val imagePath: String?,
    val menuCategories: MenuCategory?,
) : l_2
