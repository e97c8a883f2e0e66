/*
 * Builds an Epoxy list with one toggle row per FilterOption, sorted by name. Assigning filters
 * triggers a rebuild. Toggling a row writes the new selection straight into that FilterOption,
 * notifies the listener, then rebuilds so the row redraws with its new state.
 */
package com.selnonex.dairyqueen.features.findalocation.filter

import com.airbnb.epoxy.AsyncEpoxyController
import filteritems.FilterItemModel
import filteritems.FilterItemModel_
import models.FilterOption

class FindLocationFilterController(
    val listener: FilterChangeListener? = null
) : AsyncEpoxyController(true) {

    var filters: List<FilterOption>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    interface FilterChangeListener {
        fun onFiltersChanged()
    }

    private val filterClickListener = object : FilterItemModel.ClickListener {
        override fun onFilterToggled(
            filterOption: FilterOption,
            selected: Boolean
        ) {
            // The option is changed in place, so any other holder of the same FilterOption objects
            // sees the new selection without a copy.
            filterOption.selected = selected
            listener?.onFiltersChanged()
            requestModelBuild()
        }
    }

    override fun buildModels() {
        filters?.let {
            // sortedBy returns a new list, so the order of filters itself is unchanged; index is
            // the position after sorting.
            it.sortedBy { filter -> filter.name }
                .forEachIndexed { index, filter ->
                FilterItemModel_().apply {
                    position(index)
                    filterOption(filter)
                    selected(filter.selected)
                    clickListener(
                        filterClickListener
                    )
                    add(this)
                }
            }
        }
    }

}
