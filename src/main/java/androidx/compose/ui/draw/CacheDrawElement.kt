/*
 * Builds a CacheDrawNode with a fresh DrawCache; on update it gives the existing node the new
 * onDraw block and invalidates it.
 */
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

import node.ModifierElement

internal class CacheDrawElement(val onDraw: DrawCache.() -> Unit) : ModifierElement() {
    override fun create() = CacheDrawNode(DrawCache(), onDraw)

    override fun update(node: Modifier.Node) = (node as CacheDrawNode).run {
        onDraw = this@CacheDrawElement.onDraw
        invalidateDraw()
    }

    override fun hashCode() = onDraw.hashCode()

    /**
     * Equality compares the lambda by identity, so a new lambda instance with the same body still
     * counts as a different element.
     */
    override fun equals(other: Any?) = this === (other ?: return false) ||
        other is CacheDrawElement &&
        onDraw === other.onDraw
}
