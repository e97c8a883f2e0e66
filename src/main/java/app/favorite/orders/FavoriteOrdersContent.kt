/*
 * Renders the favorite-order sheet inside the selected theme from the order passed in the
 * fragment's arguments, and wires its buttons to the fragment's dismiss, delete and add-to-cart
 * handlers.
 */
package app.favorite.orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import favoriteordersview.Content
import favoriteordersview.buildFavoriteOrdersViewState
import theme.Space2
import theme.ThemeProvider
import ui.themePadding

class FavoriteOrdersContent(
    private val fragment: FavoriteOrdersFragment
) {

    @Composable
    fun Content() {
        ThemeProvider(theme = fragment.getSelectedTheme.theme) {
            val favoriteOrder = fragment.arguments?.getParcelable<FavoriteOrder>("favoriteOrder")
            // Stored on the fragment so its result handlers can put this order into the bundles
            // they send back.
            fragment.favoriteOrder = favoriteOrder

            if (favoriteOrder != null) {
                // Keying remember on the fragment keeps the same handler references across
                // recompositions.
                buildFavoriteOrdersViewState(
                    favoriteOrder = favoriteOrder,
                    onSheetDismissed = remember(fragment) { fragment::onSheetDismissed },
                    showDeleteDialog = remember(fragment) { fragment::showDeleteDialog },
                    addFavoriteOrderToCart = remember(fragment) { fragment::addFavoriteOrderToCart },
                ).Content(modifier = Modifier.themePadding(Space2))
            }
        }
    }
}
