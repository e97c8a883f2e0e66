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
import app.graphql.NearbyRestaurantsQuery
import mapper.getServiceType
import mapper.toItemModels

class StoreRepository(private val apolloClient: ApolloClient) {
    suspend fun getStore(restaurantID: String?, deliveryMode: DeliveryMode): AuthResult {
        // A null restaurantID becomes Optional.Absent, so the variable is left out of the query
        // instead of being sent as an explicit null.
        val id = if (restaurantID == null) Optional.Absent else Optional.Present(restaurantID)
        val handoffMethod = getServiceType(deliveryMode)

        val data = apolloClient.query(query = GetMenuQuery(id, handoffMethod)).execute()

        // Data and errors are returned together. Either can be null, and GraphQL may return
        // partial data alongside errors.
        return AuthResult(data.data?.menu?.menu?.menuFetch, data.errors?.toItemModels())
    }

    suspend fun searchNearbyStores(
        position: LatLng,
        requestedExpand: String?,
        currentMile: Int
    ): AuthResult {
        val expand = if (requestedExpand == null) Optional.Absent else Optional.Present(requestedExpand)
        // Only the radius and the two page sizes are always sent. Both first and shadowed are
        // fixed at 25, and unitOfDistance is sent only when requestedExpand is non-null.
        val data = apolloClient.query(
            query = NearbyRestaurantsQuery(
                lat = position.latitude,
                long = position.longitude,
                miles = Optional.Present(currentMile),
                unitOfDistance = expand,
                first = Optional.Present(25),
                shadowed = Optional.Present(25),
            )
        ).execute()

        return AuthResult(
            data.data?.nearbyStore?.shop,
            data.errors?.toItemModels()
        )
    }

    suspend fun getCoupons(menuItemId: String?): AuthResult {
        val data = apolloClient.query(
            query = GetProductOptionGroupsQuery(menuItemId)
        ).execute()

        // Null entries in modifiers are dropped. If modifiers itself is missing, the payload is
        // null.
        return AuthResult(
            data.data?.modifiers?.mapNotNull { it?.ProductOptionGroups },
            data.errors?.toItemModels()
        )
    }

    suspend fun getDeliveryInfo(storeNumber: String?): AuthResult {
        val data = apolloClient.query(
            query = GetRestaurantByStoreNumberQuery(storeNumber)
        ).execute()

        return AuthResult(data.data?.store?.function, data.errors?.toItemModels())
    }

    suspend fun getOrderStatus(restaurantId: String?): AuthResult {
        val data = apolloClient.query(
            query = GetRestaurantByRestaurantIdQuery(restaurantId)
        ).execute()

        return AuthResult(data.data?.store?.function, data.errors?.toItemModels())
    }

    suspend fun getPromotions(locationId: String?): AuthResult {
        val data = apolloClient.query(
            query = GetRestaurantByLocationIdQuery(locationId)
        ).execute()
        return AuthResult(data.data?.store?.function, data.errors?.toItemModels())
    }
}
