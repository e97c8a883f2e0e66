/*
 * Describes the GetNearbyRestaurantsQuery GraphQL query, which asks for stores near a latitude and
 * longitude and returns each store with its distance. serializeVariables turns the constructor
 * values into JSON variables, the companion supplies the operation name, id and query text, and
 * responseAdapter hands parsing to NearbyStoresQueryAdapter. The query text declares defaults for
 * every variable except lat and lon: radiusMiles 50, country "US", limit 500 and first 25. Only
 * country can fall back to its default on the client side; the other three are always written from
 * their ApolloPresent values.
 */
package app.graphql

import app.graphql.adapter.NearbyStoresQueryAdapter
import app.ui.deals.Optional2
import graphql.Adapters
import graphql.ApolloPresent
import graphql.CustomScalarAdapters
import graphql.GraphQLQuery
import app.json.JsonWriter
import app.json.writeName

data class GetNearbyRestaurantsQuery(
    val lat: Double,
    val lon: Double,
    val radiusMiles: ApolloPresent<*>,
    val country: Optional2<*>,
    val limit: ApolloPresent<*>,
    val first: ApolloPresent<*>,
) : GraphQLQuery
{
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean)
    {
        writer.writeName("lat")
        Adapters.doubleAdapter.toJson(writer, customScalarAdapters, lat)
        writer.writeName("lon")
        Adapters.doubleAdapter.toJson(writer, customScalarAdapters, lon)
        writer.writeName("radiusMiles")
        // radiusMiles is typed ApolloPresent, so its key is always written and the document's
        // default of 50 is never relied on. The non-null int adapter matches its Int! declaration,
        // and limit below follows the same pattern.
        Adapters.presentAdapter(Adapters.intAdapter).write(writer, customScalarAdapters, radiusMiles)
        // A present country, even a present null, is written as given. An absent one writes "US"
        // when withDefaultValues is true. When withDefaultValues is false it writes no key at all,
        // leaving the server to apply the document's own default.
        if (country is ApolloPresent) {
            writer.writeName("country")
            Adapters.presentAdapter(Adapters.nullableStringAdapter).write(writer, customScalarAdapters, country)
        } else if (withDefaultValues) {
            // An absent country is sent as the query's declared default.
            writer.writeName("country")
            Adapters.defaultValueAdapter.toJson(writer, customScalarAdapters, "US")
        }
        writer.writeName("limit")
        Adapters.presentAdapter(Adapters.intAdapter).write(writer, customScalarAdapters, limit)
        writer.writeName("first")
        // first uses the nullable int adapter because the document declares it as Int rather than
        // Int!, so a present null is sent as an explicit null instead of falling back to 25.
        Adapters.presentAdapter(Adapters.nullableIntAdapter).write(writer, customScalarAdapters, first)
    }

    override fun responseAdapter() =
        Adapters.objectAdapter(NearbyStoresQueryAdapter, false)

    companion object {
        const val OPERATION_ID: String = "4a8fe637c5e34aff9bb9bd02295bfc0b60c815d84f790266ba41259a82970427"

        val QUERY_DOCUMENT: String =
            "query GetNearbyRestaurantsQuery(\$lat: Float!, \$lon: Float!, \$radiusMiles: Int! = 50 , \$country: String = \"US\" , \$limit: Int! = 500 , \$first: Int = 25 ) { nearbyStores(lat: \$lat, lon: \$lon, radiusMiles: \$radiusMiles, limit: \$limit, first: \$first, country: \$country) { __typename ...DistanceToStoreConnectionFragment } }  fragment CalendarStatusFragment on CalendarStatus { status nextEventTime }  fragment StoreHoursRangeFragment on Range { start end weekday }  fragment RestaurantFragment on Store { storeNo restaurantId locationId name phone address1 address2 address3 address4 city stateProvince postalCode country latitude longitude dqMenuTypeNo utcOffset advanceOrderDays availabilityMessage googleStaticMapUrl conceptType supportedTimeModes labels { key value } availabilityStatus storeStatus { businessHoursStatus { __typename ...CalendarStatusFragment } dispatchHoursStatus { __typename ...CalendarStatusFragment } dineInHoursStatus { __typename ...CalendarStatusFragment } } storeHours(hoursFormat: \"yyyyMMdd HH:mm\") { calendarType ranges { __typename ...StoreHoursRangeFragment } } minisite(hoursFormat: \"yyyyMMdd HH:mm\") { webLinks { description isDeliveryPartner url } amenities { featureId } name hours { calendarType ranges { __typename ...StoreHoursRangeFragment } } dailySpecials { mondaySpecial { description } tuesdaySpecial { description } wednesdaySpecial { description } thursdaySpecial { description } fridaySpecial { description } saturdaySpecial { description } sundaySpecial { description } } } flags { canPickup dispatchFlag onlineOrderingFlag isAvailableFlag elveTroFlag driveThruFlag breakfastFlag cakesFlag creditCardFlag giftCardsFlag deliveryFlag mtdFlag temporarilyClosedFlag supportsSplitPayments supportsManualFire dineInFlag supportsScheduledDelivery } }  fragment DistanceToStoreConnectionFragment on DistanceToStoreConnection { nodes { store { __typename ...RestaurantFragment } distance distanceType } }"

        const val OPERATION_NAME: String = "GetNearbyRestaurantsQuery"
    }
}
