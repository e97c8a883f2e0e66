/*
 * Holds a menu's optional image path and category as fragment data.
 */
package app.menu4

import com.apollographql.apollo.api.Fragment

data class MenuFragment(
    val imagePath: String?,
    val menuCategories: MenuCategory?,
) : Fragment.Data
