/*
 * Renders one indexed entry for a pager or list scope, with kind choosing what state holds and how
 * it is drawn. Kind 0 draws a PromoSheet for a page of DashboardPromosState. Kind 1 lays out a row
 * of menu products. Any other kind draws a RewardsLinkRow. Kinds 1 and other first fold the scope
 * and index into the changed flags, and they render only if s.O accepts those flags; otherwise
 * they call s.R().
 */
package app.dashboard

import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import app.ui2.RewardsLinkComposables
import app.rewards.ui2.RewardsLinkState
import app.ui2.ModifierExt
import app.util.ListUtils
import theme.Space0Point5
import app.menu3.MenuProductContent
import app.menu3.MenuProductListItem
import kotlin.jvm.functions.Function4

/**
 * state must match kind: DashboardPromosState for 0, an ArrayList of product lists for 1, and a
 * List of RewardsLinkState otherwise.
 */
class PagerContentRenderer(
    private val state: Any,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(pagerScope: Any?, pageIndex: Any?, composer: Any?, changed: Any?) {
        // 16 and 4 are the bits ORed into the flags when s.d(index) is false and s.f(scope) is
        // true.
        val i1 = 16
        val i2 = 4
        when (kind) {
            0 -> {
                pagerScope as n2.s_2
                val page = (pageIndex as Number).toInt()
                val s = composer as h3.s_2
                (changed as Number).toInt()
                // An index beyond promos throws; the changed flags are read but have no effect on
                // this branch.
                PromoSheet((state as DashboardPromosState).promos[page] as DashboardPromoComponentState, null, s, 0)
            }
            1 -> {
                val lazyListScope = pagerScope as k2.c_2
                val index = (pageIndex as Number).toInt()
                val s = composer as h3.s_2
                val intValue1 = (changed as Number).toInt()

                var i3: Int
                // When changed has neither bit 2 nor bit 4, one is added from s.f(lazyListScope):
                // 4 if it returns true, 2 if false.
                if ((intValue1 and 6) == 0) {
                    i3 = intValue1 or (if (!s.f(lazyListScope)) 2 else i2)
                } else {
                    i3 = intValue1
                }
                // Likewise 32 or 16 is added from s.d(index) when bits 0x10 and 0x20 are both
                // clear.
                if ((intValue1 and 0x30) == 0) {
                    i3 = i3 or (if (s.d(index)) 32 else i1)
                }
                // 0x93 is 147, so the second argument is false only when i3 has bit 1 clear and
                // bits 2, 16 and 128 set. Bit 128 can come only from changed. Example: changed 0,
                // s.f false, s.d false gives i3 = 18, and 18 and 147 is 18, which is not 146, so
                // the argument is true.
                if (s.O(i3 and 1, (i3 and 0x93) != 146)) {
                    // Each entry of state is one row's list of MenuProductListItem, addressed by
                    // index.
                    val list = (state as ArrayList<*>)[index] as List<*>
                    s.X(1389779859)
                    val a1 = androidx.compose.foundation.layout.g_2.a
                    val e = ModifierExt.horizontalSpacing(Space0Point5)
                    val q = androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.h2_2.d(w3.o_2.b, 1.0F),
                        androidx.compose.foundation.layout.IntrinsicSize.Max
                    )
                    val d = androidx.compose.foundation.layout.b2_2.a(e, w3.c_2.j, s, 6)
                    val l = s.T
                    // Folds the 64-bit s.T into an Int, e.g. 0x0000000100000002 gives 2 xor 1 = 3.
                    val i4 = (l xor (l ushr 32)).toInt()
                    val m1 = s.l()
                    val q1 = w3.a_2.c(s, q)
                    val b2 = t4.h_2.b
                    s.b0()
                    // Calls s.k(b2) when s.S is true and s.l0() otherwise; both paths continue
                    // with the same h3.j_2 calls.
                    if (s.S) {
                        s.k(b2)
                    } else {
                        s.l0()
                    }
                    // d, m1, i4 and q1 each go to h3.j_2 with a different t4.h_2 member, in this
                    // fixed order.
                    h3.j_2.l(s, d, t4.h_2.f)
                    h3.j_2.l(s, m1, t4.h_2.e)
                    h3.j_2.g(s, i4, t4.h_2.g)
                    h3.j_2.j(s, t4.h_2.h)
                    h3.j_2.l(s, q1, t4.h_2.d)
                    val size = list.size
                    val a2 = androidx.compose.foundation.layout.f2_2.a
                    // A one-item row renders that item, then passes a further a2.a(1.0F, true)
                    // result to layout.n_2.a. Rows of two or more render each item with its own
                    // a2.a(1.0F, true) and no extra call.
                    if (size == 1) {
                        s.X(899149257)
                        // first() throws on an empty list, but size is already known to be 1 here.
                        val a3: MenuProduct = (ListUtils.first(list) as MenuProductListItem).product
                        val b3 = (ListUtils.first(list) as MenuProductListItem).onClick
                        val q2 = a2.a(1.0F, true)
                        val c1 = androidx.compose.foundation.layout.h2_2.c
                        MenuProductContent(a3, b3, (q2 as t4.c1_2).h(c1), null, s, 0)
                        androidx.compose.foundation.layout.n_2.a(a2.a(1.0F, true), s, 0)
                        s.p(false)
                    } else {
                        // An empty list reaches this branch and renders nothing between s.X and
                        // s.p(false).
                        s.X(899609607)
                        for (item in list) {
                            val product = item as MenuProductListItem
                            val a3: MenuProduct = product.product
                            val b3 = product.onClick
                            val q2 = a2.a(1.0F, true)
                            val c1 = androidx.compose.foundation.layout.h2_2.c
                            MenuProductContent(a3, b3, (q2 as t4.c1_2).h(c1), null, s, 0)
                        }
                        s.p(false)
                    }
                    // Closes the two levels opened above in reverse order: s.p(true) after the
                    // s.b0() setup, then s.p(false) for s.X(1389779859).
                    s.p(true)
                    s.p(false)
                } else {
                    s.R()
                }
            }
            else -> {
                val lazyListScope = pagerScope as k2.c_2
                val index = (pageIndex as Number).toInt()
                val s = composer as h3.s_2
                val intValue1 = (changed as Number).toInt()

                var i3: Int
                if ((intValue1 and 6) == 0) {
                    i3 = intValue1 or (if (!s.f(lazyListScope)) 2 else i2)
                } else {
                    i3 = intValue1
                }
                if ((intValue1 and 0x30) == 0) {
                    i3 = i3 or (if (s.d(index)) 32 else i1)
                }
                if (s.O(i3 and 1, (i3 and 0x93) != 146)) {
                    // Reached for every kind other than 0 and 1; the flag handling matches kind 1,
                    // and state[index] must be a RewardsLinkState.
                    val item = (state as List<*>)[index] as RewardsLinkState
                    s.X(2103398429)
                    RewardsLinkComposables.RewardsLinkRow(item, null, s, 0)
                    s.p(false)
                } else {
                    s.R()
                }
            }
        }
    }
}
