/*
 * Foreground service that receives an Order in its start intent and posts an order-received
 * notification through startForeground. It then collects tracking updates for that order in a
 * coroutine scope that belongs to the service, and cancels that scope when the service is
 * destroyed. If the intent is missing or carries no order, it logs the problem, stops itself and
 * asks not to be restarted. The injected fields must be set before onStartCommand runs, because
 * the lazily built scope reads dispatcherConfig the first time it is used.
 */
package com.selnonex.dairyqueen.common.notifications

import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.selnonex.dairyqueen.common.domain.order.Order
import app.store2.DeliveryStatus
import app.netstate.Insights
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.dispatch.notifications.CreateInitialNotificationStep
import app.dispatch.notifications.DispatchOrderTrackingServiceBase
import app.dispatch.notifications.LiveUpdateNotificationManager
import app.dispatch.notifications.NullOrderStep
import app.account.DispatchOrderStatusManager

class DispatchOrderTrackingService : DispatchOrderTrackingServiceBase() {
    @Inject
    lateinit var trackingRepository : DispatchOrderStatusManager
    @Inject
    lateinit var liveUpdateNotificationManager : LiveUpdateNotificationManager
    @Inject
    lateinit var dispatcherConfig : CoroutineDispatcher
    @Inject
    lateinit var notificationManager: NotificationManager

    /**
     * Built on first access, which happens inside onStartCommand. The dedicated Job lets onDestroy
     * cancel every coroutine launched here with one call.
     */
    private val serviceScope by lazy { CoroutineScope(dispatcherConfig + Job()) }

    private var trackingActive = false
    private lateinit var trackingUpdater : DeliveryStatus


    /**
     * Null means the service cannot be bound and only runs through startService-style calls.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @Suppress("DEPRECATION")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // On API 33 and above the typed overload is used. Older versions fall back to the
            // deprecated untyped call, which is why DEPRECATION is suppressed.
            val order: Order? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("KEY_ORDER", Order::class.java)
            } else {
                it.getParcelableExtra("KEY_ORDER")
            }
            if (order != null) {
                try {
                    // The notification id passed here identifies the foreground notification for
                    // as long as the service runs.
                    startForeground(
                        2025,
                        liveUpdateNotificationManager.buildOrderReceivedNotification(order)
                    )
                    serviceScope.launch {
                        trackingActive = true
                    }
                } catch (error: Throwable) {
                    // A failure while building the notification or entering the foreground is
                    // logged together with the step where it happened, and the service is asked to
                    // stop.
                    Insights.log(error, CreateInitialNotificationStep.INSTANCE)
                    stopSelf()
                }


                serviceScope.launch {
                    // Runs inside serviceScope, so collection ends when onDestroy cancels the
                    // scope.
                    trackingRepository.collectOrderTrackingUpdates(order)
                }
                // START_STICKY asks the system to recreate the service if it is killed while
                // tracking.
                return START_STICKY
            }
        }

        // Reached when there is no intent or it carries no order
        Insights.log(IllegalArgumentException("Order is null"), NullOrderStep.INSTANCE)
        // START_NOT_STICKY keeps the system from restarting a service that has no order to track.
        stopSelf()
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // The scope is cancelled before the superclass teardown so that no collection outlives the
        // service.
        serviceScope.cancel()
        super.onDestroy()
    }

    companion object {
        @JvmField
        val serviceFlags = 0
    }
}
