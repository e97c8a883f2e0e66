package app.session2

/**
 * Radar's trip under the name GeofenceEventTracker uses. The shrunk ResponseState.java held RadarTrip's thirteen fields
 * (id, external id, metadata, destination geofence tag and external id, destination, mode, ETA distance and duration,
 * status, orders, legs, current leg), merged with the camera-pipe component; the trip is the library's.
 */
typealias ResponseState = io.radar.sdk.model.RadarTrip
