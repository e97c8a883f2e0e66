/*
 * Provides suspend helpers: scrolling a month list to a computed item, draining one of several
 * flows while a shared counter tracks how many remain, resolving the user locale, and applying a
 * pickup-time choice. Locale resolution tries its sources in a fixed order and returns after the
 * first one that supplies a country code, so a later source runs only when earlier ones yield
 * nothing or throw. The time helper shows loading first and reports its outcome as a selected,
 * unavailable or failed state.
 */
package app.compose2

import callbacks.IpGeocodeCallback
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import components.CalendarMonth
import domain.UserLocaleSource
import geodata.IpGeolocation
import ipgeocode.IpGeocodeClient
import java.time.LocalTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.cancellation.CancellationException
import lists.ListState
import locale.UserLocaleUpdater
import monsoon.AttributesBuilder
import monsoon.EventCategory
import monsoon.Logger
import timepicker.TimeSelected
import timepicker.TimeSelectionFailed
import timepicker.TimeSelectionViewModel
import timepicker.TimeUnavailable
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration.Companion.seconds

/**
 * The list holds twelve items per year, so this is the step from one year's first month to the
 * next year's.
 */
private const val MONTHS_IN_YEAR = 12

// Scrolls the month list to the item of the given month, counted from the start of the year range.
internal suspend fun loadDateRange(calendar: ListState, startIndex: Int, subList: IntRange, hour: CalendarMonth) {
    // Years of offset times twelve, plus the zero-based month; for example startIndex 3,
    // subList.first 1 and month 4 give (3 - 1) * 12 + 4 - 1 = 27.
    val index: Int = (startIndex - subList.first) * MONTHS_IN_YEAR + hour.month - 1

    calendar.scrollToItem(index)
}

/**
 * Collects the flow at startIndex into the collector built for channel and startIndex; remaining
 * is shared by every collecting call, so it must start at flows.size for the countdown to reach
 * zero exactly once.
 */
internal suspend fun collectFlows(
    flows: Array<Flow<Any?>>,
    startIndex: Int,
    remaining: AtomicInteger,
    channel: c40.i_2
) {
    // The finally block runs whether collection completes, throws or is cancelled, so each call
    // decrements the counter once.
    try {
        flows[startIndex].collect(e40.n_2(channel, startIndex))
    } finally {
        // The last finished flow closes the channel
        if (remaining.decrementAndGet() == 0) {
            channel.g(null)
        }
    }
}

// Resolves the user locale from the selected restaurant, then location services, then IP geocoding,
// and falls back to the device locale.
internal suspend fun onRestaurantSelected(newStorePath: UserLocaleUpdater, selectedRestaurantId: Restaurant?) {
    val attributes = AttributesBuilder()
    attributes.add(selectedRestaurantId?.id ?: "No Selected Restaurant", "SelectedRestaurantId")
    Logger.tracker().track(
        "SetCurrentStoreBasedUserLocale - Start",
        EventCategory.Initialization,
        attributes.build().toMap()
    )

    try {
        newStorePath.logStep(
            "SetCurrentStoreBasedUserLocale - Checking Selected Restaurant"
        )

        // A selected restaurant wins outright: its country and region codes become the locale, and
        // the later sources are skipped.
        selectedRestaurantId?.let { selectedRestaurant ->
            newStorePath.logStep(
                "SetCurrentStoreBasedUserLocale - Restaurant Exists"
            )

            newStorePath.updateLocale(
                selectedRestaurant.countryCode,
                selectedRestaurant.regionCode,
                UserLocaleSource.SelectedStore
            )
            return
        }

        newStorePath.logStep(
            "SetCurrentStoreBasedUserLocale - Restaurant is null"
        )
    } catch (throwable: Throwable) {
        Logger.logError(
            throwable,
            { "Error getting user locale by selected store" },
            null
        )
    }

    try {
        newStorePath.logStep(
            "SetCurrentStoreBasedUserLocale - Attempting Location Services"
        )

        val userLocation = newStorePath.locationProvider.currentLocation()
        if (userLocation == null) {
            newStorePath.logStep(
                "SetCurrentStoreBasedUserLocale - User location is null"
            )
        } else {
            // Reverse geocoding is capped at 15 seconds; a timeout yields null and is handled like
            // a response without a country code, falling through to the IP lookup.
            val geocodeResponse = withTimeoutOrNull(15.seconds) {
                newStorePath.geocoder.reverseGeocode(userLocation)
            }
            val geocodedUserLocale = geocodeResponse?.countryCode
            if (geocodeResponse != null && geocodedUserLocale != null) {
                newStorePath.logStep(
                    "SetCurrentStoreBasedUserLocale - Location Services success"
                )
                newStorePath.updateLocale(
                    geocodedUserLocale,
                    geocodeResponse.regionCode,
                    UserLocaleSource.LocationServices
                )
                return
            }
            newStorePath.logStep(
                "SetCurrentStoreBasedUserLocale - User location is null"
            )
        }
    } catch (throwable: Throwable) {
        // Cancellation is rethrown so a cancelled caller stops here instead of moving on to the
        // next source.
        if (throwable is CancellationException) throw throwable
        Logger.logError(
            throwable,
            { "Error getting user locale by Location Services" },
            null
        )
    }

    try {
        newStorePath.logStep(
            "SetCurrentStoreBasedUserLocale - Attempting IP Geocode"
        )

        // Bridges the callback-based IP client into this coroutine; the call suspends until the
        // callback resumes the continuation, and the wait ends if the coroutine is cancelled.
        val ipGeocode = suspendCancellableCoroutine<IpGeolocation?> { continuation ->
            IpGeocodeClient.ipGeocode(IpGeocodeCallback(continuation))
        }
        val coordinates = ipGeocode?.countryCode
        if (ipGeocode == null || coordinates == null) {
            newStorePath.logStep(
                "SetCurrentStoreBasedUserLocale - IP Geocode failed"
            )
        } else {
            newStorePath.logStep(
                "SetCurrentStoreBasedUserLocale - IP Geocode success"
            )

            newStorePath.updateLocale(
                coordinates,
                ipGeocode.regionCode,
                UserLocaleSource.IPGeocode
            )
            return
        }
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) throw throwable
        Logger.logError(
            throwable,
            { "Error getting user locale by IP Geocode" },
            null
        )
    }

    newStorePath.logStep(
        "SetCurrentStoreBasedUserLocale - Using device locale"
    )
    val deviceLocale = newStorePath.localeProvider.currentLocale()

    // Only the country comes from the device locale, so the region is passed as null.
    newStorePath.updateLocale(
        deviceLocale.countryCode,
        null,
        UserLocaleSource.DeviceLocale
    )
}

/**
 * Applies the view model's time mode through its time service, then refreshes the schedule where
 * the mode calls for it; ordinal 0 uses selectAsap, 1 books selectedTime on the selected hour's
 * date, and 2 selects nothing.
 */
internal suspend fun selectTime(
    selectedTime: LocalTime?,
    callerFrameworkCallbackLogger: TimeSelectionViewModel
) {
    callerFrameworkCallbackLogger.showLoading()
    val timeService = callerFrameworkCallbackLogger.timeService

    runCatching {
        when (callerFrameworkCallbackLogger.selectedTimeMode.ordinal) {
            0 -> timeService.selectAsap()
            1 -> {
                val selectedHour = callerFrameworkCallbackLogger.selectedHour
                val selection = if (selectedHour == null) {
                    null
                } else {
                    timeService.selectPickupTime(
                        selectedTime!!,
                        selectedHour.startDateTime.toLocalDate()
                    )
                }
                // No time could be selected for the chosen hour
                if (selection == null) {
                    callerFrameworkCallbackLogger.hideLoading()
                    callerFrameworkCallbackLogger.setState(TimeUnavailable)
                    // runCatching is inline, so this return leaves selectTime itself and skips
                    // onSuccess, leaving TimeUnavailable as the final state.
                    return
                }
            }
            2 -> Unit
            else -> throw NoWhenBranchMatchedException()
        }

        val scheduleRefresher = callerFrameworkCallbackLogger.scheduleRefresher
        // Modes 0 and 2 refresh the schedule repository only when the refresher is enabled; mode 1
        // skips the refresh.
        when (callerFrameworkCallbackLogger.selectedTimeMode.ordinal) {
            0, 2 -> if (scheduleRefresher.isEnabled()) {
                scheduleRefresher.repository.refresh()
            }
            1 -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }.onSuccess {
        callerFrameworkCallbackLogger.hideLoading()
        callerFrameworkCallbackLogger.setState(TimeSelected)
    }.onFailure { throwable ->
        Logger.logError(throwable, { "Error selecting time" })

        // Any exception from either step, including a failed refresh, lands here and is reported
        // both through onError and as a failed state carrying the message.
        callerFrameworkCallbackLogger.onError(throwable)
        callerFrameworkCallbackLogger.setState(
            TimeSelectionFailed(throwable.message)
        )
    }
}
