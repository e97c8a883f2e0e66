package app.util2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.TelephonyManager
import app.account.AccountState
import app.checkout3.Guest
import app.analytics3.AnalyticsBridge
import app.analytics.SessionDataLoader
import app.analyticsevents.AnalyticsEventError
import app.analyticsevents.AnalyticsEventFactory
import app.attributes.AttributeWriter
import app.ui.deals.BundleFactory
import app.compose3.ItemListener
import app.checkout3.CheckoutResult
import app.checkout3.DispatchTrackingError
import app.checkout3.InProgressOrderError
import app.checkout3.ManualFireError
import app.checkout3.OrderAnalyticsError
import app.checkout3.OrderCleanupError
import app.checkout3.OrderPlacedLogError
import app.compose2.CatalogRefresher
import app.compose2.ContentRefresher
import app.account.InProgressOrderTracker
import app.compose2.LiveDispatchOrderRepository
import app.compose2.LocaleOrigin
import app.compose2.LocaleSettings
import app.compose2.ProfileRefresher
import app.device.DeviceInfo
import app.dispatch.DispatchResult
import app.dispatch2.LambdaDispatcher
import app.fraud.SiftConfig
import app.fraud.SiftError
import app.compose2.StoreLocaleCoroutine
import app.manualfire.ManualFireHandler
import app.netstate.AppFlow
import app.netstate.Insights
import app.netstate.LogAttributes
import app.services.ServiceLauncher
import app.session.CachingSessionSource
import app.session.Session
import app.session.SessionCallbacks
import app.session.SessionCoroutine
import app.session.SessionListener
import app.session.SessionLogger
import app.session.SessionOptions
import app.session.SessionSource
import app.sessiondata.SessionConfig
import app.sessiondata.SessionData
import app.sessionio.SessionReader
import app.sessionio.SessionWriter
import app.tracking.EventTracker
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.notifications.DispatchOrderTrackingService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import siftscience.android.Sift
import java.util.Locale

/**
 * Holds device details for analytics; the same fields are also read as collaborators by the order
 * and session methods.
 */
class OrderPlacementHandler {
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

    constructor(application: Application) {
        // If the package lookup fails, appVersion stays null rather than aborting construction.
        val pkgInfo = try {
            application.packageManager?.getPackageInfo(application.packageName, 0)
        } catch (e: Exception) {
            null
        }
        appVersion = pkgInfo?.versionName

        carrierName = try {
            // The safe cast gives a null carrier when no telephony service is available.
            val tm = application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            tm?.networkOperatorName
        } catch (e: Exception) {
            null
        }

        platform = "Android"

        locale = java.util.Locale.getDefault().language

        // Release "13" gives "android 13".
        osVersion = "android " + Build.VERSION.RELEASE

        brand = Build.BRAND
        manufacturer = Build.MANUFACTURER
        model = Build.MODEL
    }

    /**
     * Leaves every field null until it is assigned.
     */
    constructor()

    /**
     * Only the locale, platform, version and device fields are filled; every other slot is null.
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

    suspend fun onRestaurantSelected(restaurant: Restaurant?) {
        // Suspends until the store locale work finishes on the dispatcher held in model.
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
        // Each step below has its own try, so one failure is reported and the later steps still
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

        try {
            val authMgr = brand as AnalyticsBridge
            val authResult = pendingResult.details()
            try {
                val event = (authMgr.eventFactory as AnalyticsEventFactory)
                    .build(order, authResult, dispatchResult)
                (authMgr.tracker as EventTracker).dispatchEvent(event)
            } catch (t2: Throwable) {
                // If reporting the event failure itself throws, that failure is reported under
                // OrderAnalyticsError instead.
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
            val isLoggedIn = cartsManager.preferences.hasLoyaltyAuthenticationToken()
            // The in-progress order id is kept for guests only, and it is written before an order
            // to track is picked.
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

        if (order.isDineIn()) {
            try {
                (osVersion as ManualFireHandler).submitManualFireOrder(order)
            } catch (t: Throwable) {
                Insights.reportThrowable(t, ManualFireError.INSTANCE, null, 12)
            }
        }

        if (order.isDispatch()) {
            try {
                (carrierName as LiveDispatchOrderRepository).startTracking(order)
                val ctx = appVersion as Context
                val intent = Intent(ctx, DispatchOrderTrackingService::class.java).apply {
                    val kv = kotlin.Pair("KEY_ORDER", order)
                    putExtras(BundleFactory.of(kv))
                }
                // From API 26 a service started from the background must be started as a
                // foreground service.
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    ServiceLauncher.startForeground(ctx, intent)
                } else {
                    ctx.startService(intent)
                }
            } catch (t: Throwable) {
                Insights.reportThrowable(t, DispatchTrackingError.INSTANCE, null, 12)
            }
        }

        // Basket removal and item clearing share one try, so if onDelete throws the items are not
        // cleared.
        try {
            (locale as LambdaDispatcher).onDelete(order.basketId)
            (manufacturer as ItemListener).items.clear()
        } catch (t: Throwable) {
            Insights.reportThrowable(t, OrderCleanupError.INSTANCE, null, 12)
        }

        // Only guest orders clear the Sift user id, and only when Sift is enabled.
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

    suspend fun loadSession(
        id: String,
        count: Int,
        millis: Long,
        callbacks: SessionCallbacks,
        options: SessionOptions,
    ): Any? {
        val source = (carrierName as SessionSource) as CachingSessionSource
        val cache = source.cache
        // Cached session data is reused; otherwise it is loaded on the source's dispatcher.
        val cached = synchronized(cache) {
            source.cache.get(id) as SessionData?
        }
        val data = (cached ?: withContext(
            source.dispatchers.io,
            SessionDataLoader(source, id, null, 18) as suspend CoroutineScope.() -> Any?,
        )) as SessionData
        val session = Session(
            id,
            data,
            count,
            millis,
            osVersion as SessionReader,
            platform as SessionListener,
            callbacks,
            locale as SessionLogger,
            manufacturer as SessionWriter,
            options,
            (brand as SessionConfig).primary,
            (brand as SessionConfig).secondary,
        )
        // coroutineScope returns only after the session coroutine and its children complete.
        return coroutineScope(
            SessionCoroutine(this, id, session, null) as suspend CoroutineScope.() -> Any?,
        )
    }

    companion object {
        @JvmStatic
        suspend fun setCurrentStoreBasedUserLocale(
            handler: OrderPlacementHandler,
            languageCode: String,
            countryCode: String,
            origin: LocaleOrigin,
        ) {
            (handler.locale as LocaleSettings).update(languageCode, countryCode, origin)
            (handler.osVersion as ContentRefresher).refresh()
            (handler.brand as CatalogRefresher).refresh()
            (handler.manufacturer as ProfileRefresher).refresh()
            // The completion log runs only after the update and all three refreshes return; a
            // throw from any of them skips it.
            val function = AttributeWriter(languageCode, countryCode, origin, 6)
            val flow = AppFlow.Initialization
            val attributes = LogAttributes()
            function.invoke(attributes)
            val map = attributes.build().toMap()
            Insights.logger().log("SetCurrentStoreBasedUserLocale - Completed", flow, map)
        }

        @JvmStatic
        fun logInitializationEvent(handler: OrderPlacementHandler, message: String) {
            val flow = AppFlow.Initialization
            val attributes = LogAttributes()
            // No attributes are added, so the event carries only the message and flow.
            val map = attributes.build().toMap()
            Insights.logger().log(message, flow, map)
        }
    }
}
