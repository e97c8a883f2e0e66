package location

/** The address search under the name the consent and search wrappers import it by. */
typealias RadarAdapter = app.geofence2.RadarAdapter
