/*
 * Narrows allRestaurants by the selected FilterOptions and publishes each result as a FilterState.
 * Callers set allRestaurants and filterOptions and mark options selected, then call applyFilters.
 * If nothing is selected, applyFilters falls back to clearFilters, which unselects every option
 * and restores the full list. Both methods post the whole option list and a restaurant count
 * through viewState.
 */
package com.selnonex.dairyqueen.features.findalocation.filter

import androidx.lifecycle.MutableLiveData
import repositories.RestaurantRepository
import models.FilterOption
import models.Restaurant
import viewstate.ActivityViewState
import livedata.SingleLiveEvent
import base.BaseViewModel

class FindLocationFilterViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    private val restaurantRepository: RestaurantRepository
) : BaseViewModel(activityViewState) {

    sealed class FilterState {
        data class NoFiltersApplied(val filters: List<FilterOption>?, val restaurantCount: Int): FilterState()
        data class Filters(val filters: List<FilterOption>?, val restaurantCount: Int): FilterState()
        data class Error(val message: String?): FilterState()
    }

    var viewState = MutableLiveData<FilterState>()
    var allRestaurants: List<Restaurant> = emptyList()
    var filteredRestaurants: List<Restaurant> = emptyList()
    var filterOptions: List<FilterOption>? = emptyList()
    var activeFilters: List<FilterOption> = emptyList()

    fun clearFilters() {
        activeFilters = emptyList()
        // Points at the same list instance rather than a copy, until applyFilters assigns a new
        // filtered list.
        filteredRestaurants = allRestaurants
        // Options are changed in place; when filterOptions is null this step is skipped and the
        // posted state carries null filters.
        filterOptions?.forEach { it.selected = false }

        viewState.setValue(
            FilterState.NoFiltersApplied(
                filters = filterOptions,
                restaurantCount = allRestaurants.size
            )
        )
    }

    fun applyFilters() {
        val tmpFilters = filterOptions?.filter { it.selected }
        // A null option list and an empty selection both mean no filtering, not matching nothing.
        if (tmpFilters.isNullOrEmpty()) {
            clearFilters()
        } else {
            // For example, with values A and B selected and 10 restaurants of which 3 satisfy both
            // matches(A) and matches(B), filteredRestaurants holds those 3.
            val selectedFilterValues = tmpFilters.map { it.value }
            // A restaurant is kept only if it matches every selected filter
            filteredRestaurants = allRestaurants.filter { restaurant ->
                selectedFilterValues.all { restaurant.matches(it) }
            }
            // Carries every option, selected or not, so each toggle can be redrawn, plus the
            // filtered count (3 in the example above).
            viewState.setValue(
                FilterState.Filters(
                    filters = filterOptions,
                    restaurantCount = filteredRestaurants.size
                )
            )
        }
    }

}
