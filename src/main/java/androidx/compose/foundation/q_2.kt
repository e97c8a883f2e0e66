/*
 * Static helpers for callers that pass untyped arguments. Colors arrive as packed longs and become
 * Color through ComposeValues.color, and shapes and painters go through ComposeBridge.unwrap and
 * are cast. Modifiers are read with ModifierName.real and returned through ModifierName.of. l and
 * c run a @Composable lambda directly against the caller's Composer with changed 0.
 */
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import h3.ComposeBridge
import h3.ComposeValues
import w3.q_2 as ModifierName

/**
 * Foundation statics the shrinker merged: a = BorderStroke(width, color), g = background(color, shape), h = border(width, color, shape),
 * c = Image(painter, ...), l = rememberScrollState(), m = verticalScroll(state, enabled).
 */
object q_2 {
    /**
     * Width is read as dp, so 2f gives a 2.dp stroke.
     */
    @JvmStatic
    fun a(color: androidx.compose.ui.graphics.Color, width: Float): BorderStroke = BorderStroke(width.dp, color)

    @JvmStatic
    fun g(modifier: Any?, color: Long, shape: Any?): ModifierName = ModifierName.of(
        ModifierName.real(modifier).background(ComposeValues.color(color), ComposeBridge.unwrap(shape) as Shape)
    )

    @JvmStatic
    fun h(modifier: Any?, width: Float, color: Long, shape: Any?): ModifierName = ModifierName.of(
        ModifierName.real(modifier).border(width.dp, ComposeValues.color(color), ComposeBridge.unwrap(shape) as Shape)
    )

    @JvmStatic
    fun m(modifier: Any?, state: ScrollState, enabled: Boolean): ModifierName =
        ModifierName.of(ModifierName.real(modifier).verticalScroll(state, enabled))

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun l(composer: Any): ScrollState {
        var state: ScrollState? = null
        // Invoking the lambda as (Composer, Int) -> Unit runs it inside the caller's composition,
        // so rememberScrollState keeps its state in that composer, and the lambda stores it in
        // state.
        val content: @Composable () -> Unit = { state = rememberScrollState() }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
        // The lambda ran synchronously, so state is set by now and !! does not throw.
        return state!!
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter), default mask last. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        painter: Any?, contentDescription: String?, modifier: Any?, alignment: Any?, contentScale: Any?, alpha: Float,
        colorFilter: Any?, composer: Any, changed: Int, mask: Int,
    ) {
        // A set bit n in mask makes parameter n take the library default. For example, mask 12
        // sets bits 2 and 3, so Modifier and Alignment.Center replace the given modifier and
        // alignment.
        fun default(bit: Int) = mask and (1 shl bit) != 0
        val content: @Composable () -> Unit = {
            Image(
                painter = ComposeBridge.unwrap(painter) as Painter,
                contentDescription = contentDescription,
                modifier = if (default(2)) androidx.compose.ui.Modifier else ModifierName.real(modifier),
                alignment = if (default(3)) Alignment.Center else ComposeBridge.unwrap(alignment) as Alignment,
                contentScale = if (default(4)) ContentScale.Fit else ComposeBridge.unwrap(contentScale) as ContentScale,
                alpha = if (default(5)) 1f else alpha,
                colorFilter = if (default(6)) null else ComposeBridge.unwrap(colorFilter) as ColorFilter?,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}
