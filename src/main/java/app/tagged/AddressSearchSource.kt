package app.tagged

import app.geofence2.RadarAdapter
import app.logging.LogCategory
import app.netstate.Insights
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The typed-address search of the location screens. The shrinker merged it into TaggedWrapper
 * (kind 17, value a RadarAdapter); the search screen needs it on its own.
 */
class AddressSearchSource(@JvmField val radar: RadarAdapter) {

    /** One list of matches for [query]; an empty list when there is nothing to show. */
    fun search(query: String?): Flow<List<SearchLocation>> = flow {
        emit(searchAddresses(query))
    }

    suspend fun searchAddresses(query: String?): List<SearchLocation> {
        return try {
            // A null or blank query returns an empty list without calling the adapter.
            if (query.isNullOrBlank()) {
                return emptyList()
            }
            val addresses = radar.search(query, LAYERS)
            // A null search result also becomes an empty list.
            addresses?.map { address ->
                val coordinate = address.coordinate
                SearchLocation(
                    LatLng(coordinate.latitude, coordinate.longitude),
                    address.country,
                    address.state,
                    address.name,
                    AnalyticsLocationSearchMethod.SearchTerm,
                    0
                )
            } ?: emptyList()
        } catch (e: Throwable) {
            // Any failure is logged and yields an empty list.
            Insights.logError(e) { "Address search failed" }
            emptyList()
        }
    }

    private companion object {
        val LAYERS = listOf("state", "postalCode", "street", "address", "locality", "neighborhood")
    }
}
