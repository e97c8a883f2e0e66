package app.menu4

import app.cart.input.CalendarType

/**
 * One calendar of RestaurantFragment.storeHours: its type and its hour ranges. CalendarAdapter2
 * reads it.
 */
data class MonthDate(
    val calendarType: CalendarType,
    val ranges: List<Range2?>,
) {
    override fun toString(): String = "StoreHour(calendarType=$calendarType, ranges=$ranges)"
}

/** RestaurantFragment.storeHours element. */
typealias StoreHy = MonthDate

/** A range of a store calendar: __typename plus its StoreHoursRangeFragment. */
typealias TypedWrapper = Range2

/** RestaurantFragment.labels element (key, value). */
typealias KeyValue2 = Label

typealias LabelElement4 = Label

/** RestaurantFragment.supportedTimeModes element: the time mode as the server spells it. */
typealias TimeMode = String

/** Minisite.webLinks element. */
typealias DeliveryPartner = WebLink

/** Minisite.amenities element. */
typealias Feature = Amenity2

/** Minisite.hours element. */
typealias Calendar = Hour

/** Minisite.dailySpecials element. */
typealias DaySpecials = DailySpecial

/** A range of a minisite calendar. */
typealias Range = StoreHoursRange
