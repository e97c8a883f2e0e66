/*
 * Builds Epoxy models for the menu dashboard from a list of dashboard categories, off the main
 * thread. Setting categories starts a rebuild, and taps go to the optional listener.
 */
package com.selnonex.dairyqueen.features.menu.dashboard

import android.content.Context
import android.view.View
import ci.DashboardModel_
import com.airbnb.epoxy.AsyncEpoxyController
import jf.DashboardCategory

class MenuDashboardController(
    val context: Context,
    val listener: DashboardListener?
) : AsyncEpoxyController(true) {

    var categories: List<DashboardCategory>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        categories?.forEachIndexed { position, category ->
            add(
                DashboardModel_()
                    .id("${category.getDisplayText(context)}:$position")
                    .category(category)
                    .onClick(View.OnClickListener {
                        listener?.onCategorySelected(category)
                    })
            )
        }
    }

    interface DashboardListener {
        fun onCategorySelected(category: DashboardCategory)
    }
}
