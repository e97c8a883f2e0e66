/*
 * Renders material3 Text and ProvideTextStyle from untyped arguments and exposes LocalTextStyle as
 * a field. Both methods build a composable lambda and run it with the caller's composer. Text
 * decides each parameter by a bit of the default mask, and ProvideTextStyle only rewraps the given
 * content.
 */
package e3

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import h3.ComposeBridge
import h3.ComposeValues
import w3.q_2

/**
 * material3 TextKt: b = Text(text, ...) with the shrinker's argument list (autoSize, textDecoration and onTextLayout
 * dropped; the default mask keeps the library's bit positions), a = ProvideTextStyle; field a = LocalTextStyle.
 */
object sa_2 {
    /**
     * Holds LocalTextStyle inside the private subclass below, so other code can read the same
     * composition local as field a.
     */
    @JvmField
    val a: h3.z2_2 = TextStyleLocal()

    private class TextStyleLocal : h3.z2_2(LocalTextStyle)

    /**
     * Every text style argument here passes through ComposeBridge.unwrap and must then cast to a
     * non-null TextStyle.
     */
    private fun style(value: Any?): TextStyle = ComposeBridge.unwrap(value) as TextStyle

    /**
     * Colours and the TextUnit values (fontSize, letterSpacing and lineHeight) arrive packed as
     * Long. The text is always used, and a null text is shown as an empty string.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        text: String?, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Any, changed: Int, changed1: Int, mask: Int,
    ) {
        // Mask bits 3, 9 and 16 are never read. For example, with bits 13 to 15 set, the text
        // wraps, has no line limit (Int.MAX_VALUE) and has a minimum of 1 line. A default overflow
        // is the value 1 passed to ComposeValues.textOverflow.
        fun default(bit: Int) = mask and (1 shl bit) != 0
        val content: @Composable () -> Unit = {
            Text(
                text = text ?: "",
                modifier = if (default(1)) androidx.compose.ui.Modifier else q_2.real(modifier),
                color = if (default(2)) Color.Unspecified else ComposeValues.color(color),
                fontSize = if (default(4)) TextUnit.Unspecified else ComposeValues.textUnit(fontSize),
                fontStyle = if (default(5)) null else ComposeBridge.unwrap(fontStyle) as FontStyle?,
                fontWeight = if (default(6)) null else ComposeBridge.unwrap(fontWeight) as FontWeight?,
                fontFamily = if (default(7)) null else ComposeBridge.unwrap(fontFamily) as FontFamily?,
                letterSpacing = if (default(8)) TextUnit.Unspecified else ComposeValues.textUnit(letterSpacing),
                textAlign = if (default(10)) null else ComposeValues.textAlign(textAlign),
                lineHeight = if (default(11)) TextUnit.Unspecified else ComposeValues.textUnit(lineHeight),
                overflow = ComposeValues.textOverflow(if (default(12)) 1 else overflow),
                softWrap = if (default(13)) true else softWrap,
                maxLines = if (default(14)) Int.MAX_VALUE else maxLines,
                minLines = if (default(15)) 1 else minLines,
                style = if (default(17)) LocalTextStyle.current else style(style),
            )
        }
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }

    /** ProvideTextStyle(value, content) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(value: Any?, content: Any?, composer: Any, changed: Int) {
        // The content is treated as a function of Composer and Int and is called inside the
        // provided style, so LocalTextStyle.current within it reads that style.
        val inner = ComposeBridge.content(content) as (Composer, Int) -> Unit
        val body: @Composable () -> Unit = {
            ProvideTextStyle(style(value)) { inner(androidx.compose.runtime.currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}
