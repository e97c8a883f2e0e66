/*
 * Holds what the delivery time card draws and the callbacks it calls: the open flag, the menu
 * options, the chosen value and the show, hide and select actions.
 */
package app.schedule

import com.selnonex.dairyqueen.features.cart.ordertime.AvailableOrderTimes
import app.ordertime.ValueLabel
import app.compose3.BasicTextFieldState

data class DeliveryTimeState(
    val timeList: List<AvailableOrderTimes>?,
    val title: String,
    val selectedTimeOptions: List<ValueLabel>,
    val selectedTimeOpen: Boolean,
    val showTimeDropdown: () -> Unit,
    val hideTimeDropdown: () -> Unit,
    val selectTimeTextFieldState: BasicTextFieldState,
    val setSelectedTime: (ValueLabel) -> Unit,
    val selectedTime: ValueLabel?
)
