/*
 * Dispatches one of several small composable bodies on switchKey, and invoke always returns Unit:
 * key 0 draws the uppercase online-ordering-not-supported caption (used by
 * LocationsState.orderingNotSupportedItem), key 1 a profile status item, keys 2 to 4 screen
 * tracking, and key 5 or any other key a receipt placeholder image. Every branch reads p3 as the
 * composer; keys 0, 5 and the default also read p4 as change flags, key 1 reads p2 as a
 * ProfileState, and no branch reads p1.
 */
package app.favoritelocation

import com.selnonex.dairyqueen.production.R
import app.ui2.DqScreens
import app.ui2.ModifierExt
import app.compose2.sa_2
import h3.o_2
import h3.s_2
import listitems.ListItems
import profile.ProfileState
import profile.ProfileStatus
import scanreceipt.landing.ScanReceiptLandingScreens
import semanticslambdas.SemanticsLambda
import theme.DqThemes
import theme.DqTypography
import theme.Space0
import theme.Space1
import theme.Space2
import app.ui.deals.u8_2

class ComposableLambdaSwitch(@JvmField val switchKey: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (this.switchKey) {
            0 -> {
                val composer = p3 as s_2
                val changed = p4 as Int
                // The body runs only when composer.O returns true; its second argument is false
                // just when bit 7 is set and bit 0 clear, e.g. changed = 128 gives 128 and 0x81 =
                // 128, so false, while 129 gives 129, so true.
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    val text = u8_2.g(R.string.sign_up_online_ordering_not_supported, composer).uppercase()
                    val modifier = ModifierExt.padding(w3.o_2.b, Space2, Space0, Space1, Space1)
                    // SemanticsLambda(28) is built only when composer.L() returns o_2.a and is
                    // then passed to composer.i0; any other value from L is used as it is.
                    var semantics = composer.L()
                    if (semantics == o_2.a) {
                        semantics = SemanticsLambda(28)
                        composer.i0(semantics)
                    }
                    sa_2.b(
                        text,
                        a5.s_2.b(modifier, false, semantics as Function1<*, *>),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.j(DqThemes.LocalTypography) as DqTypography).caption,
                        composer,
                        0,
                        0,
                        131068,
                    )
                } else {
                    composer.R()
                }
            }
            1 -> {
                val state = p2 as ProfileState
                val composer = p3 as s_2
                // The third argument is true only while the profile status equals
                // ProfileStatus.Loading.
                ListItems.StatusItem(0, composer, state.status == ProfileStatus.Loading)
            }
            2 -> {
                DqScreens.trackScreen("Fan Referral Screen", p3 as s_2, 6)
            }
            3 -> {
                DqScreens.trackScreen("Rewards Scan Screen", p3 as s_2, 6)
            }
            4 -> {
                DqScreens.trackScreen("Preferences Screen", p3 as s_2, 6)
            }
            5 -> {
                val composer = p3 as s_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    ScanReceiptLandingScreens.PlaceholderImage(null, true, composer, 48, 1)
                } else {
                    composer.R()
                }
            }
            else -> {
                // Reached for key 6 and above or any negative key, e.g. -1, and differs from key 5
                // by passing false instead of true.
                val composer = p3 as s_2
                val changed = p4 as Int
                if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                    ScanReceiptLandingScreens.PlaceholderImage(null, false, composer, 0, 3)
                } else {
                    composer.R()
                }
            }
        }
        return Unit
    }
}
