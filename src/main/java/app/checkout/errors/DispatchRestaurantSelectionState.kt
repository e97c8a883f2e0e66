package app.checkout.errors

import app.deals.DealsList

/**
 * Headings are shown only when both lists are non-empty.
 */
data class DispatchRestaurantSelectionState(
    val isLoading: Boolean,
    val foodAndTreatRestaurants: DealsList,
    val treatOnlyRestaurants: DealsList
)
