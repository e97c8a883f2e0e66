/*
 * Renders a restaurant summary card through the composer passed as the second argument, with id
 * choosing between the whole card body and the label of its button. The body lays out a row whose
 * only child is a column holding an optional label, the uppercased name, a spacer, the address
 * block, an optional spacer and note, and then a text button that calls onButtonClick. The
 * button's content is another RestaurantCardContent built from the same state with id 0, so the
 * two branches of invoke cooperate on one card. Every text is uppercased with Locale.ROOT and
 * styled from the theme's typography and color locals.
 */
package app.restaurant

import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.foundation.layout.r2_2
import com.google.protobuf.p0_2
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardComponents
import theme.CardBottomPadding
import theme.CardPadding
import theme.DqColorScheme
import theme.DqThemeKt
import theme.DqTypography2
import theme.ItemSpacing
import app.compose2.sa_2
import java.util.Locale
import app.compose3.Spacers
import app.ui2.SpacingModifiers

/**
 * Composable content of a restaurant summary card: [id] 0 renders the label of the text button, any other
 * value renders the body of the card.
 */
class RestaurantCardContent(val state: RestaurantSummaryState, val id: Int) : (Any?, Any?, Any?) -> Any {

    /**
     * scope is never read; composerValue must be an h3.s_2 and changedValue an Int, or the casts
     * throw ClassCastException. The result is always Unit.
     */
    override fun invoke(scope: Any?, composerValue: Any?, changedValue: Any?): Any {
        when (id) {
            0 -> {
                val composer = composerValue as h3.s_2
                val changed = changedValue as Int
                // The second argument compares bits 0 and 4 of changed with the pattern 16:
                // changed = 16 gives 16 and so false, while 0 or 17 give true. When O returns
                // false this branch calls R and draws no text.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Locale.ROOT makes the uppercasing identical on every device locale, so "view
                    // details" becomes "VIEW DETAILS" even where the default locale has special
                    // casing rules.
                    val text = state.buttonText.uppercase(Locale.ROOT)
                    val style = (composer.j(DqThemeKt.LocalDqTypography) as DqTypography2).button
                    sa_2.b(text, null, (composer.j(DqThemeKt.LocalDqColorScheme) as DqColorScheme).accent, 0L, null,
                        null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
                } else {
                    composer.R()
                }
            }
            else -> {
                val summary = state
                val label = summary.label
                val composer = composerValue as h3.s_2
                val changed = changedValue as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val padding = CardPadding
                    val bottomPadding = CardBottomPadding
                    val base = w3.o_2.b
                    // Start, top and end use CardPadding while the bottom uses CardBottomPadding;
                    // the padded modifier then goes to h2_2.d with 1.0f.
                    val rowModifier = h2_2.d(SpacingModifiers.padding(base, padding, padding, padding, bottomPadding), 1.0f)
                    val rowPolicy = b2_2.a(androidx.compose.foundation.layout.g_2.a, w3.c_2.j, composer, 0)
                    val rowKey = composer.T
                    // Folds the 64-bit key into an Int by xoring its high half into its low half:
                    // a key of 0x100000002 xors in 1 to give 0x100000003, and toInt keeps 3.
                    val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                    val rowLocals = composer.l()
                    val rowNodeModifier = w3.a_2.c(composer, rowModifier)
                    val factory = t4.h_2.b
                    // k receives the factory only when S is set, otherwise l0 is called; the five
                    // update calls that follow run in the same order for the row here and for the
                    // column below, reusing the same update values.
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    val policyUpdate = t4.h_2.f
                    h3.j_2.l(composer, rowPolicy, policyUpdate)
                    val localsUpdate = t4.h_2.e
                    h3.j_2.l(composer, rowLocals, localsUpdate)
                    val hashUpdate = t4.h_2.g
                    h3.j_2.g(composer, rowHash, hashUpdate)
                    val attachUpdate = t4.h_2.h
                    h3.j_2.j(composer, attachUpdate)
                    val modifierUpdate = t4.h_2.d
                    h3.j_2.l(composer, rowNodeModifier, modifierUpdate)
                    // The weight handed to k1_2 on the next line must be greater than zero; this
                    // check states that rule before the column uses the weight as its modifier.
                    if (!(1.0f > 0.0)) {
                        j2.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = k1_2(1.0f, true)
                    val columnPolicy = androidx.compose.foundation.layout.v_2.a(
                        androidx.compose.foundation.layout.g_2.c, w3.c_2.m, composer, 0)
                    val columnKey = composer.T
                    val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnNodeModifier = w3.a_2.c(composer, weight)
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, columnPolicy, policyUpdate)
                    h3.j_2.l(composer, columnLocals, localsUpdate)
                    // For the column, one p0_2.N call takes the hash and attach updates that the
                    // row applied through separate h3.j_2.g and h3.j_2.j calls, with the same
                    // hashUpdate and attachUpdate values.
                    p0_2.N(columnHash, composer, hashUpdate, composer, attachUpdate)
                    h3.j_2.l(composer, columnNodeModifier, modifierUpdate)
                    val note = summary.note
                    if (label != null) {
                        // Each X call takes a different integer for the present and absent case,
                        // and the p(false) at 169 follows either branch, so both paths make the
                        // same number of calls; the absent case uses -1548187849 here and again at
                        // 184.
                        composer.X(-1544594298)
                        val labelText = label.uppercase(Locale.ROOT)
                        sa_2.b(labelText, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(DqThemeKt.LocalDqTypography) as DqTypography2).label, composer, 0, 0, 131070)
                    } else {
                        composer.X(-1548187849)
                    }
                    composer.p(false)
                    val nameText = summary.name.uppercase(Locale.ROOT)
                    val nameStyle = (composer.j(DqThemeKt.LocalDqTypography) as DqTypography2).label
                    sa_2.b(nameText, null, (composer.j(DqThemeKt.LocalDqColorScheme) as DqColorScheme).title, 0L, null,
                        null, null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 131066)
                    // ItemSpacing is read once and reused for both spacers and the note's padding,
                    // so one theme value sets all three gaps.
                    val spacing = ItemSpacing
                    Spacers.spacer(spacing, null, null, composer, 6, 6)
                    RestaurantCardComponents.address(summary.address, summary.cityStateProvince, summary.restaurantType,
                        null, composer, 0, 8)
                    if (note != null) {
                        composer.X(-1543927147)
                        Spacers.spacer(spacing, null, null, composer, 6, 6)
                        RestaurantCardComponents.note(note,
                            SpacingModifiers.paddingDefaults(base, spacing, null, null, null, 14), composer, 48)
                    } else {
                        composer.X(-1548187849)
                    }
                    composer.p(false)
                    // This p(true) follows the column's b0 at 150 and the one at 190 follows the
                    // row's b0 at 124, closing them in reverse order of opening.
                    composer.p(true)
                    // The button's content is a new RestaurantCardContent with the same summary
                    // and id 0, which runs the first branch to draw buttonText; the key 1909634500
                    // is passed with it to p3.k_2.c.
                    e3.r_2.y(summary.onButtonClick, r2_2(w3.c_2.k), false, null, null, null,
                        p3.k_2.c(1909634500, RestaurantCardContent(summary, 0), composer), composer, 805306368, 508)
                    composer.p(true)
                } else {
                    composer.R()
                }
            }
        }
        return Unit
    }
}
