/*
 * Draws one of eleven numbered pieces of button or label content, or a default, inside a
 * composition, chosen by variant each time the object is invoked with a scope, a composer and
 * change flags. Every case except case 0 runs only when composer.O returns true and otherwise just
 * calls R. Text styles come from the composer through SpacingLocal, or LegacyTypographyLocal in
 * case 10, and colours through ShapesLocal, then label, often upper-cased, goes to sa_2.b. Cases
 * 1, 2 and 5 first open a layout node with one fixed call sequence and close it with p(true).
 * Cases 1, 2, 4, 5 and the default also draw an icon from a drawable resource.
 */
package app.compose.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.k1_2

import com.selnonex.dairyqueen.production.R

import components.HorizontalSpacer

import d5.u0_2

import theme.DqColorScheme
import designsystem.DqTypography
import theme.LegacyTypography
import designsystem.LegacyTypographyLocal
import theme.ShapesLocal
import theme.Space0
import theme.Space0Point5
import theme.Space1
import theme.Space2
import designsystem.SpaceGap
import designsystem.SpaceInset
import theme.SpacingLocal

import app.compose2.m5_2
import app.compose2.sa_2

import java.util.Locale

import kotlin.Unit
import kotlin.jvm.functions.Function3

import app.ui2.ModifierExt

import app.ui.deals.t8_2

/**
 * Button and label content lambdas; [variant] selects which content is drawn for [label].
 */
class ActionButtonContent(
    val label: String?,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Casts the three arguments to AnimatedVisibilityScope or e2_2, h3.s_2 and Int, so a value of another type fails
     * with ClassCastException. Every variant except 0 reads label with !!, so a null label throws
     * NullPointerException there. Only variant 0 accepts null.
     */
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ) {
        // Any variant outside 0 to 10, including negative values, falls to the else branch and
        // draws the share icon with label.
        when (variant) {
            0 -> {
                // Only case 0 expects an AnimatedVisibilityScope, and every other case casts scope
                // to e2_2, so an instance must be invoked from a scope that matches its variant.
                scope as AnimatedVisibilityScope
                composer as h3.s_2
                changed as Int
                val text = label
                // A null label still calls X and then p(false), only with a key one lower than the
                // non-null branch's key, so both branches pair X with p and the null branch draws
                // nothing.
                if (text == null) {
                    composer.X(-1734015363)
                    composer.p(false)
                } else {
                    composer.X(-1734015362)
                    // Upper-casing with Locale.ROOT gives the same result on every device:
                    // "istanbul" becomes "ISTANBUL" even when the device language is Turkish.
                    val upperText = text.uppercase(Locale.ROOT)
                    val style = (composer.j(SpacingLocal) as DqTypography).badgeText
                    val vertical = Space0Point5
                    val horizontal = Space2
                    // The badge text gets Space2 horizontal and Space0Point5 vertical padding and
                    // badgeText style, and it passes no colour (0L).
                    sa_2.b(
                        upperText,
                        ModifierExt.paddingSymmetric(w3.o_2.b, horizontal, vertical),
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
                        style,
                        composer,
                        0,
                        0,
                        131068
                    )
                    composer.p(false)
                }
            }

            1 -> {
                scope as e2_2
                composer as h3.s_2
                val flags = changed as Int
                // The first argument is the lowest flag bit, and the second is false only when
                // bits 0x10 and 0x01 are 16 and 0: flags 16 gives 16 and 0x11 = 16, so false, and
                // flags 17 gives 17, so true. When O returns false, only R runs and nothing is
                // drawn.
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    val emptyModifier = w3.o_2.b
                    val fillWidth = h2_2.d(emptyModifier, 1.0f)
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.a, false)
                    // Box layout node
                    val keyHash = composer.T
                    // Folds the 64-bit T into an Int by XOR-ing its high half into its low half: T
                    // = 0x0000000100000002 gives T ushr 32 = 1, the XOR gives 0x0000000100000003,
                    // and toInt keeps the low 32 bits, 3.
                    val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = w3.a_2.c(composer, fillWidth)
                    val factory = t4.h_2.b
                    // After b0, exactly one of k(factory) or l0 runs, chosen by S, and then the
                    // five h3.j_2 calls follow. The node opened here stays open until p(true) at
                    // the end of this case, so every child drawn in between belongs to it.
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    // Each h3.j_2 call pairs one value with a different t4.h_2 member:
                    // measurePolicy with f, localMap with e, compositeKey with g, nothing with h,
                    // and the modifier built from fillWidth with d.
                    h3.j_2.l(composer, measurePolicy, t4.h_2.f)
                    h3.j_2.l(composer, localMap, t4.h_2.e)
                    h3.j_2.g(composer, compositeKey, t4.h_2.g)
                    h3.j_2.j(composer, t4.h_2.h)
                    h3.j_2.l(composer, materialized, t4.h_2.d)
                    val painter = t8_2.d(R.drawable.img_facebook, 0, composer)
                    val iconAlignment = w3.c_2.d
                    val boxScope = androidx.compose.foundation.layout.s_2.a
                    // The icon and the text that follows are both placed through boxScope.a, the
                    // icon with alignment w3.c_2.d and the text with w3.c_2.e, so they are
                    // children of the same node with different alignments.
                    m5_2.b(
                        painter,
                        null,
                        boxScope.a(emptyModifier, iconAlignment),
                        0L,
                        composer,
                        f4.a_2.`$stable` or 0x30,
                        8
                    )
                    // The value read with SpacingLocal is cast to DqTypography, and the one read
                    // with ShapesLocal to DqColorScheme. Any other type throws ClassCastException.
                    val style = (composer.j(SpacingLocal) as DqTypography).buttonText
                    val color = (composer.j(ShapesLocal) as DqColorScheme).accent
                    val textModifier = boxScope.a(emptyModifier, w3.c_2.e)
                    sa_2.b(
                        label!!,
                        textModifier,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        0,
                        384,
                        126968
                    )
                    // Closes the node opened by b0 above, after both children have been emitted.
                    composer.p(true)
                } else {
                    composer.R()
                }
            }

            // Builds the same node as case 1, but draws the image through
            // androidx.compose.foundation.q_2.c instead of m5_2.b and colours the text with
            // content instead of accent.
            2 -> {
                scope as e2_2
                composer as h3.s_2
                val flags = changed as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    val emptyModifier = w3.o_2.b
                    val fillWidth = h2_2.d(emptyModifier, 1.0f)
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.a, false)
                    // Box layout node
                    val keyHash = composer.T
                    val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = w3.a_2.c(composer, fillWidth)
                    val factory = t4.h_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, measurePolicy, t4.h_2.f)
                    h3.j_2.l(composer, localMap, t4.h_2.e)
                    h3.j_2.g(composer, compositeKey, t4.h_2.g)
                    h3.j_2.j(composer, t4.h_2.h)
                    h3.j_2.l(composer, materialized, t4.h_2.d)
                    val painter = t8_2.d(R.drawable.img_google, 0, composer)
                    val iconAlignment = w3.c_2.d
                    val boxScope = androidx.compose.foundation.layout.s_2.a
                    // This call takes ten arguments ending in the mask 120, unlike the
                    // seven-argument m5_2.b call in case 1, and it passes no tint colour.
                    androidx.compose.foundation.q_2.c(
                        painter,
                        null,
                        boxScope.a(emptyModifier, iconAlignment),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        f4.a_2.`$stable` or 0x30,
                        120
                    )
                    val style = (composer.j(SpacingLocal) as DqTypography).buttonText
                    val color = (composer.j(ShapesLocal) as DqColorScheme).content
                    val textModifier = boxScope.a(emptyModifier, w3.c_2.e)
                    sa_2.b(
                        label!!,
                        textModifier,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        0,
                        384,
                        126968
                    )
                    composer.p(true)
                } else {
                    composer.R()
                }
            }

            // Opens no layout node, so the drawing branch calls no p. Cases 3 and 7 pass the same
            // arguments except the colour, which is accent here and content in case 7.
            3 -> {
                scope as e2_2
                composer as h3.s_2
                val flags = changed as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    // Padding is Space0 on every side, and the label is upper-cased with
                    // Locale.ROOT before drawing.
                    val mod = ModifierExt.paddingAll(w3.o_2.b, Space0)
                    val color = (composer.j(ShapesLocal) as DqColorScheme).accent
                    val text = label!!.uppercase(Locale.ROOT)
                    val style = (composer.j(SpacingLocal) as DqTypography).buttonText
                    sa_2.b(
                        text,
                        mod,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        p5.k_2(3),
                        0L,
                        2,
                        false,
                        1,
                        0,
                        style,
                        composer,
                        48,
                        24960,
                        109560
                    )
                } else {
                    composer.R()
                }
            }

            4 -> {
                scope as e2_2
                composer as h3.s_2
                var flags = changed as Int
                // When bits 2 and 4 (mask 6) are both clear, f(scope) adds 4 if it returns true
                // and 2 otherwise. With flags 0 and f true, flags becomes 4, and 4 and 0x13 = 0,
                // which is not 18, so O gets true. Flags 18 keeps its bits (18 and 6 = 2) and
                // gives 18 and 0x13 = 18, so O gets false.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.f(scope)) 4 else 2
                }
                if (composer.O(flags and 1, (flags and 0x13) != 18)) {
                    // The search icon is tinted with iconMuted, followed by a Space1 spacer and
                    // then the label in textMuted.
                    val painter = t8_2.d(R.drawable.ic_search, 0, composer)
                    val colorsLocal = ShapesLocal
                    m5_2.b(
                        painter,
                        null,
                        null,
                        (composer.j(colorsLocal) as DqColorScheme).iconMuted,
                        composer,
                        f4.a_2.`$stable` or 0x30,
                        4
                    )
                    HorizontalSpacer(null, Space1, null, composer, 48, 5)
                    // Only the label gets a modifier from scope.a(1.0f, true), and the icon and
                    // spacer are passed none.
                    val weighted = scope.a(1.0f, true)
                    val style = (composer.j(SpacingLocal) as DqTypography).searchText
                    val color = (composer.j(colorsLocal) as DqColorScheme).textMuted
                    val align = p5.k_2(5)
                    sa_2.b(
                        label!!,
                        weighted,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        align,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        style,
                        composer,
                        0,
                        24960,
                        109560
                    )
                } else {
                    composer.R()
                }
            }

            // Builds a node with rowModifier and the measure policy from b2_2.a. It then draws the
            // upper-cased label, a Space1 spacer and the carrot icon in that order, and closes the
            // node with p(true).
            5 -> {
                scope as e2_2
                composer as h3.s_2
                val flags = changed as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    val horizontalArrangement = androidx.compose.foundation.layout.g_2.g
                    val rowModifier = h2_2.g(h2_2.d(w3.o_2.b, 1.0f), 64f, 0.0f, 2)
                    val measurePolicy = b2_2.a(horizontalArrangement, w3.c_2.k, composer, 54)
                    // Row layout node
                    val keyHash = composer.T
                    val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = w3.a_2.c(composer, rowModifier)
                    val factory = t4.h_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, measurePolicy, t4.h_2.f)
                    h3.j_2.l(composer, localMap, t4.h_2.e)
                    h3.j_2.g(composer, compositeKey, t4.h_2.g)
                    h3.j_2.j(composer, t4.h_2.h)
                    h3.j_2.l(composer, materialized, t4.h_2.d)
                    val text = label!!.uppercase(Locale.ROOT)
                    val colorsLocal = ShapesLocal
                    val color = (composer.j(colorsLocal) as DqColorScheme).content
                    val style = (composer.j(SpacingLocal) as DqTypography).rowButtonText
                    // The weight must be positive
                    if (!(1.0f > 0.0)) {
                        j2.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The text takes k1_2(1.0f, true) as its modifier and rowButtonText style in
                    // the content colour.
                    sa_2.b(
                        text,
                        k1_2(1.0f, true),
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        style,
                        composer,
                        0,
                        24960,
                        110584
                    )
                    HorizontalSpacer(null, Space1, null, composer, 48, 5)
                    // The icon is tinted with the same content colour as the text, read again
                    // through the same local.
                    m5_2.b(
                        t8_2.d(R.drawable.ic_carrot_right, 0, composer),
                        null,
                        null,
                        (composer.j(colorsLocal) as DqColorScheme).content,
                        composer,
                        f4.a_2.`$stable` or 0x30,
                        4
                    )
                    composer.p(true)
                } else {
                    composer.R()
                }
            }

            // The colour is merged into the style through u0_2.a, so sa_2.b receives no modifier
            // and 0L as its own colour.
            6 -> {
                scope as e2_2
                composer as h3.s_2
                val flags = changed as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    val text = label!!.uppercase(Locale.ROOT)
                    val style = u0_2.a(
                        (composer.j(SpacingLocal) as DqTypography).buttonText,
                        (composer.j(ShapesLocal) as DqColorScheme).content,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        16777214,
                    )
                    sa_2.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        p5.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        0,
                        0,
                        130046
                    )
                } else {
                    composer.R()
                }
            }

            // Same as case 3 except the text colour, which is content here.
            7 -> {
                scope as e2_2
                composer as h3.s_2
                val flags = changed as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    val mod = ModifierExt.paddingAll(w3.o_2.b, Space0)
                    val color = (composer.j(ShapesLocal) as DqColorScheme).content
                    val text = label!!.uppercase(Locale.ROOT)
                    val style = (composer.j(SpacingLocal) as DqTypography).buttonText
                    sa_2.b(
                        text,
                        mod,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        p5.k_2(3),
                        0L,
                        2,
                        false,
                        1,
                        0,
                        style,
                        composer,
                        48,
                        24960,
                        109560
                    )
                } else {
                    composer.R()
                }
            }

            // The label is not upper-cased. It gets Space0 horizontal and Space1 vertical padding,
            // smallButtonText style and the content colour.
            8 -> {
                scope as e2_2
                composer as h3.s_2
                val flags = changed as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    val horizontal = Space0
                    val vertical = Space1
                    val mod = ModifierExt.paddingSymmetric(w3.o_2.b, horizontal, vertical)
                    val color = (composer.j(ShapesLocal) as DqColorScheme).content
                    val style = (composer.j(SpacingLocal) as DqTypography).smallButtonText
                    val align = p5.k_2(3)
                    sa_2.b(
                        label!!,
                        mod,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        align,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        style,
                        composer,
                        48,
                        24960,
                        109560
                    )
                } else {
                    composer.R()
                }
            }

            // Same as case 8 except that it uses the accent colour and smallAccentButtonText
            // style.
            9 -> {
                scope as e2_2
                composer as h3.s_2
                val flags = changed as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    val horizontal = Space0
                    val vertical = Space1
                    val mod = ModifierExt.paddingSymmetric(w3.o_2.b, horizontal, vertical)
                    val color = (composer.j(ShapesLocal) as DqColorScheme).accent
                    val style = (composer.j(SpacingLocal) as DqTypography).smallAccentButtonText
                    val align = p5.k_2(3)
                    sa_2.b(
                        label!!,
                        mod,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        align,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        style,
                        composer,
                        48,
                        24960,
                        109560
                    )
                } else {
                    composer.R()
                }
            }

            10 -> {
                scope as e2_2
                composer as h3.s_2
                val flags = changed as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    // Upper-cases with the first locale in the current locale list, unlike the
                    // other cases, which use Locale.ROOT. Under Turkish, "istanbul" becomes
                    // "İSTANBUL" here, not "ISTANBUL".
                    val locale = androidx.compose.ui.text.intl.LocaleList.current[0].platformLocale
                    val text = label!!.uppercase(locale)
                    // Only this case reads its style through LegacyTypographyLocal, which is cast
                    // to LegacyTypography, and it passes no modifier.
                    val style = (composer.j(LegacyTypographyLocal) as LegacyTypography).materialDialogButton
                    sa_2.b(
                        text,
                        null,
                        (composer.j(ShapesLocal) as DqColorScheme).content,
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
                        style,
                        composer,
                        0,
                        0,
                        131066
                    )
                } else {
                    composer.R()
                }
            }

            else -> {
                scope as e2_2
                composer as h3.s_2
                val flags = changed as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    // The share icon and the text both use the accent colour.
                    val painter = t8_2.d(R.drawable.ic_share, 0, composer)
                    val colorsLocal = ShapesLocal
                    m5_2.b(
                        painter,
                        null,
                        null,
                        (composer.j(colorsLocal) as DqColorScheme).accent,
                        composer,
                        f4.a_2.`$stable` or 0x30,
                        4
                    )
                    // Uses the SpaceGap spacer, not the Space1 used in cases 4 and 5.
                    HorizontalSpacer(null, SpaceGap, null, composer, 48, 5)
                    val start = SpaceInset
                    // Only the start edge is padded, with SpaceInset, and the other three edges
                    // are passed as null.
                    val mod = ModifierExt.paddingEdges(w3.o_2.b, start, null, null, null, 14)
                    val text = label!!.uppercase(Locale.ROOT)
                    val style = (composer.j(SpacingLocal) as DqTypography).buttonText
                    sa_2.b(
                        text,
                        mod,
                        (composer.j(colorsLocal) as DqColorScheme).accent,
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
                        style,
                        composer,
                        48,
                        0,
                        131064
                    )
                } else {
                    composer.R()
                }
            }
        }
    }
}
