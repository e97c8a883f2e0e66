/*
 * Static helpers that each add one ui-draw modifier. Each reads the chain with ModifierName.real,
 * appends a library modifier and returns the result through ModifierName.of. Shapes, painters and
 * filters go through ComposeBridge.unwrap and are cast, and packed colors become Color through
 * ComposeValues.color.
 */
package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import h3.ComposeBridge
import h3.ComposeValues
import w3.q_2 as ModifierName

/**
 * ui-draw statics the shrinker merged: a = alpha, b = clip, e = drawWithCache, f = drawWithContent,
 * g = paint(painter, alignment, contentScale, alpha, colorFilter) (sizeToIntrinsics dropped, default mask last),
 * j = shadow(elevation, shape, ambientColor, spotColor) (clip dropped, default mask last); the masks keep the
 * library's bit positions.
 */
object g_2 {
    @JvmStatic
    fun a(modifier: Any?, alpha: Float): ModifierName = ModifierName.of(ModifierName.real(modifier).alpha(alpha))

    @JvmStatic
    fun b(modifier: Any?, shape: Any?): ModifierName =
        ModifierName.of(ModifierName.real(modifier).clip(ComposeBridge.unwrap(shape) as Shape))

    @JvmStatic
    fun e(modifier: Any?, block: Function1<*, *>): ModifierName {
        @Suppress("UNCHECKED_CAST")
        val onBuild = block as Function1<Any?, Any?>
        // block gets the CacheDrawScope and must return a DrawResult, or the cast throws when the
        // cache is built.
        return ModifierName.of(ModifierName.real(modifier).drawWithCache { onBuild(this) as DrawResult })
    }

    @JvmStatic
    fun f(modifier: Any?, block: Function1<*, *>): ModifierName {
        @Suppress("UNCHECKED_CAST")
        val onDraw = block as Function1<Any?, Any?>
        // block gets the ContentDrawScope and must call drawContent itself, or the original
        // content is not drawn.
        return ModifierName.of(ModifierName.real(modifier).drawWithContent { onDraw(this) })
    }

    /**
     * Mask values 4, 8, 16 and 32 select defaults for alignment, contentScale, alpha and
     * colorFilter. For example, mask 12 uses Alignment.Center and ContentScale.Inside but keeps
     * the given alpha and filter.
     */
    @JvmStatic
    fun g(
        modifier: Any?, painter: Any?, alignment: Any?, contentScale: Any?, alpha: Float, colorFilter: Any?, mask: Int,
    ): ModifierName = ModifierName.of(
        ModifierName.real(modifier).paint(
            painter = ComposeBridge.unwrap(painter) as Painter,
            alignment = if (mask and 4 != 0) Alignment.Center else ComposeBridge.unwrap(alignment) as Alignment,
            contentScale = if (mask and 8 != 0) ContentScale.Inside else ComposeBridge.unwrap(contentScale) as ContentScale,
            alpha = if (mask and 16 != 0) 1f else alpha,
            colorFilter = if (mask and 32 != 0) null else ComposeBridge.unwrap(colorFilter) as ColorFilter?,
        )
    )

    @JvmStatic
    fun j(modifier: Any?, elevation: Float, shape: Any?, ambientColor: Long, spotColor: Long, mask: Int): ModifierName {
        // mask & 2 uses RectangleShape instead of the given shape.
        val theShape = if (mask and 2 != 0) RectangleShape else ComposeBridge.unwrap(shape) as Shape
        // clip is derived, not passed: only a positive elevation clips to the shape. mask & 8 and
        // mask & 16 give DefaultShadowColor for the ambient and spot colors.
        return ModifierName.of(
            ModifierName.real(modifier).shadow(
                elevation = elevation.dp,
                shape = theShape,
                clip = elevation > 0f,
                ambientColor = if (mask and 8 != 0) DefaultShadowColor else ComposeValues.color(ambientColor),
                spotColor = if (mask and 16 != 0) DefaultShadowColor else ComposeValues.color(spotColor),
            )
        )
    }
}
