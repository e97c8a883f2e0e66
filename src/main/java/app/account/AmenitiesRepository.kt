package app.account

import app.graphql.CreateCartStoreData
import app.graphql.GetNearbyRestaurantsQuery
import app.graphql.GetRestaurantByLocationIdQuery
import app.graphql.GetRestaurantByRestaurantIdQuery
import app.graphql.NearbyStoresQueryData
import app.graphql.StoreData3
import app.loyalty.model.toRestaurant
import app.auth3.GraphQlApi
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Optional
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Amenity
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest
import java.io.IOException

/**
 * The restaurant lookups of the ordering API: one store by restaurant id or location id
 * (GetRestaurantByRestaurantIdQuery, GetRestaurantByLocationIdQuery) and the stores around a
 * point (GetNearbyRestaurantsQuery). Every store comes back as a RestaurantFragment and is mapped
 * to the domain Restaurant; a reply without the store throws [RestaurantException].
 */
class AmenitiesRepository(private val apolloClient: ApolloClient) {

    /** A reply the lookups could not use: the server's errors, or no store. */
    class RestaurantException(message: String, val errors: List<Error>? = null) : IOException(message)

    /** The store with [restaurantId]. */
    suspend fun fetchRestaurant(restaurantId: String): Restaurant {
        val response = wc.b_2(apolloClient, GetRestaurantByRestaurantIdQuery(restaurantId)).a()
        val store = (response.c as? CreateCartStoreData)?.store
            ?: throw RestaurantException("No restaurant $restaurantId", response.d)
        return store.restaurantFragment.toRestaurant(0.0f, "")
    }

    /** The store with [restaurantId], as the ready-time estimate reads it. */
    suspend fun fetchPromotionDetails(restaurantId: String): Restaurant = fetchRestaurant(restaurantId)

    /**
     * The store with the location id [id]: the favorite location of sign-up, as the account keeps
     * it.
     */
    suspend fun getRestaurant(id: String): Restaurant {
        val response = wc.b_2(apolloClient, GetRestaurantByLocationIdQuery(id)).a()
        val store = (response.c as? StoreData3)?.store
            ?: throw RestaurantException("No restaurant at location $id", response.d)
        return store.restaurantFragment.toRestaurant(0.0f, "")
    }

    /**
     * The user's favorite store: [favoriteStoreNumbers] holds its location id. An empty id has no
     * store.
     */
    suspend fun fetchRewardDetails(favoriteStoreNumbers: String): Restaurant? {
        if (favoriteStoreNumbers.isEmpty()) return null
        return getRestaurant(favoriteStoreNumbers)
    }

    /**
     * The stores within [distance] miles of [latLng], nearest first as the server orders them,
     * each with its distance. A null [countryCode] leaves the query's default country.
     */
    suspend fun fetchNearbyRestaurants(latLng: LatLng, countryCode: String?, distance: Int): List<Restaurant> {
        val query = GetNearbyRestaurantsQuery(
            lat = latLng.latitude,
            lon = latLng.longitude,
            radiusMiles = Optional.Present(distance),
            country = if (countryCode == null) Optional.Absent else Optional.Present(countryCode),
            limit = Optional.Present(NEARBY_LIMIT),
            first = Optional.Present(NEARBY_FIRST),
        )
        val response = wc.b_2(apolloClient, query).a()
        val connection = (response.c as? NearbyStoresQueryData)?.nearbyStores
            ?: throw RestaurantException("No nearby restaurants", response.d)
        return connection.distanceToStoreConnectionFragment.nodes.orEmpty().mapNotNull { node ->
            node?.store?.restaurantFragment?.toRestaurant(node.distance.toFloat(), node.distanceType.rawValue)
        }
    }

    companion object {
        private const val NEARBY_LIMIT = 500
        private const val NEARBY_FIRST = 25
    }

    /** The content server's client, for the amenity definitions (the graph passes it beside the Apollo client). */
    private var contentApi: GraphQlApi? = null

    constructor(apolloClient: ApolloClient, contentApi: GraphQlApi) : this(apolloClient) {
        this.contentApi = contentApi
    }

    /**
     * The amenity definitions of the content server (contentType Amenity): title, display name and order, whether
     * the location filters offer it, its type and its icon. Throws when the request fails or there is no content
     * client.
     */
    suspend fun fetchAmenities(): List<Amenity> {
        val api = contentApi ?: throw IllegalStateException("No content client for the amenity definitions")
        val query = "search(query: \"+contentType:Amenity +live:true\") { ... on Amenity {" +
            " title displayName displayOrder showInFilters amenityType" +
            " icon { fileName fileAsset { idPath } } } }"
        return api.fetchRestaurantFilters(GraphQlRequest(query = "{ $query }")).dataOrThrow.search.map {
            Amenity(
                it.title,
                it.displayName,
                it.displayOrder,
                it.showInFilters.toBoolean(),
                it.amenityType,
                it.icon.getImageUrl().orEmpty(),
            )
        }
    }
}
