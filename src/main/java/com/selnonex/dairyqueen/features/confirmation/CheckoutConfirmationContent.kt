package com.selnonex.dairyqueen.features.confirmation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.checkout.ConfirmationHolder
import app.checkout3.CheckoutPointsCard
import app.parcel.JobStatus
import app.receipt2.ReceiptLoaded
import app.restaurant.OrderConfirmationRestaurantCardState
import app.support.PhoneNumberFormatter
import app.support.formatPhoneNumber
import app.ui.deals.NavigationIntents
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantInfoSection
import com.selnonex.dairyqueen.compose.restaurantcard.getOpenStatusText
import com.selnonex.dairyqueen.production.R
import receiptscreen.ReceiptOrderMethod
import receiptscreen.ReceiptSummary
import receiptscreen.receiptState
import theme.LocalAppTypography

/**
 * The order confirmation (CheckoutConfirmationFragment's content), drawn from the fragment's
 * ManualFireViewModel state: the order's number with its status (canceled once the resume check
 * finds it canceled), the ready date and time, the order's type, the restaurant (the first commit's
 * RestaurantInfoSection card), the manual-fire ("I'm here") button while the state shows it, which fires the order
 * through the state's handler, the points card and the order's summary (items, price rows, total).
 */
@Composable
fun CheckoutConfirmationContent(holder: ConfirmationHolder) {
    val viewModel = holder.fragment.confirmationViewModel
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val order = state.order
    val typography = LocalAppTypography.current
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
    ) {
        val canceled = order.status == JobStatus.CANCELED
        Text(
            text = stringResource(
                if (canceled) R.string.receipt_order_number_canceled else R.string.receipt_order_number,
                order.oloId,
            ),
            style = typography.h5,
        )
        Text(
            text = stringResource(
                when (order.status) {
                    JobStatus.IN_PROGRESS -> R.string.recent_orders_in_progress
                    JobStatus.SCHEDULED -> R.string.recent_orders_scheduled
                    JobStatus.COMPLETED -> R.string.recent_orders_completed
                    JobStatus.CANCELED -> R.string.recent_orders_canceled
                },
            ),
            style = typography.body,
        )
        if (!canceled && (state.readyDate.isNotEmpty() || state.readyTime.isNotEmpty())) {
            // A delivery order's ready time is when it reaches the address the order carries.
            Text(text = stringResource(if (order.isDispatch) R.string.dashboard_estimated_delivery_time else R.string.dashboard_estimated_pickup_time), style = typography.body)
            Text(text = listOf(state.readyDate, state.readyTime).filter { it.isNotEmpty() }.joinToString(" "), style = typography.body)
        }
        order.deliveryAddress?.takeIf { order.isDispatch }?.let { address ->
            listOfNotNull(address.streetAddress, address.building).forEach { Text(text = it, style = typography.body) }
        }
        val restaurant = state.restaurant
        // The order's type, points card and summary as the receipt and the checkout draw them (the first commit's
        // CheckoutConfirmationScreenState: detailsState, pointsCardState, orderSummaryState).
        val receipt = restaurant?.let { receiptState(ReceiptLoaded(order, it, false), {}, {}) }
        receipt?.let { ReceiptOrderMethod(it) }
        val restaurantDisplayModel = state.restaurantDisplayModel
        if (restaurant != null && restaurantDisplayModel != null) {
            // The first commit's restaurant card: name, address, type and open status, call and directions.
            val activity = holder.fragment.requireActivity()
            RestaurantInfoSection(
                OrderConfirmationRestaurantCardState(
                    restaurantText = restaurant.name ?: order.storeName,
                    addressTwoLine = listOfNotNull(restaurant.address3, restaurant.cityStateZip).joinToString("\n"),
                    restaurantType = restaurantDisplayModel.restaurantType.orEmpty(),
                    openStatus = restaurantDisplayModel.openStatus,
                    openStatusMessage = getOpenStatusText(restaurantDisplayModel.openStatus),
                    phoneNumber = restaurant.phone?.let { formatPhoneNumber(it) },
                    onClickPhoneNumber = {
                        NavigationIntents.dialPhone(activity, restaurant.phone.orEmpty().replace(PhoneNumberFormatter.nonPhoneCharsPattern, ""))
                    },
                    getDirectionsButton = stringResource(R.string.location_detail_get_directions),
                    onDirectionsClick = {
                        restaurant.address3?.takeIf { it.isNotBlank() }?.let { NavigationIntents.openMap(activity, it) }
                    },
                ),
            )
        } else {
            Text(text = order.storeName, style = typography.body)
        }
        if (state.showManualFire) {
            Button(onClick = { state.fireClickHandler(order.orderId) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.checkout_confirmation_im_here))
            }
        }
        CheckoutPointsCard(guestCard = state.user == null, points = null)
        receipt?.let { ReceiptSummary(it) }
    }
}
