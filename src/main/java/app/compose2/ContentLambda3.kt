/*
 * Implements a three-argument composable content lambda whose branch is picked by kind, with
 * target holding that branch's input, cast to the type the branch needs. Kinds 0 and 1 take a
 * Modifier, the Composer and flags, and return a new Modifier built from animated values. Kind 2
 * and every other kind take a w_2 whose a field is the icon value, emit an icon and return Unit.
 * Each branch reads its motion specs or state through the Composer passed in, so it has to be
 * called during composition.
 */
package app.compose2

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.graphics.w_2
import app.compose.AnimationDefaults
import app.compose.AnimationState
import app.animation.Transition
import app.compose.TransitionHelper
import app.compose.Composer
import app.compose.ComposerCompanion
import app.compose.SnapshotMutableState
import app.ui.compose3.DrawableIcon
import app.ui.compose3.IconsKt
import app.image.ImageSource
import app.motion.MotionToken
import app.ui.Alignment
import app.ui.Modifier
import app.unit.Dp

/**
 * Each instance is fixed to one branch by kind. The casts of target and of the arguments throw
 * ClassCastException if the caller passes types that do not match that branch.
 */
class ContentLambda3(@JvmField val target: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = o as Modifier
                val composer = o1 as Composer
                (o2 as Number).toInt()
                // This replace group has to be closed by the composer.end(false) just before the
                // return, or the composer's groups become unbalanced; the same holds for every
                // start and end pair in kind 1.
                composer.startReplaceGroup(-1541271084)
                val item = target as PaddingItem
                val endMargin = item.height
                val token = MotionToken.DefaultSpatial
                // Height and offset both animate toward the item's current values with the same
                // DefaultSpatial spec, so a change to item.height or item.offset eases in instead
                // of jumping.
                val animatedValue = AnimationState.animateDp(endMargin, MotionSchemes.spec(token, composer), composer, 0, 12)
                val animatedValue2 = AnimationState.animateDp(item.offset, MotionSchemes.spec(token, composer), composer, 0, 12)
                val content = h2_2.t(h2_2.d(modifier, 1.0F), Alignment.CenterVertically, 2)
                // changed is tested on the animated offset state object itself, so the remembered
                // block stays tied to that state instance.
                val changed = composer.changed(animatedValue2)
                var block = composer.rememberedValue()
                // Remembered block is rebuilt whenever the animated offset state changes
                if (changed || block === ComposerCompanion.Empty) {
                    block = BlockLambda(animatedValue2, 0)
                    composer.updateRememberedValue(block)
                }
                // The animated height is unwrapped from Dp to its float value and passed to h2_2.q
                // along with the modifier chain that already holds the remembered block.
                val q3 = h2_2.q(c_2.p(content, block as Function1<*, *>), (animatedValue.getValue() as Dp).value)
                composer.end(false)
                return q3
            }
            1 -> {
                val modifier = o as Modifier
                val composer = o1 as Composer
                (o2 as Number).toInt()
                composer.startReplaceGroup(-1498516085)
                // Scale uses the FastSpatial spec and alpha uses the FastEffects spec, both
                // resolved through the composer.
                val spec3 = MotionSchemes.spec(MotionToken.FastSpatial, composer)
                val spec4 = MotionSchemes.spec(MotionToken.FastEffects, composer)
                val animate = target as Transition
                val converter = AnimationDefaults.floatConverter
                val transitionState = animate.transitionState
                val targetState = animate.targetState
                // The Transition's current and target states are read as Boolean visibility:
                // visible maps to scale 1.0F and hidden to 0.8F, so showing grows from 0.8F and
                // hiding shrinks back to it.
                val currentVisible = transitionState.getCurrentState() as Boolean
                // Each mapping runs in its own replace group, and current and target share the
                // same key, so the group layout is the same on every recomposition.
                composer.startReplaceGroup(-1553362193)
                val initialScale = if (currentVisible) 1.0F else 0.8F
                composer.end(false)
                val snapshotTarget = targetState as SnapshotMutableState
                val targetVisible = snapshotTarget.getValue() as Boolean
                composer.startReplaceGroup(-1553362193)
                val targetScale = if (targetVisible) 1.0F else 0.8F
                composer.end(false)
                animate.getSegment()
                composer.startReplaceGroup(386845748)
                composer.end(false)
                val animatedValue = TransitionHelper.createTransitionAnimation(animate, initialScale, targetScale, spec3, converter, composer, 196608)
                val currentVisible2 = animate.transitionState.getCurrentState() as Boolean
                composer.startReplaceGroup(2073045083)
                // Alpha follows the same pattern, with true giving 1.0F and false 0.0F. For
                // example, hiding a visible item animates alpha from 1.0F to 0.0F while scale goes
                // from 1.0F to 0.8F.
                val initialAlpha = if (currentVisible2) 1.0F else 0.0F
                composer.end(false)
                val targetVisible2 = snapshotTarget.getValue() as Boolean
                composer.startReplaceGroup(2073045083)
                val targetAlpha = if (!targetVisible2) 0.0F else 1.0F
                composer.end(false)
                animate.getSegment()
                composer.startReplaceGroup(-281714272)
                composer.end(false)
                val animatedValue2 = TransitionHelper.createTransitionAnimation(animate, initialAlpha, targetAlpha, spec4, converter, composer, 196608)
                // The scale value is passed as both the second and the third argument, so those
                // two always match, and the alpha value follows as the fourth.
                val content = d0_2.p(modifier, (animatedValue.getValue() as Number).toFloat(),
                        (animatedValue.getValue() as Number).toFloat(), (animatedValue2.getValue() as Number).toFloat(), 0.0F, null,
                        131064)
                composer.end(false)
                return content
            }
            2 -> {
                val icon = (o as w_2).a
                val s = o1 as Composer
                var flags = (o2 as Number).toInt()
                // Flag bits masked by 6 are zero when the caller has not said whether icon
                // changed. changedLong then decides, adding 4 if it changed or 2 if not.
                if ((flags and 6) == 0) {
                    flags = flags or if (s.changedLong(icon)) 4 else 2
                }
                // (flags and 0x13) equals 18 only when bit 16 is set, the icon bits read 2 and bit
                // 1 is clear. For example, flags 0 with an unchanged icon becomes 2, and 2 and
                // 0x13 is 2, not 18, so the icon is drawn.
                if (s.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // (flags shl 3) and 0x70 moves the icon's change bits up three places into the
                    // slot passed to tintedIcon; for example, 4 becomes 32.
                    IconsKt.tintedIcon((target as ImageSource).image, icon, s, (flags shl 3) and 0x70)
                } else {
                    s.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val icon = (o as w_2).a
                val s = o1 as Composer
                val flags = (o2 as Number).toInt()
                // No change check is done on icon here. (flags and 0x11) equals 16 only when bit
                // 16 is set and bit 1 is clear.
                if (s.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val drawable = target as Drawable
                    DrawableIcon.INSTANCE.show(drawable, s, 48)
                } else {
                    s.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
