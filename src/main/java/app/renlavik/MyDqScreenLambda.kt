/*
 * Composable lambda over one LoggedInHeaderState, with its mode fixed by the constructor used.
 * Both modes cast p1 to h3.s_2 and return Unit.
 */
package app.renlavik

import com.selnonex.dairyqueen.production.R
import theme.DqColorScheme
import theme.DqTypography
import theme.LocalDqColors
import theme.LocalDqTypography
import theme.Space0Point5
import app.compose2.m5_2
import app.compose2.sa_2
import app.compose3.Spacers
import app.ui.deals.t8_2
import java.util.Locale

// Mode 0 draws the points row (star icon, spacer, upper-cased text); mode 1 recomposes the header.
class MyDqScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set to 0 by the one-argument constructor and to 1 by the two-argument one; invoke treats any
     * value other than 0 as mode 1.
     */
    val mode: Int
    val state: LoggedInHeaderState

    constructor(state: LoggedInHeaderState) {
        mode = 0
        this.state = state
    }

    /**
     * The Int is never read; it only selects this overload, and with it mode 1.
     */
    constructor(state: LoggedInHeaderState, unused: Int) {
        mode = 1
        this.state = state
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as h3.s_2
                val changed = p2 as Int
                // Draws only when O accepts the low bit of changed and whether its low two bits
                // differ from 2. For example, changed = 2 passes (0, false) and changed = 3 passes
                // (1, true).
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val star = t8_2.d(R.drawable.ic_rewards_points_star, 0, composer)
                    val colors = LocalDqColors
                    m5_2.b(
                        star, null, null, (composer.j(colors) as DqColorScheme).textPrimary, composer,
                        f4.a_2.`$stable` or 0x30, 4
                    )
                    Spacers.DqSpacer(null, Space0Point5, null, composer, 48, 5)
                    // Locale.ROOT upper-cases the same way on every device; under a Turkish
                    // default locale, "i" would otherwise become a dotted capital İ.
                    val text = state.pointsText.uppercase(Locale.ROOT)
                    val style = (composer.j(LocalDqTypography) as DqTypography).label
                    sa_2.b(
                        text, null, (composer.j(colors) as DqColorScheme).textPrimary, 0L, null, null, null, 0L, null,
                        0L, 0, false, 0, 0, style, composer, 0, 0, 131066
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                val composer = p1 as h3.s_2
                // p2 is ignored here, and the changed value passed on comes from h3.j_2.o(1).
                val changed = h3.j_2.o(1)
                MyDqScreensUiState.PointsAndEarningsHeader(state, composer, changed)
                return Unit
            }
        }
    }
}
