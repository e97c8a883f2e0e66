/*
 * Modifier element around an EventSource: `create` builds a `g1_2` node holding `b`. `update`
 * calls `W0` and reassigns only when the source differs, and equality and hash depend only on `b`.
 */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import interaction.EventSource
import nodes.NodeElement

internal class c1_2(@JvmField val b: EventSource) : NodeElement() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is c1_2) return false

        if (other.b != this.b) return false

        return true
    }

    override fun hashCode(): Int {
        var result = b.hashCode()
        // The hash is 31 times the source's hash, so equal sources give equal hashes.
        result = 31 * result
        return result
    }

    override fun create(): Modifier.Node {
        return g1_2().apply {
            a = this@c1_2.b
        }
    }

    override fun update(node: Modifier.Node) {
        val indication = node as g1_2
        if (indication.a != b) {
            // `W0` runs before the new source is stored, while the node still holds the old one.
            indication.W0()
            indication.a = b
        }
    }
}
