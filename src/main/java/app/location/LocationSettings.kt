package app.location

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/** The device's location setting (switched on or off by the user), apart from the app's permission. */
class LocationSettings(private val context: Context) {

    /** True while the system's location services are on; false when off or no location service exists. */
    val isLocationServicesEnabled: Boolean
        get() {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
            return LocationManagerCompat.isLocationEnabled(locationManager)
        }
}
