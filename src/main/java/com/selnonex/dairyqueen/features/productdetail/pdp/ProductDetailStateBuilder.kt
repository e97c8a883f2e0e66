/*
 * Builds the customization state for a product: gathers the option groups for each group id,
 * derives the enabled and error flags from those groups, prices the options against the product,
 * and picks the title from whether any ids were given.
 */
package com.selnonex.dairyqueen.features.productdetail.pdp

import app.productdetail.ProductCustomizationState
import app.productdetail.ProductDetailEffect
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import productoptions.calculatePrice
import productoptions.findOptionGroups

internal suspend fun productDetailStateBuilder(product: MenuProduct, options: List<ProductOption>, groupIds: List<String>, selection: ProductDetailEffect.ItemAdded.ProductSelection?): ProductCustomizationState {
    val productOptionGroups = mutableListOf<ProductOptionGroup>()
    // Groups are appended in groupIds order, so a repeated id adds its groups twice.
    groupIds.forEach { optionGroupReference ->
        productOptionGroups.addAll(findOptionGroups(optionGroupReference, options))
    }

    // With no groups, all() is true, so customization is enabled.
    val shouldEnableCustomization = productOptionGroups.all { it.isValid() }

    val lowestPrice = options.calculatePrice(product)
    val optionsInvalid = productOptionGroups.any { it.hasError() }

    // Customize is chosen whenever any id is given, even one that matched no group.
    val customizationTitle =
        if (groupIds.isEmpty()) ProductCustomizationTitleState.Default(product.name) else ProductCustomizationTitleState.Customize
    return ProductCustomizationState(
        optionGroups = productOptionGroups,
        shouldEnableCustomization = shouldEnableCustomization,
        lowestPrice = lowestPrice,
        title = customizationTitle,
        optionsInvalid = optionsInvalid,
        selection = selection,
    )
}
