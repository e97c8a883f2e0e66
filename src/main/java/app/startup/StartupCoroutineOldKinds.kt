package app.startup

// Out of the build (pending-new): the kinds of app.startup.StartupCoroutine that nothing launches, moved here
// verbatim: kind 0, an older copy of StartupViewModel's own start-up body; kind 2, the cart's far-away check
// (app.cart2.CartViewModel does not launch it); other kinds, a config collector over shrunk Compose names.

import app.cart2.CartViewModel
import app.cart2.CheckFarAwayError
import app.common.CommonOptionB
import app.netstate.AppFlow
import app.motion.w1_2
import k2.s_2
import k2.w_2
import kotlinx.coroutines.flow.MutableStateFlow
import m2.r0_2
import app.dashboard.DashboardViewModel
import app.netstate.Insights

class StartupCoroutineOldKinds(
    private val kind: Int,
    private val captured: Any,
    private val label: Int = 0
) {

    /**
     * Any kind other than 0, 1 or 2 runs collectConfig, which needs a non-null scope or it throws.
     */
    suspend fun run(scope: w1_2? = null) {
        when (kind) {
            0 -> startup(captured as StartupViewModel)
            2 -> checkCartFarAway(captured as CartViewModel)
            else -> collectConfig(scope!!, captured as w_2)
        }
    }

    private suspend fun startup(viewModel: StartupViewModel) {
        val привет = viewModel.uiStateFlow
        try {
            viewModel.logInitStep("Fetching remote config")
            viewModel.remoteConfigService.awaitFetch()

            val minVersion = viewModel.remoteConfigService.getForceUpgradeConfig()
            val minimumVersion = minVersion.minimumVersion

            // An empty minimum version is reported and the app goes idle rather than continuing
            // startup.
            if (minimumVersion.isEmpty()) {
                Insights.reportClassification(
                    classification = MissingMinimumVersionError.MISSING_MINIMUM_VERSION,
                    context = AppFlow.Unnamed
                )
                привет.replaceState(IdleState)
                // trySend does not suspend, so if the channel cannot take the event it is dropped.
                viewModel.channel.trySend(CommonOptionB)
                return
            }

            // A forced upgrade sends no channel event, so ForceUpgradeState alone must drive the
            // screen.
            if (minVersion.isUpgradeRequired()) {
                Insights.reporter().reportMessage(
                    message = "App version is below the minimum required version, forcing upgrade",
                    context = AppFlow.Initialization,
                    parameters = mapOf(
                        "CurrentVersion" to "4.10.0",
                        "MinimumVersion" to minimumVersion
                    )
                )
                привет.replaceState(ForceUpgradeState(minVersion))
                return
            }

            viewModel.logInitStep("App version meets the minimum required version, continuing initialization")
            // A first launch goes to onboarding and skips session initialization.
            if (viewModel.sharedPreferenceManager.isFirstLaunch()) {
                viewModel.logInitStep("First app launch, proceeding to onboarding")
                StartupViewModel.refreshOnboarding(viewModel)
                return
            }

            viewModel.logInitStep("Initializing user state")
            StartupViewModel.initializeSession(viewModel)
            привет.replaceState(DealsDetailContent)
        } catch (e: Throwable) {
            привет.replaceState(IdleState)
            viewModel.channel.trySend(CommonOptionB)

            Insights.reportException(
                throwable = e,
                exceptionType = AppInitializationError.APP_INITIALIZATION,
                context = AppFlow.Initialization,
                parameters = buildMap {

                }
            )
        }
    }

    private suspend fun checkCartFarAway(viewModel: CartViewModel) {
        runCatching {
            val location = viewModel.locationService.getLastLocation()
            // The location is passed on as returned, null included.
            viewModel.farAwayLocation.isFarFromRestaurant(location)
        }.fold(
            onSuccess = { farAway -> viewModel.loadingState.replaceState(farAway) },
            onFailure = { e ->
                Insights.reportThrowable(
                    throwable = e,
                    exceptionType = CheckFarAwayError
                )
                viewModel.loadingState.replaceState(false)
            }
        )
        // This is set on failure too, after the state was replaced with false.
        viewModel.farAwayLocation.cachedResult = true
    }

    // Retries the compare-and-set until the new state has been stored.
    private suspend fun <T> MutableStateFlow<T>.replaceState(newState: T) {
        while (true) {
            val current = value
            if (compareAndSet(current, newState)) {
                return
            }
        }
    }

    private suspend fun collectConfig(
        scope: w1_2,
        viewModel: w_2
    ) {
        val flow = s_2(scope, viewModel, 0)
        r0_2.a(
            flow,
            label,
            100,
            viewModel.f.value.i
        )
    }
}
