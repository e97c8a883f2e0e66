/*
 * Builds and refreshes a ToggleableNode from checked state, interaction source, indication,
 * enabled, an optional role and a click callback. equals and hashCode compare the same six values
 * so that matching elements count as equal.
 */
package app.compose.toggle

import androidx.compose.foundation.IndicationNodeFactory
import app.compose.bridge.ComposeLambdas
import app.compose.interaction.ScrollState
import app.compose.node.NodeElement
import app.compose.node.SemanticsInvalidation

internal class ToggleableElement(
    val checked: Boolean,
    val interactionSource: ScrollState?,
    val indication: IndicationNodeFactory?,
    val enabled: Boolean,
    val role: ComposeLambdas?,
    val onClick: () -> Unit
) : NodeElement<ToggleableNode>() {
    /**
     * The node constructor takes no checked argument. checked is assigned on the new instance
     * inside apply, after construction.
     */
    override fun create(): ToggleableNode {
        return ToggleableNode(
            interactionSource,
            indication,
            false,
            enabled,
            null,
            role,
            onClick
        ).apply {
            this.checked = this@ToggleableElement.checked
        }
    }

    /**
     * A change in checked is the only thing that triggers semantics invalidation here. Every other
     * value goes through node.update on each call, whether or not it changed.
     */
    override fun update(node: ToggleableNode) {
        if (node.checked != checked) {
            node.checked = checked
            SemanticsInvalidation.invalidate(node)
        }
        // The false and null arguments are constants, so the node never receives anything else in
        // those slots from this element.
        node.update(
            interactionSource,
            indication,
            false,
            enabled,
            null,
            role,
            onClick
        )
    }

    override fun hashCode(): Int {
        var result = if (checked) 1231 else 1237
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        result = 31 * result + (indication?.hashCode() ?: 0)
        // hash of the fixed false flag passed to the node
        result = 31 * result + 1237
        result = 31 * result + (if (enabled) 1231 else 1237)
        // A null role hashes to 0, matching a null interaction source or indication.
        result = 31 * result + (role?.value ?: 0)
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ToggleableElement

        if (checked != other.checked) return false
        if (interactionSource != other.interactionSource) return false
        if (indication != other.indication) return false
        if (enabled != other.enabled) return false
        if (role != other.role) return false
        // onClick is compared by identity, so a recreated lambda counts as a change even if it
        // behaves the same.
        if (onClick !== other.onClick) return false

        return true
    }
}
