// The inline constraint set is published by the layout library only for its inline functions.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.support

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Each call inverts visibleState, so two calls leave it where it started. Index changes nothing,
 * because every branch does the same.
 */
internal class ToggleVisibilityAction(
    private val visibleState: MutableState<Boolean>,
    private val flagHolder: ConstraintSetForInlineDsl,
    private val index: Int,
) : () -> Unit {
    // Flips the state to request a new measure pass and marks the constraints as dirty.
    override fun invoke() {
        when (index) {
            0 -> {
                visibleState.value = !visibleState.value
                // Only ever set to true here, and nothing in this class clears it.
                flagHolder.knownDirty = true
            }

            1 -> {
                visibleState.value = !visibleState.value
                flagHolder.knownDirty = true
            }

            2 -> {
                visibleState.value = !visibleState.value
                flagHolder.knownDirty = true
            }

            3 -> {
                visibleState.value = !visibleState.value
                flagHolder.knownDirty = true
            }

            4 -> {
                visibleState.value = !visibleState.value
                flagHolder.knownDirty = true
            }

            5 -> {
                visibleState.value = !visibleState.value
                flagHolder.knownDirty = true
            }

            else -> {
                visibleState.value = !visibleState.value
                flagHolder.knownDirty = true
            }
        }
    }
}
