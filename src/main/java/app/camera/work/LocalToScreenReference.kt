/*
 * Passes the argument's values array to mapPoints on the text input node held in the client's
 * Boolean state, and skips the call when no node is held or the node is no longer attached.
 */
package app.camera.work

import androidx.compose.ui.graphics.j0_2
import app.nodes.TextInputNode
import app.state.BooleanState

class LocalToScreenReference(@JvmField val node: ApiClient) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val values = (p1 as j0_2).a
        var textInputNode = (node.state as BooleanState<*>).value as TextInputNode?
        if (textInputNode != null) {
            if (!textInputNode.isAttached()) {
                textInputNode = null
            }
            if (textInputNode != null) {
                textInputNode.mapPoints(values)
            }
        }
    }
}
