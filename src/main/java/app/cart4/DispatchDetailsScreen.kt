/*
 * Draws the delivery details step from two flows of the view model: uiState chooses between a
 * spinner and the details form, and events carries save outcomes back. DispatchDetailsScreen owns
 * the top bar, the event loop and the saveFailed flag, then hands the loaded fields to Details.
 * Text edits and Continue go straight to the view model, and their results come back only through
 * those flows, so the screen keeps no copy of the fields of its own.
 */
package app.cart4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import com.selnonex.dairyqueen.production.R
import theme.ThemeProvider
import theme.ThemeState

/**
 * The delivery details step (DispatchDetailsFragment) after the delivery cart is created: where the order goes
 * and from which restaurant, the delivery estimate (or the scheduled time), the apt/suite and instructions
 * fields, the cart's fees and the delivery fee disclaimer (its dialog opens on a tap). Continue saves the
 * fields ([DeliveryFeeDisclaimerViewModel.saveDispatchDetails]); once saved the delivery setup closes, back
 * to where the location search was opened from (as the compiled handler pops dispatchLocationSearchFragment).
 */
@Composable
fun DispatchDetailsScreen(
    viewModel: DeliveryFeeDisclaimerViewModel,
    themeState: ThemeState,
    onBack: () -> Unit,
) {
    ThemeProvider(themeState.theme) {
        val state by viewModel.uiState.collectAsState()
        val events by viewModel.events.collectAsState()
        val view = LocalView.current
        // Kept here rather than in Details, so the error flag outlives a switch back to the
        // spinner and a later return to the form.
        var saveFailed by remember { mutableStateOf(false) }
        // Each save outcome is handled once, then leaves the queue.
        LaunchedEffect(events) {
            // The effect is keyed on the list itself, so each removeEvent that changes the list
            // restarts it over the new, shorter list.
            for (event in events as List<*>) {
                event as SubscriptionEvent
                when (event) {
                    // The pop is inclusive, so dispatchLocationSearchFragment closes as well and
                    // the user lands on whatever opened the location search.
                    SubscriptionInactive -> view.findNavController().popBackStack(R.id.dispatchLocationSearchFragment, true)
                    // A failed save keeps the screen open and makes Details show the error text
                    // above Continue.
                    SubscriptionActive -> saveFailed = true
                }
                viewModel.removeEvent(event)
            }
        }
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(painterResource(R.drawable.ic_back), stringResource(R.string.toolbar_back))
                }
                Text(stringResource(R.string.dispatch_details_title))
            }
            // Only DispatchSuccessFields shows the form; LoadingUiState, the starting state, and
            // any other state show a spinner.
            when (val details = state) {
                is DispatchSuccessFields -> Details(viewModel, details, saveFailed)
                else -> CircularProgressIndicator(Modifier.padding(16.dp))
            }
        }
    }
}

@Composable
private fun Details(viewModel: DeliveryFeeDisclaimerViewModel, details: DispatchSuccessFields, saveFailed: Boolean) {
    var showDisclaimer by remember { mutableStateOf(false) }
    // The whole form scrolls as one column, so a long fee list or disclaimer still leaves Continue
    // reachable.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.dispatch_details_deliver_to))
        Text(details.dispatchAddress.streetAddress)
        Text(details.dispatchAddress.city + " " + details.dispatchAddress.zipCode)
        Text(stringResource(R.string.dispatch_details_deliver_from), Modifier.padding(top = 16.dp))
        val restaurant = details.dispatchRestaurant
        // Null parts are dropped before joining: address "12 Main St" with cityStateProvince null
        // gives "12 Main St", and with both set gives "12 Main St, Springfield, IL".
        Text(listOfNotNull(restaurant.address, restaurant.cityStateProvince).joinToString(", "))
        val date = details.deliveryDate
        val time = details.deliveryTime
        // A scheduled order falls back to the minutes estimate unless both its date and its time
        // are present.
        if (details.isScheduledOrder && date != null && time != null) {
            Text(stringResource(R.string.dispatch_details_scheduled, date, time), Modifier.padding(top = 16.dp))
        } else {
            Text(stringResource(R.string.dispatch_details_estimate, details.deliveryTimeInMins), Modifier.padding(top = 16.dp))
        }
        // The field shows the state's aptSuiteField, but edits are written to primaryTextField, so
        // typed text appears only once uiState carries it back.
        TextField(
            value = details.aptSuiteField.value,
            onValueChange = { viewModel.primaryTextField.value = j5.z_2(it) },
            label = { Text(stringResource(R.string.dispatch_details_apt_suite)) },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        )
        // Same round trip as the apt/suite field, through secondaryTextField and
        // specialInstructionsField.
        TextField(
            value = details.specialInstructionsField.value,
            onValueChange = { viewModel.secondaryTextField.value = j5.z_2(it) },
            label = { Text(stringResource(R.string.dispatch_details_instructions)) },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
        // A null fee list draws no rows; each fee puts its name on the left, stretched by weight,
        // and its amount at the right.
        details.cartFees.orEmpty().forEach { fee ->
            Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                Text(fee.name, Modifier.weight(1f))
                Text(fee.amount)
            }
        }
        val disclaimer = details.dispatchFeeContent
        // Without a legalDisclaimer there is nothing to tap, so the dialog cannot open.
        disclaimer?.legalDisclaimer?.let {
            Text(it, Modifier.padding(top = 16.dp).clickable { showDisclaimer = true })
        }
        if (showDisclaimer && disclaimer != null) {
            // A null dialogTitle or dialogBody leaves that slot out of the dialog instead of
            // showing empty text.
            AlertDialog(
                onDismissRequest = { showDisclaimer = false },
                confirmButton = {
                    TextButton(onClick = { showDisclaimer = false }) { Text(stringResource(R.string.widget_okay)) }
                },
                title = disclaimer.dialogTitle?.let { { Text(it) } },
                text = disclaimer.dialogBody?.let { { Text(it) } },
            )
        }
        if (saveFailed) {
            Text(stringResource(R.string.dispatch_details_save_error), Modifier.padding(top = 16.dp))
        }
        // The outcome of the save arrives later as an event in the loop above, which either closes
        // the screen or sets saveFailed.
        Button(onClick = { viewModel.saveDispatchDetails() }, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text(stringResource(R.string.dispatch_details_continue))
        }
    }
}
