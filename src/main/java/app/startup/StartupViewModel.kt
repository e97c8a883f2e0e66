/*
 * Decides which splash theme the loading screen shows and where the app goes after it.
 * Construction picks a custom or system theme from a remote config flag, a stored splash, today's
 * date and the user's region, then writes it into uiStateFlow. startIos18Style starts the start
 * work through navigate, waits out the splash and checks the remote config for a forced upgrade.
 * It then waits until the start work has set uiStateFlow to an onboarding or main target and posts
 * the matching redirect on navigation. The start work takes the onboarding path on a first launch,
 * a token-only path for unsupported countries, or full session setup.
 */
package app.startup

import app.analytics.TaggedTask

import androidx.lifecycle.viewModelScope

import com.google.firebase.messaging.z_2
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.user.User

import app.livedata.ActivityViewState as SingleEventLiveData

import hs.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.time.Duration
import startup.IdleState
import startup.MainRedirect
import startup.OnboardingRedirect
import startup.StartupNavigation
import com.selnonex.dairyqueen.common.domain.config.AppForceUpgradeConfig

import app.dispatch.TaskDispatcher

import app.session.SessionTokenManager

import app.util2.OrderPlacementHandler

import app.experiment.ExperimentProvider

import kotlin.time.Duration.Companion.seconds

import l40.CalendarDate

import fensato.FensaToDetector

import app.netstate.AppFlow
import app.netstate.Insights
import app.netstate.NetworkInfoCollector
import app.netstate.NetworkStateProvider

import app.settings3.AppPreferences

import app.auth.CartCreator

import app.common2.DateProvider

import app.geofence.MarketRegion

import app.config3.RemoteConfigRepository

import app.analytics3.AnalyticsBridge

import app.account.AccountRepository
import app.account.FavoriteOrdersRepository
import app.account.InProgressOrderTracker
import app.account.LocaleRepository
import app.account.LoyaltyRewardsRepository
import app.account.OnboardingContentRepository

@Suppress("TooManyFunctions")
class StartupViewModel (
    activityViewState: SingleEventLiveData,
    private val userRepository: AccountRepository,
    private val userSessionRepository: SessionTokenManager,
    private val redeemablesRepository: LoyaltyRewardsRepository,
    private val onboardingContentRepository: OnboardingContentRepository,
    private val appConfigRepository: repository.AppConfigRepository,
    private val sharedPreferenceManager : AppPreferences,
    private val createCart : CartCreator,
    private val restaurantManager: OrderPlacementHandler,
    private val remoteConfigService: RemoteConfigRepository,
    private val inProgressOrderRepository: InProgressOrderTracker,
    private val favoriteOrderRepository: FavoriteOrdersRepository,
    private val analyticsTracker: TaggedTask,
    private val identityManager: AnalyticsBridge,
    private val brazeManager: AnalyticsBridge,
    private val analyticsExperiment: ExperimentProvider,
    private val networkStateProvider: NetworkStateProvider,
    private val tokenRefresher : TaskDispatcher,
    private val siftService: FensaToDetector,
    localeProvider: z_2
) : BaseViewModel(activityViewState) {

    /**
     * Read once at construction, so the first-launch choice in start stays fixed for this view
     * model's life.
     */
    val hasSeenSplash = !sharedPreferenceManager.isInitialAppLaunch()
    /**
     * Null until init's coroutine stores the theme; start later replaces it with
     * NavigateToOnboarding or NavigateToMain, which startIos18Style waits for.
     */
    private val uiStateFlow = MutableStateFlow<StartupUiState?>(null)
    val uiState = uiStateFlow
    val startDestination: SplashScreenState
    init {
        // Each slot of localeProvider is cast to the type this code expects, so a slot holding
        // another type throws ClassCastException during construction.
        val customSplashEnabled = (localeProvider.b as RemoteConfigRepository).remoteConfig
            .getBoolean("custom_loading_splash_screen")
        val splash = (localeProvider.c as SplashScreenRepository).getSplashScreen()

        // A custom splash is used only when enabled, not expired and meant for the user's region
        val startingDestinationAndTheme =
            when {
                (!customSplashEnabled || splash == null) -> {
                    SplashScreenDefault
                }

                // A strict less-than, so a splash whose expiration date equals today's date is
                // still used.
                splash.expirationDate <
                        CalendarDate((localeProvider.d as DateProvider).currentDate()) -> {
                    SplashScreenDefault
                }

                // The Texas market check comes first, so a Texas user gets TX even though their
                // country is the US; a Canadian user gets CA; anyone else gets US.
                splash.region != (localeProvider.e as LocaleRepository).let { locale ->
                    when {
                        locale.getMarketRegion() == MarketRegion.TX -> SplashRegion.TX
                        locale.getAppCountry() == DqAppCountry.CA -> SplashRegion.CA
                        else -> SplashRegion.US
                    }
                } -> {
                    SplashScreenDefault
                }

                else -> SplashScreenLoaded(splash)
            }

        // The two states map one to one: a loaded splash passes its file path and both hex colours
        // into CustomTheme, and the default gives SystemTheme.
        startDestination = when (startingDestinationAndTheme) {
            is SplashScreenLoaded -> CustomTheme(
                filePath = startingDestinationAndTheme.splashScreenInformation.filepath,
                backgroundHexColor = startingDestinationAndTheme.splashScreenInformation.backgroundHexColor,
                sparkleHexColor = startingDestinationAndTheme.splashScreenInformation.sparkleHexColor,
            )
            SplashScreenDefault -> SystemTheme
        }

        // Publishes the chosen theme as the first state; the start work overwrites it with a
        // navigation target.
        viewModelScope.launch {
            uiStateFlow.update { startDestination }
        }
    }

    /**
     * Stays IdleState until startIos18Style posts a force-upgrade state or a redirect.
     */
    private val navigationState = MutableLiveData<StartupNavigation>(IdleState)

    /** Where the loading screen goes: onboarding on a first run, home once the session is ready. */
    val navigation: LiveData<StartupNavigation> = navigationState

    /**
     * Set by the first navigate call, so navigate starts the start work at most once.
     */
    private var started = false

    /**
     * Starts the app's start work and keeps the splash up for at least [splashDuration]; then
     * posts where to go, once the start work has decided.
     */
    suspend fun startIos18Style(splashDuration: Duration) {
        // The start work runs beside the delay, so the splash lasts at least splashDuration, then
        // at most the config timeout more, then until the start work's target is set.
        navigate()
        delay(splashDuration)
        // An app older than the remote config's minimum version goes to the force-upgrade screen
        // instead of onboarding or home.
        val upgrade = requiredUpgrade()
        if (upgrade != null) {
            // Returning here leaves the start target unread, so no onboarding or main redirect is
            // posted.
            navigationState.value = ForceUpgradeState(upgrade)
            return
        }
        // A StateFlow keeps its latest value, so a target set during the delay is seen at once;
        // otherwise this suspends until one is set.
        val target = uiStateFlow.first { it == NavigateToOnboarding || it == NavigateToMain }
        navigationState.value = if (target == NavigateToOnboarding) OnboardingRedirect else MainRedirect
    }

    /**
     * The remote config's force-upgrade settings when the running version is below their minimum,
     * else null. A config that can't be fetched in time asks for no upgrade.
     */
    private suspend fun requiredUpgrade(): AppForceUpgradeConfig? {
        val fetched = try {
            withTimeoutOrNull(REMOTE_CONFIG_TIMEOUT) { remoteConfigService.awaitFetch() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Insights.logError(e) { "Force upgrade check failed" }
            null
        }
        // A timeout makes withTimeoutOrNull return null, and that asks for no upgrade, the same as
        // a failed fetch.
        if (fetched == null) return null
        // Yields the config only when its own check says an upgrade is needed.
        return remoteConfigService.getForceUpgradeConfig().takeIf { it.isUpgradeRequired() }
    }

    /** Runs the start work once; later calls (e.g. after a permission answer) wait for the same result. */
    fun navigate() {
        if (started) return
        started = true
        start()
    }

    /** The session is ready: the loading screen may go home. */
    private fun successViewState() {
        // Sets the target whatever the previous state was.
        uiStateFlow.update { NavigateToMain }
    }

    fun start() {
        // The app configuration (the nutrition page, the allergen copy) comes on both paths, beside the start work.
        viewModelScope.launch { appConfigRepository.fetch() }
        viewModelScope.launch {
            if (!hasSeenSplash) {
                refreshOnboarding()
            } else if (!userRepository.isSupportedCountry()) {
                logInitStep("Invalid country detected")

                tokenRefresher.refreshTokens()
                successViewState()
            } else {
                // A throwing step skips every step after it, yet the user still goes home.
                try {
                    initializeSession()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Insights.logError(e) { "Session initialization failed" }
                }
                // This runs after the session steps have finished or one of them has thrown.
                successViewState()
            }
        }
    }

    private suspend fun refreshOnboarding() {
        // Clears any selected restaurant before onboarding.
        restaurantManager.onRestaurantSelected(null)

        // Without a user, the experiment fetch gets a null external id.
        fetchExperiments()

        logInitStep("Fetching onboarding content for onboarding screens")

        onboardingContentRepository.fetchOnboardingImage()

        onboardingContentRepository.fetchOnboardingScreenDeal()

        // Set only after both onboarding fetches return.
        uiStateFlow.update { NavigateToOnboarding }
    }

    private suspend fun initializeSession() {
        logInitStep("Refreshing BFF tokens if needed")

        // Tokens are refreshed ahead of every other session call below.
        tokenRefresher.refreshTokens()

        logInitStep("Loading user")

        val user = userRepository.refreshUser(true)
        // A missing user only aliases the anonymous analytics id; the identify steps below run for
        // a loaded user.
        if (user == null) {
            identityManager.aliasAnonymousId()
        } else {
            logInitStep("Identifying user in analytics")

            // The elvis branch runs when externalId is null, or when the let block itself yields
            // null.
            user.externalId?.let {
                brazeManager.setBrazeExternalId(it)
            } ?: Insights.reportClassification(MissingExternalIdClassification)

            siftService.uploadUserId(user.emailAddress)
        }

        logInitStep("Initializing cart")

        // A null cart passes a null restaurant to the next two calls.
        val cart = createCart.resolveInProgressCartSafely()

        logInitStep("Setting user locale")

        restaurantManager.onRestaurantSelected(cart?.restaurant)

        logInitStep("Handling analytics identify event")

        analyticsTracker.sendUserRestaurantEvent(user, cart?.restaurant)

        // Runs after identification, so the fetch gets this user's external id, or null for a
        // missing user.
        fetchExperiments(user = user)

        logInitStep("Checking for in progress order")

        inProgressOrderRepository.pickOrderToTrack()

        logInitStep("Loading favorite orders")

        favoriteOrderRepository.refreshFavorites()

        redeemablesRepository.refreshRewardsAndDeals()
    }

    private suspend fun fetchExperiments(user: User? = null) {
        // runCatching also catches cancellation, so onFailure must sort out which failures to
        // rethrow.
        runCatching {
            logInitStep("Fetching experimentation data")

            // the experiment fetch is limited to 15 seconds
            withTimeout(15.seconds) {
                // Invoking the method reference is the same as calling fetchExperimentData
                // directly.
                analyticsExperiment::fetchExperimentData.invoke(user?.externalId)
            }
        }.onFailure {
            // TimeoutCancellationException is a CancellationException; excluding it means the
            // 15-second limit is reported and the start goes on, while a real cancellation still
            // propagates.
            if (it is CancellationException && it !is TimeoutCancellationException) throw it
            Insights.reportThrowable(
                it,
                DefaultCheckpoint
            )
        }
    }

    companion object {
        /** How long the start waits for the remote config before it decides without it. */
        private val REMOTE_CONFIG_TIMEOUT = 5.seconds

        /**
         * Tags each step with the initialization flow and network details collected fresh on every
         * call.
         */
        private fun logInitStep(step: String) {
            Insights.recordStringMessage(
                step,
                AppFlow.Initialization,
                NetworkInfoCollector().collect()
            )
        }
    }
}
