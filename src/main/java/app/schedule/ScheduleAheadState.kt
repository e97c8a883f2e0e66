/*
 * Groups the schedule-ahead screen's loading flag, title, snackbar host, close and save actions,
 * and its day and time sub-states.
 */
package app.schedule

import androidx.compose.material3.SnackbarHostState

data class ScheduleAheadState(
    val isLoading: Boolean,
    val onCloseClick: () -> Unit,
    val onSave: () -> Unit,
    val topAppBarTitle: String,
    val snackbarHostState: SnackbarHostState,
    val deliveryDayState: DeliveryDayState,
    val deliveryTimeState: DeliveryTimeState
)
