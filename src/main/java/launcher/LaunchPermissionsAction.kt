package launcher

import android.Manifest
import androidx.activity.result.ActivityResultLauncher

/**
 * The "allow location" action built over a permissions launcher (the contract ActivityResultContracts.RequestMultiplePermissions).
 * Kind 3 is the cart's location sheet: it asks for fine and coarse location together, as Android requires for a
 * precise-location request.
 */
class LaunchPermissionsAction(
    private val launcher: ActivityResultLauncher<Array<String>>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        launcher.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }
}
