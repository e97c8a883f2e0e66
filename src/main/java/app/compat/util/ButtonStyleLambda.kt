/*
 * ButtonStyleLambda is one three-argument function whose behaviour depends on kind, and payload is
 * read differently in each case. When kind is 0, it wraps a modifier with a remembered draw block
 * built from the current content color, the click callback and enabled. For any other kind, it
 * emits a layout node holding the label in upper case, colored by enabled, and adds an indicator
 * only when enabled. Both paths take the composer from p2, and every start call must be closed by
 * a matching end call.
 */
package app.compat.util

import app.compose.layout.Alignment
import app.compose.layout.Modifier
import app.compose.layout.ModifierCompanion
import app.compose.layout.ModifierUtils
import app.compose.node.NodeFactory
import app.compose2.Texts
import app.runtime.AppComposer
import app.runtime.Sentinel
import app.runtime.Updater
import app.ui.deals.Optional2
import java.util.Locale
import theme.AppColorScheme
import theme.AppTypography
import theme.ThemeLocals

/**
 * payload is cast to a click callback when kind is 0 and to the label string otherwise, so a wrong
 * kind fails at the cast.
 */
class ButtonStyleLambda(
    private val payload: Any?,
    private val enabled: Boolean,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // kind 0 returns the resulting Modifier, while every other kind returns Unit after
        // emitting UI.
        return when (kind) {
            0 -> {
                val onClick = payload as () -> Unit
                val modifier = p1 as Modifier
                val composer = p2 as AppComposer
                composer.startReplaceGroup(-196777734)
                val contentColor = (composer.consume(ColorLocals.LocalColorValue) as ColorValue).color
                // The non-short-circuit or makes all three checks run on every pass, even once an
                // earlier one is true.
                val changed = composer.changed(contentColor) or composer.changedInstance(onClick) or composer.changed(enabled)
                var drawBlock = composer.rememberedValue()
                // recreate the draw block when an input changed or nothing was remembered yet
                if (changed || drawBlock === Sentinel.EMPTY) {
                    // The block captures all three inputs, so keeping a stale one would draw with
                    // an old color, callback or enabled state.
                    drawBlock = AuthResult(contentColor, onClick, enabled)
                    composer.updateRememberedValue(drawBlock)
                }
                val result = androidx.compose.ui.draw.g_2.e(modifier, drawBlock as Function1<Any?, Unit>)
                // This closes the replace group opened at the start of the branch and must stay
                // paired with it.
                composer.end(false)
                result
            }
            else -> {
                val text = payload as String
                val composer = p2 as AppComposer
                val flags = p3 as Int
                // For example, flags 16 passes 0 and false, because flags and 0x11 equals 16,
                // while flags 1 passes 1 and true.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    // This folds the 64-bit key into an Int by XOR of its halves, so 0x1_00000002
                    // gives 1 xor 2 = 3.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierUtils.materialize(composer, ModifierCompanion.Default)
                    val factory = NodeFactory.constructor
                    // emit the layout node and apply its setters
                    composer.startReusableNode()
                    // A node is created on first insertion and reused afterwards, and the Updater
                    // calls below push the current values into it either way.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, NodeFactory.setMeasurePolicy)
                    Updater.set(composer, localMap, NodeFactory.setLocalMap)
                    Updater.setInt(composer, hash, NodeFactory.setCompositeKeyHash)
                    Updater.apply(composer, NodeFactory.applyModifierUpdate)
                    Updater.set(composer, materialized, NodeFactory.setModifier)
                    val label = text.uppercase(Locale.ROOT)
                    val baseStyle = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).button
                    val color: Long
                    // Each branch opens its own replace group, and only the disabled branch reads
                    // the color scheme while its group is open.
                    if (enabled) {
                        composer.startReplaceGroup(1374552562)
                        composer.end(false)
                        color = androidx.compose.ui.graphics.w_2.i
                    } else {
                        composer.startReplaceGroup(1374553757)
                        color = (composer.consume(ThemeLocals.LocalColors) as AppColorScheme).secondaryText
                        composer.end(false)
                    }
                    Texts.text(label, null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, baseStyle, composer, 0, 0, 131066)
                    // Whichever group opens here is closed by the shared end below, and only the
                    // enabled branch draws the indicator.
                    if (enabled) {
                        composer.startReplaceGroup(-338425085)
                        Optional2.indicator(null, composer, 0)
                    } else {
                        composer.startReplaceGroup(-347133605)
                    }
                    composer.end(false)
                    // This closes the reusable node started before the Updater calls.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
