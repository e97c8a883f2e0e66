/*
 * Reports semantics changes of a layout node to registered autofill trackers. updateSemantics
 * compares a configuration given by the caller with the node's current semanticsConfiguration for
 * editable text, toggle state, autofill value and focus. For each property that differs it sends a
 * visibility or value notice to each tracker's manager, and it keeps each tracker's focusedIds set
 * in step with focus. buildRootSemanticsNode separately wraps the layout node and semanticsOwner
 * in a new SemanticsNode.
 */
package app.compose.bridge

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsNode
import app.autofill.AutofillTracker
import app.autofill.AutofillValues
import app.autofill.ContentKind
import app.autofill.ContentKinds
import app.autofill.FilledValue
import app.autofill.SemanticsValue
import app.collection.IdSet
import app.collection.ResultHolder
import app.compose.bridge.SemanticsScope
import app.text.TextValue
import app.toggle.ToggleValue

class SemanticsTracker(
    val layoutNode: LayoutNode,
    val semanticsOwner: ThemeHostKt,
    callback: SemanticsScope
) {
    val callback: IdSet = callback

    /**
     * Holds the trackers updateSemantics notifies; its entries are cast to AutofillTracker, so any
     * other element type throws there.
     */
    val pendingChanges = ResultHolder<SemanticsChangeListener>(2)

    /**
     * Each call makes a fresh ComposerConstants, so nodes from separate calls share no
     * configuration object.
     */
    fun buildRootSemanticsNode(): SemanticsNode {
        val memo = ComposerConstants()

        return SemanticsNode(
            semanticsOwner,
            false,
            layoutNode,
            memo
        )
    }

    /**
     * Either configuration may be null, which counts as lacking every property. With no trackers
     * the loop body never runs and nothing is notified.
     */
    fun updateSemantics(node: LayoutNode, configuration: ComposerConstants?) {
        val pendingChanges = pendingChanges

        val items = pendingChanges.items
        val itemsCounter = pendingChanges.count

        for (l in 0..<itemsCounter) {
            val element = items[l] as AutofillTracker

            val remove = element.focusedIds
            val view = element.view
            val pendingText = element.manager


            val semanticsConfiguration: ComposerConstants? =
                node.semanticsConfiguration

            val semanticsId = node.semanticsId

            val currentText: String?
            if (configuration != null) {
                val key = SemanticsKeys.editableText
                val memoValue = configuration.props

                val o = memoValue.get(key) as TextValue?
                currentText = o?.text
            } else {
                currentText = null
            }
            val oldText: String?
            if (semanticsConfiguration != null) {
                val key = SemanticsKeys.editableText
                val newValue = semanticsConfiguration.props

                val put = newValue.get(key) as TextValue?
                oldText = put?.text
            } else {
                oldText = null
            }

            // A null on the caller's side sends visibility true and a null on the node's side
            // sends false; only when both texts exist and the node's content type is text is the
            // node's text sent as a value.
            if (oldText !== currentText) {
                if (currentText == null) {
                    pendingText.notifyVisibility(view, semanticsId, true)
                } else if (oldText == null) {
                    pendingText.notifyVisibility(view, semanticsId, false)
                } else {
                    val mode = SemanticsUtils.getOrNull(
                        semanticsConfiguration,
                        SemanticsKeys.contentType
                    ) as ContentKind?

                    if (mode == ContentKinds.text) {
                        pendingText.notifyValue(view, semanticsId, AutofillValues.forText(oldText))
                    }
                }
            }

            val currentMode: ToggleValue?
            if (configuration != null) {
                val key = SemanticsKeys.toggleState
                val memoValue = configuration.props

                currentMode = memoValue.get(key) as ToggleValue?
            } else {
                currentMode = null
            }
            val oldMode: ToggleValue?
            if (semanticsConfiguration != null) {
                val key = SemanticsKeys.toggleState
                val newValue = semanticsConfiguration.props

                val scrollAxis: ToggleValue? = newValue.get(key) as ToggleValue?
                oldMode = scrollAxis
            } else {
                oldMode = null
            }

            // Toggle state follows the same pattern; when both exist and the content type is
            // toggle, the node's ordinal 0 is sent as true, 1 as false, and any other ordinal
            // sends nothing.
            if (oldMode != currentMode) {
                if (currentMode == null) {
                    pendingText.notifyVisibility(view, semanticsId, true)
                } else if (oldMode == null) {
                    pendingText.notifyVisibility(view, semanticsId, false)
                } else {
                    val mode: ContentKind? =
                        SemanticsUtils.getOrNull(
                            semanticsConfiguration,
                            SemanticsKeys.contentType
                        ) as ContentKind?

                    if (mode == ContentKinds.toggle) {
                        val boolean: Boolean? = when (oldMode.ordinal) {
                            0 -> true
                            1 -> false
                            else -> null
                        }
                        if (boolean != null) {
                            pendingText.notifyValue(
                                view,
                                semanticsId,
                                AutofillValues.forToggle(boolean)
                            )
                        }
                    }
                }
            }

            val oldSemanticsRole: SemanticsValue?
            if (configuration != null) {
                val key = SemanticsKeys.autofillValue
                val memoValue = configuration.props
                val obj = memoValue.get(key) as SemanticsValue?
                oldSemanticsRole = obj as SemanticsValue?
            } else {
                oldSemanticsRole = null
            }

            val m: SemanticsValue?
            if (semanticsConfiguration != null) {
                val key = SemanticsKeys.autofillValue
                val newValue = semanticsConfiguration.props
                val obj = newValue.get(key) ?: null

                val q = obj as SemanticsValue?
                m = q
            } else {
                m = null
            }

            // Again a null on the caller's side sends true and a null on the node's side sends
            // false; when both exist there is no content-type check, and the node's value must be
            // a FilledValue or the cast throws.
            if (oldSemanticsRole != m) {
                if (oldSemanticsRole == null) {
                    pendingText.notifyVisibility(view, semanticsId, true)
                } else if (m == null) {
                    pendingText.notifyVisibility(view, semanticsId, false)
                } else {
                    val role = (m as FilledValue)
                    pendingText.notifyValue(view, semanticsId, role.value)
                }
            }

            // Focus depends only on whether the focused key is present, not on its value.
            val m0 = configuration != null && configuration.props.contains(SemanticsKeys.focused)

            val m1 =
                semanticsConfiguration != null && semanticsConfiguration.props.contains(SemanticsKeys.focused)

            // The id is added when only the node has focus and removed when only the caller's
            // configuration had it; unchanged focus leaves the set alone.
            if (m0 != m1) {
                if (m1) {
                    remove.add(semanticsId)
                } else {
                    remove.remove(semanticsId)
                }
            }
        }
    }
}
