package app.restaurant

/**
 * The state used to render a restaurant card.
 *
 * @param [storeNo] The store number.
 * @param [distanceInLocalUnits] The distance in local units, or null if it is not known.
 * @param [address] The address of the restaurant.
 * @param [cityStateProvince] The city and state or province where the restaurant is located.
 * @param [restaurantType] The type of restaurant
 * @param [isFavorite] True if the restaurant is marked as a favorite by the user.
 * @param [favoriteText] The text used when the restaurant is a favorite.
 * @param [isUnavailable] True if the restaurant is unavailable.
 * @param [isSelected] True if the user has currently selected the restaurant
 * @param [openStatus] Store opening status.
 * @param [openStatusMessage] The message to show based on open status.
 * @param [locationActionState] A [CodeCardContent] instance used to customize exactly what is rendered into the
 *                              card composable
 * @param [viewDetailsButton] The button text for the view details action.
 * @param [onDetailsClick] A callback for process clicks on the view details button.
 * @param [onCardClick] A callback when the user clicks the card.
 */
data class RestaurantCardState(
  val storeNo: String,
  val distanceInLocalUnits: String?,
  val address: String?,
  val cityStateProvince: String,
  val restaurantType: String?,
  val isFavorite: Boolean,
  val favoriteText: String,
  val isUnavailable: Boolean,
  val isSelected: Boolean,
  val openStatus: OpenStatus,
  val openStatusMessage: String,
  val locationActionState: CodeCardContent,
  val viewDetailsButton: String,
  val onDetailsClick: () -> Unit,
  val onCardClick: () -> Unit,
)
