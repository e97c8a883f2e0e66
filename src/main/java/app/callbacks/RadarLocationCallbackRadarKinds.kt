package app.callbacks

// The Radar and HTTP members of RadarLocationCallback, moved here verbatim: they implement Radar's callbacks under
// the shrunk shapes (app.location.RadarCallback.onTrackOnce(status, location, RadarTrackResponse), radar.RadarAddress)
// and an HTTP client's (http.ApiCallback), which exist nowhere; the served Radar SDK calls
// RadarTrackCallback.onComplete(status, location, events, user). The remote-config cancel member stays in
// RadarLocationCallback.kt. Stays out of the build.

import android.location.Location
import app.config3.InitializationCanceledEvent
import app.coroutines.CancellableContinuation
import app.geofence2.EmptyRadarList
import app.geofence2.GeofenceEmpty
import app.geofence2.GeofenceNotTracked
import app.geofence2.GeofenceNullLocation
import app.geofence2.GeofenceNullResult
import app.geofence2.GeofenceSuccess
import app.geofence2.NoRadarAddresses
import app.geofence2.RadarStatusError
import app.geofence2.RadarTrackFailure
import app.geofence2.StatusErrorHandler
import app.geofence2.UnknownErrorState
import app.location.RadarCallback
import app.location.ResultStatus
import app.netstate.Insights
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCanceledListener
import com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.common.permissions.DqLocation
import http.ApiCallback
import http.ApiRequest
import http.ApiResponse
import http.HttpException
import radar.RadarAddress
import radar.RadarTrackEntry
import radar.RadarTrackResponse

class RadarLocationCallbackRadarKinds(@JvmField val continuation: CancellableContinuation<Any?>) :
    ApiCallback,
    RadarCallback,
    OnCanceledListener {

    fun onRadarAddresses(
        status: ResultStatus,
        addresses: Array<out RadarAddress>?,
    ) {
        if (addresses.isNullOrEmpty() || status != ResultStatus.SUCCESS) {
            if (!addresses.isNullOrEmpty()) {
                Insights.logMessage(
                    "RadarAdapter - getSearchLocation - FAILURE - Radar status: ${status.name}",
                )
                continuation.resumeWith(
                    Result.failure(Exception("Radar ${status.name}: Something went wrong")),
                )
            } else {
                // no addresses returned: fail the search
                Insights.log(6, "RadarAdapter - getSearchLocation - FAILURE - Radar addresses empty for location")
                // A null or empty address list fails the continuation, whatever the status.
                continuation.resumeWith(
                    Result.failure(Exception("Radar ${status.name}: Something went wrong")),
                )
            }
        } else {
            // Only the first address is used. Its coordinates, country, region and text build the
            // SearchLocation, tagged as LocationEnabled.
            addresses[0].let {
                continuation.resumeWith(
                    Result.success(
                        SearchLocation(
                            LatLng(it.coordinate.latitude, it.coordinate.longitude),
                            it.countryCode,
                            it.regionCode,
                            it.addressText,
                            AnalyticsLocationSearchMethod.LocationEnabled,
                            0,
                        )
                    )
                )
            }
        }
    }

    override fun onTrackOnce(
        status: ResultStatus,
        location: Location?,
        events: RadarTrackResponse?,
    ) {
        // A null location or null response resumes with GeofenceEmpty. An empty entry list, or no
        // entry with an externalId, resumes with GeofenceNotTracked.
        val regionExitedGeofence = GeofenceEmpty
        // On every path this resumes with success. A thrown exception is reported and wrapped in
        // UnknownErrorState rather than failing the continuation.
        runCatching {
            if (location == null) {
                Insights.reportClassification(GeofenceNullLocation)
                continuation.resumeWith(Result.success(regionExitedGeofence))
            } else if (events == null) {
                Insights.reportClassification(GeofenceNullResult)
                continuation.resumeWith(Result.success(regionExitedGeofence))
            } else {
                val notTrackedGeofence = GeofenceNotTracked
                val addresses: Array<out RadarTrackEntry>? = events.entries
                if (addresses.isNullOrEmpty()) {
                    Insights.reportClassification(EmptyRadarList)
                    continuation.resumeWith(Result.success(notTrackedGeofence))
                } else {
                    // The first entry with a non-null externalId is chosen, and that id becomes
                    // storeId.
                    val entry = addresses.find { it.externalId != null }
                    if (entry == null) {
                        Insights.reportClassification(NoRadarAddresses)
                        continuation.resumeWith(Result.success(notTrackedGeofence))
                    } else {
                        entry.externalId
                            ?.let { continuation.resumeWith(Result.success(GeofenceSuccess(dqLocation = DqLocation(location), storeId = it))) }
                            ?: run {
                                Insights.reportClassification(
                                    RadarStatusError,
                                    StatusErrorHandler(status, 1),
                                )

                                val ex = Throwable("Radar Track Once ${status.name}: Something went wrong")
                                continuation.resumeWith(Result.success(UnknownErrorState(ex)))
                            }
                    }
                }
            }
        }.onFailure {
            Insights.reportThrowable(it, RadarTrackFailure)

            val ex = Throwable("Radar Track Once Failure ${status.name}: ${it.message}")
            continuation.resumeWith(Result.success(UnknownErrorState(ex)))
        }
    }

    override fun onSuccess(request: ApiRequest, response: ApiResponse<Any?>) {
        // A response that is not isSuccessful is turned into an HttpException failure, so the
        // caller never receives its body as a result.
        if (response.httpResponse.isSuccessful) continuation.resumeWith(Result.success(response.body))
        else continuation.resumeWith(Result.failure(HttpException(response)))
    }

    override fun onFailure(request: ApiRequest, throwable: Throwable) {
        // A transport failure is passed through unchanged.
        continuation.resumeWith(Result.failure(throwable))
    }
}
