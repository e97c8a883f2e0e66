package app.checkout3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cart3.DeliveryMode
import app.ui.components.LoadingOverlay
import com.selnonex.dairyqueen.common.domain.checkout.ContactInfo
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.production.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The screen's empty event: nothing to validate or show (the view model's Refresh, a no-op). */
val EmptyEvent: CheckoutState
    get() = Refresh

/**
 * The checkout screen over [CheckoutViewModel]: contact details (the signed-in
 * user's, or the guest form), the tip, the ways to pay (the accounts loaded for this cart and the
 * cards and gift card the sheets returned), the gift card and what is left to pay, the order
 * total and the submit button. A placed order goes to [onOrderPlaced]; every other queued event
 * is posted as a snackbar and leaves the queue.
 */
@Composable
fun CheckoutOrderScreen(
    viewModel: CheckoutViewModel,
    padding: PaddingValues,
    onClose: () -> Unit,
    onOrderPlaced: (Order) -> Unit,
    onAddCreditCard: () -> Unit = {},
    onAddGiftCard: () -> Unit = {},
    onEditTip: () -> Unit = {},
    onEditContactInfo: (ContactInfo) -> Unit = {},
) {
    val user by viewModel.user.observeAsState()
    val guest by viewModel.guestUserState.collectAsState()
    val contactInfo by viewModel.contactInfoState.collectAsState()
    val payment by viewModel.paymentState.collectAsState()
    val tip by viewModel.tip.collectAsState()
    val cart by viewModel.inProgressCart.observeAsState()
    val busy by viewModel.isBusy.collectAsState()
    val events by viewModel.savedBillingAccounts.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val contactMissing = stringResource(R.string.checkout_please_enter_contact_information)
    val paymentMissing = stringResource(R.string.checkout_please_add_a_valid_payment_method)
    val somethingWentWrong = stringResource(R.string.widget_something_went_wrong_try_again)

    val snackbarScope = rememberCoroutineScope()
    // An error's snackbar is posted and the event leaves the queue at once, so a later event (a placed order) never
    // waits behind a snackbar still showing, nor is an error shown again when the queue changes.
    LaunchedEffect(events) {
        for (event in events) {
            when (event) {
                is SuccessState -> onOrderPlaced(event.order)
                is Error -> snackbarScope.launch { snackbarHostState.showSnackbar(
                    when (val error = event.errorType) {
                        GuestFieldsMessage -> contactMissing
                        PaymentMissingMessage, PaymentInvalidMessage -> paymentMissing
                        is GenericError -> error.error.message ?: somethingWentWrong
                        else -> error.throwable?.message ?: somethingWentWrong
                    }
                ) }
                else -> Unit
            }
            viewModel.markEventHandled(event)
        }
    }

    val total = cart?.cart?.total ?: payment.cartTotal
    Box(Modifier.fillMaxSize().padding(padding)) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onClose) {
                    Text(stringResource(R.string.toolbar_close))
                }
                Text(stringResource(R.string.checkout_checkout))
            }
            // The points card (CheckoutScreens' pointsCard): the cart's estimated points, none at zero.
            val points by viewModel.estimatedPoints.collectAsState()
            if (points > 0L) {
                CheckoutPointsCard(guestCard = user == null, points = points)
            }
            // The dine-in details (CheckoutScreens' dineIn, indoor seating): the table the order is brought to.
            if (cart?.cart?.deliveryMode == app.cart3.DeliveryMode.DINE_IN) {
                val tableNumber by viewModel.tableNumber.collectAsState()
                Text(stringResource(R.string.dine_in_checkout_dine_in_details))
                Text(stringResource(R.string.dine_in_checkout_find_your_table_make_payment))
                GuestField(stringResource(R.string.dine_in_checkout_table_number), tableNumber) { viewModel.onTableNumberChanged(it) }
                HorizontalDivider()
            }
            Text(stringResource(R.string.checkout_contact_info))
            val signedIn = user
            val form = guest
            if (signedIn != null) {
                // A phone number the contact-info sheet returned replaces the account's for this order.
                val phone = contactInfo.phoneNumber.ifBlank { signedIn.phoneNumber }
                Text(signedIn.fullName)
                Text(signedIn.emailAddress)
                Text(phone)
                TextButton(onClick = {
                    onEditContactInfo(ContactInfo(signedIn.firstName, signedIn.lastName, phone, signedIn.emailAddress))
                }) { Text(stringResource(R.string.checkout_edit_contact_info)) }
            } else if (form is GuestUserState.Guest) {
                val info = form.info
                GuestField(stringResource(R.string.sign_up_first_name), info.firstName) { value ->
                    viewModel.contactInfoState.update { it.copy(firstName = value) }
                }
                GuestField(stringResource(R.string.sign_up_last_name), info.lastName) { value ->
                    viewModel.contactInfoState.update { it.copy(lastName = value) }
                }
                GuestField(stringResource(R.string.sign_up_phone_number), info.phoneNumber) { value ->
                    viewModel.contactInfoState.update { it.copy(phoneNumber = value) }
                }
                GuestField(stringResource(R.string.sign_up_email_address), info.emailAddress) { value ->
                    viewModel.contactInfoState.update { it.copy(emailAddress = value) }
                }
            }
            // The driver's tip: delivery orders only.
            if (cart?.cart?.deliveryMode == DeliveryMode.DISPATCH) {
                HorizontalDivider()
                Text(stringResource(R.string.checkout_driver_tip))
                // The tip sheet saves the tip on the cart (its total follows): the cart's tip, once it has one.
                Text((cart?.cart?.tip ?: CurrencyAmount(tip.amount / 100f, total.country)).formatAsCurrency())
                TextButton(onClick = onEditTip) { Text(stringResource(R.string.checkout_delivery_edit_tip)) }
            }
            HorizontalDivider()
            Text(stringResource(R.string.checkout_payment_info))
            for (account in payment.billingAccounts) {
                val selected = payment.selectedBillingAccount == account
                Row(
                    Modifier.fillMaxWidth().clickable {
                        viewModel.paymentState.update { CheckoutViewModel.applyPaymentMethod(it, account) }
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = selected, onClick = null)
                    Text(stringResource(R.string.checkout_credit_card_ending_in, account.lastFourDigits))
                }
            }
            if (payment.billingAccounts.isEmpty() && payment.selectedBillingAccount == null) {
                Text(stringResource(R.string.checkout_add_payment_method))
            }
            payment.giftCard?.let { giftCard ->
                Text(stringResource(R.string.checkout_gift_card_ending_in, giftCard.lastFourDigits))
                Text(stringResource(R.string.checkout_gift_card_applied, giftCard.balanceAmount.formatAsCurrency()))
            }
            payment.remainingBalance?.let { remaining ->
                Text(stringResource(R.string.checkout_balance_needed, remaining.formatAsCurrency()))
            }
            TextButton(onClick = onAddCreditCard) { Text(stringResource(R.string.checkout_add_credit_card)) }
            // Gift cards only where the store takes them.
            if (payment.storeSupportsGiftCards) {
                TextButton(onClick = onAddGiftCard) { Text(stringResource(R.string.checkout_add_a_gift_card)) }
            }
            HorizontalDivider()
            Row(Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.checkout_order_total), Modifier.weight(1f))
                Text(total.formatAsCurrency())
            }
            Spacer(Modifier.height(16.dp))
            Button(onClick = { viewModel.submitOrder() }, enabled = !busy, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.checkout_submit_order))
            }
        }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
        LoadingOverlay(busy)
    }
}

/** One field of the guest contact form. */
/**
 * The points card: what a guest ([guestCard]) or a signed-in user earns on the order, and the [points] when they are
 * known (the checkout's estimate; the order's confirmation has none).
 */
@Composable
fun CheckoutPointsCard(guestCard: Boolean, points: Long?) {
    Text(stringResource(if (guestCard) R.string.checkout_points_card_title_guest else R.string.checkout_points_card_title_user).uppercase(java.util.Locale.ROOT))
    Text(stringResource(if (guestCard) R.string.checkout_points_card_subtitle_guest else R.string.checkout_points_card_subtitle_user))
    if (points != null) Text("$points ${stringResource(R.string.checkout_points_card_dq_points)}")
    HorizontalDivider()
}

@Composable
private fun GuestField(label: String, value: String, onValueChange: (String) -> Unit) {
    OutlinedTextField(value = value, onValueChange = onValueChange, label = { Text(label) }, modifier = Modifier.fillMaxWidth())
}
