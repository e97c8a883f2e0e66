package app.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** True when every one of perms is granted; throws for a null context. */
fun Context?.hasPermissions(vararg perms: String): Boolean {
    if (this == null) {
        throw IllegalArgumentException("Can't check permissions for null context")
    }
    for (perm in perms) {
        if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}
