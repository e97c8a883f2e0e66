/*
 * Builds a GraphQL query that fetches one store by its store number and reads it through the
 * RestaurantFragment selection. That selection pulls in CalendarStatusFragment and
 * StoreHoursRangeFragment for status and hours data. storeNumber is the only variable:
 * serializeVariables writes it, document() names it, and SetCartStoreAdapter parses the reply.
 * equals and hashCode depend on storeNumber alone.
 */
package app.graphql

import app.graphql.adapter.SetCartStoreAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.StringAdapter
import app.json.JsonWriter
import app.graphql.runtime.obj

/**
 * Get restaurant by storeNo
 */
class GetRestaurantByStoreNumberQuery(storeNumber: String) : Query<Query.Data> {
  val storeNumber: String = storeNumber

  override fun rootField(): com.apollographql.apollo.api.CompiledField = app.graphql.runtime.queryRootField()

  override fun name(): String {
    // The operation name returned here matches the name written in the document text.
    return "GetRestaurantByStoreNumberQuery"
  }

  override fun document(): String {
    // Both storeHours and minisite pass a literal hoursFormat of yyyyMMdd HH:mm to request hours
    // in that pattern. The three status blocks and both hours blocks reuse the small fragments
    // defined ahead of RestaurantFragment.
    return "query GetRestaurantByStoreNumberQuery(\$storeNumber: String!) { store(storeNumber: \$storeNumber) { __typename ...RestaurantFragment } }  fragment CalendarStatusFragment on CalendarStatus { status nextEventTime }  fragment StoreHoursRangeFragment on Range { start end weekday }  fragment RestaurantFragment on Store { storeNo restaurantId locationId name phone address1 address2 address3 address4 city stateProvince postalCode country latitude longitude dqMenuTypeNo utcOffset advanceOrderDays availabilityMessage googleStaticMapUrl conceptType supportedTimeModes labels { key value } availabilityStatus storeStatus { businessHoursStatus { __typename ...CalendarStatusFragment } dispatchHoursStatus { __typename ...CalendarStatusFragment } dineInHoursStatus { __typename ...CalendarStatusFragment } } storeHours(hoursFormat: \"yyyyMMdd HH:mm\") { calendarType ranges { __typename ...StoreHoursRangeFragment } } minisite(hoursFormat: \"yyyyMMdd HH:mm\") { webLinks { description isDeliveryPartner url } amenities { featureId } name hours { calendarType ranges { __typename ...StoreHoursRangeFragment } } dailySpecials { mondaySpecial { description } tuesdaySpecial { description } wednesdaySpecial { description } thursdaySpecial { description } fridaySpecial { description } saturdaySpecial { description } sundaySpecial { description } } } flags { canPickup dispatchFlag onlineOrderingFlag isAvailableFlag elveTroFlag driveThruFlag breakfastFlag cakesFlag creditCardFlag giftCardsFlag deliveryFlag mtdFlag temporarilyClosedFlag supportsSplitPayments supportsManualFire dineInFlag supportsScheduledDelivery } }"
  }

  override fun id(): String {
    return "282957ad61745ac929a348cff753b77a7aa940ebc1025ca7e3bd44dda70ba862"
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // storeNumber is String!, so it is always written; no other variable exists.
    writer.name("storeNumber")
    StringAdapter.toJson(writer, customScalarAdapters, storeNumber)
  }

  override fun adapter(): Adapter<Query.Data> {
    // Parsing uses SetCartStoreAdapter wrapped by obj().
    return SetCartStoreAdapter.obj()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetRestaurantByStoreNumberQuery) return false

    if (storeNumber != other.storeNumber) return false

    return true
  }

  override fun hashCode(): Int {
    // Equal store numbers give equal hashes, matching equals.
    return storeNumber.hashCode()
  }

  override fun toString(): String {
    return "GetRestaurantByStoreNumberQuery(storeNumber=$storeNumber)"
  }

}
