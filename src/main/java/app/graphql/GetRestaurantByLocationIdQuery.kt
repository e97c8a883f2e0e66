/*
 * Describes a GraphQL query that looks up one store by location id and asks for the full
 * RestaurantFragment: address, position, status, hours, minisite content and feature flags. The
 * only variable is the non-null locationId, which d() writes under the name the document declares.
 * Equality and hashing depend on locationId alone, so two queries for the same location are equal.
 */
package app.graphql

import app.graphql.adapter.StoreFieldAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.c_2
import xc.v_2

/**
 * The hoursFormat argument is a fixed literal in both storeHours and minisite, not a variable, so
 * hour strings come back in that one format; CalendarStatusFragment is spread three times,
 * StoreHoursRangeFragment twice, and all three fragments are defined inside the same string.
 */
class GetRestaurantByLocationIdQuery(
    val locationId: String,
) : v_2 {
    // Adapter for the response data
    override fun a(): c0_2 = c_2.c(StoreFieldAdapter, false)

    // Operation id
    override fun b(): String =
        "77316f9de3e96d896ed5faac9ed4aa9abcceab9c43528a9c761f0134eaf13750"

    // GraphQL document
    override fun c(): String =
        "query GetRestaurantByLocationIdQuery(\$locationId: String!) { store(locationId: \$locationId) { __typename ...RestaurantFragment } }  fragment CalendarStatusFragment on CalendarStatus { status nextEventTime }  fragment StoreHoursRangeFragment on Range { start end weekday }  fragment RestaurantFragment on Store { storeNo restaurantId locationId name phone address1 address2 address3 address4 city stateProvince postalCode country latitude longitude dqMenuTypeNo utcOffset advanceOrderDays availabilityMessage googleStaticMapUrl conceptType supportedTimeModes labels { key value } availabilityStatus storeStatus { businessHoursStatus { __typename ...CalendarStatusFragment } dispatchHoursStatus { __typename ...CalendarStatusFragment } dineInHoursStatus { __typename ...CalendarStatusFragment } } storeHours(hoursFormat: \"yyyyMMdd HH:mm\") { calendarType ranges { __typename ...StoreHoursRangeFragment } } minisite(hoursFormat: \"yyyyMMdd HH:mm\") { webLinks { description isDeliveryPartner url } amenities { featureId } name hours { calendarType ranges { __typename ...StoreHoursRangeFragment } } dailySpecials { mondaySpecial { description } tuesdaySpecial { description } wednesdaySpecial { description } thursdaySpecial { description } fridaySpecial { description } saturdaySpecial { description } sundaySpecial { description } } } flags { canPickup dispatchFlag onlineOrderingFlag isAvailableFlag elveTroFlag driveThruFlag breakfastFlag cakesFlag creditCardFlag giftCardsFlag deliveryFlag mtdFlag temporarilyClosedFlag supportsSplitPayments supportsManualFire dineInFlag supportsScheduledDelivery } }"

    // Writes the operation variables
    override fun d(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // The key must match $locationId in the document, or the server gets no value for a
        // required variable.
        writer.O0("locationId")
        c_2.a.a(writer, customScalarAdapters, this.locationId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetRestaurantByLocationIdQuery) return false
        if (locationId != other.locationId) return false
        return true
    }

    override fun hashCode(): Int {
        return locationId.hashCode()
    }

    /**
     * Returns the same name the document gives the operation, Query suffix included.
     */
    override fun name(): String = "GetRestaurantByLocationIdQuery"

    override fun toString(): String =
        "GetRestaurantByLocationIdQuery(locationId=$locationId)"
}
