/*
 * Draws the manual receipt entry screen from the fragment's SubmitBarcodeViewModel state and sends
 * user actions back to that view model. Typing goes to setManualBarcodeEntryValue, the button goes
 * to onSubmit, and closing the refusal dialog goes to onBottomSheetDismissed. An effect watches
 * pointsRedeemedSuccess and navigates to the points earned screen once for each new value. A
 * length error shows under the field, and an ApiError shows as a dialog over the whole screen.
 */
package receiptentry

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.receipt.ApiError
import app.receipt.LengthError
import app.receipt.ManualEntryFragmentAction
import app.receipt.SubmitBarcodeViewModel
import com.selnonex.dairyqueen.features.scanreceipt.manualentry.ManualReceiptEntryFragment
import com.selnonex.dairyqueen.production.R

/**
 * The manual receipt entry screen of [fragment]: the code field, the length error, submitting
 * with a spinner, the server's refusal in a dialog, and on points earned the points earned screen.
 * The back arrow is the first commit's ManualEntryFragmentAction (it pops the fragment's back stack).
 */
@Composable
fun ManualReceiptEntryContent(fragment: ManualReceiptEntryFragment) {
    val viewModel: SubmitBarcodeViewModel = fragment.viewModel
    // collectAsState recomposes the screen on each new uiState, and every part below reads this
    // one snapshot.
    val state by viewModel.uiState.collectAsState()
    val points = state.pointsRedeemedSuccess
    // The points stay in the state: coming back from the points earned screen must not open it again.
    var shownPoints by rememberSaveable { mutableStateOf<Int?>(null) }
    // Keyed on points, the effect reruns only when the value changes. rememberSaveable keeps
    // shownPoints across configuration changes, so a state still holding 50 after returning does
    // not navigate again, while a later 80 does.
    LaunchedEffect(points) {
        if (points != null && points != shownPoints) {
            shownPoints = points
            // The key is the one the points earned screen reads.
            fragment.findNavController().navigate(
                R.id.action_manualReceiptEntryFragment_to_pointsEarnedFragment,
                Bundle().apply { putInt("points earned", points) },
            )
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            // Keyed on fragment, the action is built once per fragment rather than on every
            // recomposition.
            val back = remember(fragment) { ManualEntryFragmentAction(fragment, 0) }
            IconButton(onClick = { back.invoke() }) {
                Icon(painterResource(R.drawable.ic_back), contentDescription = stringResource(R.string.toolbar_back))
            }
            // A null title in the state falls back to the loyalty summary number string.
            Text(state.title ?: stringResource(R.string.manual_entry_enter_loyalty_summary_number))
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            Text(stringResource(R.string.manual_entry_instructions))
            // The field is controlled: it shows only state.textFieldValue, so typed text appears
            // once the view model stores it. Only LengthError marks the field as an error, so an
            // ApiError leaves the field unmarked.
            OutlinedTextField(
                value = state.textFieldValue,
                onValueChange = viewModel::setManualBarcodeEntryValue,
                label = { Text(stringResource(R.string.manual_entry_loyalty_summary_number)) },
                isError = state.error == LengthError,
                supportingText = if (state.error == LengthError) {
                    { Text(stringResource(R.string.manual_entry_error_length)) }
                } else {
                    null
                },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            Text(stringResource(R.string.manual_entry_note))
            // The button is disabled while loading, so a second tap cannot submit again before the
            // first answer arrives. The spinner replaces the label for that time.
            Button(onClick = viewModel::onSubmit, enabled = !state.loading, modifier = Modifier.fillMaxWidth()) {
                if (state.loading) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp))
                } else {
                    Text(stringResource(R.string.submit))
                }
            }
        }
    }
    // Only an ApiError opens the dialog, since a LengthError or no error casts to null here. The
    // dialog stays up while state.error remains an ApiError, so it closes only when the view
    // model's state changes.
    val refusal = state.error as? ApiError
    if (refusal != null) {
        // The dialog shows the server's original message, or the failure type's name when that
        // message is null.
        AlertDialog(
            onDismissRequest = viewModel::onBottomSheetDismissed,
            confirmButton = {
                TextButton(onClick = viewModel::onBottomSheetDismissed) { Text(stringResource(R.string.ok)) }
            },
            text = { Text(refusal.failure.originalErrorMessage ?: refusal.failure.failureType.name) },
        )
    }
}
