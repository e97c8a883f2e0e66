package app.ordertime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
internal fun OrderTimeContent(dialog: OrderTimeBottomSheet) {
    // timeSlots is collected with lifecycle awareness, but times below is not.
    val state = dialog.viewModel.timeSlots.collectAsStateWithLifecycle().value
    val pickupDateTime = dialog.viewModel.times.collectAsState()
    // A new Actions instance is built on every recomposition.
    val actions = Actions(
        selectAsap = dialog.viewModel::setAsap,
        selectLater = dialog.viewModel::setScheduled,
        selectTime = dialog.viewModel::setScheduledTime,
        selectDate = dialog.viewModel::setScheduledDate,
        saveChanges = dialog.viewModel::updatePickupTime,
        dismiss = { dialog.dismiss() },
        markEventHandled = dialog.viewModel::markEventHandled
    )
    // Nothing is drawn until timeSlots emits a non-null value.
    state?.let {
        CartTimeContent(
            timeSlots = it,
            actions = actions,
            pickupDateTime = pickupDateTime.value
        )
    }
}
