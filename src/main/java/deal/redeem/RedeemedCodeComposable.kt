/*
 * Renders the redeemed-code screen inside the fragment's theme, passing it the fragment's view
 * model and a back callback. The outer and inner bodies both build their content only when p0.O
 * returns true and call p0.R otherwise.
 */
package deal.redeem

import com.selnonex.dairyqueen.features.deals.redeemed.DealsRedeemedCodeFragment
import h3.o_2
import h3.s_2
import app.network.k_2
import theme.ThemeProvider

internal class RedeemedCodeComposable(
    val fragment: DealsRedeemedCodeFragment,
) : Function2<s_2, Int, Unit> {
    override fun invoke(
        p0: s_2,
        p1: Int,
    ) {
        // With p1 = 2 the check receives (0, false), and with p1 = 3 it receives (1, true).
        if (p0.O(p1 and 1, p1 and 3 != 2)) {
            ThemeProvider(
                theme = fragment.getTheme.theme,
                content =
                    k_2.c(
                        -1914596126,
                        { p0: s_2, p1: Int ->
                            if (p0.O(p1 and 1, p1 and 3 != 2)) {
                                val viewModel = with(fragment) { viewModel }
                                // The callback is remembered per fragment instance
                                val fragmentChanged = p0.h(fragment)
                                var onBack = p0.L()
                                if (fragmentChanged || onBack === o_2.a) {
                                    // A new lambda is stored through p0.i0 only when
                                    // p0.h(fragment) is true or the held value is o_2.a. Because
                                    // it captures the fragment, goBack is resolved when the lambda
                                    // runs.
                                    onBack = { fragment.goBack() }
                                    p0.i0(onBack)
                                }
                                RedeemScreen(viewModel, onBack as () -> Unit, p0, 0)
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
