/*
 * Shows the scan-receipt landing screen. ScanReceiptLandingContent collects the fragment view
 * model's UI state and shows a centred spinner until that state is a ScanReceiptContent. It then
 * passes the copy and three callbacks to the stateless ScanReceiptLandingScreen. That screen lays
 * out a back bar with the title, a scrolling block of copy, and two full-width buttons below it.
 */
package receiptlanding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.scanreceipt.ScanReceiptNavigation
import com.selnonex.dairyqueen.features.scanreceipt.instructions.ScanReceiptLandingFragment
import com.selnonex.dairyqueen.production.R
import scanreceipt.landing.ScanReceiptContent

/**
 * The scan-receipt landing screen of [fragment]: a spinner until the instructions copy arrives,
 * then the copy with its two ways on, the camera scan and the manual entry, each opened with the
 * copy's title.
 */
@Composable
fun ScanReceiptLandingContent(fragment: ScanReceiptLandingFragment, composeView: ComposeView) {
    val state by fragment.viewModel.uiState.collectAsState()
    // Keyed on composeView, so both navigators survive recomposition and are rebuilt only for a
    // new view.
    val toCameraScan = remember(composeView) { ScanReceiptNavigation(composeView, 2) }
    val toManualEntry = remember(composeView) { ScanReceiptNavigation(composeView, 3) }
    // Back goes through the activity's OnBackPressedDispatcher, so any registered back callbacks
    // run before the default back handling.
    val onBack = remember(fragment) { { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() } }
    // Copied into a plain local because a delegated property cannot be smart-cast; the check below
    // needs that cast to read content.title.
    val content = state
    if (content is ScanReceiptContent) {
        ScanReceiptLandingScreen(
            content = content,
            onBack = onBack,
            onScan = { toCameraScan(content.title) },
            onManualEntry = { toManualEntry(content.title) },
        )
    } else {
        // Any state other than ScanReceiptContent leaves only the spinner, with no back button.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

/** The instructions copy: title bar, headline, the texts around the picture, then the two buttons. */
@Composable
fun ScanReceiptLandingScreen(
    content: ScanReceiptContent,
    onBack: () -> Unit,
    onScan: () -> Unit,
    onManualEntry: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = onBack) {
                Icon(painterResource(R.drawable.ic_back), contentDescription = stringResource(R.string.toolbar_back))
            }
            Text(content.title)
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
        ) {
            Text(content.headline)
            Text(content.aboveImageText)
            Text(content.belowImageText)
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            // The scan action gets the filled button and manual entry the outlined one, so
            // scanning reads as the main choice.
            Button(onClick = onScan, modifier = Modifier.fillMaxWidth()) { Text(content.scanButtonLabel) }
            OutlinedButton(onClick = onManualEntry, modifier = Modifier.fillMaxWidth()) {
                Text(content.manualEntryButtonLabel)
            }
        }
    }
}
