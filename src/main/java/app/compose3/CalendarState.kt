/*
 * Groups a Material 3 date picker's state with confirm and dismiss callbacks, their button texts
 * and the picker colours. It compares, hashes and prints all six fields by hand.
 */
package app.compose3

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * The opt-in is required because DatePickerState and DatePickerColors belong to experimental
 * Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
class CalendarState(
    val datePickerState: DatePickerState,
    val onConfirm: () -> Unit,
    val confirmText: String,
    val onDismiss: () -> Unit,
    val dismissText: String,
    val colors: DatePickerColors
) {
    /**
     * Callbacks compare by their own equals, so fresh lambdas make otherwise matching states
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarState) return false
        return datePickerState == other.datePickerState &&
            onConfirm == other.onConfirm &&
            confirmText == other.confirmText &&
            onDismiss == other.onDismiss &&
            dismissText == other.dismissText &&
            colors == other.colors
    }

    /**
     * Hashes the same six fields in constructor order, so equal states hash alike.
     */
    override fun hashCode(): Int {
        var result = datePickerState.hashCode()
        result = 31 * result + onConfirm.hashCode()
        result = 31 * result + confirmText.hashCode()
        result = 31 * result + onDismiss.hashCode()
        result = 31 * result + dismissText.hashCode()
        result = 31 * result + colors.hashCode()
        return result
    }

    override fun toString(): String {
        return "DqCalendarState(datePickerState=" + datePickerState +
            ", onConfirm=" + onConfirm +
            ", confirmText=" + confirmText +
            ", onDismiss=" + onDismiss +
            ", dismissText=" + dismissText +
            ", colors=" + colors + ")"
    }
}
