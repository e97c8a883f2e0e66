/*
 * Hosts a Compose screen tree in an activity that creates its own dependency component holder on
 * demand and passes injected collaborators and a shared MainViewModel to ComposeActivityContent.
 * The init block registers a context listener before any context exists. onCreate first runs the
 * framework and component initialisation, then sets edge-to-edge bars, starts a
 * SignUpStateCollector job, clears the initial-launch preference, schedules sync work and only
 * then sets the content. generatedComponent, onCreate and onDestroy all go through the same
 * component holder, and onRestart starts another collector job on the view model's scope.
 */
package com.selnonex.dairyqueen

import app.analytics3.AnalyticsTracker
import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.ActivityContextListener
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkHandler
import com.selnonex.dairyqueen.production.R
import component.ActivityComponentHolder
import app.content.SignUpErrorMessages
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.util.supplier.GeneratedComponentManager
import app.featureflags.FeatureFlagRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import main.ComposeActivityContent
import app.di2.MainViewModel
import app.di2.SignUpStateCollector
import signin.FacebookLoginLauncher
import signin.SessionTokenFetcher
import theme.ThemeState
import app.analytics.RecentOrdersTracker
import app.analytics.ScanForDineInTracker
import app.analytics.SignUpTracker

class ComposeActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    /**
     * Volatile so that a holder written inside the synchronized block is seen by the unlocked
     * first null check in componentManager on any thread.
     */
    @Volatile
    var componentManagerHolder: ActivityComponentHolder? = null
    /**
     * Lock object for componentManager's double-checked creation; it carries no data.
     */
    val componentContract = Any()
    var isInjected = false

    @Inject
    lateinit var featureFlagRepository: FeatureFlagRepository
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    @Inject
    lateinit var tracker: SignUpTracker
    @Inject
    lateinit var loginLauncher: FacebookLoginLauncher
    @Inject
    lateinit var sessionTokenFetcher: SessionTokenFetcher
    @Inject
    lateinit var logger: SignUpErrorMessages
    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler
    @Inject
    lateinit var recentOrdersTracker: RecentOrdersTracker
    @Inject
    lateinit var scanForDineInTracker: ScanForDineInTracker
    @Inject
    lateinit var themeState: ThemeState

    /**
     * The injected collaborators under the names the screen host (ScreenContentLambda kind 19)
     * hands them to the login host by.
     */
    val dqFirebaseAnalytics: AnalyticsTracker get() = analyticsTracker
    val logSignUpStartedEvent: SignUpTracker get() = tracker
    val logScanForDineInEvent: ScanForDineInTracker get() = scanForDineInTracker
    val logRecentOrdersScreenViewEvent: RecentOrdersTracker get() = recentOrdersTracker
    val facebookLoginWrapper: FacebookLoginLauncher get() = loginLauncher
    val googleLoginWrapper: SessionTokenFetcher get() = sessionTokenFetcher
    val userErrorMessageProvider: SignUpErrorMessages get() = logger
    val deepLinkManager: DeepLinkHandler get() = deepLinkHandler

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = themeState

    init {
        // Added in the initializer so it is already registered when ComponentActivity.onCreate
        // dispatches context availability; the listener receives this activity and the value 3.
        addOnContextAvailableListener(ActivityContextListener(this, 3))
    }

    /**
     * Resolved on first read through defaultViewModelProviderFactory below, and that first read
     * happens in onCreate after the component has been initialised.
     */
    val sharedViewModel: MainViewModel by viewModels()

    /** The shared view model under the name the screen's content reads. */
    val viewModel: MainViewModel
        get() = sharedViewModel

    /**
     * Delegates to the holder, which componentManager creates on the first call.
     */
    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Wraps the framework's default factory with DefaultViewModelFactories.getActivityFactory,
     * passing the default in as the delegate, so every viewModels() lookup in this activity goes
     * through it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * Double-checked creation: the unlocked check skips the lock once a holder exists, and the
     * locked re-check stops two threads that both saw null from each building one. The !! holds
     * because the field is only ever assigned a new holder here.
     */
    fun componentManager(): ActivityComponentHolder {
        if (componentManagerHolder == null) {
            synchronized(componentContract) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = ActivityComponentHolder(this)
                }
            }
        }
        return componentManagerHolder!!
    }

    /**
     * Runs the framework onCreate before initialize(), so the component is ready before onCreate
     * reads the view model or the injected fields.
     */
    fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager().initialize()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateInternal(savedInstanceState)

        // The white colour becomes both scrim colours of the navigation bar, while the status bar
        // gets transparent scrims; the light style asks for dark icons.
        val defaultBg = getColor(R.color.white)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.light(defaultBg, defaultBg)
        )

        val preferenceStore = sharedViewModel
        // Tied to viewModelScope, so the job survives activity recreation and is cancelled only
        // when the view model is cleared; it gets 3 here and 2 in onRestart.
        preferenceStore.viewModelScope.launch(block = SignUpStateCollector(preferenceStore, null, 3))
        // As MainActivity does: home is reached, so a later start skips onboarding (StartupViewModel.hasSeenSplash).
        preferenceStore.userRepository.sharedPreferenceManager.sharedPreferences.edit()
            .putBoolean("initialAppLaunch", false).apply()

        // Both schedules run on every onCreate, recreation included.
        val workScheduler = sharedViewModel.splashScheduler
        workScheduler.scheduleInitialSync()
        workScheduler.scheduleHourlySync()

        // Set last so the content starts after the collector job, the preference write and the
        // sync scheduling.
        setContent { ComposeActivityContent(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // componentManager() creates the holder if it is absent, and the safe call leaves nothing
        // to clear when its lazyHolder is null.
        componentManager().lazyHolder?.errorRetryState = null
    }

    /**
     * onRestart runs only when a stopped activity comes back, never on the first start, so this
     * collector job with argument 2 runs on each return.
     */
    override fun onRestart() {
        super.onRestart()
        val preferenceStore = sharedViewModel
        preferenceStore.viewModelScope.launch(block = SignUpStateCollector(preferenceStore, null, 2))
    }

    companion object {
        /** The compose stability flag the compiled screen host reads. */
        @JvmField
        val stable: Int = 0
    }
}
