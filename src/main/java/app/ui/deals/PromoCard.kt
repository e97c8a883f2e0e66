/*
 * Draws a full-width, clickable promo card with a brand-tinted icon, an uppercased one-line title,
 * a subtitle of up to two lines and an optional detail badge. The detail argument does two things.
 * It shows the badge, and it swaps the plain rounded background for a layered drawBehind
 * background. That background is the card colour, then a tinted tiled dot bitmap, then a gradient
 * that fades the dots out away from the top-left corner.
 */
package app.ui.deals

import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.production.R
import java.util.Locale
import theme.ColorsLocal
import theme.RebrandDotColor
import theme.SpacingPresets
import theme.Space1Point5
import theme.Space2
import theme.TypographyLocal
import theme.padding

/**
 * Subclasses must supply both setters.
 */
abstract class PromoCard {
    abstract fun setLineCount(lineCount: Int)

    abstract fun setTypeface(typeface: Typeface)
}

@Composable
fun promoCard(modifier: Modifier = Modifier, onClick: () -> Unit, title: String, subtitle: String, iconPainter: Painter, detail: String? = null) {
   val colors = ColorsLocal.current
   val typography = TypographyLocal.current
   val shape = SpacingPresets.largeInset
   // Padding comes before shadow, so the shadow and background sit inside the outer margin and
   // share one shape.
   val cardModifier = modifier.fillMaxWidth().padding(Space1Point5).shadow(elevation = 2.dp, shape = shape)
    Box(
    modifier = (if (detail != null) {
        // Dot pattern drawn behind the card, fading into the card colour away from the top-left corner.
        val backgroundColor = colors.containNeutralPrimaryLowest
        val dotTint = RebrandDotColor
        val dotBitmap = rememberImageBitmap(drawableResource(R.drawable.ic_rebrand_dot))
        // Remembering on the bitmap rebuilds the shader only when the bitmap changes, and
        // repeating it on both axes tiles the dots across the whole card.
        val dotBrush = remember(dotBitmap) { ShaderBrush(ImageShader(dotBitmap, TileMode.Repeated, TileMode.Repeated)) }
        val gradientBrush = remember(backgroundColor) {
            // The gradient runs from (0,0) to (100,200) px. With the default clamp mode, every
            // point past (100,200) is solid background, so dots show only near the top-left.
            Brush.linearGradient(colors = listOf(Color.Transparent, backgroundColor), start = Offset.Zero, end = Offset(100f, 200f))
        }
        cardModifier.drawBehind {
            // Draw order matters: the gradient must come last to cover the dots.
            drawRect(color = backgroundColor)
            drawRect(brush = dotBrush, colorFilter = ColorFilter.tint(dotTint))
            drawRect(brush = gradientBrush)
        }
    } else cardModifier.background(color = colors.containNeutralPrimaryLowest, shape = shape)).clickable { onClick() }, contentAlignment = Alignment.TopStart,
) {
    // The row has a fixed 74dp height, and the ellipsized, line-limited texts must fit inside it.
    Row(modifier = Modifier.height(74.dp).fillMaxWidth().padding(Space2), verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = iconPainter, contentDescription = null, modifier = Modifier.size(32.dp), tint = colors.textIconBrandPrimary)
        // This is the row's only weighted child, so it gets whatever width the icon and badge
        // leave.
        Column(modifier = Modifier.weight(0.7f).padding(Space2), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Locale.ROOT keeps the uppercasing the same whatever the device language.
            Text(text = title.uppercase(Locale.ROOT), overflow = TextOverflow.Ellipsis, maxLines = 1, style = typography.h6Bold)
            Text(text = subtitle, color = colors.textIconNeutralSecondaryBase, overflow = TextOverflow.Ellipsis, maxLines = 2, style = typography.caption2)
        }
        // widthIn comes after padding, so the badge can reach 80dp of text plus 4dp on each side,
        // 88dp in all.
        if (detail != null) Text(text = detail, modifier = Modifier.background(color = colors.textIconBrandPrimary, shape = SpacingPresets.smallInset).padding(4.dp).widthIn(max = 80.dp), color = colors.textIconNeutralInverse, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1, style = typography.caption2)
    }
}
}
