/*
 * Builds one layout node whose modifier carries padding, then runs content with a color and a text
 * style supplied as provided values. Each call takes a composer and a changed mask, and composer.R
 * replaces the whole body when composer.O returns false.
 */
package app.compose2

import app.errors.HashCombiner

class ContentSectionLambda(
    val padding: Float,
    val color: Long,
    val content: p3.f_2,
) : Function2<h3.s_2, Int, Unit> {

    override fun invoke(
        composer: h3.s_2,
        changed: Int,
    ) {
        // The second argument is (changed and 3) != 2, because infix and binds tighter than !=.
        // For example, changed 2 gives false, while 0, 1 or 3 give true.
        if (composer.O(changed and 1, changed and 3 != 2)) {
            val modifier = androidx.compose.foundation.layout.c_2.t(
                androidx.compose.foundation.layout.h2_2.p(
                    w3.o_2.b,
                    bb_2.c,
                    bb_2.b,
                    padding,
                    8,
                ),
                bb_2.d,
            )
            val measurePolicy = androidx.compose.foundation.layout.n_2.d(
                w3.c_2.a,
                false,
            )
            val density = h3.j_2.e(composer)
            val compositionContext = composer.l()
            val modifierWithComposer = w3.a_2.c(composer, modifier)
            val setRoot = t4.h_2.b
            composer.b0()
            if (composer.S) {
                composer.k(setRoot)
            } else {
                composer.l0()
            }
            h3.j_2.l(composer, measurePolicy, t4.h_2.f)
            h3.j_2.l(composer, compositionContext, t4.h_2.e)
            val setDensity = t4.h_2.g
            // The density step runs only when composer.S is true or composer.L() differs from
            // density, so a repeat pass with the same density skips HashCombiner.update.
            if (composer.S || composer.L() != density) {
                HashCombiner.update(
                    density,
                    composer,
                    density,
                    setDensity,
                )
            }
            h3.j_2.l(composer, modifierWithComposer, t4.h_2.d)
            val textStyle = hb_2.a(
                g3.g0_2.d,
                composer,
            )
            val contentColorLocal = p1_2.a
            // content sees exactly these two entries: color paired with p1_2.a, and the text style
            // from hb_2.a.
            val providedValues = arrayOf(
                HashCombiner.provideColor(color, contentColorLocal),
                sa_2.a.a(textStyle),
            )
            h3.j_2.b(
                providedValues,
                content,
                composer,
                8,
            )
            composer.p(true)
        } else {
            composer.R()
        }
    }
}
