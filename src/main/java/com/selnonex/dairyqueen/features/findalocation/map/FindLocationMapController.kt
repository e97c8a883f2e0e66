/*
 * Turns a FindLocationViewModel.ViewState into Epoxy rows for the map screen. An idle state gets a
 * list button, either no-results state gets an empty-results row, and either found state gets one
 * restaurant row per MapLocation. Only the unfiltered state, when fromRewardDetail is set, puts a
 * reward header first. Assigning listState rebuilds the rows, and row buttons forward their
 * Restaurant to RestaurantListener. pinSelected marks one restaurant as selected on the Restaurant
 * objects themselves, rebuilds, and returns that location's index.
 */
package com.selnonex.dairyqueen.features.findalocation.map

import android.view.View
import com.airbnb.epoxy.EpoxyController
import models.MapLocation
import models.Restaurant
import locationitems.FindListButtonModel_
import locationitems.NoRestaurantsModel_
import locationitems.RestaurantLocationModel_
import locationitems.RewardHeaderModel_

class FindLocationMapController(
    private val fromRewardDetail: Boolean,
    controllerListener: RestaurantListener? = null
): EpoxyController() {

    interface RestaurantListener {
        fun onRestaurantSelected(
            restaurant: Restaurant
        )
        fun onListButtonClick()
        fun onRestaurantDirections(
            restaurant: Restaurant
        )
        fun onRestaurantCall(
            restaurant: Restaurant
        )
    }

    var listState: FindLocationViewModel.ViewState? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Nullable, so when no listener is given every row click is ignored.
     */
    private val controllerListener: RestaurantListener? = controllerListener

    // Marks only the matching restaurant as selected and returns its index, or -1 if none matched
    private fun resetSelectedPins(locations: List<MapLocation>, id: String, active: Boolean): Int {
        // For example, with ids [a, b, c], id b and active true, b is selected, a and c are
        // cleared, and 1 is returned.
        var selectedIndex = -1
        locations.forEach { location ->
            val restaurant = location.restaurant
            // When active is false, every restaurant is cleared, so passing false deselects all
            // pins.
            if (active && restaurant.id == id) {
                selectedIndex = locations.indexOf(location)
                restaurant.selected = true
            } else {
                restaurant.selected = false
            }
        }
        // The selection is stored on the Restaurant objects rather than in listState, so a rebuild
        // has to be requested explicitly to redraw the rows.
        requestModelBuild()
        return selectedIndex
    }

    override fun buildModels() {
        // The when smart-casts the local copy, so each found branch can read locations.
        listState.also { listState ->
            when(listState) {
                is FindLocationViewModel.ViewState.Loading -> Unit
                is FindLocationViewModel.ViewState.Idle -> {
                    FindListButtonModel_()
                        .apply {
                            initialize()
                            clickListener(
                                View.OnClickListener { controllerListener?.onListButtonClick() }
                            )
                        }
                        .also { add(it) }
                }
                is FindLocationViewModel.ViewState.NoRestaurantsFound,
                is FindLocationViewModel.ViewState.NoFilteredRestaurantsFound -> {
                    NoRestaurantsModel_()
                        .apply {
                            initialize()
                        }
                        .also { add(it) }
                }
                is FindLocationViewModel.ViewState.RestaurantsFound -> {
                    // Because the header is added first, each restaurant row sits one model after
                    // its index in locations, and that index is what pinSelected returns.
                    if (fromRewardDetail) {
                        RewardHeaderModel_()
                            .apply {
                                initialize()
                            }
                            .also { add(it) }
                    }

                    listState.locations.forEachIndexed { index, location ->
                        location.restaurant.also { restaurant ->
                            RestaurantLocationModel_()
                                .apply {
                                    // The id combines position and restaurant id, so the same
                                    // restaurant at a new position counts as a new model, and
                                    // repeated restaurant ids stay distinct.
                                    id("restaurant:$index:${restaurant.id}")
                                    mapLocation(
                                        location
                                    )
                                    selected(
                                        restaurant.selected
                                    )
                                    directionsClickListener(
                                        View.OnClickListener { controllerListener?.onRestaurantDirections(restaurant) }
                                    )
                                    callClickListener(
                                        View.OnClickListener { controllerListener?.onRestaurantCall(restaurant) }
                                    )
                                    selectClickListener(
                                        View.OnClickListener { controllerListener?.onRestaurantSelected(restaurant) }
                                    )
                                }
                                .also { add(it) }
                        }
                    }
                }
                is FindLocationViewModel.ViewState.FilteredRestaurantsFound -> {
                    // Same rows as the unfiltered branch, but never preceded by the reward header.
                    listState.locations.forEachIndexed { index, location ->
                        location.restaurant.also { restaurant ->
                            RestaurantLocationModel_()
                                .apply {
                                    id("restaurant:$index:${restaurant.id}")
                                    mapLocation(
                                        location
                                    )
                                    selected(
                                        restaurant.selected
                                    )
                                    directionsClickListener(
                                        View.OnClickListener { controllerListener?.onRestaurantDirections(restaurant) }
                                    )
                                    callClickListener(
                                        View.OnClickListener { controllerListener?.onRestaurantCall(restaurant) }
                                    )
                                    selectClickListener(
                                        View.OnClickListener { controllerListener?.onRestaurantSelected(restaurant) }
                                    )
                                }
                                .also { add(it) }
                        }
                    }
                }
                else -> Unit
            }
        }

    }

    /**
     * Returns -1 for any state without a restaurant list; in that case no selection changes and no
     * rebuild is requested.
     */
    fun pinSelected(id: String, active: Boolean): Int {
        // Binding the property to a local val lets the smart cast hold even though listState is a
        // mutable var.
        return when(val listState = listState) {
            is FindLocationViewModel.ViewState.RestaurantsFound -> resetSelectedPins(listState.locations, id, active)
            is FindLocationViewModel.ViewState.FilteredRestaurantsFound -> resetSelectedPins(
                listState.locations, id, active
            )
            else -> -1
        }
    }

}
