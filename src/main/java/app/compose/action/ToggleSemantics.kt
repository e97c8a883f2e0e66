/*
 * Applies a toggle item's accessibility semantics: a labelled click action that reports the item's
 * index, plus an on/off state with a spoken description.
 */
package app.compose.action

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

class ToggleSemantics(
    private val contentDescription: String,
    private val checked: Boolean,
    private val selectedState: String,
    private val unselectedState: String,
    private val onSelectedIndexChange: (Int) -> Unit,
    private val index: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) { with(receiver) {
        // The action returns true to tell accessibility services that the click was handled.
        onClick(
            label = contentDescription,
            action = {
                onSelectedIndexChange.invoke(index)
                true
            }
        )
        toggleableState = if (checked) ToggleableState.On else ToggleableState.Off
        // The selected or unselected text describes the on/off state in words.
        stateDescription = if (checked) selectedState else unselectedState
    } }
}
