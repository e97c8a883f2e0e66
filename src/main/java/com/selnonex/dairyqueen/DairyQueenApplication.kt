/*
 * Sets up process-wide services when the application starts. A random session ID goes to the
 * session provider and the Insights reporter, and a startup coroutine runs on an IO scope. Branch
 * and Radar are set up, notification channels are created, Braze and one other activity lifecycle
 * callback are registered, and a Firebase messaging token listener is attached. The Maps renderer
 * is requested with this class as its callback, the Braze deep link handler is set, and an
 * advertising ID job starts on the injected dispatcher. All of this happens in onCreate after
 * super.onCreate(), and only then are the injected fields read.
 */
package com.selnonex.dairyqueen

import android.content.pm.ApplicationInfo
import io.branch.referral.Branch
import callbacks.TokenCompleteListener
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.ui.BrazeDeeplinkHandler
import com.facebook.FacebookActivity
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.recaptcha.RecaptchaClient
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.j_2
import com.selnonex.dairyqueen.features.initialization.ForceUpgradeActivity
import com.selnonex.dairyqueen.features.initialization.LoadingActivity
import app.content.SessionIdProvider
import app.deeplink.BrazeDeeplinkHandler2
import app.netstate.AppFlow
import app.netstate.Insights
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.di2.AdvertisingIdUpdater
import main.BaseApplication
import monitoring.InitializeDatadog
import app.dispatch.notifications.NotificationService
import app.dispatch.notifications.OrderNotificationHelper
import fensato.FensaToDetector
import startup.AppStartupTask
import app.preload.work.PreloadWorkerFactory

open class DairyQueenApplication : BaseApplication(), OnMapsSdkInitializedCallback {

    @Inject
    lateinit var botDetector: RecaptchaClient

    /** The reCAPTCHA client under the name the login repository reads. */
    val recaptchaClient: RecaptchaClient
        get() = botDetector
    @Inject
    lateinit var notificationService: NotificationService
    @Inject
    lateinit var brazeManager: Braze
    @Inject
    lateinit var brazeDeepLinkReceiver: BrazeDeeplinkHandler2
    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher
    @Inject
    lateinit var sessionIdProvider: SessionIdProvider
    @Inject
    lateinit var pushTokenManager: PreloadWorkerFactory
    @Inject
    lateinit var siftService: FensaToDetector
    @Inject
    lateinit var initializeDatadog: InitializeDatadog

    /**
     * A scope with no parent job or lifecycle, so its work runs for the life of the process;
     * Dispatchers.IO keeps it off the main thread.
     */
    val appScope = CoroutineScope(Dispatchers.IO)

    /**
     * MapsInitializer calls this with the renderer it actually chose, which may differ from the
     * LATEST requested in onCreate; the when covers both enum values and only logs.
     */
    final override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) = when (renderer) {
        MapsInitializer.Renderer.LEGACY -> Insights.logVerbose("The legacy version of the renderer is used.")
        MapsInitializer.Renderer.LATEST -> Insights.logVerbose("The latest version of the renderer is used.")
    }

    final override fun onCreate() {
        super.onCreate()

        // A fresh UUID on each process start, so one session ID spans one process lifetime.
        val sessionId = UUID.randomUUID().toString()
        sessionIdProvider.sessionId = sessionId
        val reporter = Insights.reporter
        // Logging and storing in the reporter share this try; any Throwable is logged under
        // INSIGHTS_ERROR and startup continues, and sessionIdProvider keeps the ID even when the
        // reporter fails.
        try {
            reporter.logMessage(
                "Setting session ID: $sessionId",
                AppFlow.Initialization,
                mapOf("SessionId" to sessionId)
            )
            reporter.sessionStore.setSessionId(sessionId)
        } catch (e: Throwable) {
            reporter.logger.error("INSIGHTS_ERROR", e)
        }
        // Launched after the session ID is set; it runs in the background while the rest of
        // onCreate carries on.
        appScope.launch(block = AppStartupTask(this, null, 19))

        // One-time SDK instance setup (the library's auto instance, made once per process), with
        // verbose logging on a debuggable build.
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // The flag test is nonzero only when FLAG_DEBUGGABLE is set in the manifest-derived
            // application flags.
            Branch.enableLogging()
        }
        Branch.getAutoInstance(this)
        // Branch's requests go to the Branch server of the settings (server.branch.url).
        Branch.setAPIUrl(main.ServerUrls.branch)

        // Radar, pointed at the radar server of the settings (server.radar.url).
        app.geofence2.RadarSetup.initialize(this)

        (notificationService as OrderNotificationHelper).createLiveUpdatesChannel()
        (notificationService as OrderNotificationHelper).createRadarChannels()

        // Reading the property fails fast when the Datadog initializer was not injected
        initializeDatadog

        // Braze's listener takes flags for session handling and in-app message registration, then
        // a set of activities that are kept out of in-app message registration.
        registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(
                true, true, setOf(
                    LoadingActivity::class.java,
                    OnboardingActivity::class.java,
                    ForceUpgradeActivity::class.java,
                    FacebookActivity::class.java
                )
            )
        )

        registerActivityLifecycleCallbacks(j_2(this, 2))

        // The token arrives asynchronously; as a completion listener, TokenCompleteListener
        // receives failed tasks as well as successful ones, and it is given this application and
        // 11.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompleteListener(this, 11))

        // Passing this as the callback is what makes onMapsSdkInitialized above log the chosen
        // renderer.
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, this)
        BrazeDeeplinkHandler.setBrazeDeeplinkHandler(brazeDeepLinkReceiver)

        // A separate scope on the injected dispatcher, not appScope; no reference to its job is
        // kept.
        CoroutineScope(coroutineDispatcher).launch(block = AdvertisingIdUpdater(this, null))
    }
}
