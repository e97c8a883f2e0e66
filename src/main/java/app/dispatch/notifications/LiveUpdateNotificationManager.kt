package app.dispatch.notifications

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.production.R

/**
 * The delivery tracking service's notifications: the foreground notification it starts with, in
 * the order live-updates channel.
 */
class LiveUpdateNotificationManager(private val context: Context) {

    /** The notification of a delivery order just received, kept while the order is tracked. */
    fun buildOrderReceivedNotification(order: Order): Notification {
        OrderNotificationHelper(context).createLiveUpdatesChannel()
        return NotificationCompat.Builder(context, OrderNotificationHelper.LIVE_UPDATES_CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(context.getString(R.string.dashboard_order_received))
            .setContentText(order.vendorName)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
    }
}
