package app.menu2

/**
 * Top-level menu grouping of [MenuCategory] entries.
 */
data class MenuTopCategory(
    val name: String?,
    val image: String?,
    val backgroundColor: String?,
    val pdpBackgroundColor: String?,
    val shadowColor: String?,
    val productType: String?,
    val categories: List<MenuCategory>,
    val useDotcmsImage: Boolean,
    val menuTextReplacementImage: String?,
)
