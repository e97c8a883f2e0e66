/*
 * ContentLambda4 is a two-argument function whose behaviour is fixed by the variant passed to its
 * constructor, and every call dispatches on that value. Variants 0 through 7 run the same sequence
 * on the composer taken from the first argument: a guard on the change bits from the second
 * argument, then b0, then k or l0, three h3.j_2.l calls and a conditional a10.a_2.u call, then
 * content, then p(true). These variants differ only in the modifier and the measure-policy
 * argument fed into that sequence. Any other variant passes content to sa_2.a together with a
 * value computed from the composer. Every path returns Unit.
 */
package app.compose2

/**
 * Merged content lambdas. [variant] picks the layout node that wraps [content];
 * the default branch hands a text style to [content] instead.
 */
class ContentLambda4(
    @JvmField val variant: Int,
    @JvmField val content: (Any?, Any?) -> Any?
) : (Any?, Any?) -> Any? {
    /**
     * Both arguments are cast without checks. A first argument that is not an h3.s_2, or a second
     * argument that is null or not a Number, throws ClassCastException before any branch does
     * work. Callers therefore must pass the composer first and an integer-like change mask second.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only the literal values 0 to 7 have their own branches. Negative numbers, values above
        // 7, and any other value fall through to the else branch at the end.
        when (variant) {
            0 -> {
                // The same two casts open every branch, so a mistyped argument fails in the same
                // way whichever variant is set.
                val composer = p1 as h3.s_2
                // The mask is converted with toInt, so a Long or Double argument is truncated to
                // an Int before the bit tests that follow.
                val changed = (p2 as Number).toInt()
                // The first argument to O is the lowest bit of the mask, and the second is whether
                // the low two bits differ from 2. For example, changed = 2 gives O(0, false),
                // changed = 3 gives O(1, true) and changed = 0 gives O(0, true). The node is only
                // emitted when O returns true.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Branch 0 builds its modifier from w3.o_2.b and l_2.f through c_2.t, then
                    // chains t0(w3.c_2.m) with h. The result is materialized below instead of
                    // w3.o_2.b.
                    val modifier = androidx.compose.foundation.layout.c_2.t(w3.o_2.b, l_2.f)
                        .h(androidx.compose.foundation.layout.t0(w3.c_2.m))
                    // This measure policy uses w3.c_2.a with false, the same argument used by
                    // branches 1, 2 and 4 through 7. Only branch 3 uses w3.c_2.g.
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.a, false)
                    // keyHash is read before b0 runs, and it is compared against composer.L()
                    // further down.
                    val keyHash = h3.j_2.e(composer)
                    val localMap = composer.l()
                    // Materializing happens through w3.a_2.c before the node is opened, so the
                    // modifier is resolved against the composer's state at this point.
                    val materialized = w3.a_2.c(composer, modifier)
                    val constructor = t4.h_2.b
                    // Create the layout node when inserting, otherwise reuse the existing one
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    // The three h3.j_2.l calls hand the measure policy, the local map and the
                    // materialized modifier to the t4.h_2 targets f, e and d in that order. The
                    // conditional key-hash update sits between the second and the third.
                    h3.j_2.l(composer, measurePolicy, t4.h_2.f)
                    h3.j_2.l(composer, localMap, t4.h_2.e)
                    val setKeyHash = t4.h_2.g
                    // a10.a_2.u runs only when composer.S is true or composer.L() no longer equals
                    // keyHash. When neither holds, the key hash is left untouched on this pass.
                    if (composer.S || composer.L() != keyHash) {
                        a10.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    h3.j_2.l(composer, materialized, t4.h_2.d)
                    // The wrapped content is always called with 0 as its own change mask, so its
                    // guard receives O(0, true).
                    content.invoke(composer, 0)
                    // p(true) follows content, so everything content emits lands between b0 and
                    // this call. Removing or reordering it would unbalance the b0 that opened the
                    // node.
                    composer.p(true)
                } else {
                    // When O returns false, none of the node steps or content run, and R is the
                    // only call made on the composer.
                    composer.R()
                }
                return Unit
            }
            // Branch 1 differs from branch 0 only in its modifier.
            1 -> {
                val composer = p1 as h3.s_2
                val changed = (p2 as Number).toInt()
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The comparison uses constants, so with 1.0f the message call is not reached.
                    if (!(1.0f > 0.0)) {
                        j2.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Here the base is k1_2(1.0f, false) instead of w3.o_2.b, paired with l_2.g
                    // instead of l_2.f, and it is followed by the same t0(w3.c_2.m) step.
                    val modifier = androidx.compose.foundation.layout.c_2.t(
                        androidx.compose.foundation.layout.k1_2(1.0f, false),
                        l_2.g
                    ).h(androidx.compose.foundation.layout.t0(w3.c_2.m))
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.a, false)
                    val keyHash = h3.j_2.e(composer)
                    val localMap = composer.l()
                    val materialized = w3.a_2.c(composer, modifier)
                    val constructor = t4.h_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, measurePolicy, t4.h_2.f)
                    h3.j_2.l(composer, localMap, t4.h_2.e)
                    val setKeyHash = t4.h_2.g
                    if (composer.S || composer.L() != keyHash) {
                        a10.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    h3.j_2.l(composer, materialized, t4.h_2.d)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            // Branch 2 uses a k1_2 value on its own as the modifier, with no c_2.t or t0 chaining,
            // and passes true as its second argument.
            2 -> {
                val composer = p1 as h3.s_2
                val changed = (p2 as Number).toInt()
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val weight = 1.0f
                    if (!(1.0f > 0.0)) {
                        j2.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The clamp only changes weights above Float.MAX_VALUE. The weight 1.0f is
                    // passed through unchanged as 1.0f.
                    val weighted = androidx.compose.foundation.layout.k1_2(
                        if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight,
                        true
                    )
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.a, false)
                    val keyHash = h3.j_2.e(composer)
                    val localMap = composer.l()
                    // The weighted value is materialized directly, which is the only difference
                    // from the steps in branch 1.
                    val materialized = w3.a_2.c(composer, weighted)
                    val constructor = t4.h_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, measurePolicy, t4.h_2.f)
                    h3.j_2.l(composer, localMap, t4.h_2.e)
                    val setKeyHash = t4.h_2.g
                    if (composer.S || composer.L() != keyHash) {
                        a10.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    h3.j_2.l(composer, materialized, t4.h_2.d)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            // Branch 3 materializes w3.o_2.b as it stands and changes the measure policy instead.
            3 -> {
                val composer = p1 as h3.s_2
                val changed = (p2 as Number).toInt()
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // w3.c_2.g replaces the w3.c_2.a used by every other node-emitting branch.
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.g, false)
                    val keyHash = h3.j_2.e(composer)
                    val localMap = composer.l()
                    val materialized = w3.a_2.c(composer, w3.o_2.b)
                    val constructor = t4.h_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, measurePolicy, t4.h_2.f)
                    h3.j_2.l(composer, localMap, t4.h_2.e)
                    val setKeyHash = t4.h_2.g
                    if (composer.S || composer.L() != keyHash) {
                        a10.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    h3.j_2.l(composer, materialized, t4.h_2.d)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            // Branches 4, 5, 6 and 7 are identical line for line: policy w3.c_2.a, modifier
            // w3.o_2.b. Changing one of them does not affect the others.
            4 -> {
                val composer = p1 as h3.s_2
                val changed = (p2 as Number).toInt()
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.a, false)
                    val keyHash = h3.j_2.e(composer)
                    val localMap = composer.l()
                    val materialized = w3.a_2.c(composer, w3.o_2.b)
                    val constructor = t4.h_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, measurePolicy, t4.h_2.f)
                    h3.j_2.l(composer, localMap, t4.h_2.e)
                    val setKeyHash = t4.h_2.g
                    if (composer.S || composer.L() != keyHash) {
                        a10.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    h3.j_2.l(composer, materialized, t4.h_2.d)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            // This branch repeats branch 4 exactly.
            5 -> {
                val composer = p1 as h3.s_2
                val changed = (p2 as Number).toInt()
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.a, false)
                    val keyHash = h3.j_2.e(composer)
                    val localMap = composer.l()
                    val materialized = w3.a_2.c(composer, w3.o_2.b)
                    val constructor = t4.h_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, measurePolicy, t4.h_2.f)
                    h3.j_2.l(composer, localMap, t4.h_2.e)
                    val setKeyHash = t4.h_2.g
                    if (composer.S || composer.L() != keyHash) {
                        a10.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    h3.j_2.l(composer, materialized, t4.h_2.d)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            // This branch repeats branch 4 exactly.
            6 -> {
                val composer = p1 as h3.s_2
                val changed = (p2 as Number).toInt()
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.a, false)
                    val keyHash = h3.j_2.e(composer)
                    val localMap = composer.l()
                    val materialized = w3.a_2.c(composer, w3.o_2.b)
                    val constructor = t4.h_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, measurePolicy, t4.h_2.f)
                    h3.j_2.l(composer, localMap, t4.h_2.e)
                    val setKeyHash = t4.h_2.g
                    if (composer.S || composer.L() != keyHash) {
                        a10.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    h3.j_2.l(composer, materialized, t4.h_2.d)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            // This branch repeats branch 4 exactly.
            7 -> {
                val composer = p1 as h3.s_2
                val changed = (p2 as Number).toInt()
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.a, false)
                    val keyHash = h3.j_2.e(composer)
                    val localMap = composer.l()
                    val materialized = w3.a_2.c(composer, w3.o_2.b)
                    val constructor = t4.h_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    h3.j_2.l(composer, measurePolicy, t4.h_2.f)
                    h3.j_2.l(composer, localMap, t4.h_2.e)
                    val setKeyHash = t4.h_2.g
                    if (composer.S || composer.L() != keyHash) {
                        a10.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    h3.j_2.l(composer, materialized, t4.h_2.d)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                // The default branch applies the same casts, so it fails in the same way on
                // mistyped arguments.
                val composer = p1 as h3.s_2
                val changed = (p2 as Number).toInt()
                // The guard is the same bit test as in the node branches, so the same mask values
                // decide whether sa_2.a is called or only R runs.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The first argument is built by d5.u0_2.a from the result of hb_2.a on
                    // g3.h0_2.f and the composer, with zero, null and 0L placeholders and the
                    // trailing mask 16744447. The wrapped content goes in as the second argument,
                    // and 0 is the final mask.
                    sa_2.a(
                        d5.u0_2.a(hb_2.a(g3.h0_2.f, composer), 0L, 0L, null, null, null, 0L, 0L, null, null, 16744447),
                        content,
                        composer,
                        0
                    )
                } else {
                    composer.R()
                }
                // Unit is returned whether or not the guard passed, matching the return of every
                // other branch.
                return Unit
            }
        }
    }
}
