/*
 * Draws the product detail screen's parts from state objects that the screen's owner supplies.
 * Every visible choice (collapsed description, selected size, quantity, enabled buttons) is read
 * from those states, and every tap only calls a callback held in them, so nothing here changes
 * until the owner hands over new state. The size picker also has an entry for callers that pass an
 * untyped composer and modifier; it converts them through ComposeBridge and q_2 before composing
 * the same chip row. The nutrition footer and the bottom bar pass straight on to NutritionFooter
 * and NutritionCard.
 */
package app.ui.deals

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.compose3.AppBarAction
import app.compose3.AppBarComponents
import app.productdetail.state.PDPBottomBarState
import app.productdetail.state.PDPQuantityPickerState
import app.productdetail.state.PDPSizePickerState
import app.productdetail.state.PlusMinusButtonState
import app.productdetail.state.ProductDetailHeadingState
import app.productdetail.state.SizeState
import androidx.compose.runtime.Composer
import coil3.compose.AsyncImage
import h3.ComposeBridge
import w3.q_2
import nutrition.ui.NutritionInfoState
import theme.ColorsLocal
import theme.TypographyLocal

/**
 * The product detail screen's heading: the product image over the category background, the name
 * and the description, which is cut to three lines until "read more" is tapped.
 */
@Composable
fun ProductDetailHeading(state: ProductDetailHeadingState) {
    // Horizontal centring keeps the 200dp product image in the middle of the full-width 240dp
    // band.
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            Modifier.fillMaxWidth().height(240.dp).background(state.backgroundColor),
            contentAlignment = Alignment.Center,
        ) {
            // Composed first, so it lies under the product image; Crop fills the whole band
            // whatever the drawable's proportions.
            Image(
                painter = painterResource(state.rebrandBackgroundImage),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
            // Without an image url the backup image is drawn; a url that fails also shows it.
            if (state.imageUrl != null) {
                // The backup drawable is given only as the error painter, so it appears after a
                // failed load; no placeholder is set for the loading time.
                AsyncImage(
                    model = state.imageUrl,
                    contentDescription = state.contentDescription,
                    modifier = Modifier.size(200.dp),
                    error = painterResource(state.backupImg),
                )
            } else {
                Image(
                    painter = painterResource(state.backupImg),
                    contentDescription = state.contentDescription,
                    modifier = Modifier.size(200.dp),
                )
            }
        }
        // The title shows even when there is no subtitle.
        Text(
            text = state.title,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            color = ColorsLocal.current.textIconNeutralPrimary,
            style = TypographyLocal.current.h4Bold,
        )
        // Read into a local so the null check below can smart-cast it, which a property of a state
        // class from another module does not allow.
        val subtitle = state.subtitle
        // A null or empty subtitle hides both the description and its read-more link.
        if (!subtitle.isNullOrEmpty()) {
            // Three lines while collapsed; Int.MAX_VALUE lifts the limit once expanded.
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = ColorsLocal.current.textIconNeutralSecondaryBase,
                style = TypographyLocal.current.body2,
                maxLines = if (state.textIsCollapsed) 3 else Int.MAX_VALUE,
            )
            // Label and click switch together on textIsCollapsed: collapsed shows readMore and
            // calls onClickReadMore. The text only changes when the state's owner flips
            // textIsCollapsed.
            Text(
                text = if (state.textIsCollapsed) state.readMore else state.readLess,
                modifier = Modifier.fillMaxWidth()
                    .clickable(onClick = if (state.textIsCollapsed) state.onClickReadMore else state.onClickReadLess)
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                color = ColorsLocal.current.textIconBrandPrimary,
                style = TypographyLocal.current.body2Bold,
            )
        }
    }
}

/**
 * The size picker of the product detail screen (one chip per [SizeState]; a tap hands the chip's
 * option to the picker's callback), under the name the screens call it by.
 */
object DealsBadgeList {
    @Composable
    operator fun invoke(state: PDPSizePickerState, modifier: Modifier = Modifier) {
        // Entries of any other type are dropped, so a list with no SizeState draws an empty row.
        val sizes = state.sizes.filterIsInstance<SizeState>()
        LazyRow(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // No key is given, so chips are tracked by position in the list.
            items(sizes) { size ->
                val shape = RoundedCornerShape(50)
                // RoundedCornerShape(50) rounds by 50 percent, which makes a pill. The border
                // comes before clickable and padding, so the whole padded chip takes taps. A
                // selected chip's border uses the primary text colour; the others use light grey.
                Box(
                    Modifier
                        .border(
                            1.dp,
                            if (size.isSelected) ColorsLocal.current.textIconNeutralPrimary else Color.LightGray,
                            shape,
                        )
                        .clickable { state.onSizeSelected(size.sizeOption) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    Text(text = size.size, style = size.textStyle.style)
                }
            }
        }
    }

    /**
     * The size picker as decompiled callers call it (the deal detail's upsell sheet, the product
     * detail's compiled lambdas): bit 1 of the mask means no modifier.
     */
    @JvmStatic
    fun SizePicker(state: PDPSizePickerState, modifier: Any?, composer: Any, changed: Int, defaults: Int) {
        // Example: defaults = 2 ignores whatever modifier was passed and uses the plain Modifier;
        // defaults = 0 converts the given modifier through q_2.real. The changed argument is not
        // used.
        val body: @Composable () -> Unit = { invoke(state, if (defaults and 2 != 0) Modifier else q_2.real(modifier)) }
        // The lambda is invoked as its compiled (Composer, Int) function with changed flags of 0,
        // so it composes into the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}

/** The quantity row: minus, the quantity, plus. */
@Composable
fun quantityPicker(state: PDPQuantityPickerState, modifier: Modifier?) {
    // A null modifier falls back to the plain one. The content description is set on the whole
    // row.
    Row(
        (modifier ?: Modifier).fillMaxWidth().semantics { contentDescription = state.quantityContentDesc },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The minus and plus states each carry their own icon, colour, enabled flag and click.
        quantityButton(state.minusState)
        // 24dp on each side keeps the number apart from the two buttons.
        Text(
            text = state.quantity.toString(),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = ColorsLocal.current.textIconNeutralPrimary,
            style = TypographyLocal.current.h6Bold,
        )
        quantityButton(state.plusState)
    }
}

@Composable
private fun quantityButton(state: PlusMinusButtonState) {
    // A disabled button ignores taps, so the state alone decides when a button stops responding.
    IconButton(onClick = state.onClick, enabled = state.isEnabled) {
        Icon(painterResource(state.icon), contentDescription = state.contentDesc, tint = state.color)
    }
}

/** The calories note and the nutrition link under the product ([NutritionFooter]). */
@Composable
fun nutritionFooter(state: NutritionInfoState, modifier: Modifier = Modifier) {
    NutritionFooter(state, modifier)
}

/** Price, calories and the add-to-order button ([NutritionCard]). */
@Composable
fun ProductDetailBottomBar(state: PDPBottomBarState, modifier: Modifier = Modifier) {
    NutritionCard(state, modifier)
}

/** The screen's top bar: the close action only, over a transparent bar. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductDetailTopBar(action: AppBarAction) {
    // With an empty title and a transparent container, only the action is visible over whatever
    // lies behind the bar.
    TopAppBar(
        title = {},
        navigationIcon = { AppBarComponents.appBarAction(action) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}
