package app.braze

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Pairs the promo repository with a dispatcher; both are visible only within this module.
 */
internal class DashboardPromoDependencies (
    brazeDashboardPromoRepository: BrazeDashboardPromoRepository,
    coroutineDispatcher: CoroutineDispatcher,
) {
    internal val repository: BrazeDashboardPromoRepository = brazeDashboardPromoRepository
    internal val dispatcher: CoroutineDispatcher = coroutineDispatcher

    /** The context the dashboard launches the card's log call in: the dispatcher. */
    internal val context: CoroutineContext get() = dispatcher
}
