/*
 * Loads the cart once when the view model is created and turns the restaurant's availability into
 * the choices offered for ordering now or later. The cart's delivery mode selects a set of
 * delivery windows, and those windows become a date dropdown and 15-minute time slots. The cart's
 * requestedTime chooses which date and time start out selected. The result is published on state
 * as one of three AvailabilityState variants, while a failed fetch only emits an Error event.
 * selectedDate must be assigned before availableTimes runs, because the slots are built from that
 * window.
 */
package com.selnonex.dairyqueen.features.cart.ordertime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ap.Logger
import cf.Cart
import cf.DeliveryMode
import cf.OrderTimeMode
import cg.CartRepository
import fg.DropdownItem
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import mg.RadarUseCase
import nf.Availability
import nf.DeliveryWindow
import nf.FulfillmentType
import nf.Restaurant
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class CartOrderTimeViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    private val cartRepository: CartRepository,
    private val radarUseCase: RadarUseCase
) : BaseViewModel(activityViewState) {

    /**
     * Assigned only when the fetch succeeds, so reading it before then, or after a failed fetch,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var inProgressCart: Cart

    private val _state = MutableLiveData<AvailabilityState>()
    val state: LiveData<AvailabilityState> = _state

    private val _events = SingleLiveEvent<Event>()
    val events: LiveData<Event> = _events

    private val timePattern = DateTimeFormatter.ofPattern("h:mm a")
    private val datePattern = DateTimeFormatter.ofPattern("MM/dd")

    lateinit var selectedTimeMode: OrderTimeMode

    /**
     * Assigned only when at least one date survives filtering, which is why every call to
     * availableTimes sits behind a non-empty dateList.
     */
    lateinit var selectedDate: DeliveryWindow

    /**
     * Stays null when no offered slot exactly equals the cart's requested time of day.
     */
    var selectedTime: LocalTime? = null

    init {
        viewModelScope.launch {
            runCatching { cartRepository.fetchCart(false) }
                .onSuccess { cart ->
                    inProgressCart = cart
                    selectedTimeMode = cart.data.timeMode

                    val earliestReadyTime: LocalTime = cart.data.earliestReadyTime.toLocalTime()
                    val deliveryMode: DeliveryMode = cart.data.deliveryMode
                    // Maps by the enum's declared position rather than by name, so reordering
                    // DeliveryMode changes which fulfillment type is looked up.
                    val fulfillmentType: FulfillmentType = when (deliveryMode.ordinal) {
                        0 -> FulfillmentType.IN_SHOP
                        1 -> FulfillmentType.ELVETRO
                        2 -> FulfillmentType.DRIVE_THRU
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Falls back to the restaurant's business hours, then to no windows at all
                    val availability = cart.restaurant.getAvailability(fulfillmentType)
                        ?: cart.restaurant.getAvailability(FulfillmentType.BUSINESS)
                        ?: Availability(FulfillmentType.BUSINESS, emptyList())
                    val isAvailableNow = Restaurant.isAvailableAt(availability, cart.now)
                    // Latest end date a window may have: with now on the 10th and dayOffset 2,
                    // windows ending on or before the 12th are kept.
                    val availabilitiesFrom =
                        cart.now.toLocalDate().plusDays(cart.restaurant.dayOffset.toLong())

                    val dateList: List<DropdownItem<DeliveryWindow>> = availability
                        .windows
                        .filter { cart.now.isBefore(it.end) }
                        .filter {
                            val endDate = it.end.toLocalDate()
                            endDate.isBefore(availabilitiesFrom) || endDate.isEqual(availabilitiesFrom)
                        }
                        .map { deliveryWindow ->
                            DropdownItem(
                                displayName = deliveryWindow.end.format(datePattern),
                                value = deliveryWindow
                            )
                        }

                    // When the cart has no requested time, the first listed date becomes the
                    // selection.
                    val selectedISODate = cart.data.requestedTime?.toLocalDate()



                    if (dateList.isNotEmpty() && selectedISODate != null) {
                        // Matches on the window's start date but falls back to the first window,
                        // so a requested date outside the list still yields a valid selection.
                        selectedDate = dateList.find { it.value.start.toLocalDate() == selectedISODate }?.value ?: dateList[0].value
                    } else if (dateList.isNotEmpty()) {
                        selectedDate = dateList[0].value
                    }

                    val timeList: List<DropdownItem<LocalTime>> =
                        if (dateList.isNotEmpty()) {
                            // Only time modes at ordinals 1 and 2 get slots; any other mode leaves
                            // timeList empty, so selectedTime is never set for it.
                            when (cart.data.timeMode.ordinal) {
                                1, 2 -> availableTimes(earliestReadyTime)
                                else -> emptyList()
                            }
                        } else {
                            emptyList()
                        }

                    if (timeList.isNotEmpty()) {
                        val requestedTime = cart.data.requestedTime?.toLocalTime()

                        selectedTime = timeList.find { it.value == requestedTime }?.value
                    }

                    // Order matters: ASAP only wins first, covering a same-day restaurant that is
                    // closed now, one that does not support SCHEDULED, or one with no usable
                    // dates, so later branches can rely on selectedDate being set.
                    _state.value = when {
                        (cart.restaurant.dayOffset == 0 && !isAvailableNow) ||
                            cart.restaurant.supportedTimeModes?.contains(OrderTimeMode.SCHEDULED) != true ||
                            dateList.isEmpty() ->
                            AvailabilityState.AsapAvailable(deliveryMode, selectedTimeMode)
                        // Same-day restaurant that is open now and schedulable, so only times
                        // within the selected window are offered, with no date picker.
                        cart.restaurant.dayOffset == 0 -> {
                            val selectedTimeItem = selectedTime?.let { timeSelected ->
                                DropdownItem(
                                    displayName = timePattern.format(timeSelected),
                                    value = timeSelected
                                )
                            }
                            AvailabilityState.AsapAndLaterTodayAvailable(
                                deliveryMode = deliveryMode,
                                selectedTimeMode = selectedTimeMode,
                                timeList = availableTimes(earliestReadyTime),
                                selectedTime = selectedTimeItem
                            )
                        }
                        else -> {
                            val selectedTimeItem = selectedTime?.let {
                                DropdownItem(
                                    displayName = timePattern.format(it),
                                    value = it
                                )
                            }
                            // Safe to read selectedDate here because the first branch already
                            // caught an empty dateList.
                            val selectedDateItem = DropdownItem(
                                displayName = datePattern.format(selectedDate.end),
                                value = selectedDate
                            )
                            AvailabilityState.AsapAndLaterTodayAndScheduledAvailable(
                                deliveryMode = deliveryMode,
                                selectedTimeMode = selectedTimeMode,
                                dateList = dateList,
                                timeList = timeList,
                                selectedTime = selectedTimeItem,
                                selectedDate = selectedDateItem
                            )
                        }
                    }
                }
                .onFailure {
                    Logger.error(it)
                    // Leaves state unset, so observers of state see nothing and only the event
                    // reports the failure.
                    _events.value = Event.Error(errorMessage(it))
                }
        }
    }


    /**
     * Steps from the window's start time of day to its end in 15-minute increments, then keeps
     * slots strictly after localTime; e.g. a 10:00–11:00 window with 10:20 gives 10:30 and 10:45.
     * The dates of start and end are ignored, only their times of day.
     */
    private fun availableTimes(localTime: LocalTime): ArrayList<DropdownItem<LocalTime>> = ArrayList<LocalTime>().apply {
        var time = LocalTime.from(selectedDate.start)
        val end = LocalTime.from(selectedDate.end)
        // 15-minute slots, capped at one day's worth
        while (time.isBefore(end) && this.size <= 24 * 4) {
            add(time)
            time = time.plusMinutes(15)
        }
    }.filter { localTime.isBefore(it) }
        .map { DropdownItem(it.format(timePattern), it)  } as ArrayList<DropdownItem<LocalTime>>


    /**
     * One-shot signals sent through SingleLiveEvent, so a value already handled is not delivered
     * again after the observer is re-attached.
     */
    sealed class Event {
        object Dismiss : Event()
        object Retry : Event()
        data class Error(val error: String?) : Event()
    }

    /**
     * Each variant carries the delivery mode, and each one adds more pickers than the one before
     * it: none, then times, then dates and times.
     */
    sealed class AvailabilityState(open val deliveryMode: DeliveryMode) {

        data class AsapAvailable(
            override val deliveryMode: DeliveryMode,
            val selectedTimeMode: OrderTimeMode
        ) : AvailabilityState(deliveryMode)
        data class AsapAndLaterTodayAvailable(
            override val deliveryMode: DeliveryMode,
            val selectedTimeMode: OrderTimeMode,
            val timeList: List<DropdownItem<LocalTime>>,
            val selectedTime: DropdownItem<LocalTime>?
        ) : AvailabilityState(deliveryMode)
        data class AsapAndLaterTodayAndScheduledAvailable(
            override val deliveryMode: DeliveryMode,
            val selectedTimeMode: OrderTimeMode,
            val dateList: List<DropdownItem<DeliveryWindow>>,
            val timeList: List<DropdownItem<LocalTime>>,
            val selectedTime: DropdownItem<LocalTime>?,
            val selectedDate: DropdownItem<DeliveryWindow>
        ) : AvailabilityState(deliveryMode)
    }
}
