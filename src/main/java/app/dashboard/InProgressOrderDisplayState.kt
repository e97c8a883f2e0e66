/*
 * Pairs an optional in-progress order state with its ready-time display value; instances are
 * compared and hashed by both.
 */
package app.dashboard

import app.account.InProgressOrderState
import app.content.DisplayOrderReadyTime

class InProgressOrderDisplayState(
    val inProgressOrderState: InProgressOrderState?,
    val displayOrderReadyTime: DisplayOrderReadyTime
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InProgressOrderDisplayState) {
            return false
        }
        return inProgressOrderState == other.inProgressOrderState &&
            displayOrderReadyTime == other.displayOrderReadyTime
    }

    override fun hashCode(): Int {
        val inProgressOrderState = this.inProgressOrderState
        // A null order state contributes 0, so the hash is then just the ready time's hash.
        return displayOrderReadyTime.hashCode() + ((inProgressOrderState?.hashCode() ?: 0) * 31)
    }

    override fun toString(): String {
        // Printed with the DisplayInProgressOrderState label, not the class name.
        return "DisplayInProgressOrderState(inProgressOrderState=" + inProgressOrderState +
            ", displayOrderReadyTime=" + displayOrderReadyTime + ")"
    }
}
