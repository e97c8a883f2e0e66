/*
 * Supplies thirty bodies behind one Function3: ids 0 to 28 plus a fallback for every other id.
 * Each body casts its three untyped arguments to the types it expects, so a mismatched argument
 * fails at its cast. The composable bodies share one gate: they fold a bit for their first
 * argument into flags, test flags against a mask, and then either call a component with flags and
 * 14 or call composer.R. Ids 8, 12 and 13 instead measure one child and place it. Nothing is held
 * besides id, so every call depends only on id and the arguments.
 */
package app.deals.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.h2_2
import androidx.compose.material3.SnackbarData
import androidx.compose.ui.graphics.w_2
import app.checkout2.IconItem
import app.compose3.ComposeComponents
import app.compose3.LoaderComponents
import app.dashboard.PillState
import app.deal.state.DealSection
import app.deal.state.NoDeal
import app.deal.state.SignUpSuccessKt
import app.deal.state.WithDeal
import app.deals3.DealsPillContent
import app.ui2.ModifierExt
import cart.CartRowState
import cart.NotScrolled
import cart.ScreenState
import cart.ScrolledState
import com.selnonex.dairyqueen.production.R
import d5.h0_2
import app.compose2.b9_2
import app.compose2.r_2
import app.compose2.s8_2
import app.compose2.sa_2
import h3.s_2
import h3.z2_2
import app.graphql.j5_2
import r4.k1_2
import r4.t0
import r4.w0_2
import theme.AppColorScheme
import theme.AppTypography
import theme.Paddings
import theme.SpacingPresets
import theme.ThemeKt
import app.ui.deals.t8_2
import w3.o_2

/**
 * Several composable content and measure lambdas sharing one class; [id] selects the body that runs.
 */
class ComposeSlotLambda(@JvmField val id: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Dispatches on id alone. Every branch yields Unit except 8, 12 and 13, which return whatever
     * the placement call on content returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (id) {
        0 -> {
            val content = p1 as ab.y_2
            val composer = p2 as s_2
            var flags = p3 as Int
            // When bits 2 and 4 of flags are both clear, exactly one of them is set from
            // composer.f(content): 4 when it returns true, else 2. If either bit is already set,
            // the caller's value stays.
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            // The second argument of O is false only when flags and 19 equals 18, that is, bits 16
            // and 2 set and bit 1 clear; bit 4 lies outside the mask. Example: incoming 16 with f
            // false gives 18, so the test is false; with f true it gives 20, and 20 and 19 is 16,
            // so it is true. flags and 14 forwards only bits 2, 4 and 8 to the callee.
            if (composer.O(target, flags and 19 != 18)) ab.d0_2.b(content, null, null, null, null, null, 0.0f, null, false, composer, flags and 14)
            else composer.R()
            Unit
        }

        1 -> {
            val state = p1 as AnimatedVisibilityScope
            val composer = p2 as s_2
            val flags = p3 as Int
            // Ignores all three arguments, the AnimatedVisibilityScope included, and always calls
            // DialogVisibility with 6 and true, so no flag test comes first.
            ComposeComponents.DialogVisibility(6, composer, true)
            Unit
        }

        2 -> {
            val content = p1 as SnackbarData
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            if (composer.O(target, flags and 19 != 18)) {
                val color: z2_2 = ThemeKt.LocalColors
                // Reads LocalColors through composer.j once per colour, so each of the four
                // colours is fetched separately from the current scheme.
                val stateA = (composer.j(color) as AppColorScheme).snackbarBackground
                val stateB = (composer.j(color) as AppColorScheme).snackbarContent
                val stateC = (composer.j(color) as AppColorScheme).snackbarContent
                val stateD = (composer.j(color) as AppColorScheme).snackbarContent
                // The three snackbarContent reads fill the fifth, sixth and eighth colour
                // arguments, with 0L in the seventh. The final 142 differs from the 398 used by
                // ids 26 to 28, which pass 0L in the eighth position instead.
                b9_2.c(content, null, null, stateA, stateB, stateC, 0L, stateD, composer, flags and 14, 142)
            } else composer.R()
            Unit
        }

        3 -> {
            val content = p1 as s8_2
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            // Same gate as id 0; r_2.t gets content, two nulls and the constant 6 after the
            // forwarded flags.
            if (composer.O(target, flags and 19 != 18)) r_2.t(content, null, null, composer, flags and 14, 6)
            else composer.R()
            Unit
        }

        4 -> {
            val content = p1 as SnackbarData
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            // Same gate as id 0, then hands content to the shared snackbar component. Ids 9 to 11,
            // 15, 18 to 23 and 25 repeat this body exactly.
            if (composer.O(target, flags and 19 != 18)) ComposeComponents.Snackbar(content, composer, flags and 14)
            else composer.R()
            Unit
        }

        5 -> {
            val content = p1 as IconItem
            val composer = p2 as s_2
            var flags = p3 as Int
            // Checks content.ordinal with composer.d rather than content with composer.f, so only
            // the ordinal decides the derived bit.
            if (flags and 6 == 0) flags = flags or if (composer.d(content.ordinal)) 4 else 2
            val target = flags and 1
            // Loads content.iconRes through t8_2.d with 0 as its flags argument, then passes the
            // result to q_2.c with f4.a_2.$stable or 48 as flags and 124 as the last argument.
            if (composer.O(target, flags and 19 != 18)) androidx.compose.foundation.q_2.c(t8_2.d(content.iconRes, 0, composer), null, null, null, null, 0.0f, null, composer, f4.a_2.`$stable` or 48, 124)
            else composer.R()
            Unit
        }

        6 -> {
            val content = p1 as Int
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.d(content)) 4 else 2
            val target = flags and 1
            // Unlike id 5, the Int itself takes the place of iconRes, and the incoming flags and
            // 14 are forwarded to t8_2.d rather than 0.
            if (composer.O(target, flags and 19 != 18)) androidx.compose.foundation.q_2.c(t8_2.d(content, flags and 14, composer), null, null, null, null, 0.0f, null, composer, f4.a_2.`$stable` or 48, 124)
            else composer.R()
            Unit
        }

        7 -> {
            val content = p1 as e2.c_2
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            if (composer.O(target, flags and 19 != 18)) {
                // Builds one modifier chain outward from o_2.b. It applies c_2.w with e2.f_2.l,
                // h2_2.d with 1.0f and h2_2.e with e2.f_2.k, then q_2.g with content.c and d0_2.b,
                // and gives the chain to n_2.a with flags 0.
                androidx.compose.foundation.layout.n_2.a(androidx.compose.foundation.q_2.g(h2_2.e(h2_2.d(androidx.compose.foundation.layout.c_2.w(o_2.b, 0.0f, e2.f_2.l, 1), 1.0f), e2.f_2.k), content.c, androidx.compose.ui.graphics.d0_2.b), composer, 0)
            } else composer.R()
            Unit
        }

        8 -> {
            val content = p1 as w0_2
            val stateA = p2 as t0
            val stateB = p3 as r5.a_2
            // Measures the single child once with the incoming constraints stateB.a unchanged. The
            // layout then takes the child's own width and height.
            val placeable: k1_2 = stateA.p(stateB.a)
            val width = placeable.a
            val height = placeable.b
            val h0 = h0_2(24)
            // h0_2(24) and ab.q_2(placeable, 9) are created anew on every measure pass and handed
            // to a0 together with m10.f_2.a.
            content.a0(width, height, m10.f_2.a, h0, ab.q_2(placeable, 9))
        }

        9 -> {
            val content = p1 as SnackbarData
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            if (composer.O(target, flags and 19 != 18)) {
                ComposeComponents.Snackbar(content, composer, flags and 14)
            } else composer.R()
            Unit
        }

        10 -> {
            val content = p1 as SnackbarData
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            if (composer.O(target, flags and 19 != 18)) ComposeComponents.Snackbar(content, composer, flags and 14)
            else composer.R()
            Unit
        }

        11 -> {
            val content = p1 as SnackbarData
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            if (composer.O(target, flags and 19 != 18)) ComposeComponents.Snackbar(content, composer, flags and 14)
            else composer.R()
            Unit
        }

        12 -> {
            val content = p1 as w0_2
            val stateA = p2 as t0
            val stateB = p3 as r5.a_2
            // scale comes from content.c0 and is taken on both sides, so innerPart2 is twice it.
            // Example: scale 8 gives innerPart2 16.
            val scale = content.c0(f3.b_2.a)
            val constraints = stateB.a
            val innerPart2 = scale * 2
            // r5.b_2.i receives innerPart2 first and 0 second along with the constraints; id 13
            // swaps the two.
            val placeable: k1_2 = stateA.p(r5.b_2.i(innerPart2, 0, constraints))
            val stateC = placeable.b
            // Layout width is the child width minus innerPart2, and height is the child's.
            // Example: a child 200 wide with scale 8 lays out 184 wide.
            val width = placeable.a - innerPart2
            // f3.a_2 receives scale, 1 and the placeable; id 13 passes 0 in the middle position.
            content.t(width, stateC, m10.f_2.a, f3.a_2(scale, 1, placeable))
        }

        13 -> {
            val content = p1 as w0_2
            val stateA = p2 as t0
            val stateB = p3 as r5.a_2
            val scale = content.c0(f3.b_2.b)
            val constraints = stateB.a
            val innerPart2 = scale * 2
            val placeable: k1_2 = stateA.p(r5.b_2.i(0, innerPart2, constraints))
            // Mirrors id 12 on the vertical axis: height shrinks by innerPart2 while width is the
            // child's. Example: a child 48 tall with scale 4 gives height 40.
            val height = placeable.b - innerPart2
            val width = placeable.a
            content.t(width, height, m10.f_2.a, f3.a_2(scale, 0, placeable))
        }

        14 -> {
            val content = p1 as PillState
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            // Same gate as id 0 written with the branches inverted: composer.R runs when O returns
            // false.
            if (!composer.O(target, flags and 19 != 18)) {
                composer.R()
            } else {
                val text = content.text
                val stateColor = (composer.j(ThemeKt.LocalColors) as AppColorScheme).pillBackground
                val stateSpec: q2.f_2 = SpacingPresets.pillShape
                // Builds background first and padding second. q_2.g applies pillBackground with
                // pillShape to o_2.b, and applyPadding then adds Paddings.pill around that result.
                val modifier3 = ModifierExt.applyPadding(androidx.compose.foundation.q_2.g(o_2.b, stateColor, stateSpec), Paddings.pill)
                // Text colour comes from the PillState rather than the theme, while the text style
                // is the theme's pillLabel.
                sa_2.b(text, modifier3, content.textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(ThemeKt.LocalTypography) as AppTypography).pillLabel, composer, 0, 0, 131064)
            }
            Unit
        }

        15 -> {
            val content = p1 as SnackbarData
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            if (composer.O(target, flags and 19 != 18)) ComposeComponents.Snackbar(content, composer, flags and 14)
            else composer.R()
            Unit
        }

        16 -> {
            val content = p1 as DealSection
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            if (composer.O(target, flags and 19 != 18)) {
                // Only WithDeal and NoDeal render. Any other DealSection throws the value j5_2.u
                // returns.
                if (content is WithDeal) {
                    // Each branch opens with X and its own key and closes with p(false), so the
                    // pair stays balanced whichever branch runs.
                    composer.X(910941025)
                    SignUpSuccessKt.DealContent(content, null, composer, flags and 14)
                    composer.p(false)
                } else {
                    // NoDeal is matched by equality, not by type. The throw happens before any X
                    // call, with 910938730 and false passed to j5_2.u.
                    if (content != NoDeal) throw j5_2.u(910938730, composer, false)
                    composer.X(910943637)
                    SignUpSuccessKt.NoDealContent(0, composer)
                    composer.p(false)
                }
            } else composer.R()
            Unit
        }

        17 -> {
            val state = p1 as androidx.compose.foundation.layout.y_2
            val composer = p2 as s_2
            val flags = p3 as Int
            val target = flags and 1
            // p1 is unused, so no bit is derived with composer.f and only the 17 mask is tested.
            // The test is false only when bit 16 is set and bit 1 clear; for example, flags 16
            // gives 16 and takes the composer.R path.
            if (composer.O(target, flags and 17 != 16)) {
                val stateColor: z2_2 = ThemeKt.LocalColors
                val stateC = (composer.j(stateColor) as AppColorScheme).pillTint
                val stateSpec = (composer.j(stateColor) as AppColorScheme).pillIconBackground
                // pillIconBackground passes through w_2 before it reaches DealsPillContent, while
                // pillTint goes in as read.
                val stateWidth = w_2(stateSpec)
                // Every value here is fixed: the gift pill drawable, the "Welcome" label and the
                // theme colours. None of them comes from the arguments.
                val emailColor = DealsPillContent(R.drawable.ic_deals_pill_gift_icon, null, "Welcome", stateC, stateWidth, null)
                // Renders the same DealContent used by id 16 with a WithDeal built on the spot,
                // passing flags 0 since nothing from the caller is forwarded.
                SignUpSuccessKt.DealContent(WithDeal("", emailColor, "50% off any size Blizzard Treat"), null, composer, 0)
            } else composer.R()
            Unit
        }

        18 -> {
            val content = p1 as SnackbarData
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            if (composer.O(target, flags and 19 != 18)) ComposeComponents.Snackbar(content, composer, flags and 14)
            else composer.R()
            Unit
        }

        19 -> {
            val content = p1 as SnackbarData
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            if (composer.O(target, flags and 19 != 18)) ComposeComponents.Snackbar(content, composer, flags and 14)
            else composer.R()
            Unit
        }

        20 -> {
            val content = p1 as SnackbarData
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            if (composer.O(target, flags and 19 != 18)) ComposeComponents.Snackbar(content, composer, flags and 14)
            else composer.R()
            Unit
        }

        21 -> {
            val content = p1 as SnackbarData
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            if (composer.O(target, flags and 19 != 18)) ComposeComponents.Snackbar(content, composer, flags and 14)
            else composer.R()
            Unit
        }

        22 -> {
            val content = p1 as SnackbarData
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            if (composer.O(target, flags and 19 != 18)) ComposeComponents.Snackbar(content, composer, flags and 14)
            else composer.R()
            Unit
        }

        23 -> {
            val content = p1 as SnackbarData
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            if (composer.O(target, flags and 19 != 18)) ComposeComponents.Snackbar(content, composer, flags and 14)
            else composer.R()
            Unit
        }

        24 -> {
            val content = p1 as ScreenState
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            if (composer.O(target, flags and 19 != 18)) {
                // NotScrolled passes only its heading with flags 0, while ScrolledState passes the
                // whole state with flags and 14.
                if (content is NotScrolled) {
                    // Branch keys follow the same X and p(false) pairing as id 16.
                    composer.X(-2066920542)
                    CartRowState.NotScrolledHeader(content.heading, composer, 0)
                    composer.p(false)
                } else {
                    // Any ScreenState that is neither NotScrolled nor ScrolledState throws the
                    // value of j5_2.u before X is reached.
                    if (content !is ScrolledState) throw j5_2.u(210417423, composer, false)
                    composer.X(-2066774966)
                    CartRowState.ScrolledHeader(content, composer, flags and 14)
                    composer.p(false)
                }
            } else composer.R()
            Unit
        }

        25 -> {
            val content = p1 as SnackbarData
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            if (composer.O(target, flags and 19 != 18)) ComposeComponents.Snackbar(content, composer, flags and 14)
            else composer.R()
            Unit
        }

        26 -> {
            val content = p1 as SnackbarData
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            if (composer.O(target, flags and 19 != 18)) {
                val stateColor: z2_2 = ThemeKt.LocalColors
                val stateA = (composer.j(stateColor) as AppColorScheme).snackbarBackground
                val stateB = (composer.j(stateColor) as AppColorScheme).snackbarContent
                val stateC = (composer.j(stateColor) as AppColorScheme).snackbarContent
                // Like id 2, but with 0L in the eighth colour position and 398 as the last
                // argument. Ids 27 and 28 repeat this body exactly.
                b9_2.c(content, null, null, stateA, stateB, stateC, 0L, 0L, composer, flags and 14, 398)
            } else composer.R()
            Unit
        }

        27 -> {
            val content = p1 as SnackbarData
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            if (composer.O(target, flags and 19 != 18)) {
                val stateColor: z2_2 = ThemeKt.LocalColors
                val stateA = (composer.j(stateColor) as AppColorScheme).snackbarBackground
                val stateB = (composer.j(stateColor) as AppColorScheme).snackbarContent
                val stateC = (composer.j(stateColor) as AppColorScheme).snackbarContent
                b9_2.c(content, null, null, stateA, stateB, stateC, 0L, 0L, composer, flags and 14, 398)
            } else composer.R()
            Unit
        }

        28 -> {
            val content = p1 as SnackbarData
            val composer = p2 as s_2
            var flags = p3 as Int
            if (flags and 6 == 0) flags = flags or if (composer.f(content)) 4 else 2
            val target = flags and 1
            if (composer.O(target, flags and 19 != 18)) {
                val stateColor: z2_2 = ThemeKt.LocalColors
                val stateA = (composer.j(stateColor) as AppColorScheme).snackbarBackground
                val stateB = (composer.j(stateColor) as AppColorScheme).snackbarContent
                val stateC = (composer.j(stateColor) as AppColorScheme).snackbarContent
                b9_2.c(content, null, null, stateA, stateB, stateC, 0L, 0L, composer, flags and 14, 398)
            } else composer.R()
            Unit
        }

        else -> {
            val state = p1 as androidx.compose.foundation.layout.y_2
            val composer = p2 as s_2
            val flags = p3 as Int
            // Reached for every id outside 0 to 28. p1 is ignored and the gate uses the 17 mask as
            // in id 17; RandomLoader then gets 0, 1, the composer and null.
            if (composer.O(flags and 1, flags and 17 != 16)) LoaderComponents.RandomLoader(0, 1, composer, null)
            else composer.R()
            Unit
        }
    }
}
