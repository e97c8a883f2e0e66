package camerascan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import app.scanreceipt.PointsSuccess
import app.scanreceipt.ScanReceiptNavigation
import app.ui.deals.ScanReceiptScreen
import com.selnonex.dairyqueen.features.scanreceipt.camerascan.CameraScanReceiptFragment
import theme.ThemeProvider

/**
 * The receipt camera screen of [fragment], drawn by the first commit's ScanReceiptScreen in the fragment's theme:
 * back and the instructions both return to the landing screen it came from; manual entry and the points earned go
 * on through the nav graph's actions. The points earned open once a result: back from their screen, this one shows
 * again (the nav graph's action keeps it on the back stack) and does not open them a second time until a new scan
 * starts (saved state).
 */
@Composable
fun CameraScanReceiptContent(fragment: CameraScanReceiptFragment, composeView: ComposeView) {
    val toManualEntry = remember(composeView) { ScanReceiptNavigation(composeView, 0) }
    val toPointsEarned = remember(composeView) { ScanReceiptNavigation(composeView, 1) }
    val onBack = remember(fragment) { { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() } }
    var pointsShown by rememberSaveable { mutableStateOf(false) }
    val captured = fragment.viewModel.uiState.collectAsState().value.captureState
    LaunchedEffect(captured) { if (captured !is PointsSuccess) pointsShown = false }
    val onPointsEarned = remember(toPointsEarned) {
        { points: Any? ->
            if (!pointsShown) {
                pointsShown = true
                toPointsEarned(points)
            }
        }
    }
    ThemeProvider(theme = fragment.injectedService.theme) {
        ScanReceiptScreen(fragment.viewModel, onBack, toManualEntry, onBack, onPointsEarned, h3.s_2.of(currentComposer), 0)
    }
}
