/*
 * Holds what a dispatch restaurant result card shows: the store number, an optional distance and
 * address, location text, open status, order-now and schedule-ahead actions, and a flag for
 * schedule ahead.
 */
package app.restaurant

data class DispatchRestaurantCardResultState(
    val storeNo: String,
    val distanceInLocalUnits: String?,
    val address: String?,
    val cityStateProvince: String,
    val restaurantType: String,
    val isUnavailable: Boolean,
    val openStatus: OpenStatus,
    val openStatusMessage: String,
    val orderNowButton: SelectLocationAction,
    val scheduleAheadButton: SelectLocationAction,
    val showScheduleAhead: Boolean
)
