/*
 * Connects the schedule-ahead fragment to its Compose screen. It collects the view model's UI
 * state, its events and its menu-open flag with lifecycle awareness, and passes them to
 * ScheduleAheadScreen along with view model and fragment callbacks.
 */
package app.schedule

import com.selnonex.dairyqueen.features.dispatch.scheduleahead.ScheduleAheadFragment
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.theme.AppTheme

@Composable
fun ScheduleAheadContent(fragment: ScheduleAheadFragment) {
    AppTheme(fragment.getSelectedTheme.theme) {
        val viewModel = fragment.viewModel
        // Collection pauses while the lifecycle is below started, and each new value recomposes
        // this content.
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        val events = viewModel.events.collectAsStateWithLifecycle()
        val timeDropdownOpen = viewModel.timeDropdownOpen.collectAsStateWithLifecycle().value
        // Arguments go by position, so their order has to match ScheduleAheadScreen's parameter
        // order. The close action navigates up from the fragment.
        ScheduleAheadScreen(
            state.value,
            events.value,
            timeDropdownOpen,
            viewModel::dateSelected,
            viewModel::timeSelected,
            { fragment.findNavController().navigateUp() },
            fragment::handleEvents,
            viewModel::markEventHandled,
            viewModel::updatePickupTime,
        )
    }
}
