/*
 * Implements LocationService on the Huawei location kit. A fused location client serves one-shot
 * and periodic fixes, and a geofence service adds and removes geofences; both are created from the
 * constructor context. App geofence descriptions and the priority enum are translated into the
 * kit's numeric flags. Geofence and location intents delivered by the kit are turned back into
 * Location and DealsAnalyticsService values. Task outcomes are reported through
 * TaskSuccessListener and DealsDetailViewModel listeners.
 */
package app.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Looper
import androidx.compose.ui.graphics.q_2
import app.ui2.LocationService
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.Geofence
import com.huawei.hms.location.GeofenceData
import com.huawei.hms.location.GeofenceRequest
import com.huawei.hms.location.GeofenceService
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult

class GeofenceLocationClient(context: Context, val logger: Logger2) : LocationService() {

    val fusedClient = FusedLocationProviderClient(context)
    val geofenceService = GeofenceService(context)

    override fun addGeofences(
        abstractGeofences: Array<DealsComposables>,
        request: DealsDetailContent,
        intent: PendingIntent,
        callback: (Any?) -> Any,
    ) {
        // Each description becomes one geofence whose conversion mask ORs enter 1, exit 2 and
        // dwell 4. A fence with enter and exit but no dwell gets 3.
        val list = ArrayList<Geofence>()
        for (data in abstractGeofences) {
            val geofence = Geofence.Builder()
                .setUniqueId(data.uniqueId)
                .setRoundArea(data.latitude, data.longitude, data.radius)
                .setConversions(0 or (if (data.enter) 1 else 0) or (if (data.dwell) 4 else 0) or (if (data.exit) 2 else 0))
                .setDwellDelayTime(data.dwellDelay)
                .setValidContinueTime(-1L)
                .build()
            list.add(geofence)
        }
        // Initial conversions cover only exit (2) and dwell (4). With both flags set the mask is
        // 6, and enter is never requested at registration.
        val initConversionsMask = (if (request.exitOnInit) 2 else 0) or (if (request.dwellOnInit) 4 else 0)
        val geofenceRequest = GeofenceRequest.Builder()
            .createGeofenceList(list)
            .setInitConversions(initConversionsMask)
            .build()
        // All geofences are registered against this one PendingIntent, and removeGeofences deletes
        // by the same PendingIntent.
        val task = geofenceService.createGeofenceList(geofenceRequest, intent)
        task.addOnSuccessListener(TaskSuccessListener())
        task.addOnFailureListener(DealsDetailViewModel())
    }

    companion object {
        @JvmStatic
        fun toPriority(p: ColorSchemeProvider): Int {
            return when (p) {
                ColorSchemeProvider.LOW -> {
                    val locationPriority = 105
                    locationPriority
                }
                ColorSchemeProvider.BALANCED -> {
                    val accuracy = 104
                    accuracy
                }
                ColorSchemeProvider.HIGH -> {
                    val accuracy = 102
                    accuracy
                }
                ColorSchemeProvider.MAX -> {
                    val accuracy = 100
                    accuracy
                }
            }
        }
    }

    override fun extractGeofenceLocation(intent: Intent): Location? {
        val data = GeofenceData.getDataFromIntent(intent) ?: return null
        val dataLocation = data.getConvertingLocation()
        return dataLocation
    }

    /**
     * Returns null when the intent carries no geofence data. Conversion 1 maps to enter, 4 maps to
     * dwell, and every other value, including 2, maps to exit.
     */
    override fun extractGeofenceTransition(intent: Intent): DealsAnalyticsService? {
        val data = GeofenceData.getDataFromIntent(intent) ?: return null
        val data2 = when (data.getConversion()) {
            1 -> {
                val event = DealsAnalyticsService.GEOFENCE_ENTER
                event
            }
            4 -> {
                val event2 = DealsAnalyticsService.GEOFENCE_DWELL
                event2
            }
            else -> {
                val event3 = DealsAnalyticsService.GEOFENCE_EXIT
                event3
            }
        }
        return data2
    }

    /**
     * Returns only the last location of the delivered result, or null when the intent holds no
     * result.
     */
    override fun extractLocation(intent: Intent): Location? {
        val result = LocationResult.extractResult(intent) ?: return null
        val location = result.getLastLocation()
        return location
    }

    override fun fetchLastLocation(tag: CouponErrorTag) {
        val client = fusedClient
        val task = client.getLastLocation()
        task.addOnSuccessListener(TaskSuccessListener())
        task.addOnFailureListener(DealsDetailViewModel())
    }

    override fun removeGeofences(intent: PendingIntent, callback: (Any?) -> Any) {
        val task = geofenceService.deleteGeofenceList(intent)
        task.addOnSuccessListener(TaskSuccessListener())
        task.addOnFailureListener(DealsDetailViewModel())
    }

    override fun removeLocationUpdates(intent: PendingIntent) {
        fusedClient.removeLocationUpdates(intent)
    }

    /**
     * Asks for a single fix: interval and fastest interval of 0 with one update, delivered through
     * the adapted callback on the main looper. Only failures get a listener here.
     */
    override fun requestLocationUpdates(priority: ColorSchemeProvider, callback: q_2) {
        val priorityValue = toPriority(priority)
        logger.log("Requesting location", null)
        val locationRequest = LocationRequest()
        locationRequest.setPriority(priorityValue)
        locationRequest.setInterval(0L)
        locationRequest.setFastestInterval(0L)
        locationRequest.setNumUpdates(1)
        fusedClient.requestLocationUpdates(locationRequest, LocationCallbackAdapter(callback), Looper.getMainLooper())
            .addOnFailureListener(DealsDetailViewModel())
    }

    override fun requestPeriodicUpdates(
        priority: ColorSchemeProvider,
        interval: Int,
        fastestInterval: Int,
        intent: PendingIntent,
    ) {
        // Intervals arrive in seconds and are multiplied by 1000L, so 60 becomes 60000 ms and the
        // product is computed as a Long.
        val locationRequest = LocationRequest().apply {
            setPriority(toPriority(priority))
            setInterval(interval * 1000L)
            setFastestInterval(fastestInterval * 1000L)
        }
        // Updates go to the PendingIntent, so removeLocationUpdates needs that same PendingIntent
        // to stop them.
        fusedClient.requestLocationUpdates(locationRequest, intent)
    }
}
