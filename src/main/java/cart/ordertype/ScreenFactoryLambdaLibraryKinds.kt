package cart.ordertype

// Compose UI internals the shrinker merged into ScreenFactoryLambda (kind 24: a subcomposition node state's
// deactivation, kind 25: SubcomposeLayout's forced recomposition and remeasure of its root LayoutNode); only the
// library builds them. Moved here verbatim from ScreenFactoryLambda.kt; stays out of the build.

import androidx.compose.ui.node.LayoutNode
import h3.q2_2
import r4.i0_2
import r4.w1_2

open class ScreenFactoryLambdaLibraryKinds(
    @JvmField val source: Any,
    @JvmField val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            24 -> {
                val nodeState = source as i0_2
                // Only when g holds false and c is set is q called on c; otherwise nothing
                // happens.
                val enabled = (nodeState.g as q2_2).value as Boolean
                if (!enabled && nodeState.c != null) {
                    (nodeState.c as h3.y_2).q()
                }
                return Unit
            }
            25 -> {
                val layoutState = (source as w1_2).a()
                val root = layoutState.a
                val size = root.`getFoldedChildren$ui`().size
                val previousSize = layoutState.n
                // Nothing is flagged or remeasured while the folded child count still equals n.
                if (previousSize != size) {
                    val nodeMap = layoutState.f
                    val values = nodeMap.c
                    val metadata = nodeMap.a
                    val lastIndex = metadata.size - 2
                    // Flags every node state held in the map for forced recomposition.
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var word = metadata[index]
                            // The test fails only when the word has at least one byte below 128,
                            // so words without one are skipped.
                            if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                                // The last word scans 7 slots and every earlier one 8. With
                                // lastIndex 3, index 3 gives (0).inv() ushr 31 = 1, so 8 - 1 = 7;
                                // index 2 gives 0, so 8.
                                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                var slot = 0
                                while (slot < slotCount) {
                                    // A byte below 128 marks a filled slot, whose value is at
                                    // index * 8 + slot.
                                    if ((255L and word) < 128L) {
                                        (values[(index shl 3) + slot] as i0_2).d = true
                                    }
                                    word = word shr 8
                                    slot++
                                }
                                // Only the last word has fewer than 8 slots, so the scan ends
                                // there.
                                if (slotCount != 8) break
                            }
                            if (index == lastIndex) break
                            index++
                        }
                    }
                    // With a lookahead root, a lookahead remeasure is requested; otherwise a plain
                    // one is. Neither is requested while its measure is already pending.
                    if (root.`getLookaheadRoot$ui`() != null) {
                        if (!root.`getLookaheadMeasurePending$ui`()) {
                            LayoutNode.`requestLookaheadRemeasure$ui$default`(layoutState.a, false, false, false, 7, null)
                        }
                    } else if (!root.`getMeasurePending$ui`()) {
                        LayoutNode.`requestRemeasure$ui$default`(layoutState.a, false, false, false, 7, null)
                    }
                }
                return Unit
            }
        }
        return null
    }
}
