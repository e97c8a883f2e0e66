/*
 * Draws one of two Compose bodies from one InitializedState, chosen by kind: kind 0 draws only
 * state.sheetContent, and any other kind draws the full screen. The screen path first runs
 * MessageState.Effects. It then opens three nested layouts, each with the same composer steps: a
 * box, a column inside it, and a scrolling column inside that. It fills the scrolling column with
 * header, optional banner, summary, details, message, optional notice, optional footer and a
 * bottom spacer. Actions follow it in the outer column, and the hostState element comes last in
 * the box. The scope argument is never read, and changedArg must be an Int or the cast fails.
 */
package app.cart2

import androidx.compose.foundation.layout.h2_2
import theme.AppColors
import theme.Spacing
import theme.ThemeLocals
import cart.MessageCard
import cart.Sections
import app.compose3.Layouts

/** Scaffold content lambdas: [kind] 0 draws the bottom sheet, any other kind the screen body. */
internal class ScaffoldContent(
    private val state: InitializedState,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as h3.s_2
        val changed = changedArg as Int
        when (kind) {
            0 -> {
                // The first argument is the lowest bit of changed; the second is false only when
                // bit 4 is set and bit 0 is clear. For example, changed 16 gives false, while 0
                // and 17 give true. When O returns false, nothing is drawn and R is called
                // instead.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    Sections.SheetContent(state.sheetContent, composer, 0)
                } else {
                    composer.R()
                }
            }
            else -> {
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Runs before any layout call, so it is emitted outside the box.
                    MessageState.Effects(state, composer, 0)
                    val colors = ThemeLocals.colors
                    // The background colour is read through composer.j(colors) and read again the
                    // same way for the scrolling column.
                    val background = (composer.j(colors) as AppColors).background
                    val modifier = w3.o_2.b
                    val shape = androidx.compose.ui.graphics.d0_2.b

                    // Outer box filling the screen
                    val boxModifier = androidx.compose.foundation.q_2.g(modifier, background, shape).h(h2_2.c)
                    val boxPolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.a, false)
                    val boxKey = composer.T
                    // For a 64-bit key, this xors the upper half into the lower half and keeps 32
                    // bits. For example, 0x00000005_00000003 gives 5 xor 3 = 6. The column and
                    // inner column repeat this step with their own keys.
                    val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                    val boxLocals = composer.l()
                    val boxMaterialized = w3.a_2.c(composer, boxModifier)
                    val constructor = t4.h_2.b
                    composer.b0()
                    // Each of the three layouts repeats the same sequence: b0, this S branch, then
                    // five setter calls with its own policy, locals, hash and materialized
                    // modifier.
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = t4.h_2.f
                    h3.j_2.l(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = t4.h_2.e
                    h3.j_2.l(composer, boxLocals, setLocals)
                    val setHash = t4.h_2.g
                    h3.j_2.g(composer, boxHash, setHash)
                    val applyLayout = t4.h_2.h
                    h3.j_2.j(composer, applyLayout)
                    val setModifier = t4.h_2.d
                    h3.j_2.l(composer, boxMaterialized, setModifier)

                    // Column holding the scrolling part and the actions
                    val columnModifier = h2_2.c(modifier, 1.0f)
                    val arrangement = androidx.compose.foundation.layout.g_2.c
                    val alignment = w3.c_2.m
                    val columnPolicy = androidx.compose.foundation.layout.v_2.a(arrangement, alignment, composer, 0)
                    val columnKey = composer.T
                    val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnMaterialized = w3.a_2.c(composer, columnModifier)
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, columnPolicy, setMeasurePolicy)
                    h3.j_2.l(composer, columnLocals, setLocals)
                    // Does with one call the hash and applyLayout steps that the box does through
                    // j_2.g and j_2.j, passing the same setHash and applyLayout values.
                    com.google.protobuf.p0_2.N(columnHash, composer, setHash, composer, applyLayout)
                    h3.j_2.l(composer, columnMaterialized, setModifier)

                    // Scrolling column taking the remaining height
                    val scrollState = state.scrollState
                    val message = state.message
                    val scrollModifier = androidx.compose.foundation.q_2.g(
                        androidx.compose.foundation.q_2.m(modifier, scrollState, true),
                        (composer.j(colors) as AppColors).background,
                        shape
                    )
                    // The weight is the constant 1.0, so this check passes and the error call is
                    // not reached; a weight of zero or below would reach it.
                    if (!(1.0f > 0.0)) {
                        j2.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight is appended after scrolling and background, so it is the last
                    // element of the chain.
                    val weightedModifier = scrollModifier.h(androidx.compose.foundation.layout.k1_2(1.0f, true))
                    val innerPolicy = androidx.compose.foundation.layout.v_2.a(arrangement, alignment, composer, 0)
                    val innerKey = composer.T
                    val innerHash = (innerKey xor (innerKey ushr 32)).toInt()
                    val innerLocals = composer.l()
                    val innerMaterialized = w3.a_2.c(composer, weightedModifier)
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, innerPolicy, setMeasurePolicy)
                    h3.j_2.l(composer, innerLocals, setLocals)
                    com.google.protobuf.p0_2.N(innerHash, composer, setHash, composer, applyLayout)
                    h3.j_2.l(composer, innerMaterialized, setModifier)

                    Sections.Header(state.header, null, composer, 0)
                    val banner = state.banner
                    if (banner == null) {
                        // Both branches pass X a different integer and are followed by the same
                        // p(false), so both paths make the same number of calls; the notice and
                        // footer blocks follow the same pattern.
                        composer.X(-1224617979)
                    } else {
                        composer.X(-1224617978)
                        Sections.Banner(banner, null, composer, 0)
                    }
                    composer.p(false)
                    Sections.Summary(state.summary, null, composer, 0)
                    Sections.Details(state.details, composer, 0)
                    // message must be a ShownMessage or NoMessage; any other value reaches the
                    // throw of what kz.j5_2.u returns.
                    if (message is ShownMessage) {
                        composer.X(1900174179)
                        MessageCard.Content(message.message, composer, 0)
                        composer.p(false)
                    } else {
                        if (message != NoMessage) {
                            throw kz.j5_2.u(1900171620, composer, false)
                        }
                        composer.X(-1223974666)
                        composer.p(false)
                    }
                    val notice = state.notice
                    if (notice == null) {
                        composer.X(-1223909257)
                    } else {
                        composer.X(-1223909256)
                        Sections.Notice(notice, null, 0.0f, composer, 0, 6)
                    }
                    composer.p(false)
                    val footer = state.footer
                    if (footer == null) {
                        composer.X(-1223832904)
                    } else {
                        composer.X(-1223832903)
                        Sections.Footer(footer, null, composer, 0)
                    }
                    composer.p(false)
                    // The spacer is the last child of the scrolling column, after the optional
                    // footer.
                    Layouts.VerticalSpace(Spacing.bottom, null, null, composer, 6, 6)
                    // The three p(true) calls match the three b0 calls in reverse order. Actions
                    // sits between the first and second, and the hostState call between the second
                    // and third.
                    composer.p(true)
                    Sections.Actions(state.actions, null, composer, 0)
                    composer.p(true)
                    // Gets state.hostState, MessageState.snackbar and a modifier built from
                    // w3.c_2.h.
                    e3.r_2.t(
                        state.hostState,
                        androidx.compose.foundation.layout.s_2.a.a(modifier, w3.c_2.h),
                        MessageState.snackbar,
                        composer,
                        384,
                        0
                    )
                    composer.p(true)
                } else {
                    composer.R()
                }
            }
        }
        // Both kinds, and the R paths, end here with Unit.
        return Unit
    }
}
