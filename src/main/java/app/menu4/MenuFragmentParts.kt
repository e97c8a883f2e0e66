package app.menu4

/*
 * The parts of MenuFragment (menu -> categories -> items) under the names its classes and adapters
 * spell them by.
 */

/** An image of a menu category: group and file name (read by FileGroupAdapter2). */
typealias Image = Image7

/** A node of the menu's category list: __typename and the category (read by StoreAdapter). */
typealias Store2 = MenuCategoryNode

/** A node of a category's item list: __typename and the item (read by SectionAdapter2). */
typealias MenuItemNode = MenuItemNode1

typealias MenuCategories = MenuCategory

/** The adapters StoreAdapter writes a category's images, metadata and items with. */
typealias MenuItemFragmentImageAdapter = FileGroupAdapter2
typealias MenuItemFragmentMetadatumAdapter = KeyValuePairAdapter
typealias MenuItemFragmentMenuItemsAdapter = NodeListAdapter2

/** MenuFragment.menuCategories: the category nodes; the list and each node may be null. */
data class MenuCategory(
    val nodes: List<Store2?>?,
)

/** MenuCategoryFragment.menuItems: the item nodes; the list and each node may be null. */
data class AnalyticsTracker(
    val nodes: List<MenuItemNode?>?,
)
