/*
 * Orders focus targets so that those eligible for search come before those that are not. Two
 * eligible targets are compared by tree position. Both root-first ancestor paths are built, and
 * the placeOrder values of the first layout nodes where the paths differ decide the order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import androidx.compose.ui.node.LayoutNode
import kotlin.math.min
import layoutnodes.NodeUtils

object FocusOrderComparator : Comparator<FocusTarget> {
    override fun compare(focusModifier1: FocusTarget, focusModifier2: FocusTarget): Int {
        return when {
            FocusSearchHelper.isEligibleForSearch(focusModifier1) && FocusSearchHelper.isEligibleForSearch(focusModifier2) -> {
                val layoutNode1 = NodeUtils.requireLayoutNode(focusModifier1)
                val layoutNode2 = NodeUtils.requireLayoutNode(focusModifier2)
                if (layoutNode1 == layoutNode2) {
                    0
                } else {
                    // If both items are focus properties, find the common ancestor and compare the position
                    // of the two items in the common ancestor's children.
                    val parents1 = ArrayList<LayoutNode>()
                    var parent1: LayoutNode? = layoutNode1
                    while (parent1 != null) {
                        // Inserting at index 0 builds the path root-first, so equal indexes in
                        // both lists are at equal depth.
                        parents1.add(0, parent1)
                        parent1 = parent1.parent
                    }

                    val parents2 = ArrayList<LayoutNode>()
                    var parent2: LayoutNode? = layoutNode2
                    while (parent2 != null) {
                        parents2.add(0, parent2)
                        parent2 = parent2.parent
                    }

                    // Example: the paths [R, A, B] and [R, A, C] differ first at index 2, so B and
                    // C are compared by placeOrder.
                    val lastCommonIndex = min(parents1.size - 1, parents2.size - 1)
                    if (lastCommonIndex >= 0) {
                        for (index in 0..lastCommonIndex) {
                            if (parents1[index] != parents2[index]) {
                                return parents1[index].placeOrder.compareTo(parents2[index].placeOrder)
                            }
                        }
                    }
                    // This line is reached only when one layout node is an ancestor of the other.
                    // For example, [R, A] and [R, A, B] match at every index up to the shorter
                    // length.
                    error("Could not find a common ancestor between the two FocusModifiers.")
                }
            }
            FocusSearchHelper.isEligibleForSearch(focusModifier1) -> {
                // If only one item is a focus property, it is "less" than the non-focus-property.
                -1
            }
            FocusSearchHelper.isEligibleForSearch(focusModifier2) -> {
                1
            }
            else -> 0
        }
    }
}
