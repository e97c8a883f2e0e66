/*
 * Gathers device and app details from the Android platform into a DeviceInfo, and runs the
 * follow-up work after an order is placed. The Application constructor fills the fields with
 * strings, and buildDeviceInfo copies them into fixed argument slots. onOrderPlaced and
 * onRestaurantSelected read the same fields cast to collaborator types. onOrderPlaced runs a fixed
 * sequence: log the order, send an analytics event, record in-progress order tracking, fire a
 * manual-fire order, start dispatch tracking, clear the cart, and reset the Sift user for guests.
 * Each step sits in its own try/catch that reports to Insights with a step-specific error object,
 * so a failing step does not stop the later ones.
 */
package app.util2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.TelephonyManager
import app.checkout3.GuestUserState as AccountState
import app.checkout3.GuestUserState.Guest
import app.analyticsevents.OrderAnalytics as AnalyticsBridge
import app.analyticsevents.AnalyticsEventError
import app.analyticsevents.AnalyticsEventFactory
import app.ui.deals.BundleFactory
import app.checkout3.CheckoutResult
import app.checkout3.DispatchTrackingError
import app.checkout3.InProgressOrderError
import app.checkout3.ManualFireError
import app.checkout3.OrderAnalyticsError
import app.checkout3.OrderCleanupError
import app.checkout3.OrderPlacedLogError
import app.account.InProgressOrderTracker
import app.account.LiveDispatchOrderRepository
import app.device.DeviceInfo
import app.dispatch.DispatchResult
import app.account.CartRepository as LambdaDispatcher
import fensato.FensaToDetector as SiftConfig
import app.fraud.SiftError
import app.compose2.StoreLocaleCoroutine
import app.auth.RadarManualFireHandler as ManualFireHandler
import app.netstate.Insights
import app.services.ServiceLauncher
import app.analytics3.AnalyticsBridge as EventTracker
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.notifications.DispatchOrderTrackingService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import siftscience.android.Sift
import java.util.Locale

class OrderPlacementHandler {
    /**
     * The fields are typed Any?. The Application constructor stores strings in them, while
     * onRestaurantSelected and onOrderPlaced cast the same fields to other types.
     */
    @JvmField
    var appVersion: Any? = null
    @JvmField
    var carrierName: Any? = null
    @JvmField
    var locale: Any? = null
    @JvmField
    var platform: Any? = null
    @JvmField
    var osVersion: Any? = null
    @JvmField
    var manufacturer: Any? = null
    @JvmField
    var brand: Any? = null
    @JvmField
    var model: Any? = null

    /**
     * Each platform lookup that can throw is wrapped so that it falls back to null, and
     * construction still completes.
     */
    constructor(application: Application) {
        // getPackageInfo throws when the package name is not found; the catch turns that into a
        // null appVersion.
        val pkgInfo = try {
            application.packageManager?.getPackageInfo(application.packageName, 0)
        } catch (e: Exception) {
            null
        }
        appVersion = pkgInfo?.versionName

        carrierName = try {
            // The safe cast gives null when the service is not a TelephonyManager, and carrierName
            // then stays null.
            val tm = application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            tm?.networkOperatorName
        } catch (e: Exception) {
            null
        }

        platform = "Android"

        // Stores only the language code, for example "en" for an en_US default locale.
        locale = java.util.Locale.getDefault().language

        // A RELEASE of "13" gives "android 13".
        osVersion = "android " + Build.VERSION.RELEASE

        brand = Build.BRAND
        manufacturer = Build.MANUFACTURER
        model = Build.MODEL
    }

    /**
     * This constructor leaves every field null, so buildDeviceInfo passes null in all of its
     * slots.
     */
    constructor()

    /**
     * The fields fill the seventh to fourteenth positional arguments and the other slots are null.
     * Each cast to String? throws if a field holds a non-String value.
     */
    fun buildDeviceInfo(): DeviceInfo = DeviceInfo(
        null,
        null,
        null,
        null,
        null,
        null,
        locale as String?,
        platform as String?,
        appVersion as String?,
        osVersion as String?,
        manufacturer as String?,
        brand as String?,
        model as String?,
        carrierName as String?,
        null,
        null,
        null,
        null,
    )

    /**
     * Suspends until the StoreLocaleCoroutine block finishes, running it on the dispatcher read
     * from model.
     */
    suspend fun onRestaurantSelected(restaurant: Restaurant?) {
        withContext(
            model as CoroutineDispatcher,
            StoreLocaleCoroutine(this, restaurant, null, 2) as suspend CoroutineScope.() -> Any?,
        )
    }

    suspend fun onOrderPlaced(
        dispatchResult: DispatchResult?,
        order: Order,
        pendingResult: CheckoutResult,
        id: AccountState,
    ) {
        // Logging failures are reported to Insights rather than thrown, so the steps below still
        // run.
        try {
            Insights.logMessage(
                "Order placed with Olo ID " + order.oloId + ": " + order,
                null,
                6,
            )
        } catch (t: Throwable) {
            Insights.reportThrowable(t, OrderPlacedLogError.INSTANCE, null, 12)
        }

        // Failures getting the bridge or the checkout details are reported as OrderAnalyticsError.
        // A failure while building or dispatching the event is reported as AnalyticsEventError,
        // and if that report itself throws, it falls back to OrderAnalyticsError.
        try {
            val authMgr = brand as AnalyticsBridge
            val authResult = pendingResult.details()
            try {
                val event = (authMgr.eventFactory as AnalyticsEventFactory)
                    .build(order, authResult, dispatchResult)
                (authMgr.tracker as EventTracker).dispatchEvent(event)
            } catch (t2: Throwable) {
                try {
                    Insights.reportThrowable(t2, AnalyticsEventError.INSTANCE, null, 12)
                } catch (t3: Throwable) {
                    Insights.reportThrowable(t3, OrderAnalyticsError.INSTANCE, null, 12)
                }
            }
        } catch (t: Throwable) {
            Insights.reportThrowable(t, OrderAnalyticsError.INSTANCE, null, 12)
        }

        try {
            val cartsManager = platform as InProgressOrderTracker
            // Only users without a loyalty token have the order id saved under
            // "guestInProgressOrderId". pickOrderToTrack runs for every user, after the write.
            val isLoggedIn = cartsManager.preferences.hasLoyaltyAuthenticationToken()
            if (!isLoggedIn) {
                val orderId = order.id
                cartsManager.preferences
                    .sharedPreferences
                    .edit()
                    .putString("guestInProgressOrderId", orderId)
                    .apply()
            }
            cartsManager.pickOrderToTrack()
        } catch (t: Throwable) {
            Insights.reportThrowable(t, InProgressOrderError.INSTANCE, null, 12)
        }

        // A manual-fire order (the checkout's Radar check makes an ASAP pickup or dine-in cart one)
        // starts its Radar trip, or is fired at once when the trip does not start.
        if (order.isManualFire) {
            try {
                (osVersion as ManualFireHandler).submitManualFireOrder(order)
            } catch (t: Throwable) {
                Insights.reportThrowable(t, ManualFireError.INSTANCE, null, 12)
            }
        }

        // For dispatch orders, tracking starts in the repository first. Then
        // DispatchOrderTrackingService is launched with the order stored under "KEY_ORDER".
        if (order.isDispatch) {
            try {
                (carrierName as LiveDispatchOrderRepository).startTracking(order)
                val ctx = appVersion as Context
                val intent = Intent(ctx, DispatchOrderTrackingService::class.java).apply {
                    val kv = kotlin.Pair("KEY_ORDER", order)
                    putExtras(BundleFactory.of(kv))
                }
                // From API 26 (O) on, background service starts are restricted, so the foreground
                // launch path is used there; older versions use startService.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    ServiceLauncher.startForeground(ctx, intent)
                } else {
                    ctx.startService(intent)
                }
            } catch (t: Throwable) {
                Insights.reportThrowable(t, DispatchTrackingError.INSTANCE, null, 12)
            }
        }

        // The placed cart is removed; a failure is reported.
        try {
            (locale as LambdaDispatcher).clearCart()
        } catch (t: Throwable) {
            Insights.reportThrowable(t, OrderCleanupError.INSTANCE, null, 12)
        }

        // The Sift user id is cleared only for guests and only when Sift is enabled. This catch
        // takes Exception, whereas the steps above catch Throwable.
        if (id is Guest) {
            if ((model as SiftConfig).isSiftEnabled()) {
                try {
                    Sift.unsetUserId()
                } catch (e: Exception) {
                    Insights.reportThrowable(e, SiftError.INSTANCE, null, 12)
                }
            }
        }
    }
}
