package app.ui2

import android.content.Context
import androidx.fragment.app.Fragment
import app.permissions.PermissionRequest

/**
 * The location fragments' permission helper (their onRequestPermissionsResult and permission
 * checks), handing on to the functions of DashboardComponents.kt.
 */
@Suppress("UNCHECKED_CAST")
object DashboardComponents {
    /** [permissions] as a fragment's onRequestPermissionsResult receives them. */
    fun runAnnotatedMethods(requestCode: Int, permissions: Array<out String>, grantResults: IntArray, vararg receivers: Any) =
        app.ui2.runAnnotatedMethods(requestCode, permissions as Array<String>, grantResults, *receivers)

    /** Same as [runAnnotatedMethods] (DispatchLocationSearchFragment's name for it). */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray, vararg receivers: Any) =
        app.ui2.runAnnotatedMethods(requestCode, permissions as Array<String>, grantResults, *receivers)

    fun hasPermission(context: Context?, vararg perms: String): Boolean = hasPermissions(context, *perms)

    fun requestPermissions(host: Fragment, permissionRequest: PermissionRequest) =
        app.ui2.requestPermissions(host, permissionRequest)
}
