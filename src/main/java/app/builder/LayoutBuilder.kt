/*
 * Builds layout by appending NodeWrapper nodes to the supplied LayoutNode2 in call order, while
 * labels, objects, lists and alternatives go through the format extension helpers. Padding and
 * spacer calls wrap their own node types.
 */
package app.builder

import app.format.encodeEmptyList
import app.format.encodeEmptyObject
import app.format.encodeNamedObject
import app.format.encodeString
import app.format.encodeWithFormats
import app.layout.LayoutNode2
import config.Node
import config.NodeWrapper

class LayoutBuilder(override val node: LayoutNode2) : Builder, Container, Emitter, Block {
    /**
     * Reset appends an EmptyContent node rather than removing earlier nodes.
     */
    override fun reset() { emit(NodeWrapper(EmptyContent())) }

    override fun addSemantics(s: String, block: (Builder) -> Unit) { encodeNamedObject(s, block) }
    override fun addLabel(s: String) { encodeString(s) }
    override fun clearAll() { encodeEmptyList() }
    override fun finish() { encodeEmptyObject() }
    override fun addPadding(padding: ZeroDigit) { emitDirect(NodeWrapper(PaddingNode(padding))) }
    override fun addSpacer() { emitDirect(NodeWrapper(ComposerConstants())) }
    override fun addAlternatives(alternatives: Array<(Builder) -> Unit>, primary: (Builder) -> Unit) { encodeWithFormats(alternatives, primary) }
    override fun addElement(element: NodeWrapper) { emit(element) }

    /**
     * The copy starts on a new LayoutNode2(1) and carries none of the nodes added here.
     */
    override fun copy(): Builder = LayoutBuilder(LayoutNode2(1))

    override fun addPaddingStart(padding: ZeroDigit) {
        emitDirect(NodeWrapper(IdleState(padding)))
    }

    override fun addPaddingEnd(padding: ZeroDigit) {
        emitDirect(NodeWrapper(LocationCallbackAdapter(padding)))
    }

    /**
     * Both emit and emitDirect add straight to node, so the two paths currently behave
     * identically.
     */
    fun emit(block: Node) {
        node.add(block)
    }

    fun emitDirect(block: Node) {
        node.add(block)
    }

}
