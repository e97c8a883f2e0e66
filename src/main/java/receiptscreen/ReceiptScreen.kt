package receiptscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.analytics3.AnalyticsTracker
import app.cart2.OrderAgainViewModel
import app.cart3.DeliveryMode
import app.components.PrimaryButton
import app.compose3.AppBarAction
import app.compose3.AppBarComponents
import app.parcel.JobStatus
import app.receipt2.ReceiptLoaded
import app.receipt2.ReceiptViewModel
import app.receipt3.ReceiptDiscountItem
import app.receipt3.ReceiptFeeItem
import app.receipt3.ReceiptItem
import app.receipt3.ReceiptScreenState
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.production.R
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList
import theme.LocalDqColorScheme

/**
 * The receipt of a past [order]: its number, when it was placed, how it was handed off, the restaurant, the items,
 * the price rows and the total. [viewModel] loads the order's restaurant; until it has, nothing but the app bar shows.
 * "Order again" shows while the restaurant takes online orders and hands the order to [orderAgainViewModel] (not as a
 * favorite); the app bar's back action pops the receipt off [navController].
 */
@Composable
fun ReceiptScreen(
    order: Order,
    viewModel: ReceiptViewModel,
    orderAgainViewModel: OrderAgainViewModel,
    navController: NavController,
    firebaseAnalytics: AnalyticsTracker,
) {
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val onBack: () -> Unit = { navController.popBackStack() }
    val loaded = uiState as? ReceiptLoaded
    Column {
        AppBarComponents.titleBar(
            title = stringResource(R.string.receipt_order_receipt),
            action = AppBarAction(painterResource(R.drawable.ic_back), stringResource(R.string.toolbar_back), onBack, true),
        )
        if (loaded != null) {
            ReceiptContent(receiptState(loaded, onBack) { orderAgainViewModel.reorder(order, false) })
        }
    }
}

/** The screen's state from the loaded order and restaurant, with the texts the receipt shows. */
@Composable
internal fun receiptState(loaded: ReceiptLoaded, onBack: () -> Unit, orderAgain: () -> Unit): ReceiptScreenState {
    val order = loaded.order
    val restaurant = loaded.restaurant
    val canceled = order.status == JobStatus.CANCELED
    val colors = LocalDqColorScheme.current
    // Only a Canadian restaurant formats the day with Locale.CANADA.
    val locale = if (restaurant.country == "CA") Locale.CANADA else Locale.US
    val placed = DateTimeFormatter.ofPattern("EEE, MM/dd/yyyy", locale).format(order.timePlaced) + " " +
        stringResource(R.string.receipt_at) + " " + DateTimeFormatter.ofPattern("hh:mm a").format(order.timePlaced)
    val (methodText, methodIcon) = when (order.deliveryMode) {
        DeliveryMode.PICKUP_INSIDE -> R.string.cart_pickup_inside to R.drawable.ic_pickup_inside
        DeliveryMode.ELVETRO -> R.string.cart_elvetro_pickup to R.drawable.ic_pickup_elvetro
        DeliveryMode.DRIVE_THRU -> R.string.cart_drive_thru_pickup to R.drawable.ic_pickup_drive_thru
        DeliveryMode.DINE_IN -> R.string.cart_dine_in to R.drawable.ic_dine_in
        DeliveryMode.DISPATCH -> R.string.cart_dispatch to R.drawable.ic_delivery_bag
    }
    // Rows: subtotal, the discount (with its parts) when there is one, tax, the delivery fee and the driver's tip for
    // a delivery, then the order's own fees.
    val fees = buildList {
        add(ReceiptFeeItem(stringResource(R.string.receipt_subtotal), order.subtotal.formatAsCurrency(), null))
        val discounts = order.discounts
        if (discounts != null && order.discount.amount.toDouble() > 0.0) {
            add(ReceiptFeeItem(stringResource(R.string.receipt_discount), "-" + order.discount.formatAsCurrency(),
                discounts.map { ReceiptDiscountItem(it.description) }.toImmutableList()))
        }
        add(ReceiptFeeItem(stringResource(R.string.receipt_tax), order.salesTax.formatAsCurrency(), null))
        if (order.isDispatch) {
            add(ReceiptFeeItem(stringResource(R.string.cart_delivery_fee), order.customerHandoffCharge.formatAsCurrency(), null))
            add(ReceiptFeeItem(stringResource(R.string.checkout_driver_tip), order.tip.formatAsCurrency(), null))
        }
        order.fees?.forEach { add(ReceiptFeeItem(it.description, it.amount.formatAsCurrency(), null)) }
    }
    return ReceiptScreenState(
        orderNumber = stringResource(
            if (canceled) R.string.receipt_order_number_canceled else R.string.receipt_order_number, order.oloId),
        orderNumberColor = if (canceled) colors.textError else colors.textPrimary,
        orderDayTimeString = placed,
        orderMethod = stringResource(methodText),
        orderMethodIcon = painterResource(methodIcon),
        restaurantString = stringResource(R.string.cart_restaurant) + " " + (restaurant.name ?: ""),
        restaurantStreetAddress = restaurant.address3 ?: restaurant.address1 ?: "",
        restaurantCityStateZip = restaurant.cityStateZip,
        reOrderEligible = loaded.showReOrder,
        orderSummaryTitle = stringResource(R.string.receipt_order_summary, order.items.size),
        itemsList = order.items.map {
            ReceiptItem("${it.quantity} ${it.name}", it.displayOptions, it.totalCost.formatAsCurrency())
        }.toImmutableList(),
        feesList = fees.toImmutableList(),
        totalTitle = stringResource(if (canceled) R.string.receipt_order_canceled else R.string.receipt_order_total),
        totalPrice = order.total.formatAsCurrency(),
        orderAgainPressed = orderAgain,
        onBackPressed = onBack,
    )
}

/** The receipt's body for [state], scrolling on short screens. */
@Composable
private fun ReceiptContent(state: ReceiptScreenState) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(state.orderNumber, color = state.orderNumberColor)
        Text(state.orderDayTimeString)
        ReceiptOrderMethod(state)
        Text(state.restaurantString)
        Text(state.restaurantStreetAddress)
        Text(state.restaurantCityStateZip)
        if (state.reOrderEligible) {
            PrimaryButton(text = stringResource(R.string.recent_orders_order_again), onClick = state.orderAgainPressed)
        }
        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
        ReceiptSummary(state)
    }
}

/** How the order is handed off (pickup inside, drive-thru, dine-in, delivery…), with its icon. */
@Composable
fun ReceiptOrderMethod(state: ReceiptScreenState) {
    Row {
        Icon(state.orderMethodIcon, contentDescription = null)
        Text(state.orderMethod)
    }
}

/** The order's summary on its receipt: the items, the price rows and the total. */
@Composable
fun ReceiptSummary(state: ReceiptScreenState) {
    Column {
        Text(state.orderSummaryTitle)
        state.itemsList.forEach { item ->
            Row(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(item.itemTitle)
                    if (item.itemSubtitle.isNotEmpty()) Text(item.itemSubtitle)
                }
                Text(item.itemPrice)
            }
        }
        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
        state.feesList.forEach { fee ->
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(fee.feeTitle, modifier = Modifier.weight(1f))
                Text(fee.feePrice)
            }
            fee.discounts?.forEach { Text(it.name) }
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(state.totalTitle, modifier = Modifier.weight(1f))
            Text(state.totalPrice)
        }
    }
}
