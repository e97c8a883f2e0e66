/*
 * Emits one layout node into composition per call: kind picks the measure policy and modifier, and
 * content supplies the children. Each branch follows the same sequence. It decides from flags
 * whether to run and builds the measure policy and modifier. It then starts a reusable node,
 * creates or reuses it, and pushes the measure policy, composition locals, composite key hash and
 * modifier into it. Finally it runs content and ends the node. Kinds 0 and 1 run identical code
 * with a v_2 policy and call content with y_2.a as receiver. The other kinds use policies from
 * n_2.d and hand content to NodeHelpers.invokeAndEndNode.
 */
package app.compose2

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.layout.y_2
import app.compose.Composables
import app.compose.Composer
import app.network.ComposableLambda
import app.node.NodeUpdater
import app.node.NodeUpdaters
import app.outline.NodeHelpers
import app.ui.Alignment
import app.ui.ModifierCompanion
import app.ui.ModifierMaterializer
import app.unit.SizeUtil
import app.util.Preconditions

/**
 * content is called once per run, inside the emitted node; kind is fixed when the instance is
 * built.
 */
class LayoutLambda(@JvmField val content: ComposableLambda, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val columnScope = y_2.a
        val start = Alignment.Start
        val main = ModifierCompanion.Instance
        val lambda = content
        when (kind) {
            0 -> {
                val s = o1 as Composer
                val flags = (o2 as Number).toInt()
                // The second argument is false only when the low two flag bits equal 2. Flags 2 or
                // 6 give false, while flags 0, 1 or 3 give true. When shouldExecute returns false,
                // the branch skips to the group end instead.
                if (s.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val measurePolicy = v_2.a(g_2.c, start, s, 0)
                    val keyHash = Composables.currentCompositeKeyHash(s)
                    val localMap = s.currentCompositionLocalMap()
                    val modifier = ModifierMaterializer.materialize(s, main)
                    val factory = NodeUpdaters.Constructor
                    // startReusableNode has to come before createNode or useNode. When inserting,
                    // the Constructor factory builds a new node; otherwise the node already at
                    // this position is reused and only updated.
                    s.startReusableNode()
                    if (s.inserting) {
                        s.createNode(factory)
                    } else {
                        s.useNode()
                    }
                    // Each value is applied through its NodeUpdater after the node exists, in the
                    // order measure policy, local map, key hash, then modifier.
                    Composables.update(s, measurePolicy, NodeUpdaters.SetMeasurePolicy)
                    Composables.update(s, localMap, NodeUpdaters.SetCompositionLocalMap)
                    val setKeyHash: NodeUpdater = NodeUpdaters.SetCompositeKeyHash
                    // The key hash is written on first insertion. After that, it is written only
                    // when the remembered value differs from the current hash, so an unchanged
                    // position does not set it again on each recomposition.
                    if (s.inserting || s.rememberedValue() != keyHash) {
                        NodeHelpers.setCompositeKeyHash(keyHash, s, keyHash, setKeyHash)
                    }
                    Composables.update(s, modifier, NodeUpdaters.SetModifier)
                    // Content runs after all updates, with y_2.a as receiver and 6 as its flags,
                    // and end(true) then closes the node opened by startReusableNode.
                    lambda.invoke(columnScope, s, 6)
                    s.end(true)
                } else {
                    s.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 1 repeats kind 0 line for line, so an edit to one has to be mirrored in the
            // other to keep their output the same.
            1 -> {
                val s = o1 as Composer
                val flags = (o2 as Number).toInt()
                if (s.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val measurePolicy = v_2.a(g_2.c, start, s, 0)
                    val keyHash = Composables.currentCompositeKeyHash(s)
                    val localMap = s.currentCompositionLocalMap()
                    val modifier = ModifierMaterializer.materialize(s, main)
                    val factory = NodeUpdaters.Constructor
                    s.startReusableNode()
                    if (s.inserting) {
                        s.createNode(factory)
                    } else {
                        s.useNode()
                    }
                    Composables.update(s, measurePolicy, NodeUpdaters.SetMeasurePolicy)
                    Composables.update(s, localMap, NodeUpdaters.SetCompositionLocalMap)
                    val setKeyHash: NodeUpdater = NodeUpdaters.SetCompositeKeyHash
                    if (s.inserting || s.rememberedValue() != keyHash) {
                        NodeHelpers.setCompositeKeyHash(keyHash, s, keyHash, setKeyHash)
                    }
                    Composables.update(s, modifier, NodeUpdaters.SetModifier)
                    lambda.invoke(columnScope, s, 6)
                    s.end(true)
                } else {
                    s.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val s = o1 as Composer
                val flags = (o2 as Number).toInt()
                if (s.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Width and height both come from the same button size, so the box is square.
                    // Its children are placed by the n_2.d policy with Alignment.Center.
                    val width = IconDefaults.buttonSize()
                    val wrapContentHeight = h2_2.n(main, SizeUtil.width(width), SizeUtil.height(width))
                    val boxMeasurePolicy = n_2.d(Alignment.Center, false)
                    val keyHash = Composables.currentCompositeKeyHash(s)
                    val localMap = s.currentCompositionLocalMap()
                    val modifier = ModifierMaterializer.materialize(s, wrapContentHeight)
                    val factory = NodeUpdaters.Constructor
                    s.startReusableNode()
                    if (s.inserting) {
                        s.createNode(factory)
                    } else {
                        s.useNode()
                    }
                    Composables.update(s, boxMeasurePolicy, NodeUpdaters.SetMeasurePolicy)
                    Composables.update(s, localMap, NodeUpdaters.SetCompositionLocalMap)
                    val setKeyHash: NodeUpdater = NodeUpdaters.SetCompositeKeyHash
                    if (s.inserting || s.rememberedValue() != keyHash) {
                        NodeHelpers.setCompositeKeyHash(keyHash, s, keyHash, setKeyHash)
                    }
                    Composables.update(s, modifier, NodeUpdaters.SetModifier)
                    // invokeAndEndNode runs content with flags 0 and closes the node, doing the
                    // work of the explicit invoke and end(true) in kinds 0 and 1.
                    NodeHelpers.invokeAndEndNode(0, lambda, s, true)
                } else {
                    s.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any kind other than 0, 1 or 2 reaches this branch, including negative values.
                val s = o1 as Composer
                val flags = (o2 as Number).toInt()
                if (s.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val weight = 1.0F
                    // With the weight fixed at 1.0F, this check passes and the Float.MAX_VALUE
                    // clamp leaves 1.0F. Both only matter if the weight stops being a constant.
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The weighted k1_2 value is passed to c_2.y with literal values for the rest
                    // of its arguments, and the result is materialized below as this node's
                    // modifier.
                    val weighted = c_2.y(k1_2(if (1.0F > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), 0, 0.0F, 0, 0.0F, 10)
                    // Unlike kind 2, this box takes its policy from Alignment.TopStart and gets no
                    // fixed size, only the weighted modifier.
                    val boxMeasurePolicy = n_2.d(Alignment.TopStart, false)
                    val keyHash = Composables.currentCompositeKeyHash(s)
                    val localMap = s.currentCompositionLocalMap()
                    val modifier = ModifierMaterializer.materialize(s, weighted)
                    val factory = NodeUpdaters.Constructor
                    s.startReusableNode()
                    if (s.inserting) {
                        s.createNode(factory)
                    } else {
                        s.useNode()
                    }
                    Composables.update(s, boxMeasurePolicy, NodeUpdaters.SetMeasurePolicy)
                    Composables.update(s, localMap, NodeUpdaters.SetCompositionLocalMap)
                    val setKeyHash: NodeUpdater = NodeUpdaters.SetCompositeKeyHash
                    if (s.inserting || s.rememberedValue() != keyHash) {
                        NodeHelpers.setCompositeKeyHash(keyHash, s, keyHash, setKeyHash)
                    }
                    Composables.update(s, modifier, NodeUpdaters.SetModifier)
                    NodeHelpers.invokeAndEndNode(0, lambda, s, true)
                } else {
                    s.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
