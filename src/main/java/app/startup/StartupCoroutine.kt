package app.startup

import app.dashboard.CheckLocationFarAwayError
import app.dashboard.DashboardViewModel
import app.netstate.Insights
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * kind picks the body run executes, and captured must have the matching type, or the cast throws
 * ClassCastException.
 */
class StartupCoroutine(
    private val kind: Int,
    private val captured: Any,
    private val label: Int = 0
) : suspend (CoroutineScope) -> Unit {

    /**
     * The launch form: the owner first, the unused completion, then the kind (1 from the
     * dashboard's far-away check).
     */
    constructor(
        captured: Any,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
        kind: Int
    ) : this(kind, captured)

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    /** Runs the body of [kind]: 1, the dashboard's far-away check (the kinds nothing launches are in StartupCoroutineOldKinds.kt). */
    suspend fun run() {
        when (kind) {
            1 -> checkFarAway(captured as DashboardViewModel)
        }
    }

    private suspend fun checkFarAway(viewModel: DashboardViewModel) {
        val qwerty = viewModel.eventChannel
        runCatching {
            val location = viewModel.userLocationService.getLastLocation()
            // A null location counts as not far away.
            location != null && viewModel.farAwayLocationUseCase.isFarFromRestaurant(location)
        }.fold(
            onSuccess = { farAway -> qwerty.setValue(farAway) },
            onFailure = { e ->
                if (e is CancellationException) throw e
                Insights.reportThrowable(
                    throwable = e,
                    exceptionType = CheckLocationFarAwayError.INSTANCE
                )
                qwerty.setValue(false)
            }
        )
        // This is set even after a failure, when false was sent.
        viewModel.farAwayLocationUseCase.hasCachedResult = true
    }

}
