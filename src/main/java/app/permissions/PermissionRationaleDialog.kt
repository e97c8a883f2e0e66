package app.permissions

import android.app.Activity
import android.app.AlertDialog
import androidx.core.app.ActivityCompat

/**
 * Explains why the permissions are needed. The positive button asks for them (request code 0), the
 * negative one only closes the dialog.
 */
class PermissionRationaleDialog(private val activity: Activity, private val request: PermissionRequest) {
    fun show() {
        AlertDialog.Builder(activity)
            .setMessage(request.rationale)
            .setCancelable(false)
            .setPositiveButton(request.positiveButtonText) { _, _ ->
                ActivityCompat.requestPermissions(activity, request.perms, 0)
            }
            .setNegativeButton(request.negativeButtonText) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
