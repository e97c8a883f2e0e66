/*
 * Supplies three composable bodies for the checkout screen as one Function3, picked by kind: a
 * bottom sheet, a message host, or the full screen. Each body casts its arguments to a layout
 * scope, the composer and an int flag word. It emits content only when composer.O accepts those
 * flags, and otherwise calls composer.R. The full-screen body emits the contact and sign-in
 * content, then a column holding a weighted content box and a surface-colored bar, then the
 * overlay, all read from owner.
 */
package app.checkout3

import androidx.compose.foundation.layout.h2_2
import common.OverlayComponents
import app.compose2.i9_2
import app.compose2.s8_2
import kotlin.jvm.functions.Function3
import theme.AppColorScheme
import theme.AppTheme
import app.ui.deals.MenuComponents

/**
 * kind is fixed at construction; 0 and 1 pick the sheet and message bodies, and any other value,
 * negatives included, picks the full screen.
 */
class ComposableLambda(val owner: CheckoutScreenViewState, val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (kind) {
            0 -> {
                val column = arg1 as androidx.compose.foundation.layout.y_2
                val composer = arg2 as h3.s_2
                val flags = arg3 as Int
                // Infix and binds tighter than !=, so this tests (flags and 17) != 16. Flags 16
                // give false for the second argument, while 17 or 0 give true.
                if (composer.O(flags and 1, flags and 17 != 16)) {
                    MenuComponents.SheetContent(owner.bottomSheet, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            1 -> {
                val container = arg1 as s8_2
                val composer = arg2 as h3.s_2
                val flags = arg3 as Int
                if (composer.O(flags and 1, flags and 17 != 16)) {
                    val modifier = androidx.compose.foundation.layout.c_2.o(w3.o_2.b)
                    // Shows owner.messages.hostState with CheckoutScreens.CHECKOUT_LAMBDA, using a
                    // modifier that c_2.o builds from the empty modifier companion.
                    e3.r_2.t(owner.messages.hostState, modifier, CheckoutScreens.CHECKOUT_LAMBDA, composer, 384, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                val padding = arg1 as androidx.compose.foundation.layout.t1_2
                val composer = arg2 as h3.s_2
                val flags = arg3 as Int
                var bitmask = flags
                // Bits masked by 6 are filled in only when both are clear: composer.f(padding)
                // adds 4 when true and 2 when false. For flags 0 and a true result, bitmask is 4,
                // and 4 and 19 is 0, not 18, so content is emitted.
                if ((flags and 6) == 0) {
                    bitmask = flags or if (composer.f(padding)) 4 else 2
                }
                if (composer.O(bitmask and 1, (bitmask and 19) != 18)) {
                    // Emitted before the column, so this content comes first in the body.
                    CheckoutScreens.ContactAndSignIn(owner, composer, 0)
                    val modifierCompanion = w3.o_2.b
                    val padded = androidx.compose.foundation.layout.c_2.t(modifierCompanion, padding)
                    val colorsLocal = AppTheme.LocalColors
                    // The padded modifier gets the background color of the AppColorScheme that
                    // composer.j returns for AppTheme.LocalColors.
                    val modifier = androidx.compose.foundation.q_2.g(
                        padded,
                        (composer.j(colorsLocal) as AppColorScheme).background,
                        androidx.compose.ui.graphics.d0_2.b
                    )

                    // Column node
                    val columnPolicy = androidx.compose.foundation.layout.v_2.a(
                        androidx.compose.foundation.layout.g_2.c,
                        w3.c_2.m,
                        composer,
                        0
                    )
                    val columnKey = composer.T
                    // Folds the 64-bit key into an int by xoring its high half into its low half.
                    // For 0x1_00000002 this gives 0x1_00000003, which toInt truncates to 3.
                    val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnModifier = w3.a_2.c(composer, modifier)
                    val factory = t4.h_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = t4.h_2.f
                    // The column node is set up in a fixed order through the t4.h_2 setters:
                    // measure policy, locals, hash, the applyHash step, then the materialized
                    // modifier. The box below repeats this order.
                    h3.j_2.l(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = t4.h_2.e
                    h3.j_2.l(composer, columnLocals, setLocals)
                    val setHash = t4.h_2.g
                    h3.j_2.g(composer, columnHash, setHash)
                    val applyHash = t4.h_2.h
                    h3.j_2.j(composer, applyHash)
                    val setModifier = t4.h_2.d
                    h3.j_2.l(composer, columnModifier, setModifier)

                    if (!(1.0f > 0.0)) {
                        j2.a_2.a("invalid weight; must be greater than zero")
                    }

                    // Weighted box holding the scrollable content
                    val boxModifier = androidx.compose.foundation.layout.k1_2(1.0f, true).h(h2_2.c)
                    val boxPolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.a, false)
                    val boxKey = composer.T
                    val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                    val boxLocals = composer.l()
                    val materializedBox = w3.a_2.c(composer, boxModifier)
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, boxPolicy, setMeasurePolicy)
                    h3.j_2.l(composer, boxLocals, setLocals)
                    // Takes the box hash together with both setHash and applyHash, whereas the
                    // column used two separate h3.j_2 calls for those steps.
                    com.google.protobuf.p0_2.N(boxHash, composer, setHash, composer, applyHash)
                    h3.j_2.l(composer, materializedBox, setModifier)
                    CheckoutScreens.CheckoutContent(
                        owner,
                        androidx.compose.foundation.q_2.m(modifierCompanion, androidx.compose.foundation.q_2.l(composer), true),
                        composer,
                        0
                    )
                    // This is the first of two composer.p(true) calls and follows CheckoutContent
                    // directly. The second follows the i9_2 bar, so their order mirrors the box
                    // set-up nested inside the column set-up.
                    composer.p(true)

                    // The bar uses the surface color of the same scheme. Its content is
                    // ComposableContentLambda with kind 2, wrapped by p3.k_2.c under a fixed
                    // integer key.
                    i9_2.a(
                        null,
                        null,
                        (composer.j(colorsLocal) as AppColorScheme).surface,
                        0L,
                        0.0f,
                        4,
                        null,
                        p3.k_2.c(806244543, ComposableContentLambda(owner, 2), composer),
                        composer,
                        12779520,
                        91
                    )
                    composer.p(true)
                    // Runs after both composer.p calls, so the overlay for owner.overlayState
                    // follows the whole column.
                    OverlayComponents.Overlay(owner.overlayState, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
