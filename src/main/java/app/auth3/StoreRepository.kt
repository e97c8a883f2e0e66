/*
 * Runs Apollo GraphQL queries for a store menu, nearby restaurants, a menu item's option groups
 * and restaurant details keyed by store number, restaurant id or location id. Each method builds
 * one query, passes it with the shared ApolloClient to wc.b_2 and returns an AuthResult. That
 * result pairs the fragment found in the data with the errors mapped by toItemModels. Several
 * methods cast data with as?, so data of another type gives null instead of an exception.
 */
package app.auth3

import app.cart3.DeliveryMode
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.google.android.gms.maps.model.LatLng
import app.graphql.GetMenuQuery
import app.graphql.GetProductOptionGroupsQuery
import app.graphql.GetRestaurantByLocationIdQuery
import app.graphql.GetRestaurantByRestaurantIdQuery
import app.graphql.GetRestaurantByStoreNumberQuery
import app.graphql.GetNearbyRestaurantsQuery
import app.graphql.CreateCartStoreData
import app.graphql.NearbyStoresQueryData
import app.graphql.NearbyRestaurantsData
import app.graphql.SetCartStoreData
import app.graphql.StoreData3
import app.menu4.ProductOptionGroupFragment
import app.menu4.MenuFragment
import app.menu4.RestaurantFragment
import mapper.getServiceType
import mapper.toItemModels

class StoreRepository(private val apolloClient: ApolloClient) {
    /**
     * A null restaurantID omits the id variable, and getServiceType turns deliveryMode into the
     * handoff method.
     */
    suspend fun getStore(restaurantID: String?, deliveryMode: DeliveryMode): AuthResult<MenuFragment?> {
        val id = if (restaurantID == null) Optional.Absent else Optional.Present(restaurantID)
        val handoffMethod = getServiceType(deliveryMode)

        // This call ends with a() rather than the execute() used everywhere else in these
        // repositories.
        val data = wc.b_2(apolloClient, GetMenuQuery(id, handoffMethod)).a()

        return AuthResult(data.data?.store?.menu?.menuFragment, data.errors?.toItemModels())
    }

    suspend fun searchNearbyStores(
        position: LatLng,
        requestedExpand: String?,
        currentMile: Int
    ): AuthResult<NearbyRestaurantsData?> {
        // requestedExpand is sent as the country variable and left out when null, while
        // currentMile is always sent as radiusMiles.
        val expand = if (requestedExpand == null) Optional.Absent else Optional.Present(requestedExpand)
        // Both first and limit are fixed at 25 for every call.
        val data = wc.b_2(
            apolloClient, GetNearbyRestaurantsQuery(
                lat = position.latitude,
                lon = position.longitude,
                radiusMiles = Optional.Present(currentMile),
                country = expand,
                first = Optional.Present(25),
                limit = Optional.Present(25),
            )
        ).execute()

        return AuthResult(
            (data.data as? NearbyStoresQueryData)?.nearbyStores?.distanceToStoreConnectionFragment,
            data.errors?.toItemModels()
        )
    }

    suspend fun getCoupons(menuItemId: String): AuthResult<List<ProductOptionGroupFragment>?> {
        val data = wc.b_2(
            apolloClient, GetProductOptionGroupsQuery(menuItemId)
        ).execute()

        // mapNotNull drops null entries and entries without a productOptionGroupFragment. A
        // missing menuItemModifiersMobile gives null rather than an empty list.
        return AuthResult(
            data.data?.menuItemModifiersMobile?.mapNotNull { it?.productOptionGroupFragment },
            data.errors?.toItemModels()
        )
    }

    /**
     * Looks up by store number and casts data to SetCartStoreData.
     */
    suspend fun getDeliveryInfo(storeNumber: String): AuthResult<RestaurantFragment?> {
        val data = wc.b_2(
            apolloClient, GetRestaurantByStoreNumberQuery(storeNumber)
        ).execute()

        return AuthResult((data.data as? SetCartStoreData)?.store?.restaurantFragment, data.errors?.toItemModels())
    }

    /**
     * Same shape as getDeliveryInfo, but keyed by restaurant id and cast to CreateCartStoreData.
     */
    suspend fun getOrderStatus(restaurantId: String): AuthResult<RestaurantFragment?> {
        val data = wc.b_2(
            apolloClient, GetRestaurantByRestaurantIdQuery(restaurantId)
        ).execute()

        return AuthResult((data.data as? CreateCartStoreData)?.store?.restaurantFragment, data.errors?.toItemModels())
    }

    /**
     * Keyed by location id, with data cast to StoreData3.
     */
    suspend fun getPromotions(locationId: String): AuthResult<RestaurantFragment?> {
        val data = wc.b_2(
            apolloClient, GetRestaurantByLocationIdQuery(locationId)
        ).execute()
        return AuthResult((data.data as? StoreData3)?.store?.restaurantFragment, data.errors?.toItemModels())
    }
}
