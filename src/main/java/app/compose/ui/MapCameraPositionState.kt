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
)
