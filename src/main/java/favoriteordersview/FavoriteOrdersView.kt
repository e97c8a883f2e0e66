/*
 * Turns a saved favorite order into the sheet's content state, then draws that state. The state
 * builder reads string resources, so it must run in composition; it flattens each item to one
 * quantity-and-name line and one comma-joined customization line, and passes the three callbacks
 * through unchanged. Content lays the state out in one centered column, with the items in a nested
 * column of their own so that only the list scrolls.
 */
package favoriteordersview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import com.selnonex.dairyqueen.features.favoriteorders.FavoriteItemContentState
import com.selnonex.dairyqueen.features.favoriteorders.FavoriteOrdersViewContentState
import com.selnonex.dairyqueen.production.R
import components.SizedSpacer
import designsystem.components.PrimaryButton
import designsystem.components.TertiaryButton
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.SpaceMedium

/**
 * The favorite-order sheet's state for [favoriteOrder]: its name, one line per item ("quantity name" with the
 * options and special instructions below) and the three actions (add to order, close, delete).
 */
@Composable
fun buildFavoriteOrdersViewState(
    favoriteOrder: FavoriteOrder,
    onSheetDismissed: () -> Unit,
    showDeleteDialog: () -> Unit,
    addFavoriteOrderToCart: () -> Unit,
): FavoriteOrdersViewContentState = FavoriteOrdersViewContentState(
    orderName = favoriteOrder.name.orEmpty(),
    orderItems = favoriteOrder.items.orEmpty().map { item ->
        FavoriteItemContentState(
            quantityName = "${item.quantity} ${item.name.orEmpty()}",
            customizations = (item.options.orEmpty().mapNotNull { it.name } + item.specialInstructions)
                .filter { it.isNotBlank() }
                .joinToString(", "),
        )
    },
    addToOrderText = stringResource(R.string.favorite_orders_add_to_order),
    closeText = stringResource(R.string.toolbar_close),
    deleteText = stringResource(R.string.favorite_orders_delete),
    onAddToOrder = addFavoriteOrderToCart,
    onClose = onSheetDismissed,
    onDelete = showDeleteDialog,
)

/**
 * The sheet: the order's name, its items (scrolling, at most 400 dp high, divided between items), then the
 * add-to-order button and the close and delete actions.
 */
@Composable
fun FavoriteOrdersViewContentState.Content(modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Long order names are cut at two lines.
        Text(
            text = orderName,
            color = LocalAppColors.current.onSurface,
            style = LocalAppTypography.current.heading,
            maxLines = 2,
        )
        SizedSpacer(SpaceMedium, null)
        // The item list scrolls within at most 400 dp instead of the outer column growing with the
        // order's length.
        Column(
            modifier = Modifier.fillMaxWidth().heightIn(max = 400.dp).verticalScroll(rememberScrollState())
        ) {
            // The index is used only to tell the last item apart, so no divider trails it.
            orderItems.forEachIndexed { index, item ->
                Text(text = item.quantityName, style = LocalAppTypography.current.body)
                // Options "Oreo" and "Fudge" with blank instructions give "Oreo, Fudge". Options
                // without names plus blank instructions give an empty string, and then no caption
                // line is drawn.
                if (item.customizations.isNotEmpty()) {
                    Text(text = item.customizations, style = LocalAppTypography.current.Caption1)
                }
                SizedSpacer(SpaceMedium, null)
                // With three items, dividers follow indices 0 and 1 only. An empty list draws
                // nothing in this column, leaving just the spacers around it.
                if (index != orderItems.lastIndex) {
                    HorizontalDivider()
                    SizedSpacer(SpaceMedium, null)
                }
            }
        }
        SizedSpacer(SpaceMedium, null)
        // Only the add-to-order button fills the width. The close and delete buttons keep their
        // own width and are centered by the outer column's alignment.
        PrimaryButton(addToOrderText, onAddToOrder, Modifier.fillMaxWidth())
        TertiaryButton(closeText, onClose)
        TertiaryButton(deleteText, onDelete)
    }
}
