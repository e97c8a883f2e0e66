/*
 * Turns a list of menu categories into Epoxy models, built off the main thread. Assigning
 * categories starts a rebuild, and a tap on a row goes to the optional listener.
 */
package com.selnonex.dairyqueen.features.menu.categories

import ai.CategoryModel_
import android.view.View
import com.airbnb.epoxy.AsyncEpoxyController
import jf.MenuCategory

class MenuCategoryController(
    val listener: CategoryListener?
) : AsyncEpoxyController(true) {

    var categories: List<MenuCategory>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Null categories build no models and hidden categories are skipped. Each row's id is the
        // category id, so two visible categories with the same id would clash in Epoxy.
        categories?.let { categories ->
            categories.filter { category -> !category.isHidden }.forEach { category ->
                add(
                    CategoryModel_()
                        .id(category.id)
                        .category(category)
                        .onClick(View.OnClickListener {
                            listener?.onCategorySelected(category)
                        })
                )
            }
        }
    }

    interface CategoryListener {
        fun onCategorySelected(category: MenuCategory)
    }
}
