/*
 * Suspend transform given to combine that runs a restaurant search for each new search location or
 * highlighted restaurant and maps the outcome to a SearchLocationState. Besides returning the
 * state, it drives the view model's loading flag, replaces its raw restaurant list and queues
 * Error events on failure, so it depends on the view model's fields being ready.
 */
package app.dinein.search

import app.auth.LocationEmptyResult
import app.auth.LocationErrorResult
import app.auth.LocationSuccessResult
import app.auth.RestaurantLocator
import app.cart3.DeliveryMode
import app.compose.ui.NoResultsLocationState
import app.compose.ui.ResultsWithLocationState
import app.compose.ui.SearchLocationState
import app.netstate.Insights
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import kotlinx.coroutines.flow.update

/**
 * Transform passed to combine, executed for every change in location input or selected restaurant.
 * This is responsible for generating the final state of the screen.
 */
internal class NearbyRestaurantsSearchLambda(
  private val viewModel: DineInSearchResultsViewModel,
  private val useCase: RestaurantLocator,
  private val restaurantRepository: RestaurantDisplayMapper,
) :
  suspend (SearchLocation?, RestaurantDisplayModel?) -> SearchLocationState {
  override suspend fun invoke(
    searchLocation: SearchLocation?,
    selectedRestaurant: RestaurantDisplayModel?
  ): SearchLocationState {
    // Loading is set before the search and cleared right after it returns, before the result is
    // mapped.
    viewModel.loadingState.update { true }
    
    val userLocationService = viewModel.userLocationService
    
    val result = useCase.searchRestaurants(searchLocation, 50)
    viewModel.loadingState.update { false }
    return when (result) {
      is LocationSuccessResult -> {
        // Only restaurants that support dine-in are kept; for example, 5 results with 2 dine-in
        // ones leave 2 restaurants and 2 display models.
        val restaurants = result.restaurants.filter { it.supportsDeliveryMode(DeliveryMode.DINE_IN) }
        // Stored so launchPickUp can resolve an id from a later click.
        viewModel.restaurants = restaurants
        
        // An empty list after filtering gives the no-results state without queuing an error event.
        if (restaurants.isEmpty()) {
          val hasLocationPermission = userLocationService.hasLocationPermission()
          NoResultsLocationState(searchLocation, hasLocationPermission, false)
        } else {
          val displayModels = restaurants.map { restaurantRepository.toDisplayModel(it) }
          val hasLocationPermission = userLocationService.hasLocationPermission()
          ResultsWithLocationState(
            searchLocation = searchLocation,
            locationPermissionsEnabled = hasLocationPermission,
            areFiltersApplied = false,
            restaurants = displayModels,
            highlightedRestaurant = selectedRestaurant
          )
        }
      }
      
      is LocationErrorResult -> {
        // An API error is reported with API_ERROR, the list is cleared and an Error event is
        // queued before the no-results state is returned.
        Insights.logAndManuallyReportError(result.throwable, SearchApiErrorState.API_ERROR)
        viewModel.restaurants = emptyList()
        viewModel.addEvent(Error(result.throwable))
        
        val hasLocationPermission = userLocationService.hasLocationPermission()
        NoResultsLocationState(searchLocation, hasLocationPermission, false)
      }
      
      is LocationEmptyResult -> {
        // An empty location result is handled like an error but reported with LOCATION_ERROR.
        Insights.logAndManuallyReportError(result.throwable, SearchLocationErrorState.LOCATION_ERROR)
        viewModel.restaurants = emptyList()
        viewModel.addEvent(Error(result.throwable))
        
        val hasLocationPermission = userLocationService.hasLocationPermission()
        NoResultsLocationState(searchLocation, hasLocationPermission, false)
      }
    }
  }
}
