/*
 * Builds and refreshes a SelectableNode from enabled, interaction source, checked, role and a
 * value-change callback. create copies these into a new node and update pushes them into an
 * existing one. equals and hashCode cover the same five values.
 */
package app.compose.toggle

import app.compose.bridge.ComposeLambdas
import app.compose.interaction.ScrollState
import app.compose.node.NodeElement
import app.compose.node.SemanticsInvalidation

internal class SelectableElement(
    val enabled: Boolean,
    val interactionSource: ScrollState?,
    val checked: Boolean,
    val role: ComposeLambdas,
    val onValueChange: (Boolean) -> Unit
) : NodeElement<SelectableNode>() {
    override fun create(): SelectableNode {
        return SelectableNode(
            enabled,
            interactionSource,
            checked,
            role,
            onValueChange
        )
    }

    /**
     * Semantics are invalidated only when enabled actually flips. The callback is reassigned every
     * time without comparison.
     */
    override fun update(node: SelectableNode) {
        if (node.enabled != enabled) {
            node.enabled = enabled
            SemanticsInvalidation.invalidate(node)
        }
        node.onValueChange = onValueChange
        // The node's own invoker is read back and passed through, together with fixed null and
        // false arguments that this element never exposes.
        val invoker = node.invoker
        node.update(
            interactionSource,
            null,
            false,
            checked,
            null,
            role,
            invoker
        )
    }

    override fun hashCode(): Int {
        var result = if (enabled) 1231 else 1237
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        // The constant terms stand for those fixed arguments. For example, enabled true and a null
        // source give 31 * 1231 + 0 = 38161 before this line.
        result = 31 * result + 0
        // hash of the fixed false flag passed to the node
        result = 31 * result + 1237
        result = 31 * result + (if (checked) 1231 else 1237)
        result = 31 * result + role.value
        result = 31 * result + onValueChange.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SelectableElement

        if (enabled != other.enabled) return false
        if (interactionSource != other.interactionSource) return false
        if (checked != other.checked) return false
        if (role != other.role) return false
        // The callback is compared by reference, so an equivalent but newly created lambda makes
        // the elements unequal.
        if (onValueChange !== other.onValueChange) return false

        return true
    }
}
