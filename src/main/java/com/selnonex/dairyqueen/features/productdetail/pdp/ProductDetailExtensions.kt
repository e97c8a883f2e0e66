package com.selnonex.dairyqueen.features.productdetail.pdp

import androidx.lifecycle.LiveData
import app.account.CartRepository
import app.cart3.InProgressCart
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagRepository
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant

/** A copy of the product marked (or not) as an upsell. */
internal fun MenuProduct.copy(isUpsell: Boolean): MenuProduct = copy(isUpsellProduct = isUpsell)

/** The product's id in the chain's menu, which the option groups are looked up by. */
internal val MenuProduct.menuId: String
    get() = chainProductId

/** Whether the restaurant is in Texas (it links to its own nutrition page). */
internal val Restaurant.isTexas: Boolean
    get() = isTexasState

/** The cart in progress with its restaurant (null without a cart). */
internal val CartRepository.selectedRestaurant: LiveData<InProgressCart?>
    get() = cartState

/** Whether [flag] is on. */
internal operator fun FeatureFlagRepository.get(flag: FeatureFlag): Boolean = isFlagEnabled(flag)
