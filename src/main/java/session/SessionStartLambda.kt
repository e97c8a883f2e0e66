package session

import androidx.compose.runtime.State
import app.checkout.errors.DispatchRestaurantSelectionViewState
import app.checkout.errors.DispatchRestaurantViewModel
import app.checkout.errors.ErrorMessageHolder

/**
 * The delivery restaurant selection's event handling, run by the screen's LaunchedEffect whenever the
 * pending events change: each pending event goes to [handleEvents] (the fragment's navigation), then
 * is consumed so it is handled once. The snackbar texts are resolved by the screen beforehand for the
 * snackbar host in [viewState]; none of the view model's current events is an error shown there.
 */
internal object SessionStartLambda {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(
        viewState: DispatchRestaurantSelectionViewState,
        errorTryAgain: String,
        errorDismissUppercase: String,
        viewModel: DispatchRestaurantViewModel,
        errorFetchingOrderTimes: String,
        handleEvents: (ErrorMessageHolder) -> Unit,
        eventsState: State<List<ErrorMessageHolder>>,
    ) {
        for (event in eventsState.value) {
            handleEvents(event)
            viewModel.consumeEvent(event)
        }
    }
}
