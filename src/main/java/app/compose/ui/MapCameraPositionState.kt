package app.compose.ui

import app.callbacks.CameraPosition

/**
 * UI model representing the state of the camera position.
 *
 * @param cameraPosition The [CameraPosition] to move to.
 * @param updateType The type of update to perform i.e. bounds or zoom.
 */
internal data class MapCameraPositionState(
    val cameraPosition: CameraPosition,
    val updateType: CodeCardContent
) {
    /** The camera move (bounds or zoom), under the name the camera effect (CameraUpdateLambda) reads it by. */
    val cameraUpdateType: CodeCardContent
        get() = updateType
}
