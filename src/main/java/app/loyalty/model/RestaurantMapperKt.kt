/*
 * Turns a fetched restaurant fragment into the domain Restaurant model, copying most scalar fields
 * and flags across and reshaping lists, calendars and statuses along the way. toRestaurant calls
 * toFulfillmentType to label every store and minisite calendar, and toStoreStatus for the
 * business, dispatch and dine-in status blocks. Distance and its unit come from the caller and
 * pass through untouched. Absent lists mostly become empty lists, and unrecognised web link names
 * fall back to OTHER carrying their original text.
 */
package app.loyalty.model

import app.cart.input.CalendarType
import app.cart.input.HandoffMethod
import app.cart3.TimeMode
import app.menu4.CalendarStatus
import app.menu4.RestaurantFragment
import app.storetime.AvailabilityStatus
import app.storetime.CalendarDayType
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.olo.OloMetaData
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantAmenity
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantCalendar
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantHour
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantSpecial
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblink
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblinkDescription
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import java.time.DayOfWeek
import zg.DateTimeParser

// Mapped by the declaration order of CalendarType
fun CalendarType.toFulfillmentType() = when (ordinal) {
    // Several ordinals share a result: 0, 8, 10, 11 and 12 all give BUSINESS, 1 and 7 give
    // DELIVERY, 2 and 3 give IN_SHOP, and 4 and 9 give DINE_IN. Inserting or reordering
    // CalendarType entries shifts this mapping without any compile error, and an ordinal above 12
    // throws.
    0 -> CalendarDayType.BUSINESS
    1 -> CalendarDayType.DELIVERY
    2 -> CalendarDayType.IN_SHOP
    3 -> CalendarDayType.IN_SHOP
    4 -> CalendarDayType.DINE_IN
    5 -> CalendarDayType.ELVETRO
    6 -> CalendarDayType.DRIVE_THRU
    7 -> CalendarDayType.DELIVERY
    8 -> CalendarDayType.BUSINESS
    9 -> CalendarDayType.DINE_IN
    10 -> CalendarDayType.BUSINESS
    11 -> CalendarDayType.BUSINESS
    // UNKNOWN__: a calendar type this client does not know counts as business hours.
    12 -> CalendarDayType.BUSINESS
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Phone keeps only its digits, so "(555) 123-4567" becomes "5551234567". A null utcOffset becomes
 * 0f, a null advanceOrderDays becomes 0, and a missing minisite name becomes an empty string.
 */
fun RestaurantFragment.toRestaurant(
    distance: Float,
    distanceType: String
) = Restaurant(
    id = restaurantId,
    locationId = locationId,
    storeNumber = storeNo,
    name = name,
    minisiteName = minisite?.name ?: "",
    address1 = address1,
    address2 = address2,
    address3 = address3,
    address4 = address4,
    city = city,
    stateProvince = stateProvince,
    zip = postalCode,
    country = country.name,
    latLng = LatLng(latitude, longitude),
    menuTypeNo = menuTypeNo,
    phone = phone.orEmpty().filter { it.isDigit() },
    utcOffset = utcOffset?.toFloat() ?: 0f,
    conceptType = conceptType,
    advanceOrderDays = advanceOrderDays ?: 0,
    availabilityStatus = when (availabilityStatus) {
        // Several handoff methods collapse into one status: Breakfast, Unavailable, UNKNOWN__ and
        // null all yield TempUnavailable.
        HandoffMethod.ComingSoon -> AvailabilityStatus.ComingSoon
        HandoffMethod.FdTexas -> AvailabilityStatus.Texas
        HandoffMethod.FdQuebec -> AvailabilityStatus.Quebec
        HandoffMethod.ItpClosed -> AvailabilityStatus.TempClosed
        HandoffMethod.ItpClosedWithNotice -> AvailabilityStatus.NonITP
        HandoffMethod.ItpOpen -> AvailabilityStatus.ITPOpen
        HandoffMethod.ItpOpenClosingSoon -> AvailabilityStatus.ITPClosed
        HandoffMethod.Breakfast -> AvailabilityStatus.TempUnavailable
        HandoffMethod.Unavailable -> AvailabilityStatus.TempUnavailable
        // A status this client does not know reads as unavailable.
        HandoffMethod.UNKNOWN__ -> AvailabilityStatus.TempUnavailable
        // A missing availability status is handled here, so the when has no else branch and yields
        // a value for every case.
        null -> AvailabilityStatus.TempUnavailable
    },
    businessStatus = storeStatus.businessHoursStatus?.calendarStatusFragment.toStoreStatus(),
    dispatchStatus = storeStatus.dispatchHoursStatus?.calendarStatusFragment.toStoreStatus(),
    dineInStatus = storeStatus.dineInHoursStatus?.calendarStatusFragment.toStoreStatus(),
    availabilityMessage = availabilityMessage,
    googleStaticMapUrl = googleStaticMapUrl,
    onlineOrderingFlag = flags.onlineOrderingFlag,
    canPickup = flags.canPickup,
    isAvailableFlag = flags.isAvailableFlag,
    elveTroFlag = flags.elveTroFlag,
    driveThruFlag = flags.driveThruFlag,
    breakfastFlag = flags.breakfastFlag,
    cakesFlag = flags.cakesFlag,
    creditCardFlag = flags.creditCardFlag,
    giftCardsFlag = flags.giftCardsFlag,
    deliveryFlag = flags.deliveryFlag,
    dispatchFlag = flags.dispatchFlag,
    dineInFlag = flags.dineInFlag,
    mtdFlag = flags.mtdFlag,
    temporarilyClosedFlag = flags.temporarilyClosedFlag,
    supportsSplitPayments = flags.supportsSplitPayments,
    supportsManualFire = flags.supportsManualFire,
    supportsScheduledDelivery = flags.supportsScheduledDelivery,
    distance = distance,
    distanceType = distanceType,
    storeCalendars = storeHours?.filterNotNull()?.map { storeHour ->
        storeHour.run {
            // Null store hour entries and null ranges are dropped. Each range becomes one
            // RestaurantHour whose day comes from its start time, so a range from Friday 20:00 to
            // Saturday 01:00 is filed under FRIDAY.
            RestaurantCalendar(
                displayName = calendarType.toFulfillmentType(),
                hours = ranges.filterNotNull().map { range ->
                    val timeRange = range.fragment
                    val startTime = DateTimeParser.parseLocalDateTime(timeRange.start)
                    val endTime = DateTimeParser.parseLocalDateTime(timeRange.end)
                    RestaurantHour(
                        startTime = startTime,
                        endTime = endTime,
                        dayOfWeek = startTime.dayOfWeek
                    )
                }
            )
        }
    } ?: listOf(),
    minisiteCalendars = minisite?.hours?.takeIf { it.isNotEmpty() }?.mapNotNull { minisiteHour ->
        minisiteHour?.run {
            // This builds calendars the same way as the store calendars above. Unlike them, a
            // missing minisite, null hours or an empty hours list leave minisiteCalendars null
            // rather than an empty list, and null entries are skipped through mapNotNull.
            RestaurantCalendar(
                displayName = calendarType.toFulfillmentType(),
                hours = ranges.filterNotNull()
                    .map { range ->
                        val timeRange = range.fragment
                        val startTime = DateTimeParser.parseLocalDateTime(timeRange.start)
                        val endTime = DateTimeParser.parseLocalDateTime(timeRange.end)
                        RestaurantHour(
                            startTime = startTime,
                            endTime = endTime,
                            dayOfWeek = startTime.dayOfWeek
                        )
                    }
            )
        }
    },
    amenities = minisite?.amenities?.filterNotNull()?.map { minisiteAmenity ->
        RestaurantAmenity(id = minisiteAmenity.featureId)
    } ?: listOf(),
    webLinks = minisite?.webLinks?.filterNotNull()?.map { minisiteWebLink ->
        RestaurantWeblink(
            description = when (minisiteWebLink.description.lowercase()) {
                "instagram" -> RestaurantWeblinkDescription.INSTAGRAM
                "facebook" -> RestaurantWeblinkDescription.FACEBOOK
                "twitter" -> RestaurantWeblinkDescription.TWITTER
                "postmates" -> RestaurantWeblinkDescription.POSTMATES
                "doordash" -> RestaurantWeblinkDescription.DOORDASH
                "grubhub" -> RestaurantWeblinkDescription.GRUBHUB
                "uber eats" -> RestaurantWeblinkDescription.UBEREATS
                else -> RestaurantWeblinkDescription.OTHER(minisiteWebLink.description)
            },
            isDeliveryPartner = minisiteWebLink.isDeliveryPartner,
            url = minisiteWebLink.url
        )
    } ?: listOf(),
    timeModes = supportedTimeModes?.filterNotNull()?.mapNotNull {
        // Each supported time mode string is lowercased before lookup. Any entry for which
        // fromString returns null is dropped, so the list can be shorter than the input.
        TimeMode.logTag.fromString(it.lowercase(), null)
    } ?: listOf(),
    labels = labels?.filterNotNull()?.mapNotNull { label ->
        val displayValue = label.value
        val tag = label.key
        // A label is kept only when both its value and its key are present; a label missing either
        // one is dropped.
        if (displayValue == null || tag == null) null
        else OloMetaData(displayValue = displayValue, tag = tag)
    } ?: listOf(),
    specials = minisite?.dailySpecials?.filterNotNull()?.flatMap { dailySpecial ->
        listOfNotNull(
            dailySpecial.mondaySpecial?.let {
                // Each daily special row yields up to seven specials, one for each non-null day,
                // in Monday to Sunday order. The rows are then flattened, so two rows that both
                // set Monday produce two Monday entries.
                RestaurantSpecial(dayOfWeek = DayOfWeek.MONDAY, description = it.description)
            },
            dailySpecial.tuesdaySpecial?.let {
                RestaurantSpecial(dayOfWeek = DayOfWeek.TUESDAY, description = it.description)
            },
            dailySpecial.wednesdaySpecial?.let {
                RestaurantSpecial(dayOfWeek = DayOfWeek.WEDNESDAY, description = it.description)
            },
            dailySpecial.thursdaySpecial?.let {
                RestaurantSpecial(dayOfWeek = DayOfWeek.THURSDAY, description = it.description)
            },
            dailySpecial.fridaySpecial?.let {
                RestaurantSpecial(dayOfWeek = DayOfWeek.FRIDAY, description = it.description)
            },
            dailySpecial.saturdaySpecial?.let {
                RestaurantSpecial(dayOfWeek = DayOfWeek.SATURDAY, description = it.description)
            },
            dailySpecial.sundaySpecial?.let {
                RestaurantSpecial(dayOfWeek = DayOfWeek.SUNDAY, description = it.description)
            }
        )
    } ?: listOf()
)

/**
 * A null receiver, meaning the status block was absent, maps straight to Unknown. Otherwise the
 * status ordinal picks the result, and an ordinal above 9 throws.
 */
fun CalendarStatus?.toStoreStatus(): StoreStatus {
    val storeStatus = this
    // Mapped by the declaration order of the status enum
    return if (storeStatus == null) StoreStatus.Unknown
    else when (storeStatus.status.ordinal) {
        0 -> StoreStatus.ComingSoon
        1 -> StoreStatus.Closed
        // ClosedUntil, ClosingSoon and OpenUntil are the only results that carry a time. That time
        // is the nextEventTime of the same status object, passed through as is.
        2 -> StoreStatus.ClosedUntil(storeStatus.nextEventTime)
        3 -> StoreStatus.ClosingSoon(storeStatus.nextEventTime)
        4 -> StoreStatus.TemporarilyClosed
        5 -> StoreStatus.TemporarilyUnavailable
        6 -> StoreStatus.Open
        7 -> StoreStatus.OpenUntil(storeStatus.nextEventTime)
        8 -> StoreStatus.Unknown
        // Ordinals 8 and 9 both map to Unknown, the same result as a null status.
        9 -> StoreStatus.Unknown
        else -> throw NoWhenBranchMatchedException()
    }
}
