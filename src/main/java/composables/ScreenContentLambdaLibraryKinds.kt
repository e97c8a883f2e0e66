package composables

import androidx.compose.ui.platform.j2_2
import androidx.compose.ui.platform.m3_2
import androidx.compose.ui.platform.t1_2
import d5.t0
import h3.k0_2
import h3.o_2
import h3.q2_2
import h3.s_2
import j5.z_2
import app.links.n0_2

/*
 * Cut verbatim from ScreenContentLambda.kt (hmerged): classId 2, the Compose text field decoration box
 * (brush, field state, offset mapping: foundation text internals). Nothing in the app constructs it. Stays out.
 */
class ScreenContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = o_2.a
        when (classId) {
            2 -> {
                val brush = first as androidx.compose.ui.graphics.y0_2
                val fieldState = second as n0_2
                val textValue = third as z_2
                val offsetMapping = fourth as j5.s_2
                val modifier = p1 as w3.q_2
                val composer = p2 as s_2
                // Every X(key) in this branch is closed by a p(false) on the same path, including
                // paths that add nothing. The outer X here is closed just before returning. Keep
                // this pairing when adding or removing paths.
                composer.X(-84507373)
                val animate = composer.j(t1_2.w) as Boolean
                val animateChanged = composer.g(animate)
                // The cursor object is keyed on the flag read from t1_2.w, so a change of that
                // flag replaces it.
                var rememberedCursor = composer.L()
                if (animateChanged || rememberedCursor === empty) {
                    rememberedCursor = a3.r_2(animate)
                    composer.i0(rememberedCursor)
                }
                val cursorState = rememberedCursor as a3.r_2
                // 16L is the unspecified color, so no cursor is drawn for it.
                val hasColor = if (brush.a == 16L) 0 else 1
                val result: w3.q_2
                // The cursor modifier is built only when all four checks pass: the t1_2.t value is
                // true, fieldState.b() is true, t0.c holds for the selection, and the brush colour
                // is not 16L. Otherwise w3.o_2.b is returned and modifier is not used.
                if ((((composer.j(t1_2.t) as m3_2) as j2_2).c as q2_2).value as Boolean
                    && fieldState.b() && t0.c(textValue.b) && hasColor != 0
                ) {
                    composer.X(-707487962)
                    val text = textValue.a
                    val selection = textValue.b
                    val range = t0(selection)
                    val cursorChanged = composer.h(cursorState)
                    var blinkEffect = composer.L()
                    if (cursorChanged || blinkEffect === empty) {
                        blinkEffect = i0.j_2(cursorState, null, 24)
                        composer.i0(blinkEffect)
                    }
                    k0_2.e(text, range, blinkEffect as Function2<Any?, Any?, Any?>, composer)
                    // Any change in the cursor object, offset mapping, text value, field state or
                    // brush builds a new draw lambda. Because `or` does not short-circuit, all
                    // five checks run on every pass.
                    val drawChanged = composer.h(cursorState) or composer.h(offsetMapping) or composer.f(textValue) or
                        composer.h(fieldState) or composer.f(brush)
                    var drawCursor = composer.L()
                    if (drawChanged || drawCursor === empty) {
                        val cursorDrawer = a3.a_2(cursorState, offsetMapping, textValue, fieldState, brush)
                        composer.i0(cursorDrawer)
                        drawCursor = cursorDrawer
                    }
                    result = androidx.compose.ui.draw.g_2.f(modifier, drawCursor as Function1<Any?, Any?>)
                    composer.p(false)
                } else {
                    composer.X(-705473241)
                    composer.p(false)
                    result = w3.o_2.b
                }
                composer.p(false)
                return result
            }
        }
        throw IllegalArgumentException("Unknown classId: $classId")
    }
}
