/*
 * Draws three full-width action buttons and an "or" row that puts text between two dividers. Each
 * function takes a composer plus `changed` and `defaultMask` bit masks, and builds a `dirty` mask
 * with a small group of bits for each parameter. When the mask shows nothing needs redrawing, the
 * function calls `composer.R()` instead of emitting content. Every path ends by asking
 * `composer.r()` for a scope and, if one is returned, storing a lambda that holds the same
 * arguments so the call can be repeated later.
 */
package app.ui.buttons

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.d2_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.foundation.layout.v1_2
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.compose.lambda.OrDividerRestartLambda
import app.compose.ui.ActionButtonContent
import app.ui.components.AppButtons
import app.ui.components.AppDividers
import app.ui.content.ContentLambda
import app.ui.modifier.SpacingModifiers
import com.selnonex.dairyqueen.production.R
import app.compose2.o0_2
import app.compose2.r_2
import app.compose2.sa_2
import h3.j_2
import h3.m1_2
import h3.q1_2
import h3.s_2
import app.network.f_2
import t4.h_2
import theme.AppColorScheme
import theme.AppShapes
import theme.AppThemeKt
import theme.Spacing
import w3.c_2
import w3.i_2
import w3.o_2
import w3.q_2

fun PrimaryButton(
	text: String,
	onClick: Function0<Unit>,
	modifier: q_2?,
	composer: s_2,
	changed: Int,
	defaultMask: Int
) {
	composer.Z(-1086332365)
	// The text sets 4 or 2 and `onClick` sets 32 or 16, depending on what `composer.f` and
	// `composer.h` return. These sit alongside the bits the caller already passed in `changed`.
	var dirty: Int = (if (composer.f(text)) 4 else 2) or changed or (if (composer.h(onClick)) 32 else 16)
	val defaultMaskBit = defaultMask and 4
	// Bit 4 of `defaultMask` means no modifier was supplied, so both modifier bits (384 = 256|128)
	// are set. If the caller already filled those bits in `changed`, `composer.f` is not asked
	// again.
	if (defaultMaskBit != 0) {
		dirty = dirty or 384
	} else if (changed and 384 == 0) {
		dirty = dirty or (if (composer.f(modifier)) 256 else 128)
	}
	val usedModifier: q_2?
	if (composer.O(dirty and 1, dirty and 147 != 146)) {
		usedModifier = if (defaultMaskBit != 0) o_2.b else modifier
		// Each parameter keeps its own three bits, with text in 0xe, `onClick` in 0x70 and
		// modifier in 0x380, and 0x6000 is added for `baseButton`.
		val flags = (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380)
		AppButtons.baseButton(text, onClick, usedModifier, false, buttonStyle, null, composer, flags, 40)
	} else {
		composer.R()
		// When skipped, the caller's modifier is kept, so the stored lambda repeats the call with
		// exactly what it received.
		usedModifier = modifier
	}
	val scope: q1_2? = composer.r()
	if (scope != null) {
		// The last argument differs per button (0 here, 1 and 2 below). This lets one lambda class
		// repeat the right function.
		scope.d = ButtonRestartLambda(text, onClick, usedModifier, changed, defaultMask, 0)
	}
}

// Content lambda handed to the primary button.
@JvmField
val buttonStyle: f_2 = f_2(ContentLambda(12), 1520997234, false)

fun FacebookButton(
	text: String,
	onClick: Function0<Unit>,
	modifier: q_2?,
	composer: s_2,
	changed: Int,
	defaultMask: Int
) {
	composer.Z(1541983287)
	var dirty: Int = (if (composer.f(text)) 4 else 2) or changed or (if (composer.h(onClick)) 32 else 16)
	val defaultMaskBit = defaultMask and 4
	// The modifier is reassigned so the stored lambda receives the default when the default bit
	// was set.
	var modifier = modifier
	if (defaultMaskBit != 0) {
		dirty = dirty or 384
	} else if (changed and 384 == 0) {
		dirty = dirty or (if (composer.f(modifier)) 256 else 128)
	}
	if (composer.O(dirty and 1, dirty and 147 != 146)) {
		if (defaultMaskBit != 0) {
			modifier = o_2.b
		}
		val sizedModifier: q_2 = h2_2.e(h2_2.d(modifier, 1.0f), 54f)
		val defaultPadding: v1_2 = o0_2.a
		// `Context` and `Resources` are read through `composer.j`. The context theme is passed to
		// `getColor`, so facebookBlue resolves against that theme.
		val context: Context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
		val resources: Resources = composer.j(AndroidCompositionLocals_androidKt.c) as Resources
		val theme = context.theme
		val typedValueCache = q6.k_2.a
		// `onClick` is the first argument here, so its bits (0x70) are shifted right by 3 into
		// 0xe. For example, 32 becomes 4.
		r_2.d(onClick, sizedModifier, false, null, o0_2.a(d0_2.c(resources.getColor(R.color.facebookBlue, theme)), 0L, composer, 14), null, null, null, p3.k_2.c(1114711623, ActionButtonContent(text, 1), composer), composer, ((dirty shr 3) and 0xe) or 0x30000000, 492)
	} else {
		composer.R()
	}
	val scope: q1_2? = composer.r()
	if (scope != null) {
		scope.d = ButtonRestartLambda(text, onClick, modifier, changed, defaultMask, 1)
	}
}

fun SecondaryButton(
	text: String,
	onClick: Function0<Unit>,
	modifier: q_2?,
	composer: s_2,
	changed: Int,
	defaultMask: Int
) {
	composer.Z(1645894679)
	var dirty: Int = (if (composer.f(text)) 4 else 2) or changed or (if (composer.h(onClick)) 32 else 16)
	val defaultMaskBit = defaultMask and 4
	var modifier = modifier
	if (defaultMaskBit != 0) {
		dirty = dirty or 384
	} else if (changed and 384 == 0) {
		dirty = dirty or (if (composer.f(modifier)) 256 else 128)
	}
	if (composer.O(dirty and 1, dirty and 147 != 146)) {
		if (defaultMaskBit != 0) {
			modifier = o_2.b
		}
		val sizedModifier: q_2 = h2_2.e(h2_2.d(modifier, 1.0f), 54f)
		// The color scheme is read twice: once for the border color and once for the container
		// color.
		val colorSchemeLocal = AppThemeKt.LocalAppColorScheme
		// The 2f border uses the shared button shape and is applied after the size is set, so it
		// frames the 54f-high area.
		val borderedModifier: q_2 = androidx.compose.foundation.q_2.h(sizedModifier, 2f, (composer.j(colorSchemeLocal) as AppColorScheme).secondaryButtonBorder, AppShapes.buttonShape)
		val defaultPadding: v1_2 = o0_2.a
		// The flag arithmetic matches `FacebookButton`; only the content key and variant 2 differ.
		r_2.d(onClick, borderedModifier, false, null, o0_2.a((composer.j(colorSchemeLocal) as AppColorScheme).secondaryButtonContainer, 0L, composer, 14), null, null, null, p3.k_2.c(1652702759, ActionButtonContent(text, 2), composer), composer, ((dirty shr 3) and 0xe) or 0x30000000, 492)
	} else {
		composer.R()
	}
	val scope: q1_2? = composer.r()
	if (scope != null) {
		scope.d = ButtonRestartLambda(text, onClick, modifier, changed, defaultMask, 2)
	}
}

fun OrDivider(orCopy: String, modifier: q_2?, composer: s_2, changed: Int) {
	composer.Z(1341464603)
	// Only two parameters are tracked here: `orCopy` in 4/2, and the modifier in 32/16 unless
	// `changed` already holds the 48 bits.
	var dirty: Int = changed or (if (composer.f(orCopy)) 4 else 2)
	if (changed and 48 == 0) {
		dirty = dirty or (if (composer.f(modifier)) 32 else 16)
	}
	// 19 is 16|2|1 and 18 is 16|2, the same skip test reduced to two parameters.
	if (composer.O(dirty and 1, dirty and 19 != 18)) {
		val fillModifier: q_2 = h2_2.d(modifier, 1.0f)
		val verticalAlignment: i_2 = c_2.k
		val measurePolicy: d2_2 = b2_2.a(g_2.a, verticalAlignment, composer, 48)
		val keyHash: Long = composer.T
		// The 64-bit key is folded to 32 bits by XOR-ing its high and low halves, the same as
		// `Long.hashCode()`.
		val compositeKeyHash: Int = (keyHash xor (keyHash ushr 32)).toInt()
		val localMap: m1_2 = composer.l()
		val materialized: q_2 = w3.a_2.c(composer, fillModifier)
		// Emit the row node and apply its policy, locals, key hash and modifier
		val factory = h_2.b
		composer.b0()
		if (composer.S) {
			composer.k(factory)
		} else {
			composer.l0()
		}
		j_2.l(composer, measurePolicy, h_2.f)
		j_2.l(composer, localMap, h_2.e)
		j_2.g(composer, compositeKeyHash, h_2.g)
		j_2.j(composer, h_2.h)
		j_2.l(composer, materialized, h_2.d)
		// With a constant 1.0f this check always passes.
		if (!(1.0f > 0.0)) {
			j2.a_2.a("invalid weight; must be greater than zero")
		}
		// 1.0f is below `Float.MAX_VALUE`, so the clamp leaves it unchanged. Both dividers receive
		// the same value.
		AppDividers.divider(k1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 0.0f, composer, 0, 2)
		val spacing = Spacing.Small
		// Only `orCopy`'s bits (0xe) are forwarded, with 0x30 added. The text gets Small
		// horizontal spacing so it does not touch the dividers.
		sa_2.b(orCopy, SpacingModifiers.horizontalPadding(o_2.b, spacing, null, 2), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, (dirty and 0xe) or 0x30, 0, 262140)
		if (!(1.0f > 0.0)) {
			j2.a_2.a("invalid weight; must be greater than zero")
		}
		AppDividers.divider(k1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 0.0f, composer, 0, 2)
		composer.p(true)
	} else {
		composer.R()
	}
	val scope: q1_2? = composer.r()
	if (scope != null) {
		// The lambda receives the caller's original `changed` mask, not the computed `dirty` mask.
		scope.d = OrDividerRestartLambda(orCopy, modifier, changed)
	}
}
