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

}
