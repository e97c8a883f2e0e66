/*
 * Emits the customization sheet's bottom block, a divider and then a full-width button, by calling
 * composer methods directly rather than through composable functions. The target must be a
 * DoneButtonState: its onClick becomes the button's action, and it also feeds CustomizationBlock 0
 * for the label. The button reads primary and onPrimary from the current AppColorScheme.
 */
package app.ui.cards

import app.compose3.ComposeComponents
import app.deal.sheet.CustomizationBlock
import app.productoptions.DoneButtonState
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import w3.q_2
import theme.AppColorScheme
import theme.AppThemeKt
import theme.Spacing

/**
 * The customization sheet's card content (the shrunk build's content lambda of kind 12 under a second name): a
 * divider above the done button, whose label is [CustomizationBlock] 0 (the done text and the price).
 */
class CardContent(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind other than 12 throws IllegalStateException before the target is cast.
        check(kind == 12) { "CardContent kind $kind" }
        val state = target as DoneButtonState
        val modifier = w3.o_2.b
        val composer = p1 as h3.s_2
        val changed = p2 as Int
        // Content is emitted only when composer.O returns true. Otherwise composer.R() runs
        // instead. The second argument is false exactly when the low two bits of changed are
        // binary 10; for example, changed = 6 gives false.
        if (composer.O(changed and 1, (changed and 3) != 2)) {
            val measurePolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.g_2.c, w3.c_2.m, composer, 0)
            // Emits the column layout node inline.
            val keyHash = composer.T
            // Folds the 64-bit key into an Int by xoring its high half into its low half. For
            // example, 0x1_0000_0003 becomes 3 xor 1 = 2.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.l()
            val materializedModifier = w3.a_2.c(composer, modifier)
            val factory = t4.h_2.b
            composer.b0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            h3.j_2.l(composer, measurePolicy, t4.h_2.f)
            h3.j_2.l(composer, localMap, t4.h_2.e)
            h3.j_2.g(composer, compositeKeyHash, t4.h_2.g)
            h3.j_2.j(composer, t4.h_2.h)
            h3.j_2.l(composer, materializedModifier, t4.h_2.d)
            ComposeComponents.Divider(null, 0.0f, composer, 0, 3)
            val onClick = state.onClick
            val shape = q2.g_2.a(50)
            val buttonModifier = androidx.compose.foundation.layout.h2_2.e(horizontalPadding(androidx.compose.foundation.layout.h2_2.d(modifier, 1.0f), Spacing.medium), 54)
            // Both colours are read from the same local, so they always come from one
            // AppColorScheme.
            val colorsLocal = AppThemeKt.LocalColors
            e3.r_2.d(onClick, buttonModifier, false, shape,
                e3.o0_2.c((composer.j(colorsLocal) as AppColorScheme).primary, (composer.j(colorsLocal) as AppColorScheme).onPrimary, 0L, composer, 12), e3.o0_2.d(30, 2),
                null, null, p3.k_2.c(-178596457, CustomizationBlock(state, 0), composer), composer, 805306368, 452)
            composer.p(true)
        } else {
            composer.R()
        }
        // Unit is returned because Function2 requires a result of type Any?.
        return Unit
    }

    /** The modifier padded left and right by [padding]. */
    private fun horizontalPadding(modifier: Any?, padding: Dp): q_2 = q_2.of(q_2.real(modifier).padding(horizontal = padding))
}
