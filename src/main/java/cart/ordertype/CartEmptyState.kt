/*
 * Draws one order-type row for the cart as a Compose function object. Kind 0 emits a row node
 * holding an icon from event.iconRes, a weighted column with the uppercased title above the
 * subtitle, and a trailing slot. That slot is a checkmark when event.isSelected and a fixed spacer
 * otherwise. Any other kind calls CartEmptyState again with the same event. Each layout node is
 * set up through the same ordered chain of measure policy, locals, compound key, attach callback
 * and modifier.
 */
package cart.ordertype

import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.k1_2
import com.google.protobuf.p0_2
import com.selnonex.dairyqueen.production.R
import theme.LocalThemeVariant
import theme.Space0Point5
import theme.Space1
import theme.Space2
import theme.Space3
import theme.ThemeVariant
import app.compose2.m5_2
import app.compose2.sa_2
import h3.s_2
import app.compose3.SizedSpacer
import app.ui2.themeColors
import app.ui2.themeTypography
import app.ui2.tokenPadding
import app.ui2.tokenSpacing
import app.ui.deals.iconPainter

class CartEmptyStateLambda : Function2<Any?, Any?, Any?> {

    /**
     * Zero selects the row body in invoke; every other value takes the re-entry branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    val event: CartEvent

    constructor(event: CartEvent) {
        kind = 0
        this.event = event
    }

    // Recomposition variant that calls CartEmptyState again; the int only selects this overload.
    constructor(event: CartEvent, restart: Int) {
        kind = 1
        this.event = event
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val event = this.event
        when (kind) {
            0 -> {
                val composer = p1 as s_2
                val changed = p2 as Int
                // The second argument is false only when the low two bits of changed equal 2; a
                // false result sends control to composer.R() instead of drawing the row.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val rowPadding = Space3
                    val modifier = w3.o_2.b
                    val rowModifier = tokenPadding(modifier, vertical = rowPadding)
                    val defaultArrangement = androidx.compose.foundation.layout.g_2.a
                    val rowPolicy = b2_2.a(tokenSpacing(Space2), w3.c_2.k, composer, 54)
                    val rowKeyHash = composer.T
                    // Folds the 64-bit key into an Int by xoring its high and low halves, so
                    // 0x1_0000_0002 becomes 3.
                    val rowCompoundKey = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                    val rowLocals = composer.l()
                    val rowMaterialized = w3.a_2.c(composer, rowModifier)
                    val nodeFactory = t4.h_2.b
                    // The node is opened before its properties are applied, and the column below
                    // repeats this sequence in the same order.
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = t4.h_2.f
                    h3.j_2.l(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = t4.h_2.e
                    h3.j_2.l(composer, rowLocals, setLocals)
                    val setCompoundKey = t4.h_2.g
                    h3.j_2.g(composer, rowCompoundKey, setCompoundKey)
                    val onAttach = t4.h_2.h
                    h3.j_2.j(composer, onAttach)
                    val setModifier = t4.h_2.d
                    h3.j_2.l(composer, rowMaterialized, setModifier)

                    val painter = iconPainter(event.iconRes, 0, composer)
                    val tint = themeColors(composer).primaryText
                    val iconModifier = h2_2.m(modifier, 24)
                    val painterStable = f4.a_2.`$stable`
                    m5_2.b(painter, null, iconModifier, tint, composer, painterStable or 0x1b0, 0)

                    // The weight handed to k1_2 must be greater than zero; 1.0f passes, so the
                    // error call is reached only if this constant is changed to zero or less.
                    if (!(1.0f > 0.0)) {
                        j2.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = k1_2(1.0f, true)
                    val columnPolicy = androidx.compose.foundation.layout.v_2.a(
                        androidx.compose.foundation.layout.g_2.c,
                        w3.c_2.m,
                        composer,
                        0
                    )
                    val columnKeyHash = composer.T
                    val columnCompoundKey = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnMaterialized = w3.a_2.c(composer, weightModifier)
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, columnPolicy, setMeasurePolicy)
                    h3.j_2.l(composer, columnLocals, setLocals)
                    // This single call takes the compound key, setCompoundKey and onAttach,
                    // covering the two steps the row handles with separate h3.j_2 calls.
                    p0_2.N(columnCompoundKey, composer, setCompoundKey, composer, onAttach)
                    h3.j_2.l(composer, columnMaterialized, setModifier)

                    // Uppercases the title before display, so "Pickup" is shown as "PICKUP".
                    val title = event.title.uppercase()
                    val variantLocal = LocalThemeVariant
                    val variant = composer.j(variantLocal)
                    val rebrand = ThemeVariant.Rebrand
                    // Both title branches pass their own constant to composer.X and meet at
                    // composer.p(false), so the calls stay balanced whichever branch runs.
                    val titleStyle = if (variant == rebrand) {
                        composer.X(-787543997)
                        themeTypography(composer).titleRebrand
                    } else {
                        composer.X(-787543002)
                        themeTypography(composer).titleStandard
                    }
                    composer.p(false)
                    sa_2.b(
                        title, null, themeColors(composer).primaryText, 0L, null, null, null, 0L, null, 0L, 0, false,
                        0, 0, titleStyle, composer, 0, 0, 131066
                    )
                    SizedSpacer(Space0Point5, null, null, composer, 6, 6)

                    val subtitle = event.subtitle
                    // The variant is read again from LocalThemeVariant instead of reusing variant,
                    // and the same Rebrand test picks the subtitle style.
                    val subtitleStyle = if (composer.j(variantLocal) == rebrand) {
                        composer.X(-787532571)
                        themeTypography(composer).subtitleRebrand
                    } else {
                        composer.X(-787531515)
                        themeTypography(composer).subtitleStandard
                    }
                    composer.p(false)
                    sa_2.b(
                        subtitle, null, themeColors(composer).secondaryText, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, subtitleStyle, composer, 0, 0, 131066
                    )
                    // Pairs with the column's composer.b0 call; the composer.p(true) after the
                    // trailing slot pairs with the row's.
                    composer.p(true)

                    // The unselected branch still emits a spacer, so the trailing slot is filled
                    // in both cases.
                    if (event.isSelected) {
                        composer.X(-697468596)
                        m5_2.b(
                            iconPainter(R.drawable.ic_checkmark, 0, composer), null, null,
                            themeColors(composer).primaryText, composer, painterStable or 0x30, 4
                        )
                        composer.p(false)
                    } else {
                        composer.X(-697200291)
                        SizedSpacer(null, Space1, null, composer, 48, 5)
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                val composer = p1 as s_2
                // Re-enters CartEmptyState with the stored event and the flags from h3.j_2.o(1).
                CartEmptyState(event, composer, h3.j_2.o(1))
                return Unit
            }
        }
    }
}
