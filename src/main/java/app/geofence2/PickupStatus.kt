package app.geofence2

/**
 * The pickup state of the in-progress manual-fire order, as the Radar trip and the manual fire
 * give it (the shrunk radar state). Null where no trip is known.
 */
sealed class PickupStatus {
    /** The guest is at the restaurant (entered its geofence). */
    object ATLocation : PickupStatus()

    /** The order is no longer waiting for a trip event: fired, or the trip has ended. */
    object NotApplicable : PickupStatus()
}

/** A state in which the guest may still fire the order by hand. */
interface FireableRadarState

/** The trip has started and the order waits to be fired. */
object PickupStatusReady : PickupStatus(), FireableRadarState

/** The same state under the name the combined order state reads. */
typealias RadarState = PickupStatus
