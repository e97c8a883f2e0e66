/*
 * Checks a permission for the current process, answering the notification-posting permission on
 * releases before Tiramisu from whether the app's notifications are enabled. Subclasses provide
 * writeBytes.
 */
package app.concurrent

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat

abstract class AndroidCompat {
    companion object {
        @JvmStatic
        fun checkPermission(context: Context, permission: String?): Int {
            if (permission == null) {
                throw NullPointerException("permission must be non-null")
            }
            // Tiramisu and later, or any other permission, use the pid/uid check; only the
            // notification permission below Tiramisu falls through.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || !TextUtils.equals(
                    "android.permission.POST_NOTIFICATIONS",
                    permission
                )
            ) {
                return context.checkPermission(
                    permission,
                    Process.myPid(),
                    Process.myUid()
                )
            }
            // Enabled notifications report PERMISSION_GRANTED, disabled ones PERMISSION_DENIED.
            val areNotificationsEnabled =
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            return if (areNotificationsEnabled) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
    }

    abstract fun writeBytes(bytes: ByteArray, offset: Int, count: Int)
}
