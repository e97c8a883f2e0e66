package app.compose.bridge

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

/* The semantics names of the library (androidx.compose.ui.semantics, 1.11.2) under the bridge package's names. */

/** SemanticsPropertyReceiver: the scope a semantics block is run on. */
typealias SemanticsScope = SemanticsPropertyReceiver

/** SemanticsPropertiesKt under its shrunk name (c heading, e contentDescription, i role, k testTag, l toggleableState). */
typealias a0_2 = a5.a0_2

/** The semantics setters the decompiled lambdas call on their receiver. */
object SemanticsModifiers {
    /** Modifier.semantics(mergeDescendants, properties). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun semantics(modifier: Any?, mergeDescendants: Boolean, properties: Function1<*, *>): ui.Modifier2 =
        w3.q_2.of(w3.q_2.real(modifier).semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit))

    /** heading(): marks the node as a heading. */
    @JvmStatic
    fun markNode(scope: SemanticsPropertyReceiver) = a5.a0_2.c(scope)

    @JvmStatic
    fun setTestTag(scope: SemanticsPropertyReceiver, tag: String) {
        scope.testTag = tag
    }

    @JvmStatic
    fun testTag(scope: SemanticsPropertyReceiver, tag: String) = setTestTag(scope, tag)

    /** contentDescription = label. */
    @JvmStatic
    fun setLabel(scope: SemanticsPropertyReceiver, label: String?) {
        scope.contentDescription = label ?: ""
    }

    @JvmStatic
    fun setContentDescription(scope: SemanticsPropertyReceiver, label: String?) = setLabel(scope, label)

    @JvmStatic
    fun applyContentDescription(scope: SemanticsPropertyReceiver, label: String?) = setLabel(scope, label)

    /** stateDescription = value. */
    @JvmStatic
    fun setValue(scope: SemanticsPropertyReceiver, value: String?) {
        scope.stateDescription = value ?: ""
    }

    /** role = the Role with this int value. */
    @JvmStatic
    fun setRole(scope: SemanticsPropertyReceiver, role: Int) = a5.a0_2.i(scope, role)

    @JvmStatic
    fun applyRole(scope: SemanticsPropertyReceiver, role: Int) = a5.a0_2.i(scope, role)

    @JvmStatic
    fun setAttribute(scope: SemanticsPropertyReceiver, role: Int) = a5.a0_2.i(scope, role)

    /** toggleableState = On. */
    @JvmStatic
    fun setToggleableState(scope: SemanticsPropertyReceiver) {
        scope.toggleableState = ToggleableState.On
    }

    /** customActions = [label -> action]. */
    @JvmStatic
    fun setCustomAction(scope: SemanticsPropertyReceiver, label: String, action: Function0<Boolean>) {
        scope.customActions = listOf(CustomAccessibilityAction(label, action))
    }

    /** Key and value written as the caller names them. */
    @JvmStatic
    fun <T> set(scope: SemanticsPropertyReceiver, key: SemanticsPropertyKey<T>, value: T) = scope.set(key, value)
}

/** The semantics property keys the callers set (SemanticsProperties of the library). */
object SemanticsKeys {
    @JvmStatic
    fun getContentDescription(): SemanticsPropertyKey<List<String>> = SemanticsProperties.ContentDescription

    @JvmStatic
    fun getTestTag(): SemanticsPropertyKey<String> = SemanticsProperties.TestTag

    @JvmStatic
    fun getProgress(): SemanticsPropertyKey<Float> = SemanticsProperties.TraversalIndex

    @JvmField val Hidden = SemanticsProperties.HideFromAccessibility

    @JvmField val Invisible = SemanticsProperties.InvisibleToUser

    @JvmField val unitFlag = SemanticsProperties.Heading

    @JvmField val marker = SemanticsProperties.SelectableGroup

    @JvmField val textKey = SemanticsProperties.Text

    @JvmField val valueKey = SemanticsProperties.StateDescription

    @JvmField val scrollRange = SemanticsProperties.VerticalScrollAxisRange

    @JvmField val focused = SemanticsProperties.Focused

    @JvmField val EDITABLE_TEXT = SemanticsProperties.EditableText

    @JvmField val TEXT_SELECTION_RANGE = SemanticsProperties.TextSelectionRange

    @JvmField val DISABLED = SemanticsProperties.Disabled

    @JvmField val FOCUSED = SemanticsProperties.Focused

    @JvmField val EDITABLE = SemanticsProperties.IsEditable
}
