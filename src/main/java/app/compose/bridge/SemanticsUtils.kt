/*
 * Builds a SemanticsNode from a layout node's modifier chain and collects, in a map keyed by node
 * id, the semantics nodes still visible after blocking nodes are cut out of the root's area.
 * getAllUncoveredSemanticsNodes seeds a Region with the root bounds and starts
 * collectUncoveredNodes, which clips each node against that shared, mutated region, visits
 * children from last to first, then removes a blocking node's bounds so later-visited nodes behind
 * it drop out. The caller's predicate only decides which children are skipped; the member
 * hasBlockingContent decides which nodes cut holes.
 */
package app.compose.bridge

import android.graphics.Region
import android.os.Trace

import androidx.collection.IntObjectMap
import androidx.collection.MutableIntObjectMap
import androidx.collection.emptyIntObjectMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

import app.compose.bridge.SemanticsKeys
import app.compose.bridge.SemanticsTracker

import app.tagged.c_2

import j3.e_2

import t4.d2_2
import t4.l_2
import t4.m

import app.ui2.oa_2

/**
 * Helpers for building semantics nodes and collecting the ones that are not covered.
 */
object SemanticsUtils {
    /**
     * The bounds used for a node whose parent is missing or not placed.
     */
    val DefaultBounds = Rect(0f, 0f, 10f, 10f)

    /**
     * Creates a [SemanticsNode] for [layoutNode] from the first semantics node in its chain.
     */
    fun createSemanticsNode(
        layoutNode: LayoutNode,
        useMergedTree: Boolean
    ): SemanticsNode {
        val chain = layoutNode.nodes
        var semanticsModifierNode: Modifier.Node? = null
        // Kind bit 8 marks nodes that carry semantics; delegates are searched depth first.
        if ((NodeChain.a(chain) and 8) != 0) {
            // The outer walk starts at chain.e(), steps with p0() and stops at the first node
            // whose o0() lacks bit 8.
            var node: Modifier.Node? = chain.e()
            search@ while (node != null) {
                if ((node.t0() and 8) != 0) {
                    var current: Modifier.Node? = node
                    // The stack holds pending branches and is created, over a 16-slot array, only
                    // when a node has two or more matching delegates.
                    var stack: e_2? = null
                    while (current != null) {
                        if (current is d2_2) {
                            semanticsModifierNode = current
                            break@search
                        }
                        // For a delegating m node with exactly one matching delegate, the loop
                        // descends into it directly; with two or more, every matching delegate is
                        // pushed and current becomes null, so the next node to check comes from
                        // l_2.b(stack).
                        if ((current.t0() and 8) != 0 && current is m) {
                            var delegate: Modifier.Node? = current.b
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.t0() and 8) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = e_2(arrayOfNulls<Modifier.Node>(16))
                                        }
                                        if (current != null) {
                                            stack.b(current)
                                            current = null
                                        }
                                        stack.b(delegate)
                                    }
                                }
                                delegate = delegate.p0()
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = l_2.b(stack)
                    }
                }
                if ((node.o0() and 8) == 0) {
                    break
                }
                node = node.p0()
            }
        }

        // The !! throws NullPointerException when no d2_2 node was found, including when the chain
        // lacks bit 8; a missing configuration is replaced by a new SemanticsConfiguration.
        return SemanticsNode(
            semanticsModifierNode!!.u0(),
            useMergedTree,
            layoutNode,
            layoutNode.semanticsConfiguration ?: SemanticsConfiguration(),
        )
    }

    /**
     * Gets all semantics nodes of the [SemanticsTracker] that are not covered, keyed by id,
     * with their bounds clipped to the visible area. The root is stored under -1.
     */
    fun getAllUncoveredSemanticsNodes(
        tracker: SemanticsTracker,
        hasBlockingContent: (SemanticsNode) -> Boolean
    ): IntObjectMap<SemanticsNodeWithBounds> {
        Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap")
        try {
            val rootNode = tracker.buildRootSemanticsNode()

            // An unplaced or detached root gives an empty map; past this check the root is always
            // stored under -1.
            if (!rootNode.o().isPlaced || !rootNode.o().isAttached) {
                return emptyIntObjectMap()
            }

            val result = MutableIntObjectMap<SemanticsNodeWithBounds>(48)

            // Create a native region that represents the root's bounds -
            // we will 'punch holes' in there as we encounter blocking nodes.
            val region = c_2(2)
            val rootBounds = oa_2.d(rootNode.h())
            (region.b as Region).set(
                rootBounds.left,
                rootBounds.top,
                rootBounds.right,
                rootBounds.bottom
            )

            // The first region is shared and mutated by the whole recursion, while the second is
            // scratch space reused by every call.
            collectUncoveredNodes(
                region = region,
                rootNode = rootNode,
                result = result,
                hasBlockingContent = hasBlockingContent,
                cur = rootNode,
                intersectionRegion = c_2(2)
            )
            return result
        } finally {
            Trace.endSection()
        }
    }

    /**
     * This is the recursive part of [getAllUncoveredSemanticsNodes]. Children are visited
     * front to back; the bounds of nodes with blocking content are removed from [region],
     * so nodes behind them are left out.
     */
    fun collectUncoveredNodes(
        region: c_2,
        rootNode: SemanticsNode,
        result: MutableIntObjectMap<SemanticsNodeWithBounds>,
        hasBlockingContent: (SemanticsNode) -> Boolean,
        cur: SemanticsNode,
        intersectionRegion: c_2
    ) {
        val intersection = intersectionRegion.b as Region
        val effectivelyInvisible = (!cur.o().isPlaced ||
                !cur.o().isAttached)
        val uncovered = region.b as Region
        // An empty uncovered region stops every node except the root, matched by its m() id, so a
        // root with no visible area is still handled.
        if (!uncovered.isEmpty || cur.m() == rootNode.m()) {
            // A node that is not placed is only kept when t() holds for it.
            if (!effectivelyInvisible || cur.t()) {
                // The unclipped bounds are kept in a local because intersection is overwritten by
                // child calls before the hole is cut below.
                val unclippedBounds = oa_2.d(cur.r())
                intersection.set(
                    unclippedBounds.left,
                    unclippedBounds.top,
                    unclippedBounds.right,
                    unclippedBounds.bottom
                )

                // The root is stored under -1.
                val nodeId = if (
                    cur.m() ==
                    rootNode.m()
                ) {
                    -1
                } else {
                    cur.m()
                }

                // The op call keeps only the overlap with the still uncovered area and returns
                // true when that overlap is non-empty. Example: bounds (0,0,100,100) with
                // (50,0,200,200) uncovered store (50,0,100,100).
                if (intersection.op(uncovered, Region.Op.INTERSECT)) {
                    val bounds: IntRect = intersection.bounds.let {
                        IntRect(it.left, it.top, it.right, it.bottom)
                    }
                    result[nodeId] = SemanticsNodeWithBounds(
                        cur,
                        bounds
                    )
                    val children = SemanticsNode.k(4, cur)
                    // Walking from the last child to the first treats higher indices as in front,
                    // because their holes are already cut when lower siblings are clipped. A node
                    // cuts its own hole only after its children, so it never hides them.
                    for (i in children.size - 1 downTo 0) {
                        val child = children[i]
                        // Children for which the given predicate holds are skipped.
                        if (!hasBlockingContent(child)) {
                            collectUncoveredNodes(
                                region = region,
                                rootNode = rootNode,
                                result = result,
                                hasBlockingContent = hasBlockingContent,
                                cur = child,
                                intersectionRegion = intersectionRegion
                            )
                        }
                    }
                    // A node with blocking content covers everything behind it.
                    if (this.hasBlockingContent(cur)) {
                        // DIFFERENCE removes the full unclipped bounds from the shared region,
                        // affecting every node visited afterwards anywhere in the tree.
                        uncovered.op(
                            unclippedBounds.left,
                            unclippedBounds.top,
                            unclippedBounds.right,
                            unclippedBounds.bottom,
                            Region.Op.DIFFERENCE
                        )
                    }
                } else if (
                    cur.t()
                ) {
                    // Fall back to the parent's bounds, or the default ones if it isn't placed.
                    val parent = cur.p()
                    // A node stored here has no uncovered area, and its children are not visited.
                    val parentLayoutInfo = parent?.n()
                    val parentBounds = if (
                        parent != null &&
                        parentLayoutInfo != null && parentLayoutInfo.isPlaced
                    ) {
                        parent.h()
                    } else {
                        DefaultBounds
                    }
                    result[nodeId] = SemanticsNodeWithBounds(
                        cur,
                        oa_2.d(parentBounds)
                    )
                } else if (nodeId == -1) {
                    // We are the root and we have no visible area.
                    val bounds: IntRect = intersection.bounds.let {
                        IntRect(it.left, it.top, it.right, it.bottom)
                    }
                    // Because the failed intersection is empty, the root's stored bounds are an
                    // empty rectangle.
                    result[nodeId] = SemanticsNodeWithBounds(
                        cur,
                        bounds
                    )
                }
            }
        }
    }

    /**
     * Returns the result of properties.d for the key, untyped, leaving the cast to the caller.
     */
    fun getConfigurationValue(
        semanticsConfiguration: SemanticsConfiguration,
        property: SemanticsKey
    ): Any? =
        semanticsConfiguration.properties.d(property)

    fun isInvisibleToUser(node: SemanticsNode): Boolean {
        // A null e() does not make a node invisible by itself; the node is then judged only by the
        // Hidden and Invisible keys.
        if (node.e()?.Q0() != true &&
            !node.s().properties.b(SemanticsKeys.Hidden) &&
            !node.s().properties.b(SemanticsKeys.Invisible)
        ) {
            return false
        }
        return true
    }

    fun hasBlockingContent(node: SemanticsNode): Boolean {
        if (isInvisibleToUser(node)) {
            return false
        }
        val props = node.s()
        if (props.isBlocking) return true
        // Walks the keys of the property map group by group (8 slots per group).
        val map = props.properties
        val keys = map.b
        val metadata = map.a
        // With fewer than two metadata words nothing is scanned and the result is false.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var groupIndex = 0
            while (true) {
                var slots = metadata[groupIndex]
                // Groups whose every control byte marks a free slot are skipped without reading
                // keys.
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // (groupIndex - lastIndex).inv() ushr 31 is 1 only on the last group, so that
                    // group scans 7 slots and the others 8. Example: with lastIndex 2, group 0
                    // gives inv 1 and shift 0, so 8 slots; group 2 gives inv -1 and shift 1, so 7
                    // slots.
                    val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // A byte below 128 marks a used slot, and its key sits at group * 8 +
                        // slot; for example, group 1 and slot 3 give index 11.
                        if ((slots and 0xffL) < 128L) {
                            val index = (groupIndex shl 3) + slot
                            if ((keys[index] as SemanticsKey).isBlockingProperty) {
                                return true
                            }
                        }
                        slots = slots shr 8
                    }
                    // A count below 8 means the last group was just scanned, so no blocking key
                    // exists.
                    if (slotCount != 8) {
                        return false
                    }
                }
                if (groupIndex == lastIndex) {
                    return false
                }
                groupIndex++
            }
        }
        return false
    }
}
