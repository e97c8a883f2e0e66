/*
 * Maps a location search event to either a results state or a no-results state for the map. The
 * search location is first resolved against the restaurant of the in-progress cart, if there is
 * one. Without a result or a resolved location, the answer is a plain no-results state with
 * nothing reported. Error and empty results are reported to Insights, raised as ErrorEvent on the
 * view model and logged as search failures. Other non-success types get only a classification
 * report and a logged failure.
 */
package app.callbacks2

import app.analytics.events.LocationSearchScreen
import app.auth.LocationEmptyResult
import app.auth.LocationErrorResult
import app.auth.LocationSuccessResult
import app.auth.UseCaseEvent
import app.netstate.Insights
import com.selnonex.dairyqueen.common.domain.restaurants.Amenity
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel
import app.cart3.InProgressCart
import app.compose.ui.NoResultsLocationState
import app.compose.ui.ResultsWithLocationState

// Turns a location search result into the map's screen state.
class FindLocationSearchResultLambda(private val viewModel: FindLocationMapViewModel) {
    suspend operator fun invoke(result: UseCaseEvent?, selectedRestaurant: RestaurantDisplayModel?, searchLocation: SearchLocation?, appliedFilters: List<Amenity>, isEnabled: Boolean): Any {
        // The cart value is cast to InProgressCart?, so when there is no cart the restaurant
        // passed on is null.
        val cart = this.viewModel.cartRepo.cart.d() as InProgressCart?
        val cartRestaurant = if (cart != null) { cart.restaurant } else { null }
        val convertedSearchLocation = this.viewModel.resolveSearchLocation(searchLocation, cartRestaurant)
        val restaurantDisplayModelMapper = viewModel.restaurantDisplayModelMapper
        val navigator = viewModel.navigator
        if (result != null && convertedSearchLocation != null) {
            val searchMethod = convertedSearchLocation.searchMethod
            if (result is LocationErrorResult) {
                val error = result.error
                Insights.reportThrowable(error, FindLocationMapApiError.INSTANCE)
                viewModel.addEvent(ErrorEvent(error))
                navigator.logSearchFailure(error, LocationSearchScreen, searchMethod)
                return NoResultsLocationState(convertedSearchLocation, isEnabled, appliedFilters.isNotEmpty())
            }
            if (result is LocationSuccessResult) {
                // The when covers each search type. MyDq keeps restaurants that have every applied
                // filter's amenity, DealDetail and RewardDetail keep only online-ordering ones,
                // and Default keeps all.
                val restaurants = when (viewModel.searchType) {
                    FindLocationMapSearchType.MyDq -> result.restaurants.filter { restaurant ->
                        restaurant.hasAllAmenities(appliedFilters.map { it.filterType })
                    }
                    FindLocationMapSearchType.Default -> result.restaurants
                    FindLocationMapSearchType.DealDetail, FindLocationMapSearchType.RewardDetail -> result.restaurants.filter { it.onlineOrderingFlag }
                }
                // An empty list after filtering gives no-results without any report or error
                // event.
                if (restaurants.isEmpty()) {
                    return NoResultsLocationState(convertedSearchLocation, isEnabled, appliedFilters.isNotEmpty())
                }
                val displayModels = restaurants.map { restaurantDisplayModelMapper.invoke(it) }
                // The selection is searched in the filtered list, so a selected store dropped by
                // the filters yields a null selected model.
                val selected = restaurants.firstOrNull { it.storeNo == selectedRestaurant?.storeNumber }
                // The third flag is appliedFilters.isNotEmpty() in every returned state. For
                // example, two filters give true and none give false.
                return ResultsWithLocationState(convertedSearchLocation, isEnabled, appliedFilters.isNotEmpty(), displayModels, if (selected != null) restaurantDisplayModelMapper.invoke(selected) else null)
            }
            if (result is LocationEmptyResult) {
                val error = result.error
                Insights.reportThrowable(error, FindLocationMapUserLocationError.INSTANCE)
                viewModel.addEvent(ErrorEvent(error))
                navigator.logSearchFailure(error, LocationSearchScreen, searchMethod)
                return NoResultsLocationState(convertedSearchLocation, isEnabled, appliedFilters.isNotEmpty())
            } else {
                Insights.reportClassification(FindLocationMapSearchResultNullError.INSTANCE)
                // A Throwable is made up here because there is no error object to log.
                navigator.logSearchFailure(Throwable("Location search result is null"), LocationSearchScreen, searchMethod)
                return NoResultsLocationState(convertedSearchLocation, isEnabled, appliedFilters.isNotEmpty())
            }
        }
        return NoResultsLocationState(convertedSearchLocation, isEnabled, appliedFilters.isNotEmpty())
    }
}
