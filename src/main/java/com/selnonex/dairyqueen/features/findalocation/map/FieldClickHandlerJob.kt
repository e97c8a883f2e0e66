package com.selnonex.dairyqueen.features.findalocation.map

import android.content.Context
import app.callbacks2.ConfirmLocationChange
import app.callbacks2.Error
import app.callbacks2.LocationEventBase
import app.callbacks2.LocationSelected
import app.callbacks2.LocationSelectedMissingItems
import app.compose.ui.RestaurantSearchResultsContentState
import app.ui.deals.ErrorMessages
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

/**
 * The map screen's pending-event handler (run by ConfirmLocationChangeDialog's effect; its compiled form is
 * LocationSelectionJob kind 0). Only the first pending event is handled per run; it goes to its callback (an
 * error to the screen's snackbar with the [dismiss] label) and is then removed from the view model, which
 * restarts the effect for the next one.
 */
internal suspend fun FieldClickHandlerJob(
    pendingEvents: List<LocationEventBase>,
    content: RestaurantSearchResultsContentState,
    context: Context,
    dismiss: String,
    state: FindLocationMapViewModel,
    onLocationSelected: (Boolean) -> Unit,
    onHandleMissingItems: (List<String>) -> Unit,
    onConfirmLocationChange: (RestaurantDisplayModel) -> Unit,
) {
    val event = pendingEvents.firstOrNull() ?: return
    when (event) {
        is LocationSelected -> onLocationSelected(event.setCartCreated)
        is LocationSelectedMissingItems -> onHandleMissingItems(event.missingItems)
        is ConfirmLocationChange -> onConfirmLocationChange(event.restaurant)
        is Error -> content.snackbarHostState.showSnackbar(ErrorMessages.toUserMessage(context, event.throwable), dismiss)
    }
    state.removeEvent(event)
}
