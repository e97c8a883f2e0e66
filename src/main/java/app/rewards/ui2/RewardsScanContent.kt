/*
 * Builds the composable body of a constraint layout for the rewards scan screen from a
 * `RewardsScanContentState`, a drawable resource and a gradient color. A 90-high image from
 * `resourceId` gets a gradient drawn over it. A full-width async image of `state.item.imageData`,
 * whose slots come from `SubcomposeImageLambda`, sits on top, and a `RewardsScanOverlay` appears
 * when `state.showOverlay` is set. Lambdas kept across runs are read with `composer.L()`, compared
 * with the `h3.o_2.a` sentinel and stored with `composer.i0`. At the end, `subcomposeScope.b` is
 * compared with its value from the start, and `onClick` is handed to `k0_2.g` only when they
 * differ.
 */
package app.rewards.ui2

import android.content.Context
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.ui.layout.ContentScale
import app.compose.AndroidCompositionLocals_androidKt
import h3.c1_2
import h3.k0_2
import app.ui.deals.t8_2

/**
 * Constraint layout content of the rewards scan screen: a background image under a gradient,
 * the asynchronously loaded image and an optional overlay.
 */
fun interface RewardsScanContent : (h3.s_2, Int) -> Unit {
    /**
     * `create` captures all its arguments, so each call yields a new block bound to that state and
     * color.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun create(
            visibleState: c1_2,
            constraintScope: x5.n_2,
            onClick: () -> Unit,
            resourceId: Int,
            gradientColor: Long,
            state: RewardsScanContentState
        ): RewardsScanContent = RewardsScanContent { composer, changed ->
            if ((changed and 3) != 2 || !composer.A()) {
                // This is written on every run of the body, before any layout work.
                visibleState.setValue(Unit)
                val subcomposeScope = constraintScope
                // `b` is read before `j()` so the check near the end can see whether it changed
                // during this pass.
                val helpersHashCode = subcomposeScope.b
                subcomposeScope.j()
                composer.X(-239295299)
                val constraintScope2 = subcomposeScope.i().a as x5.n_2
                // The three references are created in this order. `logoId` positions the
                // background image, `imageId` the async image and `controllerId` the overlay.
                val imageId = constraintScope2.h()
                val logoId = constraintScope2.h()
                val controllerId = constraintScope2.h()
                val painter = t8_2.d(resourceId, 0, composer)
                val fillWidth: f0_2 = h2_2.c
                val height = 90f
                val modifier = h2_2.e(fillWidth, height)
                // The draw block is rebuilt when this returns true or nothing is stored yet, so a
                // new gradient color gets a new gradient.
                val colorChanged = composer.e(gradientColor)
                var drawBlock = composer.L()
                val empty = h3.o_2.a
                // Remembered blocks are created once and reused on recomposition
                if (colorChanged || drawBlock === empty) {
                    drawBlock = GradientDrawLambda.create(gradientColor)
                    composer.i0(drawBlock)
                }
                val backgroundModifier = androidx.compose.ui.draw.g_2.f(modifier, drawBlock as (t4.n0_2) -> Unit)
                // The constraint lambdas capture nothing, so they are stored once on the empty
                // check alone. This one links all four anchors.
                var imageConstraints = composer.L()
                if (imageConstraints === empty) {
                    imageConstraints = ConstrainAsLambda.fullSpanConstraintsAlt
                    composer.i0(imageConstraints)
                }
                val imageModifier = x5.n_2.g(backgroundModifier, logoId, imageConstraints as (x5.f_2) -> Unit)
                // The background image has no content description.
                androidx.compose.foundation.q_2.c(painter, null, imageModifier, w3.c_2.b, r4.j_2.c, 0.0f, null, composer, f4.a_2.`$stable` or 0x6c30, 96)
                // The async request is built with the `Context` read through the composer.
                val requestBuilder = pb.f_2(composer.j(AndroidCompositionLocals_androidKt.b) as Context)
                requestBuilder.c = state.item.imageData
                pb.j_2.a(requestBuilder)
                val coilRequest = requestBuilder.a()
                val alpha = state.imageAlpha
                val companion = w3.o_2.b
                // Fraction 1.0 with height 90 makes the async image match the background's full
                // width and 90 height.
                val rowModifier = h2_2.e(h2_2.d(companion, 1.0f), height)
                var rowConstraints = composer.L()
                if (rowConstraints === empty) {
                    rowConstraints = ConstrainAsLambda.fullSpanConstraintsAlt2
                    composer.i0(rowConstraints)
                }
                val positionedRow = x5.n_2.g(rowModifier, imageId, rowConstraints as (x5.f_2) -> Unit)
                // The loading slot draws the placeholder at size 60 and the error slot at size 90,
                // both with `state.imageAlpha`.
                val loadingContent = p3.k_2.c(-1509168156, SubcomposeImageLambda.partnerLogo(state), composer)
                val errorContent = p3.k_2.c(612944026, SubcomposeImageLambda.offerImage(state), composer)
                val contentScale: ContentScale = r4.j_2.b
                val layoutScope: x5.j_2 = subcomposeScope
                ab.p_2.d(coilRequest, null, positionedRow, loadingContent, null, errorContent, contentScale, alpha, null, composer, 1597488, 48, 59304)
                if (state.showOverlay) {
                    // Each branch opens its group with a different key. The first `p(false)` below
                    // closes that group and the second closes the group opened with key
                    // -239295299, so the order of these calls must stay paired.
                    composer.X(-237062897)
                    var overlayConstraints = composer.L()
                    if (overlayConstraints === empty) {
                        // The overlay leaves its `e` anchor unlinked, so only three edges tie it
                        // to the parent.
                        overlayConstraints = ConstrainAsLambda.bottomAnchorConstraintsAlt
                        composer.i0(overlayConstraints)
                    }
                    val secondModifier = x5.n_2.g(companion, controllerId, overlayConstraints as (x5.f_2) -> Unit)
                    RewardsScanOverlay.content(secondModifier, composer, 0)
                } else {
                    composer.X(-245198971)
                }
                composer.p(false)
                composer.p(false)
                if (layoutScope.b != helpersHashCode) {
                    k0_2.g(onClick, composer)
                }
            } else {
                // This is the skip branch: nothing is drawn and no remembered value is touched.
                composer.R()
            }
        }
    }
}
