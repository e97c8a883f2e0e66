/*
 * Bundles everything the checkout screen draws into one value: loading flag, dialogs, toolbar,
 * contact, dine-in, delivery and payment sections, order summary, submit button and sheet scaffold
 * state.
 */
package app.checkout3

import app.checkout.delivery.DeliveryInfoContentState
import app.checkout.ui.CheckoutPointsCardState
import app.checkout4.CheckoutPaymentSectionState
import app.checkout4.SelectPaymentContentState
import checkout.state.SubmitOrderTotalButtonState
import app.compose2.SheetStatePair
import app.compose3.AppBarAction
import app.disclaimer.FeeDisclaimerDialogContent
import app.favorite.orders.FavoriteOrderDeleteDialogState
import app.favorite.orders.FavoriteOrderNameDialogState
import app.form.ContactInfoUiState
import elvetro.details.ElvetroDetailsViewState
import order.action.ReceiptSummaryListState

/**
 * Being a data class, it gets structural equality and copy, so a new screen state can be made by
 * copying with a few fields changed; the nullable properties are the ones a state may hold without
 * a value.
 */
data class CheckoutScreenViewState(
    val showLoading: Boolean,
    val saveDialogState: FavoriteOrderNameDialogState?,
    val deleteDialogState: FavoriteOrderDeleteDialogState?,
    val toolbarTitle: String,
    val toolbarAction: AppBarAction,
    val headerState: CheckoutHeaderState?,
    val checkoutPointsCardState: CheckoutPointsCardState?,
    val contactInfoState: ContactInfoUiState,
    val dineInState: DineInState?,
    val elvetroDetailsViewState: ElvetroDetailsViewState?,
    val deliveryInfoState: DeliveryInfoContentState?,
    val dialogContent: FeeDisclaimerDialogContent,
    val paymentSectionState: CheckoutPaymentSectionState?,
    val selectPaymentSheetState: SelectPaymentContentState,
    val orderSummaryState: ReceiptSummaryListState?,
    val submitOrderButtonState: SubmitOrderTotalButtonState,
    val scaffoldState: SheetStatePair,
)
