package app.geofence2

/** A Radar trip event of the in-progress order, recorded once per order. */
sealed class GeofenceEvent

/** No trip event yet. */
object IdleGeofenceEvent : GeofenceEvent()

/** The trip has started (the order was handed to Radar). */
object SessionRegistry : GeofenceEvent()

/** The guest is approaching the restaurant. */
object ApproachingEvent : GeofenceEvent()

/** The guest entered the restaurant's geofence. */
object ColorScheme : GeofenceEvent()

/** The guest left the restaurant's geofence. */
object CartRestaurantRepository : GeofenceEvent()
