/*
 * Implements one two-argument function object whose behaviour is chosen by `selector`, with
 * `first` and `second` holding the values each body was built with and the two call arguments
 * supplying the rest. Selector 0 compares two pairs of descriptors and returns a Boolean. Every
 * other selector treats the first argument as the composer and the second as an Int of change
 * bits, and returns Unit. Each of those bodies opens with a check on the change bits that either
 * runs the body or calls composer.R() instead. Several bodies emit a layout node through the same
 * fixed sequence of composer calls and then run the captured content inside it.
 */
package app.ui.compose

import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.f2_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.t1_2
import androidx.compose.material3.SnackbarData
import app.compose2.la_2
import app.compose2.m0_2
import app.compose2.m5_2
import app.compose2.o0_2
import app.compose2.sa_2
import app.compose2.t7_2
import app.compose2.v1_2
import f3.l1_2
import h3.c1_2
import h3.s_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import r4.b0_2
import t4.h_2
import u8.m
import app.ui.deals.i6_2
import w3.o_2
import app.state2.l_2

// Several lambda bodies share this class; the selector picks which one runs.
class DispatchLambda(
    @JvmField val selector: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * The casts are unchecked. A `first` or `second` of the wrong type for the chosen selector
     * fails with ClassCastException only when that branch runs, not when the object is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        // These three values are read on every call, whatever the selector, so branches that never
        // use them still load them. `modifier` and `alignment` feed the layout cases, and `empty`
        // is the value that remembered slots are compared against by identity.
        val modifier = o_2.b
        val alignment = w3.c_2.a
        val empty = h3.o_2.a
        // Selectors 0 through 14 each have their own branch. Any other value, negative ones
        // included, falls to the final branch.
        when (selector) {
            0 -> {
                val callable = first as CallableDescriptor
                val otherCallable = second as CallableDescriptor
                val declaration = firstArg as DeclarationDescriptor
                val otherDeclaration = secondArg as DeclarationDescriptor
                // The result is true only when both pairs match. The comparison goes through each
                // descriptor's equals, so argument order matters: firstArg is matched against
                // `first`, and secondArg against `second`.
                return declaration == callable && otherDeclaration == otherCallable
            }
            1 -> {
                val composer = firstArg as s_2
                val changed = (secondArg as Number).toInt()
                // Both flags come from the low bits of `changed`. For changed = 2 they are 0 and
                // false, for 3 they are 1 and true, and for 0 they are 0 and true. The body runs
                // only when composer.O returns true; otherwise composer.R() is the only call made.
                if (composer.O(
                        changed and 0b00000000000000000000000000000001,
                        (changed and 0b00000000000000000000000000000011) != 0b00000000000000000000000000000010,
                    )
                ) {
                    val content = first as Function3<Any?, Any?, Any?, Any?>
                    // The content receives the `b` property of the captured m0_2 rather than the
                    // object itself, with 0 as its change bits.
                    content.invoke((second as m0_2).b, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            2 -> {
                val composer = firstArg as s_2
                val changed = (secondArg as Number).toInt()
                if (composer.O(
                        changed and 0b00000000000000000000000000000001,
                        (changed and 0b00000000000000000000000000000011) != 0b00000000000000000000000000000010,
                    )
                ) {
                    // The row modifier is built in two steps. h2_2.a is applied to the shared
                    // `modifier` with the two o0_2 values, and the result is then combined with
                    // the captured t1_2 through c_2.t.
                    val rowModifier = androidx.compose.foundation.layout.c_2.t(
                        h2_2.a(modifier, o0_2.c, o0_2.d),
                        first as t1_2,
                    )
                    val arrangement = androidx.compose.foundation.layout.g_2.e
                    val content = second as p3.f_2
                    // The measure policy is built from the arrangement and w3.c_2.k before the
                    // node is started, because the setter calls below consume it.
                    val measurePolicy = b2_2.a(arrangement, w3.c_2.k, composer, 54)
                    val compositeKeyHash = h3.j_2.e(composer)
                    val localMap = composer.l()
                    val materialized = w3.a_2.c(composer, rowModifier)
                    val constructor = h_2.b
                    // Node emission runs in this order: b0, then k(constructor) when composer.S is
                    // true or l0 otherwise, then the measure policy, local map, key hash and
                    // materialized modifier are set, then the content runs, then p(true). Cases 6,
                    // 10 and 11 repeat the same order.
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, measurePolicy, h_2.f)
                    h3.j_2.l(composer, localMap, h_2.e)
                    val setCompositeKeyHash = h_2.g
                    // The key-hash setter runs only when composer.S is true or the value read
                    // through composer.L() differs from the hash computed above. Otherwise the
                    // stored hash is left as it is.
                    if (composer.S || composer.L() != compositeKeyHash) {
                        a10.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    h3.j_2.l(composer, materialized, h_2.d)
                    // The content is called with f2_2.a as its receiver and 6 as its change bits.
                    // It runs between the node start and p(true), so whatever it emits lands
                    // inside this node.
                    content.invoke(f2_2.a, composer, 6)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            3 -> {
                val composer = firstArg as s_2
                val changed = (secondArg as Number).toInt()
                // `label` is cast before the bit check, so a non-String `second` throws even when
                // the body would not run.
                val label = second as String
                if (composer.O(
                        changed and 0b00000000000000000000000000000001,
                        (changed and 0b00000000000000000000000000000011) != 0b00000000000000000000000000000010,
                    )
                ) {
                    val text = first as String
                    // The non-short-circuit `or` evaluates composer.f for both strings every time,
                    // even when the first already reports a change.
                    val changedText = composer.f(text) or composer.f(label)
                    // `textState` is a second read of `first`, equal to `text`. It is handed to
                    // v1_2 together with `label` and 0.
                    val textState = first as String
                    var onSemantics = composer.L()
                    // The semantics lambda is rebuilt and passed to composer.i0 only when either
                    // string changed or the slot read back is identical to `empty`. Otherwise the
                    // lambda stored by the previous run is reused.
                    if (changedText || onSemantics === empty) {
                        onSemantics = v1_2(textState, label, 0)
                        composer.i0(onSemantics)
                    }
                    // This cast is unchecked, so whatever the slot held is treated as the
                    // semantics lambda.
                    val semantics = onSemantics as Function1<Any?, Unit>
                    // The text and the semantics modifier are the only inputs that vary here. The
                    // remaining arguments are fixed values passed through as given.
                    sa_2.b(
                        text, a5.b_2(semantics, false), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262140,
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            4 -> {
                val composer = firstArg as s_2
                val changed = (secondArg as Number).toInt()
                if (composer.O(
                        changed and 0b00000000000000000000000000000001,
                        (changed and 0b00000000000000000000000000000011) != 0b00000000000000000000000000000010,
                    )
                ) {
                    // The captured g4.e_2 and String go to m5_2.c, with null, 0L, 0 and 12 as the
                    // remaining arguments.
                    m5_2.c(first as g4.e_2, second as String, null, 0L, composer, 0, 12)
                } else {
                    composer.R()
                }
                return Unit
            }
            5 -> {
                // As with `label` in case 3, `first` is cast before the bit check.
                val label = first as String
                val composer = firstArg as s_2
                val changed = (secondArg as Number).toInt()
                if (composer.O(
                        changed and 0b00000000000000000000000000000001,
                        (changed and 0b00000000000000000000000000000011) != 0b00000000000000000000000000000010,
                    )
                ) {
                    val changedLabel = composer.f(label)
                    var onSemantics = composer.L()
                    if (changedLabel || onSemantics === empty) {
                        // The lambda is built with cu.b_2(label, 6) and reused while `label` is
                        // unchanged, following the same remember pattern as case 3.
                        onSemantics = cu.b_2(label, 6)
                        composer.i0(onSemantics)
                    }
                    val semantics = onSemantics as Function1<Any?, Unit>
                    // Unlike case 3, this call passes the `f` value of the captured e3.b2_2 as the
                    // third argument.
                    sa_2.b(
                        label, a5.b_2(semantics, false), (second as e3.b2_2).f, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262136,
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            6 -> {
                val composer = firstArg as s_2
                val changed = (secondArg as Number).toInt()
                if (composer.O(
                        changed and 0b00000000000000000000000000000001,
                        (changed and 0b00000000000000000000000000000011) != 0b00000000000000000000000000000010,
                    )
                ) {
                    val content = first as p3.f_2
                    val scope = second as t7_2
                    // The box measure policy comes from the shared `alignment` with false. The
                    // node then follows the same emission order as case 2, but with the plain
                    // shared `modifier`.
                    val measurePolicy = n_2.d(alignment, false)
                    val compositeKeyHash = h3.j_2.e(composer)
                    val localMap = composer.l()
                    val materialized = w3.a_2.c(composer, modifier)
                    val constructor = h_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, measurePolicy, h_2.f)
                    h3.j_2.l(composer, localMap, h_2.e)
                    val setCompositeKeyHash = h_2.g
                    if (composer.S || composer.L() != compositeKeyHash) {
                        a10.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    h3.j_2.l(composer, materialized, h_2.d)
                    // The content receives the captured t7_2 as its receiver, with change bits 6.
                    content.invoke(scope, composer, 6)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            7 -> {
                val composer = firstArg as s_2
                val changed = (secondArg as Number).toInt()
                if (composer.O(
                        changed and 0b00000000000000000000000000000001,
                        (changed and 0b00000000000000000000000000000011) != 0b00000000000000000000000000000010,
                    )
                ) {
                    val content = first as Function3<Any?, Any?, Any?, Any?>
                    val item = second as SnackbarData
                    // The SnackbarData passes straight through to the captured content, with
                    // change bits 0.
                    content.invoke(item, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            8 -> {
                val composer = firstArg as s_2
                val changed = (secondArg as Number).toInt()
                if (composer.O(
                        changed and 0b00000000000000000000000000000001,
                        (changed and 0b00000000000000000000000000000011) != 0b00000000000000000000000000000010,
                    )
                ) {
                    (first as p3.f_2).invoke(second as ArrayList<*>, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            9 -> {
                val composer = firstArg as s_2
                val changed = (secondArg as Number).toInt()
                if (composer.O(
                        changed and 0b00000000000000000000000000000001,
                        (changed and 0b00000000000000000000000000000011) != 0b00000000000000000000000000000010,
                    )
                ) {
                    (first as p3.f_2).invoke(second as la_2, composer, 6)
                } else {
                    composer.R()
                }
                return Unit
            }
            10 -> {
                val composer = firstArg as s_2
                val changed = (secondArg as Number).toInt()
                if (composer.O(
                        changed and 0b00000000000000000000000000000001,
                        (changed and 0b00000000000000000000000000000011) != 0b00000000000000000000000000000010,
                    )
                ) {
                    val state = first as c1_2
                    var onPlaced = composer.L()
                    // Unlike cases 3, 5 and 11, nothing here checks whether `state` changed. The
                    // placement lambda is built from it only when the slot holds `empty`, so once
                    // stored it is kept for later runs even if a different c1_2 is captured.
                    if (onPlaced === empty) {
                        onPlaced = e3.t1_2(state, 1)
                        composer.i0(onPlaced)
                    }
                    // The stored lambda is attached to the shared `modifier` through b0_2.m. That
                    // combined modifier is the one materialized for the node.
                    val boxModifier = b0_2.m(modifier, onPlaced as Function1<Any?, Unit>)
                    val content = second as p3.f_2
                    val measurePolicy = n_2.d(alignment, false)
                    val compositeKeyHash = h3.j_2.e(composer)
                    val localMap = composer.l()
                    val materialized = w3.a_2.c(composer, boxModifier)
                    val constructor = h_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, measurePolicy, h_2.f)
                    h3.j_2.l(composer, localMap, h_2.e)
                    val setCompositeKeyHash = h_2.g
                    if (composer.S || composer.L() != compositeKeyHash) {
                        a10.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    h3.j_2.l(composer, materialized, h_2.d)
                    // Cases 2 and 6 invoke the content and then call p(true) themselves. This case
                    // instead hands 0, the content, the composer and true to a10.a_2.v once the
                    // modifier is set.
                    a10.a_2.v(0, content, composer, true)
                } else {
                    composer.R()
                }
                return Unit
            }
            11 -> {
                val composer = firstArg as s_2
                val changed = (secondArg as Number).toInt()
                // `first` is cast before the bit check, so a wrong type fails on either path.
                val label = first as String
                if (composer.O(
                        changed and 0b00000000000000000000000000000001,
                        (changed and 0b00000000000000000000000000000011) != 0b00000000000000000000000000000010,
                    )
                ) {
                    val changedLabel = composer.f(label)
                    var onSemantics = composer.L()
                    if (changedLabel || onSemantics === empty) {
                        // This is built like case 5's lambda but with 10 instead of 6. The
                        // resulting modifier then becomes the modifier of a box node rather than
                        // of a text call.
                        onSemantics = cu.b_2(label, 10)
                        composer.i0(onSemantics)
                    }
                    val semantics = onSemantics as Function1<Any?, Unit>
                    // The semantics modifier is the node's only modifier. The shared `modifier` is
                    // not combined into it here.
                    val semanticsModifier = a5.b_2(semantics, false)
                    val content = second as p3.f_2
                    val measurePolicy = n_2.d(alignment, false)
                    val compositeKeyHash = h3.j_2.e(composer)
                    val localMap = composer.l()
                    val materialized = w3.a_2.c(composer, semanticsModifier)
                    val constructor = h_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, measurePolicy, h_2.f)
                    h3.j_2.l(composer, localMap, h_2.e)
                    val setCompositeKeyHash = h_2.g
                    if (composer.S || composer.L() != compositeKeyHash) {
                        a10.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    h3.j_2.l(composer, materialized, h_2.d)
                    a10.a_2.v(0, content, composer, true)
                } else {
                    composer.R()
                }
                return Unit
            }
            12 -> {
                val composer = firstArg as s_2
                val changed = (secondArg as Number).toInt()
                if (composer.O(
                        changed and 0b00000000000000000000000000000001,
                        (changed and 0b00000000000000000000000000000011) != 0b00000000000000000000000000000010,
                    )
                ) {
                    (first as Function3<Any?, Any?, Any?, Any?>).invoke(second as l1_2, composer, 6)
                } else {
                    composer.R()
                }
                return Unit
            }
            13 -> {
                val composer = firstArg as s_2
                // Cases 13, 14 and the final branch use a different gate. composer.R() is called
                // only when the low two bits equal 2 and composer.A() returns true. So changed = 2
                // may take either path, while changed = 0, 1 or 3 always runs the body.
                if (((secondArg as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    (first as l_2).h.invoke(second as m, composer, 0)
                }
                return Unit
            }
            14 -> {
                val composer = firstArg as s_2
                if (((secondArg as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    // The captured t3.c_2 and content go together to i6_2.b, with change bits 0.
                    i6_2.b(first as t3.c_2, second as p3.f_2, composer, 0)
                }
                return Unit
            }
            else -> {
                val composer = firstArg as s_2
                val changed = (secondArg as Number).toInt()
                // `entry` is cast before the gate, so a `first` that is not an m fails even on the
                // R() path.
                val entry = first as m
                if ((changed and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    // The entry's `b` must be a w8.h_2. Its `g` receives the b2.m argument, the
                    // entry itself, the composer and 0, in that order.
                    val destination = entry.b
                    (destination as w8.h_2).g.invoke(second as b2.m, entry, composer, 0)
                }
                return Unit
            }
        }
    }
}
