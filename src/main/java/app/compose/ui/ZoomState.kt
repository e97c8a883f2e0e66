package app.compose.ui

import com.google.android.gms.maps.model.LatLng

/**
 * UI model representing the zoom level to move the map's camera to.
 *
 * @param latLng The [LatLng] from bounds to move the map's camera to.
 * @param zoom The zoom level to move the map's camera to.
 */
internal data class ZoomState(
    val latLng: LatLng,
    val zoom: Float
) : CodeCardContent()
