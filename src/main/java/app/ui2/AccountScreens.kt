/*
 * Builds three composable screens on a UiComposer: a promo alert driven by PromoDialogState, a
 * full-size column holding a name label, and a sign-out screen with a title, a gap and a button.
 * Every function follows the same pattern. It opens a restart group and merges the caller's
 * changed bits with its own change checks into dirty. It then either emits content or skips the
 * group, and finally closes the group and stores a restarter built from the original arguments on
 * the returned scope. The two column screens build their layout node in a fixed order: create or
 * reuse the node, then apply policy, locals, hash, init and modifier before emitting children.
 */
package app.ui2

import account.AccountRestarter
import account.SignOutRestarter
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.q_2
import androidx.compose.ui.graphics.d0_2
import common.PrimaryButton
import composables.LambdaCache
import material.Dialogs
import material.Labels
import nodes.NodeOps
import promo.PromoDialogParts
import promo.PromoDialogState
import runtime.NodeUpdates
import runtime.UiComposer
import theme.AppColors
import theme.Spacings
import theme.ThemeLocals
import uicore.Alignments
import uicore.EmptyModifier
import uicore.ModifierResolver
import widgets.Spacing

object AccountScreens {
    /**
     * Shows the promo alert when the state allows it. Its three content lambdas are
     * PromoDialogParts of the same state with indices 0, 1 and 2, each passed through
     * LambdaCache.remember under its own key.
     */
    @JvmStatic
    fun actionCard(state: PromoDialogState, composer: UiComposer, changed: Int) {
        composer.beginRestartGroup(-852266871)
        // hasChanged adds 4 for a new state and 2 for an equal one. With changed 0 and the same
        // state, dirty is 2 and (2 and 3) equals 2, so shouldRun gets false as its second
        // argument.
        val dirty = changed or (if (composer.hasChanged(state)) 4 else 2)
        if (composer.shouldRun(dirty and 1, (dirty and 3) != 2)) {
            // The dialog is only shown with a non-blank heading and body.
            if (state.visible && !state.heading.isNullOrBlank() && !state.body.isNullOrBlank()) {
                // Both branches open a replace group, with different keys, so the single
                // closeGroup(false) below always has a group to close.
                composer.beginReplaceGroup(1964522356)
                val onDismiss = state.onDismiss
                // The cast fails if the colours local holds anything other than AppColors.
                val background = (composer.readLocal(ThemeLocals.colors) as AppColors).dialogBackground
                Dialogs.alert(
                    onDismiss,
                    LambdaCache.remember(1320499676, PromoDialogParts(state, 0, 0.toByte()), composer),
                    null,
                    null,
                    LambdaCache.remember(-1416421544, PromoDialogParts(state, 1, 0.toByte()), composer),
                    LambdaCache.remember(-2100651849, PromoDialogParts(state, 2, 0.toByte()), composer),
                    null,
                    background,
                    0L,
                    0L,
                    0L,
                    0.0f,
                    null,
                    composer,
                    1769520,
                    16028,
                )
            } else {
                composer.beginReplaceGroup(1963738521)
            }
            composer.closeGroup(false)
        } else {
            composer.skipGroup()
        }
        // finishRestartGroup can return null. Otherwise the scope gets a PromoDialogParts built
        // from the state and the incoming changed value, not dirty.
        val restartScope = composer.finishRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = PromoDialogParts(state, changed)
        }
    }

    @JvmStatic
    fun header(name: String, composer: UiComposer, changed: Int) {
        composer.beginRestartGroup(-1550788312)
        // If the bits in 6 are clear, the caller gave no verdict on name, so the composer compares
        // it itself; otherwise changed is used as is. For example, changed 0 with an equal name
        // gives dirty 2, which passes false to shouldRun.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.hasChanged(name)) 4 else 2)
        } else {
            changed
        }
        if (composer.shouldRun(dirty and 1, (dirty and 3) != 2)) {
            val colorsKey = ThemeLocals.colors
            val background = (composer.readLocal(colorsKey) as AppColors).screenBackground
            val shape = d0_2.b
            // Full-size column with centred content on the screen background.
            val columnModifier = q_2.g(EmptyModifier.instance, background, shape).andThen(h2_2.c)
            val measurePolicy = v_2.a(g_2.e, Alignments.centerHorizontally, composer, 54)
            val keyHash = composer.compoundKey
            // Folds the 64-bit compound key into an Int by xoring its high and low halves. A key
            // of 0x1_00000003 gives 0x1_00000002, whose low half is 2.
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = composer.localMap()
            val materialized = ModifierResolver.materialize(composer, columnModifier)
            val factory = NodeOps.factory
            // A new node is made only while the composer is inserting; otherwise the existing node
            // is reused and the updates below are applied to it.
            composer.beginNode()
            if (composer.isInserting) {
                composer.makeNode(factory)
            } else {
                composer.reuseNode()
            }
            NodeUpdates.setValue(composer, measurePolicy, NodeOps.setPolicy)
            NodeUpdates.setValue(composer, locals, NodeOps.setLocals)
            NodeUpdates.setHash(composer, hash, NodeOps.setHash)
            NodeUpdates.runInit(composer, NodeOps.initialize)
            NodeUpdates.setValue(composer, materialized, NodeOps.setModifier)
            // dirty and 0xe forwards only the bits that came from the change check on name, which
            // is also the first argument here.
            Labels.show(
                name, null, (composer.readLocal(colorsKey) as AppColors).primaryText, 0L, null, null, null, 0L, null, 0L,
                0, false, 0, 0, null, composer, dirty and 0xe, 0, 262138,
            )
            composer.closeGroup(true)
        } else {
            composer.skipGroup()
        }
        val restartScope = composer.finishRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = AccountRestarter(name, changed, 4, 0.toByte())
        }
    }

    @JvmStatic
    fun signOutScreen(onButtonClick: () -> Unit, composer: UiComposer, changed: Int) {
        composer.beginRestartGroup(-1422609787)
        // The click lambda is compared by instance, adding 256 for a new one and 128 for the same
        // one.
        val dirty = changed or (if (composer.hasChangedInstance(onButtonClick)) 256 else 128)
        // The second argument is false only when the bits in 0x93 equal 0x92. For example, changed
        // 0x12 with the same lambda gives dirty 0x92.
        if (composer.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
            val colorsKey = ThemeLocals.colors
            val background = (composer.readLocal(colorsKey) as AppColors).screenBackground
            val shape = d0_2.b
            // Full-size column with centred content on the screen background.
            val columnModifier = q_2.g(EmptyModifier.instance, background, shape).andThen(h2_2.c)
            val measurePolicy = v_2.a(g_2.e, Alignments.centerHorizontally, composer, 54)
            val keyHash = composer.compoundKey
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = composer.localMap()
            val materialized = ModifierResolver.materialize(composer, columnModifier)
            val factory = NodeOps.factory
            composer.beginNode()
            if (composer.isInserting) {
                composer.makeNode(factory)
            } else {
                composer.reuseNode()
            }
            NodeUpdates.setValue(composer, measurePolicy, NodeOps.setPolicy)
            NodeUpdates.setValue(composer, locals, NodeOps.setLocals)
            NodeUpdates.setHash(composer, hash, NodeOps.setHash)
            NodeUpdates.runInit(composer, NodeOps.initialize)
            NodeUpdates.setValue(composer, materialized, NodeOps.setModifier)
            Labels.show(
                "My Account Screen", null, (composer.readLocal(colorsKey) as AppColors).primaryText, 0L, null, null, null,
                0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138,
            )
            Spacing.gap(Spacings.section, null, null, composer, 6, 6)
            // Shifting dirty right by 3 moves the lambda's 128 or 256 down to 16 or 32. The mask
            // 0x7e then keeps only bits 0x02 through 0x40.
            PrimaryButton.show("Sign Out", onButtonClick, null, composer, (dirty shr 3) and 0x7e, 4)
            composer.closeGroup(true)
        } else {
            composer.skipGroup()
        }
        val restartScope = composer.finishRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = SignOutRestarter(changed, 3, onButtonClick)
        }
    }
}
