/*
 * Display state for a favorite restaurant card in edit mode. The address, type, availability
 * message and stroke color may be null.
 */
package app.restaurant

import androidx.compose.ui.graphics.Color

data class RestaurantEditFavoriteCardState(
    val address: String?,
    val cityStateProvince: String,
    val restaurantType: String?,
    val openStatus: OpenStatus,
    val openStatusMessage: String,
    val availabilityStatusMessage: String?,
    val editButtonText: String,
    val onEditButtonClick: () -> Unit,
    val strokeColor: Color?
)
