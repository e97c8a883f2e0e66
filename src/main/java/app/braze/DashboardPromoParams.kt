package app.braze

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The type is public, but only this module can construct it or read its fields.
 */
public class DashboardPromoParams internal constructor(
    brazeDashboardPromoRepository: BrazeDashboardPromoRepository,
    coroutineDispatcher: CoroutineDispatcher,
) {
    internal val repository: BrazeDashboardPromoRepository = brazeDashboardPromoRepository
    internal val dispatcher: CoroutineDispatcher = coroutineDispatcher

    /** The context the dashboard launches the card's log call in: the dispatcher. */
    internal val context: CoroutineContext get() = dispatcher
}
