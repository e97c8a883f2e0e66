/*
 * Maps a fixed case index to one suspending call on a StateController. The call is either an
 * expand/collapse toggle or a single hide, show, collapse or expand. The work runs in the
 * coroutine that calls invokeSuspend.
 */
package app.compose2

import kotlinx.coroutines.CoroutineScope

// Each case index runs one state action on the owner.
class StateSuspendLambda(private val ownerState: StateController, private val caseIndex: Int) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // Only this case reads state; the toggle direction comes from isExpanded at the
                // moment the case runs.
                if (ownerState.isExpanded) { ownerState.collapse() } else { ownerState.expand() }
            }
            1 -> {
                // Several indices share an action: hide for 1, 3, 10 and 12; show for 2, 8 and 11;
                // collapse for 4, 6 and 13; expand for 5, 7, 9 and 14.
                ownerState.hide()
            }
            2 -> {
                ownerState.show()
            }
            3 -> {
                ownerState.hide()
            }
            4 -> {
                ownerState.collapse()
            }
            5 -> {
                ownerState.expand()
            }
            6 -> {
                ownerState.collapse()
            }
            7 -> {
                ownerState.expand()
            }
            8 -> {
                ownerState.show()
            }
            9 -> {
                ownerState.expand()
            }
            10 -> {
                ownerState.hide()
            }
            11 -> {
                ownerState.show()
            }
            12 -> {
                ownerState.hide()
            }
            13 -> {
                ownerState.collapse()
            }
            14 -> {
                ownerState.expand()
            }
            else -> {
                // Any index outside 0 to 14, negatives included, expands.
                ownerState.expand()
            }
        }
    }

}
