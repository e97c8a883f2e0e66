/*
 * Renders the redeem-code info screen for one deal inside the fragment's theme and wires the
 * fragment's goBack and applyDeal into that screen. The outer and inner bodies share one gate: the
 * content is built when p0.O returns true, and p0.R is called otherwise. The inner body keeps each
 * callback in the value that p0.L returns and replaces it only under the condition below.
 */
package deal.redeem

import app.ui.deals.DealRedeemUi
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.features.deals.redeemed.DealsRedeemCodeInfoFragment
import h3.o_2
import h3.s_2
import app.network.k_2
import theme.ThemeProvider

internal class RedeemCodeInfoComposable(
    val fragment: DealsRedeemCodeInfoFragment,
    val redeemable: Redeemable,
) : Function2<s_2, Int, Unit> {
    override fun invoke(
        p0: s_2,
        p1: Int,
    ) {
        // The arguments come from the low bits of p1: p1 = 2 gives (0, false), p1 = 3 gives (1,
        // true) and p1 = 0 gives (0, true).
        if (p0.O(p1 and 1, p1 and 3 != 2)) {
            ThemeProvider(
                theme = fragment.getTheme.theme,
                content =
                    k_2.c(
                        86694980,
                        { p0: s_2, p1: Int ->
                            if (p0.O(p1 and 1, p1 and 3 != 2)) {
                                // Callbacks are remembered per fragment instance
                                val goBackChanged = p0.h(fragment)
                                var goBack = p0.L()
                                // A fresh bound reference is stored through p0.i0 only when
                                // p0.h(fragment) is true or the held value is o_2.a. Otherwise the
                                // earlier reference is reused as it is.
                                if (goBackChanged || goBack === o_2.a) {
                                    goBack = fragment::goBack
                                    p0.i0(goBack)
                                }
                                val applyDealChanged = p0.h(fragment)
                                var applyDeal = p0.L()
                                if (applyDealChanged || applyDeal === o_2.a) {
                                    applyDeal = fragment::applyDeal
                                    p0.i0(applyDeal)
                                }
                                // The casts assume that the values held by p0.L are the function
                                // references stored above.
                                DealRedeemUi.RedeemDealScreen(
                                    goBack = goBack as () -> Unit,
                                    applyDeal = applyDeal as () -> Unit,
                                    redeemable = redeemable,
                                    p0,
                                    0,
                                )
                            } else {
                                p0.R()
                            }
                        },
                        p0,
                    ),
                p0,
                48,
            )
        } else {
            p0.R()
        }
    }
}
