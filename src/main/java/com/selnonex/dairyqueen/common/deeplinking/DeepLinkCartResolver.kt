package com.selnonex.dairyqueen.common.deeplinking

import app.analytics.ScanForDineInTracker
import cart.CartMenuCategoryById
import cart.CartMenuTopCategoryById
import app.featureflags.FeatureFlagRepository
import orders.InProgressOrderRepository

/**
 * Only holds its dependencies. scanForDineInTracker is nullable, so it can be built without that
 * tracker.
 */
class DeepLinkCartResolver(

    private val deepLinkManager: DeepLinkHandler,

    private val getCartMenuCategoryById: CartMenuCategoryById,

    private val getCartMenuTopCategoryById: CartMenuTopCategoryById,

    private val scanForDineInTracker: ScanForDineInTracker?,

    private val inProgressOrderRepository: InProgressOrderRepository,

    private val featureFlagRepository: FeatureFlagRepository,

) {
    /** The deep-link handler, which keeps the pending link, under the names the dashboard and onboarding read. */
    val deepLinkHolder: DeepLinkHandler get() = deepLinkManager
    val pendingLinkStore: DeepLinkHandler get() = deepLinkManager

    /** The cart-menu look-ups under the names the dashboard reads. */
    val menuCategoryResolver: CartMenuCategoryById get() = getCartMenuCategoryById
    val topCategoryResolver: CartMenuTopCategoryById get() = getCartMenuTopCategoryById

    /** The feature flags under the name the dashboard reads. */
    val featureFlags: FeatureFlagRepository get() = featureFlagRepository

    /** The dine-in scan tracker (null when built without it), which a dine-in link reports to. */
    val dineInManager: ScanForDineInTracker? get() = scanForDineInTracker

    /** The in-progress order repository, whose last loaded orders a confirmation link is matched against. */
    val recentOrdersRepository: InProgressOrderRepository get() = inProgressOrderRepository
}
