/*
 * Builds modifiers that paint a tiled dot pattern together with a color gradient behind content. A
 * drawable is rasterized by paintToBitmap, wrapped in a repeating ImageShader brush, and handed
 * with a linear gradient brush to onDrawBehind inside drawBehind. dotBackgroundRebrand and
 * dotBackgroundRebrandReverse only build a two-stop array and route through gradientDotBackground.
 * The bottom-right variant builds its own diagonal gradient instead.
 */
package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import com.selnonex.dairyqueen.production.R
import theme.ColorsLocalKey

/**
 * Used for the gradient's start point and the x of its end point, so the gradient runs straight
 * down from the top edge.
 */
const val ZERO_OFFSET = 0

@Composable
fun gradientDotBackground(
    modifier: Modifier,
    gradientStart: Color,
    gradientEnd: Color,
    gradientStops: Array<Pair<Float, Color>>,
): Modifier {
    // An ImageShader needs a bitmap rather than a Painter, so the drawable is first rasterized at
    // its intrinsic size.
    val painter = painterResource(R.drawable.ic_rebrand_dot).paintToBitmap()
    // Repeating on both axes tiles the dot bitmap across the whole drawn area.
    val brush = remember(painter) { ShaderBrush(ImageShader(painter, TileMode.Repeated, TileMode.Repeated)) }
    val gradient = remember(gradientStops) {
        val gradientStopsCopy = gradientStops.copyOf()
        // An infinite end y makes the gradient span the full drawn height. For example, stops 0.25
        // and 0.75 on a 400px-tall area land at 100px and 300px.
        Brush.Companion.linearGradient(
            colorStops = *gradientStopsCopy,
            start = Offset(
                ZERO_OFFSET.toFloat(),
                ZERO_OFFSET.toFloat()
            ),
            end = Offset(
                ZERO_OFFSET.toFloat(),
                Float.POSITIVE_INFINITY
            )
        )
    }
    return modifier.drawBehind {
        onDrawBehind(
            gradientStart,
            brush,
            gradientEnd,
            gradient,
        )
    }
}

/**
 * By default the start color sits at 25% of the height and the second stop at 75%. gradientEnd is
 * not a stop; it only reaches onDrawBehind.
 */
@Composable
fun Modifier.dotBackgroundRebrand(
    gradientStart: Color = ColorsLocalKey.dotGradientStart,
    gradientEnd: Color = ColorsLocalKey.dotGradientEnd,
    gradientStartStopOffset: Float = .25f,
    gradientEndStopOffset: Float = .75f,
): Modifier {
    val startOffsetPair = Pair(gradientStartStopOffset, gradientStart)
    // The second stop always uses Color.i, whatever gradientEnd is.
    val endOffsetPair = Pair(gradientEndStopOffset, Color.i)
    return gradientDotBackground(
        modifier = this,
        gradientStart = gradientStart,
        gradientEnd = gradientEnd,
        gradientStops = arrayOf(startOffsetPair, endOffsetPair)
    )
}

@Composable
fun Modifier.dotBackgroundRebrandBottomRightGradient(
    gradientStart: Color,
    gradientEnd: Color,
): Modifier {
    val painter = painterResource(R.drawable.ic_rebrand_dot).paintToBitmap()
    val brush = remember(painter) { ShaderBrush(ImageShader(painter, TileMode.Repeated, TileMode.Repeated)) }
    // With no start or end given, Brush.linearGradient runs from top-left to bottom-right. It
    // holds gradientStart up to 70% of the diagonal and blends to Color.i by 90%. The constant
    // keys mean only a new gradientStart rebuilds it.
    val gradient = remember(.7f, .9f, gradientStart) {
        Brush.linearGradient(
            colorStops = *arrayOf(
                .7f to gradientStart,
                .9f to Color.i,
            ),
        )
    }

    return drawBehind {
        onDrawBehind(
            gradientStart = gradientStart,
            brush = brush,
            gradientEnd = gradientEnd,
            gradient = gradient,
        )
    }
}

/**
 * The stops are reversed here: Color.i is at the middle offset and gradientStart at the end
 * offset. gradientStartEndOffsets is a Color passed on as gradientEnd.
 */
@Composable
fun Modifier.dotBackgroundRebrandReverse(
    gradientStart: Color,
    gradientEnd: Color? = null,
    gradientStartEndOffsets: Color,
    gradientMiddleStopOffset: Float = .25f,
    gradientEndStopOffset: Float = .75f,
): Modifier {
    // When gradientEnd is null, gradientStart fills the first color slot; otherwise gradientEnd
    // does. Both branches use the same stop array.
    return if (gradientEnd == null) {
        gradientDotBackground(
            modifier = this,
            gradientStart = gradientStart,
            gradientEnd = gradientStartEndOffsets,
            gradientStops = arrayOf(
                gradientMiddleStopOffset to Color.i,
                gradientEndStopOffset to gradientStart
            )
        )
    } else {
        gradientDotBackground(
            modifier = this,
            gradientStart = gradientEnd,
            gradientEnd = gradientStartEndOffsets,
            gradientStops = arrayOf(
                gradientMiddleStopOffset to Color.i,
                gradientEndStopOffset to gradientStart
            )
        )
    }
}

@Composable
fun Painter.paintToBitmap(): ImageBitmap {
    // The size is truncated to Int, so an intrinsic size of 12.7 by 12.7 gives a 12 by 12 bitmap.
    val bitmap = ImageBitmap(
        width = intrinsicSize.width.toInt(),
        height = intrinsicSize.height.toInt()
    )
    val canvas = Canvas(bitmap)

    // CanvasDrawScope lets the painter draw outside layout onto the bitmap's canvas, using the
    // current density and left-to-right direction.
    val canvasDrawScope = CanvasDrawScope()
    val size = intrinsicSize
    val layoutDirection = LayoutDirection.Ltr
    canvasDrawScope.draw(
        LocalDensity.current, layoutDirection, canvas, size
    ) { draw(this.size) }

    return bitmap
}
