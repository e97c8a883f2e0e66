package app.geofence2

import app.core.ErrorMapper

/** Radar's track-once call answered without a location. */
object GeofenceNullLocation : ErrorMapper() {
    override fun getErrorSubpackage(): String = "RadarAdapterGeofenceNullLocation"
    override fun toString(): String = "GeofenceNullLocation"
}

/** Radar's track-once call answered without a result. */
object GeofenceNullResult : ErrorMapper() {
    override fun getErrorSubpackage(): String = "RadarAdapterGeofenceNullResult"
    override fun toString(): String = "GeofenceNullResult"
}

/** Radar's track-once result held no geofences. */
object EmptyRadarList : ErrorMapper() {
    override fun getErrorSubpackage(): String = "RadarAdapterEmptyRadarList"
    override fun toString(): String = "EmptyRadarList"
}

/** None of the geofences Radar returned names a restaurant. */
object NoRadarAddresses : ErrorMapper() {
    override fun getErrorSubpackage(): String = "RadarAdapterNoRadarAddresses"
    override fun toString(): String = "NoRadarAddresses"
}

/** Radar answered a track-once call with an error status. */
object RadarStatusError : ErrorMapper() {
    override fun getErrorSubpackage(): String = "RadarAdapterRadarStatusError"
    override fun toString(): String = "RadarStatusError"
}

/** Handling a track-once answer threw. */
object RadarTrackFailure : ErrorMapper() {
    override fun getErrorSubpackage(): String = "RadarAdapterRadarTrackFailure"
    override fun toString(): String = "RadarTrackFailure"
}
