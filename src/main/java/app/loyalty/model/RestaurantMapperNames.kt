package app.loyalty.model

import app.cart3.TimeMode
import app.menu4.StoreHoursRange
import app.menu4.StoreHoursRange2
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
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import java.time.DayOfWeek
import java.time.LocalDateTime

/*
 * The domain restaurant classes under the argument names RestaurantFragment.toRestaurant passes:
 * each hands on to the class's own constructor.
 */

/** A Restaurant from a RestaurantFragment's fields; the store calendars are its Olo calendars. */
fun Restaurant(
    id: String,
    locationId: String,
    storeNumber: String,
    name: String?,
    minisiteName: String,
    address1: String?,
    address2: String?,
    address3: String?,
    address4: String?,
    city: String,
    stateProvince: String,
    zip: String,
    country: String,
    latLng: LatLng,
    menuTypeNo: Int,
    phone: String,
    utcOffset: Float,
    conceptType: String?,
    advanceOrderDays: Int,
    availabilityStatus: AvailabilityStatus,
    businessStatus: StoreStatus,
    dispatchStatus: StoreStatus,
    dineInStatus: StoreStatus,
    availabilityMessage: String?,
    googleStaticMapUrl: String?,
    onlineOrderingFlag: Boolean,
    canPickup: Boolean,
    isAvailableFlag: Boolean,
    elveTroFlag: Boolean,
    driveThruFlag: Boolean,
    breakfastFlag: Boolean,
    cakesFlag: Boolean,
    creditCardFlag: Boolean,
    giftCardsFlag: Boolean,
    deliveryFlag: Boolean,
    dispatchFlag: Boolean,
    dineInFlag: Boolean,
    mtdFlag: Boolean,
    temporarilyClosedFlag: Boolean,
    supportsSplitPayments: Boolean?,
    supportsManualFire: Boolean?,
    supportsScheduledDelivery: Boolean?,
    distance: Float,
    distanceType: String,
    storeCalendars: List<RestaurantCalendar>,
    minisiteCalendars: List<RestaurantCalendar>?,
    amenities: List<RestaurantAmenity>,
    webLinks: List<RestaurantWeblink>,
    timeModes: List<TimeMode>,
    labels: List<OloMetaData>,
    specials: List<RestaurantSpecial>,
): Restaurant = Restaurant(
    restaurantId = id,
    locationId = locationId,
    storeNo = storeNumber,
    name = name,
    nickName = minisiteName,
    address1 = address1,
    address2 = address2,
    address3 = address3,
    address4 = address4,
    city = city,
    stateProvince = stateProvince,
    postalCode = zip,
    country = country,
    latLng = latLng,
    storeMenuType = menuTypeNo,
    phone = phone,
    utcOffset = utcOffset,
    conceptType = conceptType,
    advanceOrderDays = advanceOrderDays,
    availabilityStatus = availabilityStatus,
    storeStatus = businessStatus,
    dispatchStatus = dispatchStatus,
    dineInStatus = dineInStatus,
    availabilityMessage = availabilityMessage,
    googleStaticMapUrl = googleStaticMapUrl,
    onlineOrderingFlag = onlineOrderingFlag,
    canPickup = canPickup,
    isAvailableFlag = isAvailableFlag,
    elveTroFlag = elveTroFlag,
    driveThruFlag = driveThruFlag,
    breakfastFlag = breakfastFlag,
    cakesFlag = cakesFlag,
    creditCardsFlag = creditCardFlag,
    giftCardsFlag = giftCardsFlag,
    deliveryFlag = deliveryFlag,
    dispatchEnabled = dispatchFlag,
    dineInFlag = dineInFlag,
    mtdFlag = mtdFlag,
    temporarilyClosedFlag = temporarilyClosedFlag,
    supportsSplitPayments = supportsSplitPayments,
    supportsManualFire = supportsManualFire,
    supportsScheduledDelivery = supportsScheduledDelivery,
    distance = distance,
    distanceType = distanceType,
    oloCalendars = storeCalendars,
    iDQCalendars = minisiteCalendars?.let { ArrayList(it) },
    amenities = amenities,
    webLinks = webLinks,
    supportedTimeModes = timeModes,
    labels = labels,
    specials = specials,
)

/** A calendar of one day type. */
fun RestaurantCalendar(displayName: CalendarDayType, hours: List<RestaurantHour>): RestaurantCalendar =
    RestaurantCalendar(calendarType = displayName, hours = ArrayList(hours))

/** One opening range, filed under [dayOfWeek]. */
fun RestaurantHour(startTime: LocalDateTime, endTime: LocalDateTime, dayOfWeek: DayOfWeek): RestaurantHour =
    RestaurantHour(start = startTime, end = endTime, weekday = dayOfWeek)

/** An amenity by its feature id. */
fun RestaurantAmenity(id: String): RestaurantAmenity = RestaurantAmenity(featureId = id)

/** A store label: [tag] is its key, [displayValue] its value. */
fun OloMetaData(displayValue: String, tag: String): OloMetaData = OloMetaData(key = tag, value = displayValue)

/** A minisite range's StoreHoursRangeFragment, under the name the store ranges (Range2) use. */
val StoreHoursRange.fragment: StoreHoursRange2
    get() = storeHoursRangeFragment
