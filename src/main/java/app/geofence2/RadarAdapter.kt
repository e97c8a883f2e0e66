package app.geofence2

import io.radar.sdk.Radar
import io.radar.sdk.model.RadarAddress
import io.radar.sdk.model.RadarCoordinate
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The app's handle on the Radar address search: a typed query becomes the addresses Radar finds
 * for it in the US and Canada.
 */
class RadarAdapter {

    /**
     * Suspends on [Radar.autocomplete] for [query], restricted to [layers]. Null when the search
     * fails; an empty list when it finds nothing.
     */
    suspend fun search(query: String, layers: List<String>): List<RadarSearchAddress>? =
        suspendCancellableCoroutine { continuation ->
            Radar.autocomplete(
                query = query,
                near = null,
                layers = layers.toTypedArray(),
                limit = 10,
                country = "US,CA",
                callback = object : Radar.RadarGeocodeCallback {
                    override fun onComplete(status: Radar.RadarStatus, addresses: Array<RadarAddress>?) {
                        if (!continuation.isActive) return
                        continuation.resume(
                            if (status == Radar.RadarStatus.SUCCESS) {
                                addresses.orEmpty().map { RadarSearchAddress(it) }
                            } else {
                                null
                            }
                        )
                    }
                }
            )
        }
}

/** One address found by [RadarAdapter.search]. */
class RadarSearchAddress(address: RadarAddress) {
    val coordinate: RadarCoordinate = address.coordinate

    /** The address as one line of text. */
    val name: String? = address.formattedAddress

    /** The country code, e.g. "US". */
    val country: String? = address.countryCode

    /** The state or province code, e.g. "TX". */
    val state: String? = address.stateCode
}
