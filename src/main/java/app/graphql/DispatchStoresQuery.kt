/*
 * Describes the DispatchStores GraphQL query for the v_2 interface, pairing its fixed document
 * text and id with the six search values passed to the constructor. Every variable is declared
 * non-null in the document, so d() writes all six each time, with no Optional checks. The same six
 * values decide equals and hashCode, so two queries for the same coordinates and address compare
 * equal.
 */
package app.graphql

import app.graphql.adapter.DispatchStoresAdapter
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import java.lang.Double.compare
import app.dispatch11.c0_2
import xc.c_2
import xc.v_2

class DispatchStoresQuery(
    val latitude: Double,
    val longitude: Double,
    val street: String,
    val city: String,
    val zipcode: String,
    val country: String,
) : v_2 {
    // Response adapter
    override fun a(): c0_2 = c_2.c(DispatchStoresAdapter, false)

    // Operation id
    override fun b(): String = "4e82396f025b3e2f3e7a1a7baf72d291b5965454b25ec61263abbec8e37259d1"

    // Operation document
    override fun c(): String = "query DispatchStores(\$latitude: Float!, \$longitude: Float!, \$street: String!, \$city: String!, \$zipcode: String!, \$country: String!) { dispatchStores(latitude: \$latitude, longitude: \$longitude, street: \$street, city: \$city, zipcode: \$zipcode, country: \$country) { searchResult stores { store { __typename ...RestaurantFragment } distance distanceType } } }  fragment CalendarStatusFragment on CalendarStatus { status nextEventTime }  fragment StoreHoursRangeFragment on Range { start end weekday }  fragment RestaurantFragment on Store { storeNo restaurantId locationId name phone address1 address2 address3 address4 city stateProvince postalCode country latitude longitude dqMenuTypeNo utcOffset advanceOrderDays availabilityMessage googleStaticMapUrl conceptType supportedTimeModes labels { key value } availabilityStatus storeStatus { businessHoursStatus { __typename ...CalendarStatusFragment } dispatchHoursStatus { __typename ...CalendarStatusFragment } dineInHoursStatus { __typename ...CalendarStatusFragment } } storeHours(hoursFormat: \"yyyyMMdd HH:mm\") { calendarType ranges { __typename ...StoreHoursRangeFragment } } minisite(hoursFormat: \"yyyyMMdd HH:mm\") { webLinks { description isDeliveryPartner url } amenities { featureId } name hours { calendarType ranges { __typename ...StoreHoursRangeFragment } } dailySpecials { mondaySpecial { description } tuesdaySpecial { description } wednesdaySpecial { description } thursdaySpecial { description } fridaySpecial { description } saturdaySpecial { description } sundaySpecial { description } } } flags { canPickup dispatchFlag onlineOrderingFlag isAvailableFlag elveTroFlag driveThruFlag breakfastFlag cakesFlag creditCardFlag giftCardsFlag deliveryFlag mtdFlag temporarilyClosedFlag supportsSplitPayments supportsManualFire dineInFlag supportsScheduledDelivery } }"

    // Writes the operation variables
    override fun d(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Names and values alternate: each variable name goes to writer.O0, and its value goes to
        // an adapter right after. They follow the same order the document declares the variables.
        writer.O0("latitude")
        // One adapter object is fetched once and reused for both coordinates; the four strings
        // below likewise share one.
        val doubleAdapter = c_2.c
        doubleAdapter.a(writer, customScalarAdapters, latitude)
        writer.O0("longitude")
        doubleAdapter.a(writer, customScalarAdapters, longitude)
        writer.O0("street")
        val stringAdapter = c_2.a
        stringAdapter.a(writer, customScalarAdapters, street)
        writer.O0("city")
        stringAdapter.a(writer, customScalarAdapters, city)
        writer.O0("zipcode")
        stringAdapter.a(writer, customScalarAdapters, zipcode)
        writer.O0("country")
        stringAdapter.a(writer, customScalarAdapters, country)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Double.compare, not ==, decides the coordinates: it returns 0 for NaN against NaN and
        // nonzero for 0.0 against -0.0. That matches how Double.hashCode treats those values, so
        // equal queries always hash alike.
        return other is DispatchStoresQuery &&
            compare(latitude, other.latitude) == 0 &&
            compare(longitude, other.longitude) == 0 &&
            street == other.street &&
            city == other.city &&
            zipcode == other.zipcode &&
            country == other.country
    }

    /**
     * Each field folds in as 31 * runningHash + fieldHash; for example, latitude hash 1 and
     * longitude hash 2 give 33 before street is folded in. Overflow wraps silently, as Int
     * arithmetic does.
     */
    override fun hashCode() =
        31 * (31 * (31 * (31 * (31 * latitude.hashCode() + longitude.hashCode()) + street.hashCode()) + city.hashCode()) +
            zipcode.hashCode()) + country.hashCode()

    /**
     * Returns the same name the document declares after the query keyword.
     */
    override fun name() = "DispatchStores"

    override fun toString(): String =
        "DispatchStoresQuery(latitude=$latitude, longitude=$longitude, street=$street, city=$city, zipcode=$zipcode, country=$country)"
}
