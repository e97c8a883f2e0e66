package app.services

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/** Starts a service that will run in the foreground (ContextCompat.startForegroundService). */
object ServiceLauncher {
    @JvmStatic
    fun startForeground(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
