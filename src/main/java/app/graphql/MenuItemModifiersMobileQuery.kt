package app.graphql

import xc.r_2

/** One option group of a menu item as GetProductOptionGroupsQuery returns it. */
typealias ChainModifier = MenuItemModifiers

/** The data of GetProductOptionGroupsQuery: the item's option groups; the list and each may be null. */
data class MenuItemModifiersMobileQuery(
    val menuItemModifiersMobile: List<ChainModifier?>?,
) : r_2
