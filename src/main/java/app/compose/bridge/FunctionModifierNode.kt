/*
 * Semantics modifier node that always provides semantics, neither merges nor clears descendants,
 * and hands each applySemantics receiver to the stored function.
 */
package app.compose.bridge

import androidx.compose.ui.Modifier
import app.location.SemanticsApplierNode

class FunctionModifierNode(
    val function: (Any?) -> Unit
) : SemanticsApplierNode, Modifier.Node() {

    override fun mergesDescendants(): Boolean = false

    override fun clearsDescendants(): Boolean = false

    override fun providesSemantics(): Boolean {
        return true
    }

    override fun applySemantics(c0: CartEmptyState) {
        function(c0)
    }
}
