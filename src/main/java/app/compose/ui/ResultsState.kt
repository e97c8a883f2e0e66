package app.compose.ui

import app.collections.DealsList
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

/**
 * UI model representing the state for the results screens.
 *
 * @param restaurantSearchResults The [RestaurantDisplayModel]s to display.
 * @param heading The list heading.
 * @param highlightedRestaurant The [RestaurantDisplayModel] to be highlighted.
 * @param onHighlightRestaurant Callback when a [RestaurantDisplayModel] gets highlighted.
 * @param onSelectLocation Callback when a [SearchLocation] gets selected.
 * @param onClickDetails Callback when a [RestaurantDisplayModel]s details gets clicked.
 * @param moreResultsSection The optional more results section.
 */
internal data class ResultsState(
    val heading: String?,
    val restaurantSearchResults: DealsList,
    val highlightedRestaurant: RestaurantDisplayModel?,
    val onHighlightRestaurant: (RestaurantDisplayModel) -> Unit,
    val onSelectLocation: (RestaurantDisplayModel) -> Unit,
    val onClickDetails: (RestaurantDisplayModel) -> Unit,
    val moreResultsSection: MoreResultsSection?
) : CodeCardContent()
