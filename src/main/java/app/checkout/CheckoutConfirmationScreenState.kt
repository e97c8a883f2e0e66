/*
 * Groups everything the checkout confirmation screen renders into one immutable value: scroll and
 * snackbar holders, toolbar title and action, and one state per section. Delivery info, details,
 * restaurant card and cancellation are nullable and may be absent, while heading, points card and
 * order summary are always supplied.
 */
package app.checkout

import androidx.compose.foundation.ScrollState
import app.checkout2.CheckoutConfirmationCancellationState
import app.checkout2.CheckoutConfirmationDetailsState
import app.checkout2.ConfirmationDispatchInfoViewState
import app.checkout2.ConfirmationViewState
import app.checkout2.PointsCardState
import app.compose2.SingleFlightRunner
import app.compose3.AppBarAction
import app.restaurant.OrderConfirmationRestaurantCardState
import order.action.ReceiptSummaryListState

internal data class CheckoutConfirmationScreenState(
    val scrollState: ScrollState,
    val snackbarHostState: SingleFlightRunner,
    val toolbarTitle: String,
    val toolbarAction: AppBarAction,
    val headingState: ConfirmationViewState,
    val deliveryInfoState: ConfirmationDispatchInfoViewState?,
    val detailsState: CheckoutConfirmationDetailsState?,
    val restaurantInfoState: OrderConfirmationRestaurantCardState?,
    val pointsCardState: PointsCardState,
    val orderSummaryState: ReceiptSummaryListState,
    val cancellationState: CheckoutConfirmationCancellationState?,
)
