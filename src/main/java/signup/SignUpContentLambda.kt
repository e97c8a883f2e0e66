/*
 * Draws a composable row for an UnselectedState, where the constructor used picks the drawing path
 * once and for all. In mode 0 it builds the row node inline on the composer and then emits its
 * three children in order. In mode 1 the whole job goes to UnselectedRowUi.render.
 */
package signup

import com.selnonex.dairyqueen.production.R
import app.compose2.m5_2
import app.compose2.sa_2
import theme.DqColorScheme
import theme.DqThemeKt
import theme.DqTypeScale
import theme.Space1
import theme.Space2
import app.favorites.nav.Unselected as UnselectedState
import app.ui2.yb_2
import app.ui.deals.t8_2

/**
 * Mode 0 lays out a row of pin icon, upper-cased text and chevron icon;
 * mode 1 recomposes the row through [UnselectedRowUi.render].
 */
class SignUpContentLambda : (h3.s_2, Int) -> Unit {
    /**
     * Set only by the constructors, 0 for the one-argument form and 1 for the two-argument form;
     * invoke branches on it.
     */
    private val mode: Int
    /**
     * Gives the label text in mode 0 and is handed whole to UnselectedRowUi.render in mode 1.
     */
    private val presenter: UnselectedState

    constructor(presenter: UnselectedState) {
        mode = 0
        this.presenter = presenter
    }

    constructor(presenter: UnselectedState, flags: Int) {
        mode = 1
        this.presenter = presenter
    }

    override fun invoke(composer: h3.s_2, changed: Int) {
        when (mode) {
            0 -> {
                // The second argument is false only when the low two bits of changed equal 2, e.g.
                // changed = 6 gives 6 and 3 = 2; if the call returns false, the else branch runs
                // and no row is built.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val rowModifier = yb_2.c(w3.o_2.b, Space1.value)
                    val measurePolicy = androidx.compose.foundation.layout.b2_2.a(
                        androidx.compose.foundation.layout.g_2.a,
                        w3.c_2.k, composer, 48
                    )
                    val keyHash = composer.T
                    // Mixes the high 32 bits into the low 32 before truncating, so for a 64-bit
                    // key such as 0x1_00000002 the result is 2 xor 1 = 3.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materializedModifier = w3.a_2.c(composer, rowModifier)
                    val nodeFactory = t4.h_2.b
                    composer.b0()
                    // Create the layout node when inserting, otherwise reuse the existing one.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    // Runs only after the create-or-reuse branch above and passes in turn the
                    // values gathered at the top of the block.
                    h3.j_2.l(composer, measurePolicy, t4.h_2.f)
                    h3.j_2.l(composer, localMap, t4.h_2.e)
                    h3.j_2.g(composer, compositeKeyHash, t4.h_2.g)
                    h3.j_2.j(composer, t4.h_2.h)
                    h3.j_2.l(composer, materializedModifier, t4.h_2.d)
                    val pinPainter = t8_2.d(R.drawable.ic_pin, 0, composer)
                    // Adds 0x30 to the stable flag; the chevron icon below reuses the same flags.
                    val iconFlags = f4.a_2.`$stable` or 0x30
                    m5_2.b(pinPainter, null, null, 0L, composer, iconFlags, 12)
                    // Kotlin's uppercase uses locale-independent rules, so "abc" always becomes
                    // "ABC".
                    val label = presenter.text.uppercase()
                    // The cast throws if LocalDqTypography provides something that is not a
                    // DqTypeScale.
                    val labelStyle = (composer.j(DqThemeKt.LocalDqTypography) as DqTypeScale).h6Bold
                    if (!(1.0f > 0.0)) {
                        j2.a_2.a("invalid weight; must be greater than zero")
                    }
                    sa_2.b(
                        label,
                        yb_2.g(
                            androidx.compose.foundation.layout.k1_2(1.0f, true), 0f, 0f, Space2.value,
                            0f, 11
                        ),
                        0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131068
                    )
                    // Unlike the pin, which gets 0L, the chevron is tinted with
                    // textIconBrandPrimary from LocalDqColors.
                    m5_2.b(
                        t8_2.d(R.drawable.ic_carrot_right, 0, composer), null, null,
                        (composer.j(DqThemeKt.LocalDqColors) as DqColorScheme).textIconBrandPrimary,
                        composer, iconFlags, 4
                    )
                    composer.p(true)
                } else {
                    composer.R()
                }
            }
            else -> {
                // Passes h3.j_2.o(1) as the changed value instead of forwarding this call's
                // changed argument.
                UnselectedRowUi.render(presenter, composer, h3.j_2.o(1))
            }
        }
    }
}
