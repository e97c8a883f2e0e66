/*
 * Wraps the Places SDK and the platform Geocoder in suspend functions. autocomplete asks for
 * address predictions limited to the US and Canada, biased toward the last known location. It
 * shares its session token through the AutocompleteSessionHolder. fetchPlace turns a chosen place
 * id into a PlaceAddress. Both report SDK failures as Result.failure values rather than throwing.
 * reverseGeocode instead reports the error and then rethrows it.
 */
package places

import android.location.Address
import android.location.Geocoder
import android.location.Location
import app.location3.NearbyRestaurantChecker
import app.netstate.Insights
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.CircularBounds
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceTypes
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** Lookups for [Place] objects.
 * Provides a google places [autocomplete] as well as "what is this place" [fetchPlace].
 */
class PlaceLookup(
    private val locationProvider: NearbyRestaurantChecker,
    private val placesClient: PlacesClient,
    private val geocoder: Geocoder,
    private val sessionTokenHolder: AutocompleteSessionHolder,
) : PlaceSearch {
    /** Submit autocomplete request to GMS places service.
     *
     * Includes location bias based on caller location if available. Limits types to
     * street_address, subpremise and premise.
     *
     * Creates a new session token if not already set.
     */
    suspend fun autocomplete(query: String) = locationProvider.lastLocation().let { location ->
        suspendCancellableCoroutine<Result<List<AutocompletePrediction>>> { continuation ->
            val builder = FindAutocompletePredictionsRequest.builder()
                .setQuery(query)
                .setCountries(listOf("US", "CA"))
                .setTypesFilter(
                    listOf(
                        PlaceTypes.STREET_ADDRESS,
                        PlaceTypes.SUBPREMISE,
                        PlaceTypes.PREMISE,
                    )
                )
            // A token is created only when the holder is empty, and it is stored there so later
            // queries reuse it. This class never clears it, so every autocomplete call shares one
            // token until the holder is reset.
            val sessionToken = sessionTokenHolder.sessionToken ?: AutocompleteSessionToken.newInstance().also {
                sessionTokenHolder.sessionToken = it
            }
            // The same token goes on every request built here, whether it was just created or
            // reused.
            builder.setSessionToken(sessionToken)

            // If there is no last location, no bias is set, but results are still limited to US
            // and CA addresses.
            if (location != null) {
                // The bias is a 50,000 m (50 km) circle around the last location. It only favours
                // nearby results, so addresses farther away can still come back.
                builder.setLocationBias(
                    CircularBounds.newInstance(
                        LatLng(location.latitude, location.longitude),
                        50_000.0 // radius in meters
                    )
                )
            }
            // The request is built only after the optional bias is applied.
            val request = builder.build()
            // Exactly one of the two listeners resumes the continuation. A failure arrives as a
            // value, so callers must check the Result rather than catch an exception.
            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    continuation.resume(Result.success(response.autocompletePredictions))
                }
                .addOnFailureListener { error ->
                    continuation.resume(Result.failure(error))
                }
        }
    }

    /** Fetch a place based on place id.
     *
     * The FetchPlaceRequest is constructed with the following fields:
     * Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.FORMATTED_ADDRESS,
     * Place.Field.LOCATION, Place.Field.ADDRESS_COMPONENTS
     */
    suspend fun fetchPlace(placeId: String): Result<PlaceAddress> = suspendCoroutine { continuation ->
        val fields = listOf(
            Place.Field.ID,
            Place.Field.DISPLAY_NAME,
            Place.Field.FORMATTED_ADDRESS,
            Place.Field.LOCATION,
            Place.Field.ADDRESS_COMPONENTS,
        )
        // Create a FetchPlaceRequest.
        val request = FetchPlaceRequest.newInstance(placeId, fields)
        // Only the five listed fields are requested, so other Place getters on the response come
        // back empty.
        placesClient.fetchPlace(request)
            .addOnSuccessListener { response ->
                val place: Place = response.place

                // build PlaceAddress wrapper object
                val placeAddress = PlaceAddress(
                    latitude = place.location?.latitude,
                    longitude = place.location?.longitude,
                    formattedAddress = place.formattedAddress,
                    name = place.displayName,
                    placeId = place.id,
                    addressComponents = place.addressComponents?.asList(),
                )
                // Any PlaceAddress field may be null. latitude and longitude are null when the
                // place has no location, and addressComponents is null when no components were
                // returned.
                continuation.resume(Result.success(placeAddress))
            }
            .addOnFailureListener { error ->
                continuation.resume(Result.failure(error))
            }
    }

    /** Returns the [Address] for the given [location].
     */
    suspend fun reverseGeocode(location: Location) = suspendCancellableCoroutine<Address?> { continuation ->
        try {
            // Android system geocoder call (not Play services)
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            // With maxResults set to 1, the list holds at most one address. A null list and an
            // empty list both resume with null, meaning no address was found for the point.
            if (addresses.isNullOrEmpty()) {
                continuation.resume(null)
            } else {
                // The first entry is the only one possible here.
                val first = addresses.first()
                continuation.resume(first)
            }
        } catch (e: Throwable) {
            // This catches any throwable, for example an IOException when the geocoder has no
            // network or an IllegalArgumentException for out-of-range coordinates.
            Insights.reportThrowable(
                e,
                AddressDebugLogger
            )
            // After reporting, the error is thrown to the caller, unlike the Result-returning
            // methods above.
            continuation.resumeWithException(e)
        }
    }

}
