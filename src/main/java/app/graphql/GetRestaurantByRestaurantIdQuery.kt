/*
 * Builds the GetRestaurantByRestaurantIdQuery GraphQL query, which loads one store by restaurantId
 * and reads it through RestaurantFragment. The document also carries CalendarStatusFragment and
 * StoreHoursRangeFragment. RestaurantFragment uses them for its business, dispatch and dine-in
 * status blocks and for its hour ranges. restaurantId is the only variable and d writes it;
 * equality, hashing and toString depend on it alone.
 */
package app.graphql

import app.graphql.adapter.CreateCartStoreAdapter
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.c_2
import xc.v_2

class GetRestaurantByRestaurantIdQuery(
  val restaurantId: String,
) : v_2 {
  /**
   * The returned name matches the operation name inside the document string, Query suffix
   * included.
   */
  override fun name() = "GetRestaurantByRestaurantIdQuery"

  // Operation id
  override fun b() = "be171d5475d9281d30337d925924466446a3e632dc761c0263daf0062a2fe00c"

  // Operation document
  override fun c() =
      """query GetRestaurantByRestaurantIdQuery(${'$'}restaurantId: String!) { store(restaurantId: ${'$'}restaurantId) { __typename ...RestaurantFragment } }  fragment CalendarStatusFragment on CalendarStatus { status nextEventTime }  fragment StoreHoursRangeFragment on Range { start end weekday }  fragment RestaurantFragment on Store { storeNo restaurantId locationId name phone address1 address2 address3 address4 city stateProvince postalCode country latitude longitude dqMenuTypeNo utcOffset advanceOrderDays availabilityMessage googleStaticMapUrl conceptType supportedTimeModes labels { key value } availabilityStatus storeStatus { businessHoursStatus { __typename ...CalendarStatusFragment } dispatchHoursStatus { __typename ...CalendarStatusFragment } dineInHoursStatus { __typename ...CalendarStatusFragment } } storeHours(hoursFormat: "yyyyMMdd HH:mm") { calendarType ranges { __typename ...StoreHoursRangeFragment } } minisite(hoursFormat: "yyyyMMdd HH:mm") { webLinks { description isDeliveryPartner url } amenities { featureId } name hours { calendarType ranges { __typename ...StoreHoursRangeFragment } } dailySpecials { mondaySpecial { description } tuesdaySpecial { description } wednesdaySpecial { description } thursdaySpecial { description } fridaySpecial { description } saturdaySpecial { description } sundaySpecial { description } } } flags { canPickup dispatchFlag onlineOrderingFlag isAvailableFlag elveTroFlag driveThruFlag breakfastFlag cakesFlag creditCardFlag giftCardsFlag deliveryFlag mtdFlag temporarilyClosedFlag supportsSplitPayments supportsManualFire dineInFlag supportsScheduledDelivery } }"""

  // Writes the operation variables
  override fun d(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // restaurantId is String! in the document, so it is always written.
    writer.O0("restaurantId")
    c_2.a.a(writer, customScalarAdapters, restaurantId)
  }

  // Response adapter
  override fun a() = c_2.c(CreateCartStoreAdapter, false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetRestaurantByRestaurantIdQuery) return false

    if (restaurantId != other.restaurantId) return false
    return true
  }

  override fun hashCode(): Int {
    return restaurantId.hashCode()
  }

  override fun toString() = "GetRestaurantByRestaurantIdQuery(restaurantId=$restaurantId)"

}
