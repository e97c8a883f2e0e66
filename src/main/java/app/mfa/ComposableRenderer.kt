/*
 * Draws the MFA screen's composable UI from a single Function3 body, with kind choosing what is
 * drawn. Kind 0 builds three nested layout nodes: a root holding a padded content node, which
 * MfaComposables.screenContent fills, and a full-width footer node, which
 * MfaComposables.screenFooter fills with the state's texts and callbacks. Any other kind draws a
 * MessageBar in the state's snackbar colours. Both branches first fold the argument's change
 * status into the flags and skip the whole group when the composer reports that no work is needed.
 * Every startReusableNode is matched by composer.end(true), and the root is closed last.
 */
package app.mfa

import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.foundation.layout.t1_2
import checks.Requirements
import composition.SlotComposer
import composition.Updaters
import material.MessageBar
import material.MessageData
import theme.AppColors
import theme.ContentSpacing
import theme.FooterSpacing
import theme.ScreenPadding
import theme.ThemeLocals
import theme.instance
import uicore.Alignments
import uicore.EmptyModifier
import uicore.ModifierMaterializer
import uikit.SpacingModifiers
import uinode.UiNodeSetters

/** Composable lambda body: [kind] 0 lays out the screen, any other value draws a snackbar. */
class ComposableRenderer(val viewModel: MfaScreenState, val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * o1, o2 and o3 are the slot argument, the composer and the change flags, and kind decides
     * which types they are cast to.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?) {
        when (kind) {
            0 -> { val payload = o1 as t1_2
                val composer = o2 as SlotComposer
                var flags = o3 as Int
                // Record whether the argument changed so the runtime can skip recomposition
                if ((flags and 6) == 0) {
                    // When the caller left both change bits clear, the composer is asked: 4 marks
                    // the argument as changed and 2 as unchanged.
                    flags = flags or (if (composer.changed(payload)) 4 else 2)
                }
                // The second argument is false only when bits 2 and 16 are set and bit 1 is clear.
                // For example, flags 16 with an unchanged argument becomes 18, and 18 and 0x13 is
                // 18, so false. A changed argument gives 20, and 20 and 0x13 is 16, so true.
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val modifier = EmptyModifier.instance
                    // The screenBackground colour is read from ThemeLocals.colors through the
                    // composer and passed along with the payload-based modifier.
                    val rootModifier = androidx.compose.foundation.q_2.g(
                        androidx.compose.foundation.layout.c_2.t(modifier, payload),
                        (composer.consume(ThemeLocals.colors) as AppColors).screenBackground,
                        androidx.compose.ui.graphics.d0_2.b
                    ).then(h2_2.c)
                    val rootPolicy = androidx.compose.foundation.layout.v_2.a(
                        androidx.compose.foundation.layout.g_2.c, Alignments.start, composer, 0
                    )
                    val rootKey = composer.compoundKeyHash
                    val rootHash = (rootKey xor (rootKey ushr 32)).toInt()
                    val rootLocals = composer.currentLocals()
                    // The locals and materialized modifier are read before the node opens, because
                    // the setters below apply them to it.
                    val rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    composer.startReusableNode()
                    // While inserting, a new node is created from the factory; otherwise the node
                    // already at this slot is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    // The setters run on the node in a fixed order: measure policy, locals, key
                    // hash, attach, then modifier.
                    Updaters.set(composer, rootPolicy, setMeasurePolicy)
                    val setLocals = UiNodeSetters.setLocals
                    Updaters.set(composer, rootLocals, setLocals)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    Updaters.setCompositeHash(composer, rootHash, setKeyHash)
                    val onAttach = UiNodeSetters.onAttach
                    Updaters.attach(composer, onAttach)
                    val setModifier = UiNodeSetters.setModifier
                    Updaters.set(composer, rootMaterialized, setModifier)

                    // Scrollable content area taking the remaining height
                    val scrollModifier = androidx.compose.foundation.q_2.m(modifier, androidx.compose.foundation.q_2.l(composer), true)
                    if (!(1.0f > 0.0)) {
                        Requirements.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val weightedModifier = scrollModifier.then(k1_2(1.0f, true))
                    val screenPadding = ScreenPadding.instance
                    val contentModifier = SpacingModifiers.applyPadding(weightedModifier, screenPadding, null, 2)
                    val contentArrangement = SpacingModifiers.spacedArrangement(ContentSpacing.instance)
                    val centered = Alignments.centerHorizontally
                    val contentPolicy = androidx.compose.foundation.layout.v_2.a(contentArrangement, centered, composer, 54)
                    val contentKey = composer.compoundKeyHash
                    val contentHash = (contentKey xor (contentKey ushr 32)).toInt()
                    val contentLocals = composer.currentLocals()
                    val contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, contentPolicy, setMeasurePolicy)
                    Updaters.set(composer, contentLocals, setLocals)
                    com.google.protobuf.p0_2.N(contentHash, composer, setKeyHash, composer, onAttach)
                    Updaters.set(composer, contentMaterialized, setModifier)
                    // The same state object feeds both the content and the footer.
                    val state = viewModel
                    MfaComposables.screenContent(state, composer, 0)
                    // Closes the content node while the root stays open for the footer.
                    composer.end(true)

                    // Full-width footer below the content
                    val footerModifier = SpacingModifiers.applyInsets(h2_2.d(modifier, 1.0f), screenPadding)
                    val footerPolicy = androidx.compose.foundation.layout.v_2.a(
                        SpacingModifiers.spacedArrangement(FooterSpacing.instance), centered, composer, 54
                    )
                    val footerKey = composer.compoundKeyHash
                    val footerHash = (footerKey xor (footerKey ushr 32)).toInt()
                    val footerLocals = composer.currentLocals()
                    val footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, footerPolicy, setMeasurePolicy)
                    Updaters.set(composer, footerLocals, setLocals)
                    com.google.protobuf.p0_2.N(footerHash, composer, setKeyHash, composer, onAttach)
                    Updaters.set(composer, footerMaterialized, setModifier)
                    // The footer receives only the submit, no-code and resend texts and the submit
                    // and resend callbacks.
                    MfaComposables.screenFooter(state.submitButtonText, state.noCodeText, state.onSubmitPressed, state.resendButtonText, state.onResendCodePressed, composer, 0)
                    composer.end(true)
                    // This second end in a row closes the root node opened first.
                    composer.end(true)
                } else {
                    // Skipping leaves the nodes emitted earlier in place.
                    composer.skipToGroupEnd()
                }
            }
            else -> { val scope = o1 as MessageData
                val composer = o2 as SlotComposer
                var flags = o3 as Int
                // Applies the same change check as the layout branch to the MessageData argument.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // The container colour fills one colour argument, and the content colour fills
                    // the next two.
                    val set = viewModel.snackbarColors
                    val container = set.container
                    val content = set.content
                    // Only the change bits, flags and 0xe, are forwarded to MessageBar.render.
                    MessageBar.render(scope, null, null, container, content, content, 0L, 0L, composer, flags and 0xe, 398)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
