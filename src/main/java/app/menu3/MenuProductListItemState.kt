/*
 * Display values for one product card, built by MenuProductItem.
 */
package app.menu3

data class MenuProductListItemState(
    val imageUrl: String?,
    val productName: String,
    val badgeText: String?,
    val showDotBackground: Boolean,
)
