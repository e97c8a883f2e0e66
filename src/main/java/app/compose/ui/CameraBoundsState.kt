package app.compose.ui

import com.google.android.gms.maps.model.LatLngBounds

/**
 * UI model representing the bounds to move the map's camera to.
 *
 * @param bounds The bounds to move the map's camera to.
 * @param padding The padding of the camera i.e. where the bounds map to on the screen.
 */
internal data class CameraBoundsState(
    val bounds: LatLngBounds,
    val padding: Int
) : CodeCardContent()
