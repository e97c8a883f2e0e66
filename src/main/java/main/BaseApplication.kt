package main

import android.app.Application
import androidx.work.Configuration
import app.content.SessionIdProvider
import app.deeplink.BrazeDeeplinkHandler2
import app.di2.AppComponent
import app.dispatch.notifications.NotificationService
import app.preload.work.PreloadWorkerFactory
import com.braze.Braze
import com.google.android.recaptcha.RecaptchaClient
import com.selnonex.dairyqueen.DairyQueenApplication
import fensato.FensaToDetector
import kotlinx.coroutines.CoroutineDispatcher
import monitoring.InitializeDatadog

/**
 * Base of the app's Application: holds the application component (AppComponent), built on first
 * use, and fills the Application's injected members before its onCreate runs. Activities,
 * fragments, services and workers reach the component through generatedComponent().
 */
abstract class BaseApplication : Application(), app.util.supplier.GeneratedComponentManager<Any>,
    Configuration.Provider {

    private val componentLock = Any()

    @Volatile
    private var component: AppComponent? = null

    private var injected = false

    /** The application component, made once per process. */
    val appComponent: AppComponent
        get() = component ?: synchronized(componentLock) {
            component ?: AppComponent.create(this).also { component = it }
        }

    override fun generatedComponent(): Any = appComponent

    /**
     * WorkManager's configuration, read when WorkManager starts on demand: workers are built by
     * the graph's factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(AppWorkerFactory(appComponent)).build()

    override fun onCreate() {
        inject()
        super.onCreate()
    }

    /** Fills the injected members of the app's Application once. */
    protected fun inject() {
        if (injected) return
        injected = true
        val app = this as? DairyQueenApplication ?: return
        val graph = appComponent
        app.botDetector = graph.recaptchaClientProvider.get() as RecaptchaClient
        app.notificationService = graph.notificationServiceProvider.get() as NotificationService
        app.brazeManager = graph.brazeProvider.get() as Braze
        app.brazeDeepLinkReceiver = graph.brazeDeeplinkHandlerProvider.get() as BrazeDeeplinkHandler2
        app.coroutineDispatcher = graph.coroutineDispatcherProvider.get() as CoroutineDispatcher
        app.sessionIdProvider = graph.sessionIdProviderProvider.get() as SessionIdProvider
        app.pushTokenManager = graph.preloadWorkerFactoryProvider.get() as PreloadWorkerFactory
        app.siftService = graph.fensaToDetectorProvider.get() as FensaToDetector
        app.initializeDatadog = graph.initializeDatadogProvider.get() as InitializeDatadog
    }
}
