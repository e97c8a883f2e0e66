/*
 * Screen state for an empty saved-order list, with a browse-menu button and a fixed icon constant.
 */
package app.favorite.orders

import app.state.ScreenState

data class NoFavoriteOrdersState(
    val heading: String,
    val subtitle: String,
    val browseMenuText: String,
    val onClickBrowseMenu: () -> Unit
) : ScreenState() {

    /**
     * Folds ICON and every property together with the multiply-by-31 pattern. ICON is the same for
     * every instance, so it only offsets the result, and equal states still hash alike.
     */
    override fun hashCode(): Int {
        var result = ICON.hashCode()
        result = result * 31 + heading.hashCode()
        result = result * 31 + subtitle.hashCode()
        result = result * 31 + browseMenuText.hashCode()
        result = result * 31 + onClickBrowseMenu.hashCode()
        return result
    }

    /**
     * Prints ICON beside the declared properties, although ICON is not one of them.
     */
    override fun toString(): String =
        "NoFavoriteOrders(icon=$ICON, heading=$heading, subtitle=$subtitle, browseMenuText=$browseMenuText, " +
            "onClickBrowseMenu=$onClickBrowseMenu)"

    private companion object {
        // Fixed drawable resource id shown for the empty list
        const val ICON = 2131231020
    }
}
