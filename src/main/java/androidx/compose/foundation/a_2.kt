/*
 * Switches on `a`. With `a` 0, it reads `j1_2.a` from node `b`, requires an `n1_2`, and stores it
 * in `b.k`. If that replaces a different earlier value, it releases the delegated node held in
 * `b.m` and calls `e1`. Any other `a` runs `b.i` and returns true.
 */
package androidx.compose.foundation

import checks.Preconditions
import nodes.NodeLocals

class a_2(@JvmField val b: i_2, @JvmField val a: Int) : () -> Any {

    override fun invoke(): Any {
        when (a) {
            0 -> {
                val local = j1_2.a
                val node = this.b
                // A null or non-factory indication fails through Preconditions before the node is touched.
                val provided = NodeLocals.read(node, local)
                val indication = provided as? n1_2
                if (indication == null) {
                    Preconditions.fail(
                        "clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: "
                            + provided
                    )
                }
                // Read the old value before overwriting `k`, because the comparison below needs
                // the previous value.
                val oldDelegate = node.k
                node.k = indication
                if (oldDelegate != null && indication != oldDelegate) {
                    // The indication changed: drop the node created for the old one.
                    val delegated = node.m
                    // Cleanup runs when a delegated node exists or `t` is false; with `m` null and
                    // `t` true nothing is changed.
                    if (delegated != null || !node.t) {
                        if (delegated != null) {
                            node.V0(delegated)
                        }
                        node.m = null
                        node.e1()
                    }
                }
                return Unit
            }

            else -> {
                // Only this branch returns true; branch 0 returns Unit.
                this.b.i.invoke()
                return true
            }
        }
    }
}
