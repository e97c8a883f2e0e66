/*
 * Animates the map's camera to the screen state's current target, either fitting a bounding box
 * with padding or centring on a point at a zoom level; MapContent starts it from a LaunchedEffect
 * keyed on the camera.
 */
package app.compose.ui

import com.google.android.gms.maps.CameraUpdateFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Moves the map camera to the state's current target on the main thread. */
internal class CameraUpdateLambda(
    private val state: RestaurantSearchResultsContentState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The camera state is used on the main dispatcher, and animate suspends here until the
        // movement ends or the effect's coroutine is cancelled.
        withContext(Dispatchers.Main) {
            val camera = state.camera
            val cameraPosition = camera.cameraPosition
            when (val target = camera.cameraUpdateType) {
                is CameraBoundsState -> cameraPosition.animate(
                    CameraUpdateFactory.newLatLngBounds(target.bounds, target.padding),
                    Int.MAX_VALUE,
                )

                is ZoomState -> cameraPosition.animate(
                    CameraUpdateFactory.newLatLngZoom(target.latLng, target.zoom),
                    Int.MAX_VALUE,
                )
            }
        }
    }
}
