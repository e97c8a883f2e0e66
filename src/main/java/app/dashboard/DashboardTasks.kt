package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The dashboard view model's first load, launched as it is created: [kind] 0 loads the promos of
 * every source into the carousel.
 */
class DashboardLoadTask(
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.loadPromos()
            else -> throw IllegalStateException("No dashboard load $kind")
        }
    }
}

/**
 * Opens what a tapped promo points at by [targetId]: [kind] 0 a menu category, 1 a deal.
 */
class PromoTargetTask(
    private val viewModel: DashboardViewModel,
    private val targetId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.openPromoCategory(targetId)
            1 -> viewModel.openPromoDeal(targetId)
            else -> throw IllegalStateException("No promo target $kind")
        }
    }
}
