package app.braze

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
}
