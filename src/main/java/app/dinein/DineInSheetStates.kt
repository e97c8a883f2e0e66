package app.dinein

/**
 * The dine-in sheet when no store could be offered: the reason decides the message.
 */
object PermissionDeniedState : DineInUiState() {
    override fun toString(): String = "PermissionDenied"
}

object LocationErrorState : DineInUiState() {
    override fun toString(): String = "LocationError"
}

object NoGeofenceState : DineInUiState() {
    override fun toString(): String = "NoGeofence"
}

object UnknownErrorState : DineInUiState() {
    override fun toString(): String = "UnknownError"
}
