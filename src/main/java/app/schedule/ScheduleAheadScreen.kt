/*
 * Draws the schedule-ahead form: a back row, a list of days, then that day's times, an error line,
 * and Save. The screen holds one piece of state, whether a save has failed, and it sets that from
 * the incoming events. Choosing a day or a time only calls back; the highlighted rows follow
 * state.selectedDate and state.selectedTime when the caller passes a new state.
 */
package app.schedule

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantHour
import com.selnonex.dairyqueen.production.R
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Formats a day row as weekday, month and day of month, for example "Mon, Jan 6". No locale is
 * given, so the names follow the device's default locale.
 */
private val dayFormatter = DateTimeFormatter.ofPattern("EEE, MMM d")
/**
 * Twelve-hour time with AM/PM, for example 15:05 becomes "3:05 PM" in an English locale.
 */
private val timeFormatter = DateTimeFormatter.ofPattern("h:mm a")

/**
 * Schedule a delivery ahead (ScheduleAheadFragment, through ScheduleAheadContent): the restaurant's delivery days
 * from the "availableOrderTimes" argument, then the chosen day's times; Save sets the cart's wanted time
 * ([onSave], the view model's updatePickupTime) and, once saved, hands a confirmation event to the fragment
 * ([onEvent]: it goes on to the delivery details). A failed save is queued by the view model as an event: the
 * screen shows the error until it is handled ([onEventHandled]).
 */
@Composable
fun ScheduleAheadScreen(
    state: ScheduleAheadViewModel.State,
    events: List<ScheduleAheadViewModel.Event>,
    timeDropdownOpen: Boolean,
    onDateSelected: (RestaurantHour) -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
    onBack: () -> Unit,
    onEvent: (ScheduleAheadViewModel.Event) -> Unit,
    onEventHandled: (ScheduleAheadViewModel.Event) -> Unit,
    onSave: (() -> Unit) -> Unit,
) {
    // This flag is remembered across recompositions. Nothing in this screen sets it back to false,
    // so once it is shown the error stays shown.
    var saveFailed by remember { mutableStateOf(false) }
    // The effect restarts whenever the events list changes. Every event, whatever it holds, marks
    // the save as failed and is then passed to onEventHandled.
    LaunchedEffect(events) {
        for (event in events) {
            saveFailed = true
            onEventHandled(event)
        }
    }
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(painterResource(R.drawable.ic_back), stringResource(R.string.toolbar_back))
            }
            Text(stringResource(R.string.schedule_ahead_title))
        }
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(stringResource(R.string.schedule_ahead_day))
            // Takes one row per distinct day. Two entries for the same day give a single row,
            // placed where that day first appears.
            for (day in state.availableOrderTimes.map { it.day }.distinct()) {
                // The row whose day equals selectedDate gets a check-mark prefix. Tapping any row
                // reports that day.
                val chosen = day == state.selectedDate
                Text(
                    (if (chosen) "\u2713 " else "") + day.start.format(dayFormatter),
                    Modifier.fillMaxWidth().clickable { onDateSelected(day) }.padding(vertical = 8.dp),
                )
            }
            // Times are listed only after a day is chosen.
            if (state.selectedDate != null) {
                Text(stringResource(R.string.schedule_ahead_time), Modifier.padding(top = 16.dp))
                // Merges the times of every timeList entry and keeps only LocalTime values;
                // entries of any other type are dropped.
                val times = state.timeList.flatMap { it.times }.filterIsInstance<LocalTime>()
                for (time in times) {
                    val chosen = time == state.selectedTime
                    Text(
                        (if (chosen) "\u2713 " else "") + time.format(timeFormatter),
                        Modifier.fillMaxWidth().clickable { onTimeSelected(time) }.padding(vertical = 8.dp),
                    )
                }
            }
            // Shown after any event has arrived; see the effect above.
            if (saveFailed) {
                Text(stringResource(R.string.schedule_ahead_save_error), Modifier.padding(top = 16.dp))
            }
            // Save stays disabled until a time is chosen. The confirmation event goes out only if
            // onSave invokes the callback it is given.
            Button(
                onClick = { onSave { onEvent(ScheduleAheadViewModel.Event("confirmed")) } },
                enabled = state.selectedTime != null,
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            ) {
                Text(stringResource(R.string.schedule_ahead_save))
            }
        }
    }
}
