/*
 * Connects the bottom sheet's view model to the time-selector UI. It reads the slot configuration
 * and pending events as Compose state and maps each user action onto a view-model call.
 */
package app.ordertime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantHour
import java.time.LocalTime

@Composable
internal fun OrderTimeContent(dialog: OrderTimeBottomSheet) {
    // Lifecycle-aware collection stops while the UI is below STARTED; the events flow below is
    // collected without that limit.
    val state = dialog.viewModel.timeSlots.collectAsStateWithLifecycle().value
    val pickupDateTime = dialog.viewModel.times.collectAsState()
    // The time and day callbacks cast the picked item's value, so an item whose value is not a
    // LocalTime or RestaurantHour throws ClassCastException.
    val actions = OrderTimeActions(
        selectAsap = dialog.viewModel::setAsap,
        selectLater = dialog.viewModel::setScheduled,
        selectTime = { dialog.viewModel.setScheduledTime(it.value as LocalTime) },
        selectDay = { dialog.viewModel.setScheduledDate(it.value as RestaurantHour) },
        // A saved time closes the sheet.
        saveChanges = { dialog.viewModel.updatePickupTime { dialog.dismiss() } },
        consumeEvent = dialog.viewModel::markEventHandled
    )
    // Nothing is drawn until timeSlots emits a non-null configuration.
    state?.let {
        CartTimeSelector(
            config = it,
            actions = actions,
            events = pickupDateTime.value
        )
    }
}
