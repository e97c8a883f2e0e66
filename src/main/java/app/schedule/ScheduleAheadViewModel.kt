/*
 * Holds the schedule-ahead screen's state: the order times passed in as a navigation argument, the
 * chosen day and time, whether the time menu is open, and a queue of pending events. Choosing a
 * day narrows the times to that day and clears the time. Saving joins the day and time into the
 * cart's wanted time, and a failure is reported and queued as an event.
 */
package app.schedule

import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantHour
import com.selnonex.dairyqueen.features.cart.ordertime.AvailableOrderTimes
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.account.CartRepository
import app.runtime.FeatureHelper
import app.livedata.SingleEventLiveData
import app.base.BaseViewModel
import app.netstate.Insights

class ScheduleAheadViewModel(
    activityViewState: SingleEventLiveData,
    savedStateHandle: SavedStateHandle,
    private val cartRepository: CartRepository,
    private val orderHelper: FeatureHelper
) : BaseViewModel(activityViewState) {

    private val timeFormatter = DateTimeFormatter.ofPattern("h:mm a")
    /**
     * Starts closed. timeSelected sets it back to false once a time is chosen.
     */
    private val timeDropdownOpenFlow = MutableStateFlow(false)
    val timeDropdownOpen = timeDropdownOpenFlow.asStateFlow()
    private val uiStateFlow = MutableStateFlow(
        State(
            availableOrderTimes = run {
                // The view model cannot be built without this argument. A missing key or a null
                // value throws at construction, and an element that is not AvailableOrderTimes
                // fails its cast.
                if (!savedStateHandle.contains("availableOrderTimes")) {
                    throw IllegalArgumentException("Required argument \"availableOrderTimes\" is missing and does not have an android:defaultValue")
                }
                // The navigation argument is stored as a Parcelable array
                savedStateHandle.get<Array<Parcelable>>("availableOrderTimes")
                    ?.map { it as AvailableOrderTimes }
                    ?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"availableOrderTimes\" is marked as non-null but was passed a null value")
            }.toList(),
            selectedDate = null,
            selectedLocalDate = null,
            selectedTime = null,
            timeList = emptyList(),
        )
    )
    val uiState = uiStateFlow.asStateFlow()
    /**
     * Events stay in this list until markEventHandled removes them.
     */
    private val eventsFlow = MutableStateFlow<List<Event>>(emptyList())
    val events = eventsFlow.asStateFlow()

    companion object {
        const val defaultIndex = 0
    }

    init {
        viewModelScope.launch {
        }
    }

    /**
     * Events are matched by title, so every queued event with the same title is removed together.
     */
    fun markEventHandled(event: Event) {
        eventsFlow.update { events ->
            events.filter { it.title != event.title }
        }
    }

    /**
     * The title is replaced with a fresh id from orderHelper, which lets markEventHandled tell
     * queued events apart.
     */
    fun addEvent(event: Event) {
        event.apply {
            title = orderHelper.randomId()
        }
        eventsFlow.update { events ->
            events + event
        }
    }

    /**
     * A new delivery day offers its own times, so the chosen time is cleared with it and the time
     * list becomes that day's.
     */
    fun dateSelected(day: RestaurantHour) {
        // Only times whose day equals the chosen day are kept. The local date is the day's start
        // date, so a day starting 2024-05-03T10:00 gives 2024-05-03.
        uiStateFlow.update { state ->
            state.copy(
                selectedDate = day,
                selectedLocalDate = day.start.toLocalDate(),
                selectedTime = null,
                timeList = state.availableOrderTimes.filter { it.day == day },
            )
        }
    }

    /** Chooses the delivery time of the chosen day and closes the time menu. */
    fun timeSelected(time: LocalTime) {
        uiStateFlow.update { it.copy(selectedTime = time) }
        timeDropdownOpenFlow.value = false
    }

    /**
     * Saves the chosen day and time as the delivery cart's wanted time, then [onSaved] runs. Without
     * both nothing is saved; a failure is reported and queued as an event.
     */
    fun updatePickupTime(onSaved: () -> Unit) {
        val state = uiStateFlow.value
        // If either the date or the time is unset, this returns without saving and without calling
        // onSaved.
        val date = state.selectedLocalDate ?: return
        val time = state.selectedTime ?: return
        // onSaved runs only after setCartTimeWanted returns. If onSaved itself throws, that error
        // is caught and queued as well.
        viewModelScope.launch {
            try {
                cartRepository.setCartTimeWanted(date.atTime(time))
                onSaved()
            } catch (error: Throwable) {
                Insights.reportThrowable(error, UpdatePickupTime.INSTANCE)
                addEvent(Event(error.message.orEmpty()))
            }
        }
    }

    /**
     * timeList is always the part of availableOrderTimes that belongs to selectedDate. It is empty
     * until a day is chosen.
     */
    data class State(
        val availableOrderTimes: List<AvailableOrderTimes>,
        val selectedDate: RestaurantHour?,
        val selectedLocalDate: LocalDate?,
        val selectedTime: LocalTime?,
        val timeList: List<AvailableOrderTimes>
    )

    /**
     * title is a var because addEvent overwrites it with an id before queuing.
     */
    data class Event(
        var title: String
    )
}
