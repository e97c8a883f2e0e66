/*
 * Launches an effect keyed on the success events list and lays out a box holding a snackbar host
 * at its bottom center. showSignUpSuccessSnackbar first computes a dirty mask from its two
 * parameters. It then builds or reuses an effect capturing the events, a remembered runner, the
 * message, error and dismiss strings, and the handler. Finally it emits the layout node. The
 * restart group opened at the start is closed at the end and given a lambda capturing the same
 * arguments.
 */
package app.di2

import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.ui.platform.v3_2

import com.google.protobuf.p0_2
import com.selnonex.dairyqueen.production.R

import composeutil.StringResources
import lambdas.ComposableLambdaHolder
import app.compose2.s8_2 as SingleFlightRunner
import material.SnackbarHosts
import node.NodeSetters
import recompose.RecomposeLambda
import runtime.Composers
import runtime.Effects
import runtime.SlotComposer
import runtime.Updater
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import widgets.ComposableContent

import java.util.Locale

/**
 * Shows snackbar after successful sign-up
 */
object SignUpSuccessSnackbar {
    @JvmField
    val snackbarLambda = ComposableLambdaHolder(ComposableContent(22), -1006711414, false)

    @JvmStatic
    fun showSignUpSuccessSnackbar(
        successEvents: List<*>,
        markEventHandled: Function1<*, *>,
        composer: SlotComposer,
        changed: Int
    ) {
        composer.startRestartGroup(-1239160835)
        // Each parameter adds a changed or unchanged bit: successEvents adds 4 or 2, and
        // markEventHandled adds 32 or 16. With changed = 0 and both instances unchanged, dirty = 2
        // or 16 = 18.
        val dirty = (if (composer.changedInstance(successEvents)) 4 else 2) or changed or
            (if (composer.changedInstance(markEventHandled)) 32 else 16)
        // Masking with 0x13 keeps the 1, 2 and 16 bits. For dirty = 18 the result is 18, so the
        // second argument is false and the body may be skipped. A new events list gives 4 or 16 =
        // 20, masked to 16, so the body runs.
        if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
            val remembered = composer.rememberedValue()
            val empty = Composers.EMPTY
            val singleFlightRunner =
                (if (remembered === empty) p0_2.C(composer) else remembered) as SingleFlightRunner
            val stringResource = StringResources.get(
                R.string.sign_up_success_snackbar_message, composer
            )
            val stringResource1 = StringResources.get(
                R.string.widget_something_went_wrong_try_again, composer
            )
            // Locale.ROOT makes the upper-casing of the dismiss label independent of the device
            // locale.
            val upperCase: String = StringResources.get(
                R.string.widget_dismiss, composer
            ).uppercase(Locale.ROOT)
            val inputsChanged = composer.changedInstance(successEvents) or composer.changed(singleFlightRunner) or
                composer.changed(stringResource) or composer.changed(upperCase)
            // With a new handler instance, dirty holds 32, so (dirty and 0x30) == 32 marks the
            // effect invalid. The short-circuit && means changed(markEventHandled) is consulted
            // only when the xor test exceeds 32.
            val invalid = (((dirty and 0x70) xor 0x30) > 32 && composer.changed(markEventHandled) ||
                (dirty and 0x30) == 32) or inputsChanged or composer.changed(stringResource1)
            var showEffect = composer.rememberedValue()
            if (invalid || showEffect === empty) {
                showEffect = v3_2(
                    successEvents,
                    singleFlightRunner,
                    stringResource,
                    upperCase,
                    markEventHandled,
                    stringResource1,
                    null,
                    9
                )
                composer.updateRememberedValue(showEffect)
            }
            // The effect is keyed on successEvents, so it is tied to that list instance.
            Effects.launchedEffect(composer, successEvents, showEffect as Function2<Any?, Any?, Any?>)

            // Box filling the whole size, holding the snackbar host at the bottom
            val fillModifier = h2_2.c
            val measurePolicy = n_2.d(Alignments.topStart, false)
            val keyHash = composer.compoundKeyHash
            // Folds the 64-bit key into an Int. For example, 0x1_00000002 xor 0x1 gives
            // 0x1_00000003, and toInt keeps 3.
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.currentLocalMap()
            val modifier = ModifierMaterializer.materialize(composer, fillModifier)
            val create = NodeSetters.create
            composer.startReusableNode()
            // A node is created only while inserting; otherwise the existing node is reused. The
            // group opened here is closed by end(true) below.
            if (composer.inserting) {
                composer.createNode(create)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            Updater.set(composer, localMap, NodeSetters.setLocalMap)
            Updater.setKeyHash(composer, hash, NodeSetters.setKeyHash)
            Updater.apply(composer, NodeSetters.initNode)
            Updater.set(composer, modifier, NodeSetters.setModifier)
            val boxScope = s_2.a
            val alignment = Alignments.bottomCenter
            SnackbarHosts.snackbarHost(
                singleFlightRunner,
                boxScope.a(ModifierRoot.EMPTY, alignment),
                snackbarLambda,
                composer,
                384,
                0
            )
            composer.end(true)
        } else {
            composer.skipGroup()
        }
        // endRestartGroup returns null when there is no scope to restart. Otherwise the stored
        // lambda captures both arguments and the original changed value, not dirty.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.onRecompose = RecomposeLambda(successEvents, markEventHandled, changed, 2)
        }
    }

}
