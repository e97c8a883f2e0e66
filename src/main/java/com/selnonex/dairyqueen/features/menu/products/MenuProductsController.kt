/*
 * Builds the product grid for one menu category: a title header when the name is not blank, one
 * model per product, and a nutritional-info footer. The footer is added on every build, even when
 * category is null. Setting category also works out shadowColor from the category's colour hex and
 * then requests an async rebuild. The two background colours and the listener are fixed at
 * construction.
 */
package com.selnonex.dairyqueen.features.menu.products

import android.graphics.Color
import android.view.View
import com.airbnb.epoxy.AsyncEpoxyController
import ei.HeaderModel_
import ei.NutritionalInfoModel_
import ei.ProductModel_
import jf.MenuCategory
import jf.MenuProduct
import timber.log.Timber

class MenuProductsController(
    val backgroundColor: Int?,
    val pdpBackgroundColor: Int?,
    val listener: ProductsListener?
) : AsyncEpoxyController(true) {

    var category: MenuCategory? = null
        set(value) {
            field = value

            // Missing or blank hex gives null. A leading # is added when absent, so "FF0000" and
            // "#FF0000" both parse to the same colour, and a value that cannot be parsed is logged
            // and gives null.
            shadowColor = value?.colorHex?.takeIf { hex ->
                hex.isNotBlank()
            }?.let { hex ->
                try {
                    Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")
                } catch (e: Throwable) {
                    Timber.e(e)
                    null
                }
            }

            requestModelBuild()
        }


    var shadowColor: Int? = null

    override fun buildModels() {
        category?.name?.let { categoryName ->
            if (categoryName.isNotBlank()) {
                add(
                    HeaderModel_()
                        .id("CategoryHeader")
                        .spanFull()
                        .title(categoryName)
                )
            }
        }

        category?.products?.forEach { product ->
            add(
                ProductModel_()
                    .id(product.id)
                    .product(product)
                    .listener(listener)
                    // Each product takes a single span
                    .spanSizeOverride { _, _, _ -> 1 }
            )
        }

        add(
            NutritionalInfoModel_()
                .id("NutritionalInfo")
                .pdpBackgroundColor(pdpBackgroundColor)
                .onClick(View.OnClickListener {
                    listener?.onNutritionalInfoClick()
                })
                .backgroundColor(backgroundColor)
        )
    }

    interface ProductsListener {
        fun onProductClick(product: MenuProduct)

        fun onNutritionalInfoClick()
    }
}
