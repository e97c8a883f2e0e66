package app.dinein

import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant

/**
 * What the dine-in lookup found where the user stands: a store open for dine-in, a store that is
 * closed for it, or why none could be found.
 */
sealed class DineInLocationResult

/** The app may not read the location. */
object LocationPermissionDenied : DineInLocationResult()

/** Location is off or could not be read. */
object LocationError : DineInLocationResult()

/** The user is not inside any store's geofence. */
object NoGeofenceFound : DineInLocationResult()

/** The user is at [restaurant], which takes dine-in orders now. */
data class DineInLocationFound(val restaurant: Restaurant) : DineInLocationResult()

/** The user is at [restaurant], which does not take dine-in orders now. */
data class ClosedLocationFound(val restaurant: Restaurant) : DineInLocationResult()

/** The lookup failed for another reason. */
object UnknownLocationError : DineInLocationResult()
