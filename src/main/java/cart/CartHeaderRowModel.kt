/*
 * Describes one cart header row: a drawable icon, a title and subtitle, a button that shows by
 * default, and an optional far-away banner.
 */
package cart

import androidx.annotation.DrawableRes

data class CartHeaderRowModel(
    @DrawableRes val iconDrawableId: Int,
    val title: String,
    val subtitle: String,
    val showButton: Boolean = true,
    val onButtonClick: () -> Unit,
    val buttonText: String,
    val accessibilityActionDesc: String,
    val farAwayBannerState: FarAwayBannerState? = null,
)
