package app.ordertime

import app.account.CartRepository
import app.auth.RadarManualFireHandler
import app.base.BaseViewModel
import app.cart3.InProgressCart
import app.cart3.TimeMode
import app.livedata.SingleEventLiveData
import app.logging.reportThrowable
import app.runtime.FeatureHelper
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantHour
import com.selnonex.dairyqueen.features.cart.ordertime.AvailableOrderTimes
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import l8.i0_2
import l8.v0_2

class OrderTimesViewModel(
    activityViewState: SingleEventLiveData,
    private val cartRepository: CartRepository,
    private val radarUseCase: RadarManualFireHandler,
    private val analytics: FeatureHelper
) : BaseViewModel(activityViewState) {

    lateinit var inProgressCart: InProgressCart
    lateinit var selectedTimeMode: TimeMode
    private val events: i0_2<Any> = i0_2()
    val eventsOut: i0_2<Any> = events
    val times: StateFlow<List<OrderTimeUiState>>
    private val timesState: MutableStateFlow<List<OrderTimeUiState>> = MutableStateFlow(listOf())
    private var selectedTime: LocalTime? = null
    private var selectedHour: RestaurantHour? = null
    /**
     * For example, 13:05 is labelled "1:05 PM".
     */
    private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a")
    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd")

    init {
        times = timesState.asStateFlow()
        // Runs once per instance; inProgressCart and selectedTimeMode must already be assigned
        // when this body reads them, or the lateinit access throws.
        v0_2.k(this).launch {
            getAvailableTimes()
        }
    }

    private suspend fun getAvailableTimes() {
        val cart = inProgressCart.cart
        // A failed fetch is reported and treated as no times, so only the ASAP option is offered.
        val orderTimes: List<AvailableOrderTimes> = try {
            cartRepository.getAvailableTimes(null)
        } catch (error: Throwable) {
            error.reportThrowable(CrashlyticsEntry.GetAvailableOrderTimesError)
            listOf()
        }
        val currentDeliveryMode = cart.deliveryMode
        val hours = orderTimes.map { ValueLabel(it.day, it.day.end.format(dateFormatter)) }
        val timeWanted = cart.timeWanted
        val wantedDate = timeWanted?.toLocalDate()
        // Without a wanted time or any available days, selectedHour stays null.
        if (hours.isNotEmpty() && wantedDate != null) {
            // Pick the day of the wanted time, falling back to the first available day
            selectedHour = hours.firstOrNull { it.value.start.toLocalDate() == wantedDate }?.value
                ?: hours[0].value
        }
        when {
            orderTimes.isEmpty() -> {
                // Show only ASAP option since no times
                events.j(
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
                events.j(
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
                val laterTimes: List<ValueLabel<LocalTime>> = when (cart.timeMode) {
                    // Other modes give no later times, which leaves selectedTime as it was.
                    TimeMode.TIME_TODAY, TimeMode.TIME_SCHEDULED -> getTimesForHour(orderTimes)
                    else -> listOf()
                }
                updateSelectedFromItems(laterTimes, timeWanted)
                events.j(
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
    private fun getTimesForHour(times: List<AvailableOrderTimes>): List<ValueLabel<LocalTime>> =
        times.firstOrNull { it.day == selectedHour }?.times?.map {
            ValueLabel(it, it.format(timeFormatter))
        }.orEmpty()

    /**
     * Appends an order time event, stamping it with a new random id first
     */
    fun emitEvent(event: OrderTimeUiState) {
        // Any earlier id is overwritten, and each call appends, so the list can hold the same
        // event more than once.
        event.id = analytics.randomId()
        timesState.update { it + event }
    }

    private fun updateSelectedFromItems(
        times: List<ValueLabel<LocalTime>>,
        time: LocalDateTime?
    ) {
        // An empty list keeps the previous selection; otherwise it becomes null unless the wanted
        // time matches an item exactly.
        if (times.isNotEmpty()) {
            val wantedTime = time?.toLocalTime()
            selectedTime = times.firstOrNull {
                it.value == wantedTime
            }?.value
        }
    }
}
