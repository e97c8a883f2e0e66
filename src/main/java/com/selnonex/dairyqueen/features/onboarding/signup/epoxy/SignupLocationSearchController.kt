/*
 * Turns a location search state from either the sign-up or the edit-favorite-location view model
 * into an Epoxy list. An idle state shows a permission prompt, an empty search shows a
 * placeholder, and found results become restaurant cards. Setting controllerState triggers a
 * rebuild, and buildModels picks what to show from the state's concrete type. Found results from
 * both view models are copied into the nested LocationsFound holder, so one card-building path
 * serves both flows. Taps are forwarded to the listener passed in the constructor.
 */
package com.selnonex.dairyqueen.features.onboarding.signup.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.selnonex.dairyqueen.features.mydq.editfavoritelocation.EditFavoriteLocationViewModel
import com.selnonex.dairyqueen.features.onboarding.signup.SignUpViewModel
import locationitems.NoRestaurantsModel_
import locations.Restaurant
import locations.SearchLocation
import locationsearch.NoLocationPermissionsModel
import restaurantlist.HeaderModel
import restaurantlist.RestaurantCardModel

class SignupLocationSearchController(
    val listener: LocationSearchListener,
) : EpoxyController() {

    interface ControllerState {

        /**
         * Common shape for found results, so both view models' found states reach locationsFound
         * in the same form.
         */
        data class LocationsFound(
            val restaurants: List<Restaurant>,
            val searchLocation: SearchLocation,
            val locationId: String?,
        )
    }

    /**
     * Every assignment requests a model build, even one that sets the same value again.
     */
    var controllerState: ControllerState? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // The state is read once into a local so the smart casts below hold; any state not
        // matched, including null, falls to else and leaves the list with no models.
        when (val currentControllerState = controllerState) {
            is SignUpViewModel.LocationSearchState.LocationSearchIdleState,
            is EditFavoriteLocationViewModel.LocationSearchState.LocationSearchIdleState -> {
                add(NoLocationPermissionsModel().apply {
                    // A fixed id is enough because this branch adds only this one model.
                    id("NoLocationPermissions")
                    listener { _: View ->
                        this@SignupLocationSearchController.listener.onLocationPermissionRequested()
                    }
                })
            }

            is SignUpViewModel.LocationSearchState.NoLocationsFoundState,
            is EditFavoriteLocationViewModel.LocationSearchState.NoLocationsFoundState -> {
                // The no-restaurants placeholder, as the find-a-location list shows for an empty search.
                add(NoRestaurantsModel_().apply {
                    initialize()
                })
            }

            is SignUpViewModel.LocationSearchState.LocationsFoundState -> {
                locationsFound(
                    ControllerState.LocationsFound(
                        currentControllerState.restaurants,
                        currentControllerState.searchLocation,
                        currentControllerState.locationId,
                    )
                )
            }

            is EditFavoriteLocationViewModel.LocationSearchState.LocationsFoundState -> {
                locationsFound(
                    ControllerState.LocationsFound(
                        currentControllerState.restaurants,
                        currentControllerState.searchLocation,
                        currentControllerState.locationId,
                    )
                )
            }

            else -> Unit
        }
    }

    private fun locationsFound(locationsFound: ControllerState.LocationsFound) {
        // Favorites are listed first; the remaining restaurants follow under a header.
        val (favoriteRestaurants, restaurants) = locationsFound.restaurants.partition { restaurant ->
            restaurant.isFavorite
        }

        favoriteRestaurants.forEachIndexed { indexFavorite, favoriteRestaurant ->
            buildRestaurantCard(indexFavorite, favoriteRestaurant, locationsFound.locationId)
        }

        // The header is added only when non-favorite restaurants exist, so a list of only
        // favorites has no header.
        if (restaurants.isNotEmpty()) {
            add(HeaderModel().apply {
                assignId()
            })
            // Indices continue after the favorites: with two favorites and three others, the
            // others get indices 2, 3 and 4, so card ids never repeat an index.
            restaurants.forEachIndexed { index, restaurant ->
                buildRestaurantCard(
                    favoriteRestaurants.size + index,
                    restaurant,
                    locationsFound.locationId
                )
            }
        }
    }

    private fun buildRestaurantCard(
        index: Int,
        restaurant: Restaurant,
        selectedLocationId: String?,
    ) {
        add(RestaurantCardModel().apply {
            // The id combines position and restaurant id, so the same restaurant at a new position
            // counts as a new model.
            id("restaurant:$index:${restaurant.id}")
            restaurant(restaurant)
            onRestaurantSelected { _: View ->
                this@SignupLocationSearchController.listener.onRestaurantSelected(restaurant)
            }
            // A card is marked selected only when both location ids are non-null and equal, so a
            // null selected id leaves every card unselected.
            isSelected(
                selectedLocationId != null &&
                        restaurant.locationId != null &&
                        selectedLocationId == restaurant.locationId
            )
        })
    }

    /**
     * Receives the two user actions this list produces: a permission request from the idle prompt
     * and a tap on a restaurant card.
     */
    interface LocationSearchListener {

        fun onLocationPermissionRequested()
        fun onRestaurantSelected(restaurant: Restaurant)
    }
}
