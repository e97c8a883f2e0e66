package app.di2

import analytics.FirebaseAppAnalytics
import android.app.Application
import app.content.SessionIdProvider
import app.deeplink.BrazeDeeplinkHandler2
import app.dispatch.notifications.OrderNotificationHelper
import app.featureflags.FeatureFlagRepository
import app.featureflags.FeatureFlagRepositoryImpl
import app.startup.SplashScreenScheduler
import appstate.LifecycleHelper
import attribution.BranchAdapter
import com.braze.Braze
import com.google.android.recaptcha.Recaptcha
import com.google.firebase.analytics.FirebaseAnalytics
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkHandler
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkManager
import deeplink.DeepLinkConverterHolder
import deeplink.DeepLinkConverterOwner
import deeplink.DeepLinkConverterWrapper
import deeplink.UriDeepLinkConverter
import fensato.FensaToDetector
import ids.GenerateId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mainscreen.MainIntentProvider
import monitoring.InitializeDatadog
import okhttp3.Cache
import okhttp3.logging.HttpLoggingInterceptor
import session.SessionHelper
import shared.DeepLinkConverter
import java.io.File

/**
 * The application component's switching provider: builds the binding [index] of [component] on
 * get(). ProviderUtils and AppComponent wrap it in DoubleCheck (one instance per component) or hand
 * it out bare (a new object per get()). [kind] is 1 for every application binding.
 *
 * The view-model component's bindings (kind 3) and the camera pipe's are built by
 * app.session2.SwitchingProvider.
 */
class SwitchingProvider<T : Any>(
    @JvmField val component: AppComponent,
    @JvmField val index: Int,
    @JvmField val kind: Int,
) : dagger.internal.Provider<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private val context get() = component.applicationContextModule.a

    private fun build(): Any = when (index) {
        // The HTTP cache of the content client.
        8 -> Cache(File(context.cacheDir, "http_cache"), 10L * 1024L * 1024L)
        21 -> HttpLoggingInterceptor()
        50 -> FirebaseAnalytics.getInstance(context)
        51 -> Braze.getInstance(context)
        145 -> BranchAdapter(component.deepLinkManagerProvider.get() as DeepLinkManager)
        157 -> Dispatchers.IO
        // One handler for every deep-link source (Branch, Braze, content cards, URLs), each through
        // the URI converter.
        167 -> UriDeepLinkConverter().let { converter ->
            DeepLinkHandler(
                DeepLinkConverterWrapper(converter),
                DeepLinkConverterHolder(converter),
                DeepLinkConverterOwner(converter),
                DeepLinkConverter(converter),
            )
        }
        168 -> DeepLinkManager(component.deepLinkHandlerProvider.get() as DeepLinkHandler)
        // Flags come from the settings (system properties app.flag.KEY) or their defaults.
        182 -> FeatureFlagRepositoryImpl()
        183 -> FensaToDetector(component.featureFlagRepositoryProvider.get() as FeatureFlagRepository)
        184 -> FirebaseAppAnalytics(component.firebaseAnalyticsProvider.get() as FirebaseAnalytics)
        185 -> GenerateId()
        189 -> LifecycleHelper()
        196 -> MainIntentProvider(component.featureFlagRepositoryProvider.get() as FeatureFlagRepository)
        225 -> SessionHelper()
        226 -> SessionIdProvider()
        // The Sift wrapper under the loading screen's name.
        229 -> component.fensaToDetectorProvider.get()!!
        235 -> SplashScreenScheduler(context)
        // The site key is not part of the source; a build or test supplies it as a setting.
        256 -> runBlocking {
            Recaptcha.getClient(
                context.applicationContext as Application,
                System.getProperty("app.recaptcha.siteKey", "")
            ).getOrThrow()
        }
        257 -> OrderNotificationHelper(context)
        258 -> BrazeDeeplinkHandler2(component.deepLinkHandlerProvider.get() as DeepLinkHandler)
        260 -> InitializeDatadog(context)
        else -> throw UnsupportedOperationException("Application binding $index is not built by the graph yet")
    }
}
