package app.ordertime

import androidx.lifecycle.MediatorLiveData
import app.account.CartRepository
import app.auth.RadarManualFireHandler
import app.base.BaseViewModel
import app.cart3.InProgressCart
import app.cart3.TimeMode
import app.livedata.SingleEventLiveData
import app.netstate.Insights.reportThrowable
import app.runtime.FeatureHelper
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantHour
import com.selnonex.dairyqueen.features.cart.ordertime.AvailableOrderTimes
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import l8.v0_2

class OrderTimesViewModel(
    activityViewState: SingleEventLiveData,
    private val cartRepository: CartRepository,
    private val radarUseCase: RadarManualFireHandler,
    private val analytics: FeatureHelper
) : BaseViewModel(activityViewState) {

    lateinit var inProgressCart: InProgressCart
    lateinit var selectedTimeMode: TimeMode
    val events: MediatorLiveData<Any> = MediatorLiveData()
    val eventsOut: MediatorLiveData<Any> = events
    val times: StateFlow<List<OrderTimeUiState>>
    val timesState: MutableStateFlow<List<OrderTimeUiState>> = MutableStateFlow(listOf())
    var selectedTime: LocalTime? = null
    var selectedHour: RestaurantHour? = null
    /**
     * For example, 13:05 is labelled "1:05 PM".
     */
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a")
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd")

    init {
        times = timesState.asStateFlow()
        // Runs once per instance; inProgressCart and selectedTimeMode must already be assigned
        // when this body reads them, or the lateinit access throws.
        v0_2.k(this).launch {
            if (loadCart())
            getAvailableTimes()
        }
    }

    private suspend fun getAvailableTimes() {
        val cart = inProgressCart.cart
        // A failed fetch is reported and treated as no times, so only the ASAP option is offered.
        val orderTimes: List<AvailableOrderTimes> = try {
            cartRepository.getAvailableTimes(null)
        } catch (error: Throwable) {
            reportThrowable(error, GetAvailableOrderTimesError.ENTRY)
            listOf()
        }
        val currentDeliveryMode = cart.deliveryMode
        val hours = orderTimes.map { ValueLabel(it.day, it.day.end.format(dateFormatter)) }
        val timeWanted = cart.timeWanted
        val wantedDate = timeWanted?.toLocalDate()
        // Without a wanted time or any available days, selectedHour stays null.
        if (hours.isNotEmpty() && wantedDate != null) {
            // Pick the day of the wanted time, falling back to the first available day
            selectedHour = (hours.firstOrNull { (it.value as RestaurantHour).start.toLocalDate() == wantedDate }?.value
                ?: hours[0].value) as RestaurantHour
        }
        when {
            orderTimes.isEmpty() -> {
                // Show only ASAP option since no times
                events.setValue(
                    AsapAvailable(currentDeliveryMode, selectedTimeMode, orderTimes)
                )
            }
            // Exactly one day here, since the empty case is handled above; it replaces any day
            // picked from the wanted time.
            orderTimes.size <= 1 -> {
                // Show ASAP and later today options
                selectedHour = orderTimes.lastOrNull()?.day

                val laterTimes = getTimesForHour(orderTimes)
                updateSelectedFromItems(laterTimes, timeWanted)
                events.setValue(
                    AsapAndLaterTodayAvailable(
                        currentDeliveryMode,
                        selectedTimeMode,
                        orderTimes,
                        laterTimes,
                        selectedTime?.let { ValueLabel(it, timeFormatter.format(it)) }
                    )
                )
            }
            else -> {
                // Show ASAP, later today, and scheduled for future options
                val laterTimes: List<ValueLabel> = when (cart.timeMode) {
                    // Other modes give no later times, which leaves selectedTime as it was.
                    TimeMode.SCHEDULED, TimeMode.MANUAL_FIRE -> getTimesForHour(orderTimes)
                    else -> listOf()
                }
                updateSelectedFromItems(laterTimes, timeWanted)
                events.setValue(
                    AsapAndLaterTodayAndScheduledAvailable(
                        currentDeliveryMode,
                        selectedTimeMode,
                        orderTimes,
                        hours,
                        laterTimes,
                        selectedTime?.let { ValueLabel(it, timeFormatter.format(it)) },
                        selectedHour?.let { ValueLabel(it, dateFormatter.format(it.end)) }
                    )
                )
            }
        }
    }

    /**
     * Empty when selectedHour is null or matches no day.
     */
    private fun getTimesForHour(times: List<AvailableOrderTimes>): List<ValueLabel> =
        times.firstOrNull { it.day == selectedHour }?.times?.map {
            ValueLabel(it, (it as LocalTime).format(timeFormatter))
        }.orEmpty()

    /**
     * Appends an order time event, stamping it with a new random id first
     */
    fun emitEvent(event: OrderTimeUiState) {
        // Any earlier id is overwritten, and each call appends, so the list can hold the same
        // event more than once.
        event.label = analytics.randomId()
        timesState.update { it + event }
    }

    private fun updateSelectedFromItems(
        times: List<ValueLabel>,
        time: LocalDateTime?
    ) {
        // An empty list keeps the previous selection; otherwise it becomes null unless the wanted
        // time matches an item exactly.
        if (times.isNotEmpty()) {
            val wantedTime = time?.toLocalTime()
            selectedTime = times.firstOrNull {
                it.value == wantedTime
            }?.value as LocalTime?
        }
    }

    /**
     * The options of the sheet as they are published on [events]; null until the times are in.
     */
    val timeSlots: StateFlow<OrderTimeConfig?> = events.asFlow()
        .map { it as? OrderTimeConfig }
        .stateIn(v0_2.k(this), SharingStarted.Eagerly, null)

    /**
     * Takes the cart the sheet is for from the repository. Without one there is nothing to time:
     * the failure is reported and no times are fetched.
     */
    private fun loadCart(): Boolean {
        val cart = cartRepository.cartState.value
        if (cart == null) {
            reportThrowable(IllegalStateException("No cart in progress"), LoadCartError.ENTRY)
            return false
        }
        inProgressCart = cart
        selectedTimeMode = cart.cart.timeMode
        return true
    }

    fun setAsap() {
        selectedTimeMode = TimeMode.ASAP
    }

    fun setScheduled() {
        selectedTimeMode = TimeMode.SCHEDULED
    }

    /**
     * Keeps the picked time and shows it as the selected item of the time dropdown.
     */
    fun setScheduledTime(time: LocalTime) {
        selectedTime = time
        val value = events.value as OrderTimeConfig?
        if (value is AsapAndLaterTodayAndScheduledAvailable) {
            events.value = value.copy(selectedTime = ValueLabel(time, timeFormatter.format(time)))
        } else if (value is AsapAndLaterTodayAvailable) {
            events.value = value.copy(selectedTime = ValueLabel(time, timeFormatter.format(time)))
        }
    }

    /**
     * A new day offers its own times, so the picked time is cleared with it.
     */
    fun setScheduledDate(hour: RestaurantHour) {
        selectedHour = hour
        selectedTime = null
        val value = events.value as OrderTimeConfig?
        @Suppress("UNCHECKED_CAST")
        val options = (value?.options ?: emptyList<AvailableOrderTimes>()) as List<AvailableOrderTimes>
        if (value is AsapAndLaterTodayAndScheduledAvailable) {
            events.value = value.copy(
                times = timeItemsForSelectedHour(options),
                selectedTime = null,
                selectedDay = selectedHour?.let { ValueLabel(it, dateFormatter.format(it.end)) },
            )
        }
    }

    fun timeItemsForSelectedHour(times: List<AvailableOrderTimes>): List<ValueLabel> = getTimesForHour(times)

    /**
     * Saves the choice on the cart: ASAP, or the picked day and time. Later without a time is
     * refused with an event (the sheet shows "select a valid time"); a saved time closes the
     * sheet.
     */
    fun updatePickupTime(onSaved: () -> Unit = {}) {
        v0_2.k(this).launch {
            try {
                if (selectedTimeMode == TimeMode.ASAP) {
                    cartRepository.setCartAsap()
                } else {
                    val time = selectedTime
                    if (time == null) {
                        emitEvent(MessageState(null))
                        return@launch
                    }
                    val day = selectedHour?.start?.toLocalDate() ?: LocalDateTime.now().toLocalDate()
                    cartRepository.setCartTimeWanted(day.atTime(time))
                }
                onSaved()
            } catch (error: Throwable) {
                reportThrowable(error, UpdatePickupTimeError.ENTRY)
                emitEvent(MessageState(error.message))
            }
        }
    }

    /**
     * The sheet showed the event: it leaves the list.
     */
    fun markEventHandled(event: OrderTimeUiState) {
        timesState.update { list -> list.filter { it.label != event.label } }
    }
}
