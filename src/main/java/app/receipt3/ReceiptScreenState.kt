package app.receipt3

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.graphics.painter.Painter as PainterResource

/**
 * Immutable UI state for the order receipt screen.
 *
 * @property orderNumber Order number text.
 * @property orderNumberColor Color used for the order number.
 * @property orderDayTimeString Pre-formatted date/time string.
 * @property orderMethod Label for the order method.
 * @property orderMethodIcon Icon shown for the order method.
 * @property restaurantString Restaurant text.
 * @property restaurantStreetAddress Street line of the restaurant address.
 * @property restaurantCityStateZip City, state and zip line of the restaurant address.
 * @property reOrderEligible Whether the order can be placed again.
 * @property orderSummaryTitle Caption shown above the line items.
 * @property itemsList Ordered line items.
 * @property feesList Fees and charges listed on the receipt.
 * @property totalTitle Caption shown for the total price.
 * @property totalPrice Pre-formatted total price string.
 * @property orderAgainPressed Invoked when ordering again.
 * @property onBackPressed Invoked when navigating back.
 */
data class ReceiptScreenState(
    val orderNumber: String,
    val orderNumberColor: Color,
    val orderDayTimeString: String,
    val orderMethod: String,
    val orderMethodIcon: PainterResource,
    val restaurantString: String,
    val restaurantStreetAddress: String,
    val restaurantCityStateZip: String,
    val reOrderEligible: Boolean,
    val orderSummaryTitle: String,
    val itemsList: ImmutableList<ReceiptItem>,
    val feesList: ImmutableList<ReceiptFeeItem>,
    val totalTitle: String,
    val totalPrice: String,
    val orderAgainPressed: () -> Unit,
    val onBackPressed: () -> Unit,
)
