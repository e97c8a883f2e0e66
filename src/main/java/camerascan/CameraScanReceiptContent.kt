package camerascan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.scanreceipt.ScanReceiptNavigation
import com.selnonex.dairyqueen.features.scanreceipt.camerascan.CameraScanReceiptFragment

/**
 * The receipt camera screen of [fragment]: back and the instructions both return to the landing
 * screen it came from; manual entry and the points earned go on through the nav graph's actions.
 */
@Composable
fun CameraScanReceiptContent(fragment: CameraScanReceiptFragment, composeView: ComposeView) {
    val toManualEntry = remember(composeView) { ScanReceiptNavigation(composeView, 0) }
    val toPointsEarned = remember(composeView) { ScanReceiptNavigation(composeView, 1) }
    val onBack = remember(fragment) { { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() } }
    CameraScanReceiptScreen(fragment.viewModel, onBack, toManualEntry, toPointsEarned)
}
