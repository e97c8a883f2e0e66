/*
 * Lays out a guideline-based screen in a constraint scope. It registers an "hGuideline" at
 * guidelineEnd, then emits a Pager of promo pages tied to ref1 and a PageIndicatorFor tied to
 * ref2. Both share sheetState. The composer and an integer flag arrive as the two untyped
 * arguments. When the flag's low two bits equal 2 and composer.A() is true, composer.R() runs
 * instead of the body. scope.b is sampled before scope.j() and checked at the end, and onFinished
 * goes to h3.k0_2.g only if it changed.
 */
package app.dashboard

import app.onboarding.support.ConstrainToAnchorLambda
import app.compose3.ComposeComponents
import app.ui.deals.PagerComposables
import kotlin.jvm.functions.Function2

class ConstraintGuidelineContent(
    private val state: h3.c1_2,
    private val constraintScope: x5.n_2,
    private val onFinished: () -> Unit,
    private val guidelineEnd: Float,
    private val sheetState: n2.b_2,
    private val items: DashboardPromosState,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(o: Any?, o1: Any?) {
        val composer = o as h3.s_2
        // Worked flag: 6 and 3 is 2, so a flag of 6 may take the composer.R() path, while 4 (4 and
        // 3 is 0) always runs the body.
        if (((o1 as Number).toInt() and 3) == 2 && composer.A()) {
            composer.R()
        } else {
            state.setValue(Unit)
            val scope = constraintScope
            val b1 = scope.b
            scope.j()
            composer.X(-1378816793)

            // horizontal guideline at the given end offset
            val integer = scope.d
            // The current d becomes this guideline's id and d is left one higher, so guidelines
            // made in turn get ids n, n+1 and so on.
            scope.d = integer + 1
            val u = x5.u_2(integer)
            val helper = scope.b(u)
            helper.R("type", "hGuideline")
            val end = guidelineEnd
            helper.Q("end", c6.e_2(end))

            scope.e(9)
            // The fixed 9 is fed first, then end as raw IEEE bits; for example 0.5F goes in as
            // 1056964608.
            scope.e(java.lang.Float.floatToIntBits(end))
            val h = x5.h_2(integer, 0, u)

            val a = scope.i().a as x5.n_2

            val ref1 = a.h()
            val ref2 = a.h()

            val f1 = composer.f(ref2)
            var o2 = composer.L()
            val empty = h3.o_2.a
            // A new ParentConstraintBlock is built and stored through composer.i0 only when
            // composer.f(ref2) is true or composer.L() returns h3.o_2.a; otherwise the earlier
            // instance is reused.
            if (f1 || o2 === empty) {
                o2 = ParentConstraintBlock(ref2, 5)
                composer.i0(o2)
            }
            val function = o2 as Function1<*, *>
            val q = androidx.compose.foundation.layout.h2_2.d(x5.l_2(ref1, function), 1.0F)

            // Kind 0 of PagerContentRenderer draws page n from items.promos[n], so the Pager's
            // pages must match that list.
            val lambda = p3.k_2.c(
                830469181,
                PagerContentRenderer(items, 0),
                composer,
            )
            val sheetState = this.sheetState
            PagerComposables.Pager(
                0.0F,
                0,
                0,
                16380,
                null,
                null,
                null,
                null,
                composer,
                null,
                null,
                sheetState,
                lambda,
                null,
                q,
                false,
            )
            val f3 = composer.f(h)
            var o3 = composer.L()
            // Same reuse rule as above, keyed on h, so ConstrainToAnchorLambda is rebuilt only
            // when h changes.
            if (f3 || o3 === empty) {
                o3 = ConstrainToAnchorLambda(h, 1)
                composer.i0(o3)
            }
            val function1 = o3 as Function1<*, *>
            val m = androidx.compose.foundation.layout.c_2.y(
                x5.l_2(ref2, function1),
                0.0F,
                0.0F,
                8.0F,
                8.0F,
                3,
            )
            ComposeComponents.PageIndicatorFor(
                sheetState,
                m,
                composer,
                0,
            )

            // Pairs with composer.X(-1378816793) above; both children must be emitted between the
            // two calls.
            composer.p(false)
            if (scope.b != b1) {
                h3.k0_2.g(onFinished, composer)
            }
        }
    }
}
