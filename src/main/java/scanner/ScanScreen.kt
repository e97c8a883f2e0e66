package scanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.Navigation
import app.rewards4.ScanScreenHeaderState
import app.rewards4.buildUiState
import app.rewards4.dismissableHeader
import app.rewards4.pointsCard
import app.rewards4.scanReceiptScreen
import app.rewards4.surfaceContainer
import app.rewards4.titleAndSubtitle
import app.ui2.BarcodeImage
import com.selnonex.dairyqueen.production.R
import app.theme.AppTheme
import theme.ThemeState

/**
 * The in-store scan screen (ScanFragment, the rewards list's SCAN): the fan's name and points and the fan's code as a
 * barcode with its alternate id (the phone number) for the register to scan, and the way to a receipt scan for points
 * missed. Close goes back. Drawn with the first commit's scan screen parts (app.rewards4.ScanRewardsComposables): the
 * dismissable header, the points card, the receipt scan card, over the state its buildUiState makes.
 */
@Composable
fun ScanScreen(viewModel: ScanViewModel, themeState: ThemeState) = AppTheme(themeState.theme) {
    ScanScreenContent(viewModel)
}

@Composable
private fun ScanScreenContent(viewModel: ScanViewModel) {
    val view = LocalView.current
    val points by viewModel.points.collectAsState(initial = null)
    val header = ScanScreenHeaderState(
        title = stringResource(R.string.scan_scan),
        onBackClickedContentDescription = stringResource(R.string.widget_close),
        onBackClicked = { Navigation.findNavController(view).popBackStack() },
    )
    val state = buildUiState(
        user = viewModel.user,
        points = points,
        onScanReceiptClick = { Navigation.findNavController(view).navigate(R.id.scanReceiptFragment) },
    )
    Column(Modifier.fillMaxSize()) {
        dismissableHeader(header)
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            pointsCard(state.username, state.points, state.pointsIconContentDescription, state.headerSubtext, Modifier)
            surfaceContainer(Modifier.fillMaxWidth()) {
                Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    titleAndSubtitle(state.scanText, state.scanEarningText, Modifier)
                    state.barcode?.let { BarcodeImage(it, Modifier.fillMaxWidth(), state.barcodeContentDescription) }
                    Text(state.alternateId)
                }
            }
            scanReceiptScreen(state)
        }
    }
}
