/*
 * Exposes six material3 composables (button, text button, icon button, snackbar host, divider and
 * card) through static methods with untyped arguments. Each method passes its arguments through
 * the private helpers, which resolve the modifier from the mask and turn the slot content into a
 * composable lambda of the right scope. It then runs the library call with run, inside the
 * caller's composition.
 */
package e3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import h3.ComposeBridge
import h3.ComposeValues
import w3.q_2

/**
 * material3 statics the shrinker merged (parameters that no caller sets were dropped; every default mask keeps the
 * library's bit positions): d = Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
 * content), y = TextButton(onClick, modifier, enabled, shape, colors, elevation, content), l = IconButton(onClick,
 * modifier, enabled, colors, interactionSource, content), t = SnackbarHost(hostState, modifier, snackbar) (called
 * with an onClick first it is IconButton(onClick, modifier, content)), k = HorizontalDivider(modifier, thickness,
 * color), f = Card(modifier, shape, colors, elevation, border, content).
 */
object r_2 {
    /**
     * Returns the plain Modifier when the given mask bit is set, and otherwise the caller's value.
     * For example, modifier(6, 1, m) finds bit 1 (value 2) set in 6 and returns Modifier.
     */
    private fun modifier(mask: Int, bit: Int, value: Any?): Modifier = if (mask and (1 shl bit) != 0) Modifier else q_2.real(value)

    /**
     * Casting the no-argument composable to a function of Composer and Int lets it execute with
     * the composer the caller passed in, using 0 as its changed flags.
     */
    @Suppress("UNCHECKED_CAST")
    private fun run(composer: Any, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)

    @Suppress("UNCHECKED_CAST")
    private fun rowContent(content: Any?): @Composable RowScope.() -> Unit {
        // The caller's slot content is treated as a function of RowScope, Composer and Int.
        val inner = ComposeBridge.content(content) as (RowScope, Composer, Int) -> Unit
        // Rewraps the caller's content as a RowScope composable that forwards its receiver and the
        // current composer, which is the shape Button and TextButton expect.
        return { inner(this, currentComposer, 0) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun columnContent(content: Any?): @Composable ColumnScope.() -> Unit {
        // The card's slot content is treated as a function of ColumnScope, Composer and Int.
        val inner = ComposeBridge.content(content) as (ColumnScope, Composer, Int) -> Unit
        // Rewraps the content as a ColumnScope composable, which is the shape Card expects.
        return { inner(this, currentComposer, 0) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun plainContent(content: Any?): @Composable () -> Unit {
        val inner = ComposeBridge.content(content) as (Composer, Int) -> Unit
        // Rewraps content that takes no scope, as used by IconButton.
        return { inner(currentComposer, 0) }
    }

    /**
     * onClick has no default bit and is always cast to a function. Bits 1 to 7 (values 2 to 128)
     * select the defaults for the remaining parameters, so mask 254 gives a default button with
     * only the caller's click and content.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(
        onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, content: Any?, composer: Any, changed: Int, mask: Int,
    ) = run(composer) {
        // When bit 5 is clear, a null elevation is passed through, such as the one o0_2.d returns,
        // which draws the button without elevation.
        Button(
            onClick = onClick as () -> Unit,
            modifier = modifier(mask, 1, modifier),
            enabled = if (mask and 4 != 0) true else enabled,
            shape = if (mask and 8 != 0) ButtonDefaults.shape else ComposeBridge.unwrap(shape) as Shape,
            colors = if (mask and 16 != 0) ButtonDefaults.buttonColors() else colors as ButtonColors,
            elevation = if (mask and 32 != 0) ButtonDefaults.buttonElevation() else elevation as ButtonElevation?,
            border = if (mask and 64 != 0) null else border as BorderStroke?,
            contentPadding = if (mask and 128 != 0) ButtonDefaults.ContentPadding else ComposeBridge.unwrap(contentPadding) as PaddingValues,
            content = rowContent(content),
        )
    }

    /**
     * Uses the same mask positions as d without border or contentPadding. The default elevation
     * here is null, and the default shape is ButtonDefaults.textShape.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun y(
        onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, content: Any?,
        composer: Any, changed: Int, mask: Int,
    ) = run(composer) {
        TextButton(
            onClick = onClick as () -> Unit,
            modifier = modifier(mask, 1, modifier),
            enabled = if (mask and 4 != 0) true else enabled,
            shape = if (mask and 8 != 0) ButtonDefaults.textShape else ComposeBridge.unwrap(shape) as Shape,
            colors = if (mask and 16 != 0) ButtonDefaults.textButtonColors() else colors as ButtonColors,
            elevation = if (mask and 32 != 0) null else elevation as ButtonElevation?,
            content = rowContent(content),
        )
    }

    /**
     * Bit 3 (value 8) selects the default icon button colours, and bit 4 (value 16) selects a null
     * interaction source.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun l(
        onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
        composer: Any, changed: Int, mask: Int,
    ) = run(composer) {
        IconButton(
            onClick = onClick as () -> Unit,
            modifier = modifier(mask, 1, modifier),
            enabled = if (mask and 4 != 0) true else enabled,
            colors = if (mask and 8 != 0) IconButtonDefaults.iconButtonColors() else colors as IconButtonColors,
            interactionSource = if (mask and 16 != 0) null else
                interactionSource as androidx.compose.foundation.interaction.MutableInteractionSource?,
            content = plainContent(content),
        )
    }

    /**
     * The first argument's runtime type chooses the composable. A Function0 makes it an icon
     * button's click, and anything else is unwrapped as a SnackbarHostState.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun t(first: Any?, modifier: Any?, content: Any?, composer: Any, changed: Int, mask: Int) = run(composer) {
        if (first is Function0<*>) {
            // In this branch, only the modifier bit of the mask is read.
            IconButton(onClick = first as () -> Unit, modifier = modifier(mask, 1, modifier), content = plainContent(content))
        } else {
            // Mask bit 2 (value 4) shows the library Snackbar for each message. Otherwise, the
            // caller's content renders each one.
            val snackbar: @Composable (SnackbarData) -> Unit = if (mask and 4 != 0) {
                { androidx.compose.material3.Snackbar(it) }
            } else {
                // The caller's snackbar content is treated as a function of the message data,
                // Composer and Int.
                val inner = ComposeBridge.content(content) as (Any?, Composer, Int) -> Unit
                val body: @Composable (SnackbarData) -> Unit = { data -> inner(data, currentComposer, 0) }
                body
            }
            SnackbarHost(
                hostState = ComposeBridge.unwrap(first) as SnackbarHostState,
                modifier = modifier(mask, 1, modifier),
                snackbar = snackbar,
            )
        }
    }

    /**
     * Has no click argument, so the modifier is at bit 0. thickness is a dp value given as a
     * Float: with mask 4, a thickness of 1f becomes 1.dp and the colour is DividerDefaults.color.
     */
    @JvmStatic
    fun k(modifier: Any?, thickness: Float, color: Long, composer: Any, changed: Int, mask: Int) = run(composer) {
        HorizontalDivider(
            modifier = modifier(mask, 0, modifier),
            thickness = if (mask and 2 != 0) DividerDefaults.Thickness else thickness.dp,
            color = if (mask and 4 != 0) DividerDefaults.color else ComposeValues.color(color),
        )
    }

    /**
     * Like k, the modifier is at bit 0. Bits 1 to 4 (values 2 to 16) select the default shape,
     * colours, elevation and a null border, and a non-default elevation must be a CardElevation.
     */
    @JvmStatic
    fun f(
        modifier: Any?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any?, composer: Any,
        changed: Int, mask: Int,
    ) = run(composer) {
        Card(
            modifier = modifier(mask, 0, modifier),
            shape = if (mask and 2 != 0) CardDefaults.shape else ComposeBridge.unwrap(shape) as Shape,
            colors = if (mask and 4 != 0) CardDefaults.cardColors() else colors as CardColors,
            elevation = if (mask and 8 != 0) CardDefaults.cardElevation() else elevation as CardElevation,
            border = if (mask and 16 != 0) null else border as BorderStroke?,
            content = columnContent(content),
        )
    }
}
