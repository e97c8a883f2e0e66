/*
 * Turns a MenuProduct into display state for a tappable list card and renders it. MenuProductItem
 * works out badge text and a dot-background flag once per product and localized label. It then
 * hands that state to MenuProductListItem, which wraps MenuProductCardContent in a square-cornered
 * card filled with the theme's card background color.
 */
package app.menu3

import android.content.Context
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.production.R
import theme.LocalDqColors

private val sampleProduct: MenuProduct = MenuProduct(
    "1",
    "13",
    "Product 1: Flamethrower Chicken Sandwich",
    "Description 1",
    100,
    CurrencyAmount(1.99f, DqAppCountry.US),
    "https://via.placeholder.com/150",
    1,
    10,
    emptyList(),
    "#FFFFFF",
    "#FFFFFF",
    emptyList(),
    emptyList(),
    "#000000",
    1,
    false,
)

@Composable
fun MenuProductItem(
    product: MenuProduct,
    onClick: () -> Unit,
    modifier: Modifier,
    context: Context = LocalContext.current,
) {
    // Read outside remember because stringResource is composable and cannot run inside the
    // remember calculation. It is also a key, so a locale change recomputes the badge.
    val digitalExclusiveText = stringResource(R.string.menu_product_digital_exclusive)
    val state = remember(product, digitalExclusiveText) {
        val isDigitalExclusive = product.isDigitalExclusive
        // Digital exclusives show their own badge, other products show their capitalized product tag.
        val badgeText = if (isDigitalExclusive) {
            digitalExclusiveText
        } else {
            // Example: a product-tag value of "new item" becomes "New Item". Missing metadata, a
            // missing tag or a blank value gives null, which means no badge text.
            product.metadata
                ?.firstOrNull { it.key == "product-tag" }
                ?.value
                ?.takeIf { !it.isBlank() }
                ?.split(" ")
                ?.joinToString(" ") { word -> word.replaceFirstChar { char -> char.titlecase() } }
        }
        MenuProductListItemState(
            imageUrl = product.mobileAppImage,
            productName = product.name,
            badgeText = badgeText,
            showDotBackground = isDigitalExclusive,
        )
    }

    MenuProductListItem(
        state = state,
        onClick = onClick,
        modifier = modifier,
        context = context,
    )
}

@Composable
fun MenuProductListItem(
    state: MenuProductListItemState,
    onClick: () -> Unit,
    modifier: Modifier,
    context: Context,
) {
    // The container color comes from the current DQ color scheme, so the card follows theme
    // changes.
    val colors = CardDefaults.cardColors(containerColor = LocalDqColors.current.cardBackground)
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RectangleShape,
        colors = colors,
    ) {
        MenuProductCardContent(state, context)
    }
}
