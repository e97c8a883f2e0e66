/*
 * Renders a vertical list of deal cards in Compose and adds color helpers. DealList composes one
 * DealItem card per deal, in state order. Clicking a card hands its deal to the state's
 * onDealSelected callback. Each card shows DealImage, which picks a tinted-icon layout, a cropped
 * remote image or a bundled logo, then lays an applied-deal banner over it. The remaining
 * functions turn theme attributes into color ints, test how light a color is, and composite an
 * overlay whose alpha has been scaled.
 */
@file:JvmName("DealUiKt")

package app.ui.deals

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.deals2.DealListItemModel
import app.deals2.DealsListState
import app.loyalty.model.RedeemableBackground
import app.ui2.ThemeAttributes
import app.ui2.spacingArrangement
import app.ui2.withSpacing
import app.imageloader.TokenRequestBuilder
import app.imageloader.ImageLoaderDefaults
import com.selnonex.dairyqueen.production.R
import kotlin.math.pow
import kotlin.math.roundToInt
import r6.a_2
import theme.CardShape
import theme.ShapesLocal
import theme.SpacingLocal
import theme.SpacingPresets

/**
 * Draws a 24dp strip on the success background with the text centered in it. The caller's modifier
 * supplies the width and the position.
 */
@Composable
fun showText(
    text: String,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .background(
                ShapesLocal.current.containUtilitySuccessBase,
            ).height(24.dp),
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = ShapesLocal.current.textIconNeutralInverse,
            style = SpacingLocal.current.caption2Bold,
        )
    }
}

@Composable
fun DealImage(
    deal: DealListItemModel,
    context: Context,
) {
    // The box has a fixed 110x100dp size. Every branch below, and the banner, lay out inside it.
    Box(modifier = Modifier.size(110.dp, 100.dp)) {
        // An empty URL skips the remote load altogether and shows only the bundled logo.
        if (deal.imageUrl.isNotEmpty()) {
            when (val background = deal.redeemableBackground) {
                is RedeemableBackground.TransparentColor -> {
                    IconWithLabel(
                        deal.imageUrl,
                        background.image,
                        background.color,
                        context,
                    )
                }

                is RedeemableBackground.ImageBackground -> {
                    // installCache runs on the builder before build(), so the cache setup is part
                    // of the request that gets built.
                    AsyncImage(
                        model =
                            TokenRequestBuilder(context)
                                .apply { data = deal.imageUrl }
                                .also { ImageLoaderDefaults.installCache(it) }
                                .build(),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center).fillMaxSize(),
                        placeholder = painterResource(R.drawable.img_logo_blue_bg),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        } else {
            Image(
                painter = painterResource(R.drawable.img_logo_blue_bg),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                contentScale = ContentScale.Crop,
            )
        }
        // This is composed after the image, so the banner is drawn on top, pinned to the bottom
        // edge and stretched to full width.
        if (deal.isApplied) {
            showText(
                deal.appliedDealText,
                Modifier
                    .fillMaxWidth(1f)
                    .align(Alignment.BottomStart),
            )
        }
    }
}

/**
 * Layers two images. The first is the icon resource, tinted. The remote image is composed second,
 * so it is drawn over the tint, scaled with Fit rather than cropped.
 */
@Composable
fun IconWithLabel(
    url: String,
    icon: Int,
    color: Long,
    context: Context,
) {
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .height(90.dp)
            .drawWithContent {
                // The content must be drawn before the rect. SrcAtop then paints the color only
                // where icon pixels already exist and keeps the icon's transparency. If the order
                // were reversed, the icon would cover the tint.
                drawContent()
                // Tint the drawn icon with the background color
                drawRect(
                    color = androidx.compose.ui.graphics.Color(color),
                    blendMode = BlendMode.SrcAtop,
                )
            },
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
    )
    AsyncImage(
        model =
            TokenRequestBuilder(context)
                .apply { data = url }
                .also { ImageLoaderDefaults.installCache(it) }
                .build(),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        placeholder = painterResource(R.drawable.ic_menu_default),
        contentScale = ContentScale.Fit,
    )
}

/**
 * The context is read from LocalContext by default. It is passed down so the image requests can
 * build without looking it up again.
 */
@Composable
fun DealItem(
    deal: DealListItemModel,
    onDealSelected: (DealListItemModel) -> Unit,
    modifier: Modifier,
    context: Context = LocalContext.current,
) {
    // The whole card is the click target, and the unchanged model goes to the callback. Zero
    // elevation leaves only the container color to mark the card.
    Card(
        onClick = {
            onDealSelected(deal)
        },
        modifier = modifier,
        shape = CardShape,
        colors = CardDefaults.cardColors(containerColor = ShapesLocal.current.containNeutralPrimaryBase),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        DealImage(deal, context)
    }
}

@Composable
fun DealList(
    state: DealsListState,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.withSpacing(SpacingPresets.Default),
        verticalArrangement = spacingArrangement(SpacingPresets.Default),
    ) {
        // A plain Column composes every deal at once. Each item carries the same test tag, so
        // tests find all cards through one tag.
        state.deals.forEach { deal ->
            DealItem(
                deal,
                state.onDealSelected,
                Modifier.testTag("dealListItem"),
            )
        }
    }
}

/**
 * Returns the default only when the attribute fails to resolve. If the theme value points to a
 * resource, that resource's color is loaded. Otherwise the inline data is taken as the color.
 */
public fun resolveThemeColor(
    @AttrRes attr: Int,
    @ColorInt default: Int,
    context: Context,
): Int {
    val typedValue: TypedValue? = ThemeAttributes.resolveAttribute2(context, attr)
    val colorInt: Int? =
        typedValue?.let { tv ->
            if (tv.resourceId != 0) {
                context.getColor(tv.resourceId)
            } else {
                tv.data
            }
        }
    return colorInt ?: default
}

/**
 * Resolves through getRequiredAttribute and passes the view's canonical class name along. Unlike
 * resolveThemeColor, it has no default value.
 */
fun View.resolveViewColor(
    @AttrRes attr: Int,
): Int {
    val typedValue =
        ThemeAttributes.getRequiredAttribute(
            attr,
            this.context,
            this.javaClass.canonicalName,
        )
    return if (typedValue.resourceId != 0) context.getColor(typedValue.resourceId) else typedValue.data
}

public fun isLightColor(
    @ColorInt color: Int,
): Boolean {
    // Only an exact zero int counts as TRANSPARENT. For example, 0x00FFFFFF has zero alpha but
    // still runs through the math and is treated as white.
    if (color == Color.TRANSPARENT) {
        return false
    }

    // An array held in a_2.a is reused when present. Otherwise a new 3-element array is created
    // and stored there.
    val xyz = a_2.a.get() ?: DoubleArray(3).also { a_2.a.set(it) }
    val r = Color.red(color).toDouble() / 255
    // This is the sRGB linearization step. The other channels are handled the same way.
    val r1 = if (r < 0.04045) r / 12.92 else ((r + 0.055) / 1.055).pow(2.4)
    val g = Color.green(color).toDouble() / 255
    val g1 = if (g < 0.04045) g / 12.92 else ((g + 0.055) / 1.055).pow(2.4)
    val b = Color.blue(color).toDouble() / 255
    val b1 = if (b < 0.04045) b / 12.92 else ((b + 0.055) / 1.055).pow(2.4)
    if (xyz.size != 3) {
        throw IllegalArgumentException("outXyz must have a length of 3.")
    }
    xyz[0] = 100.0 * (r1 * 0.4124 + g1 * 0.3576 + b1 * 0.1805)
    xyz[1] = 100.0 * (r1 * 0.2126 + g1 * 0.7152 + b1 * 0.0722)
    xyz[2] = 100.0 * (r1 * 0.0193 + g1 * 0.1192 + b1 * 0.9505)
    // Y is luminance from 0 to 1. White gives 0.2126+0.7152+0.0722=1.0, so it returns true.
    // Mid-grey 128 linearizes to about 0.216 in every channel, so Y is about 0.216 and it returns
    // false. Alpha is ignored.
    val y = xyz[1] / 100
    return y > 0.5
}

/**
 * The overlay's own alpha is multiplied by overlayAlpha and rounded. For example, alpha 200 at 0.5
 * becomes 100. The recoloured overlay then goes to a_2.b together with the background.
 */
fun compositeColor(
    @ColorInt backgroundColor: Int,
    overlayAlpha: Float,
    @ColorInt overlayColor: Int,
) = a_2.b(a_2.d(overlayColor, (Color.alpha(overlayColor) * overlayAlpha).roundToInt()), backgroundColor)
