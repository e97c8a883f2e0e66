package app.dispatch.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.production.R

/**
 * The app's notification channels and its order notification. The Application creates the
 * channels at start; the Radar handler posts an order's notification once its trip has started.
 */
class OrderNotificationHelper(private val context: Context) : NotificationService() {

    private val notificationManager: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** The channel of the order's live updates. */
    fun createLiveUpdatesChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(
            LIVE_UPDATES_CHANNEL_ID,
            context.getString(R.string.notificationChannel),
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = context.getString(R.string.notificationChannelDescription)
        notificationManager.createNotificationChannel(channel)
    }

    /** The channel the Radar SDK posts its trip notifications in. */
    fun createRadarChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(
            RADAR_CHANNEL_ID,
            context.getString(R.string.notificationChannel),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManager.createNotificationChannel(channel)
    }

    /** Posts the order's notification in the live-updates channel, one per order. */
    override fun createLiveUpdatesChannel(order: Order) {
        createLiveUpdatesChannel()
        val notification = NotificationCompat.Builder(context, LIVE_UPDATES_CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(context.getString(R.string.notificationChannel))
            .setContentText(order.vendorName)
            .setOngoing(order.isActive)
            .setOnlyAlertOnce(true)
            .build()
        notificationManager.notify(order.oloId.hashCode(), notification)
    }

    companion object {
        const val LIVE_UPDATES_CHANNEL_ID = "live_updates"
        const val RADAR_CHANNEL_ID = "radar"
    }
}
