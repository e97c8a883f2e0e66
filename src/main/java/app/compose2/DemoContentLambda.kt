/*
 * Wraps one of three composable bodies behind a single (composer, changed) function, and the
 * constructor that ran decides which one. Mode 0 hands a modifier built from size straight to a
 * lambda. Mode 1 opens a layout node sized with size and runs the lambda inside it. Mode 2 builds
 * a node holding a 175-by-size box, colored by a check on size, and a remote image from
 * CardContent. Every mode runs composer.R instead of its work when composer.O returns false.
 */
package app.compose2

import app.errors.HashCombiner
import app.onboarding.support.CardContent
import app.onboarding.support.RewardsScreensKt
import theme.AppColorScheme
import theme.AppShapes
import theme.AppThemeKt

class DemoContentLambda : (h3.s_2, Int) -> Unit {
    val size: Float
    /**
     * content holds a p3.f_2 in modes 0 and 1 and a CardContent in mode 2. Each branch casts it,
     * and the cast holds only because every constructor sets mode and content together.
     */
    val content: Any
    /**
     * mode is fixed by the constructor to 0, 1 or 2. The when sends every value other than 0 and 1
     * to the card branch.
     */
    val mode: Int

    /**
     * The two lambda constructors differ only by parameter order: (Float, p3.f_2) gives mode 1,
     * while (p3.f_2, Float) gives mode 0.
     */
    constructor(size: Float, content: p3.f_2) {
        mode = 1
        this.size = size
        this.content = content
    }

    constructor(content: p3.f_2, size: Float) {
        mode = 0
        this.content = content
        this.size = size
    }

    constructor(size: Float, content: CardContent) {
        mode = 2
        this.size = size
        this.content = content
    }

    override fun invoke(
        composer: h3.s_2,
        changed: Int,
    ) {
        when (mode) {
            0 -> {
                // changed and 3 != 2 parses as (changed and 3) != 2. For changed 2 the lambda is
                // not called and composer.R runs instead.
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    (content as p3.f_2).invoke(
                        androidx.compose.foundation.layout.c_2.d(
                            0.0f,
                            0.0f,
                            0.0f,
                            size,
                            7,
                        ),
                        composer,
                        0,
                    )
                } else {
                    composer.R()
                }
            }

            1 -> {
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    val modifier = androidx.compose.foundation.layout.h2_2.a(
                        w3.o_2.b,
                        size,
                        g3.t_2.a,
                    )
                    val lambda = content as p3.f_2
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(
                        w3.c_2.e,
                        false,
                    )
                    val density = h3.j_2.e(composer)
                    val compositionContext = composer.l()
                    val modifierWithComposer = w3.a_2.c(composer, modifier)
                    val setRoot = t4.h_2.b
                    // This is the same node setup as in ContentSectionLambda: b0, then k(setRoot)
                    // when composer.S is true and l0 otherwise, then the measure policy,
                    // composition context, density and modifier, in that order.
                    composer.b0()
                    if (composer.S) {
                        composer.k(setRoot)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, measurePolicy, t4.h_2.f)
                    h3.j_2.l(composer, compositionContext, t4.h_2.e)
                    val setDensity = t4.h_2.g
                    // Skipped when composer.S is false and composer.L() already equals density.
                    if (composer.S || composer.L() != density) {
                        HashCombiner.update(
                            density,
                            composer,
                            density,
                            setDensity,
                        )
                    }
                    h3.j_2.l(composer, modifierWithComposer, t4.h_2.d)
                    // Invokes the content and closes the node
                    HashCombiner.invoke(0, lambda, composer, true)
                } else {
                    composer.R()
                }
            }

            else -> {
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    val card = content as CardContent
                    val rowLayout = androidx.compose.foundation.layout.v_2.a(
                        androidx.compose.foundation.layout.g_2.c,
                        w3.c_2.m,
                        composer,
                        0,
                    )
                    val offset = composer.T
                    // Folds the Long from composer.T into an Int by xoring its high half into its
                    // low half. For example, 0x1_00000002 becomes 0x1_00000003, and toInt keeps 3.
                    val modifierLayout = (offset xor (offset ushr 32)).toInt()
                    val compositionContext = composer.l()
                    val boxModifier = w3.o_2.b
                    val modifierWithComposer = w3.a_2.c(composer, boxModifier)
                    val setRoot = t4.h_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(setRoot)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, rowLayout, t4.h_2.f)
                    h3.j_2.l(composer, compositionContext, t4.h_2.e)
                    // Unlike the other node branches, this one passes the folded Int through
                    // h3.j_2.g and calls h3.j_2.j in place of the density check.
                    h3.j_2.g(composer, modifierLayout, t4.h_2.g)
                    h3.j_2.j(composer, t4.h_2.h)
                    h3.j_2.l(composer, modifierWithComposer, t4.h_2.d)
                    // The box gets 175 and size as the two values passed to h2_2.a, while the
                    // image gets 175 alone through h2_2.q.
                    val fixedSize = 175.0f
                    val boxSize = size
                    val modifierSized = androidx.compose.ui.draw.g_2.b(
                        androidx.compose.foundation.layout.h2_2.a(
                            boxModifier,
                            fixedSize,
                            boxSize,
                        ),
                        AppShapes.imageShape,
                    )
                    // r5.f_2.b is called with size and 90, and its result alone picks
                    // borderNeutralPrimaryBase or backNeutralPrimaryBase from the theme colors for
                    // q_2.g.
                    val isWide = r5.f_2.b(boxSize, 90f)
                    val shape = androidx.compose.ui.graphics.d0_2.b
                    val finalModifier: w3.q_2
                    if (isWide) {
                        // Each branch opens with its own constant in composer.X and ends with
                        // composer.p(false), so keep each pair inside its own branch when editing.
                        composer.X(2132536231)
                        finalModifier = androidx.compose.foundation.q_2.g(
                            modifierSized,
                            (composer.j(AppThemeKt.ColorsLocal) as AppColorScheme).borderNeutralPrimaryBase,
                            shape,
                        )
                        composer.p(false)
                    } else {
                        composer.X(2132623403)
                        finalModifier = androidx.compose.foundation.q_2.g(
                            modifierSized,
                            (composer.j(AppThemeKt.ColorsLocal) as AppColorScheme).backNeutralPrimaryBase,
                            shape,
                        )
                        composer.p(false)
                    }
                    androidx.compose.foundation.layout.n_2.a(
                        finalModifier,
                        composer,
                        0,
                    )
                    // The image receives the card's URL, title and subtitle, plus a modifier built
                    // from the bare box modifier, not the sized and shaped one.
                    RewardsScreensKt.ShowRemoteImage(
                        card.imageUrl,
                        card.dealTitle,
                        card.dealSubtitle,
                        androidx.compose.foundation.layout.h2_2.q(boxModifier, fixedSize),
                        composer,
                        3072,
                    )
                    // composer.p(true) is the last step after the image, matching the b0 at the
                    // top of this branch.
                    composer.p(true)
                } else {
                    composer.R()
                }
            }
        }
    }
}
