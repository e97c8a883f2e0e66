package scanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import app.rewards4.ScanScreenScanForPointsCardState
import app.support.PhoneNumberFormatter
import app.ui2.BarcodeImage
import com.selnonex.dairyqueen.production.R
import app.theme.AppTheme
import theme.ThemeState

/**
 * The in-store scan screen (ScanFragment, the rewards list's SCAN): the fan's name and points and the fan's code as a
 * barcode with its alternate id (the phone number) for the register to scan, and the way to a receipt scan for points
 * missed. Close goes back.
 */
@Composable
fun ScanScreen(viewModel: ScanViewModel, themeState: ThemeState) = AppTheme(themeState.theme) {
    ScanScreenContent(viewModel)
}

@Composable
private fun ScanScreenContent(viewModel: ScanViewModel) {
    val view = LocalView.current
    val points by viewModel.points.collectAsState(initial = null)
    val user = viewModel.user
    val header = ScanScreenHeaderState(
        title = stringResource(R.string.scan_scan),
        onBackClickedContentDescription = stringResource(R.string.widget_close),
        onBackClicked = { Navigation.findNavController(view).popBackStack() },
    )
    val state = ScanScreenScanForPointsCardState(
        username = user?.firstName ?: "",
        points = stringResource(R.string.scan_pts, (points ?: 0).toString()),
        pointsIconContentDescription = stringResource(R.string.content_description_rewards_star_icon),
        headerSubtext = stringResource(R.string.scan_look_at_you_earning),
        scanText = stringResource(R.string.scan_scan_at_register),
        scanEarningText = stringResource(R.string.scan_10_dq_points_per_1),
        barcode = user?.userAsBarcode,
        barcodeContentDescription = stringResource(R.string.content_description_barcode_image),
        alternateId = stringResource(R.string.scan_alternate_id, user?.let { PhoneNumberFormatter.format(it.phoneNumber) } ?: ""),
        receiptScanMessage = stringResource(R.string.scan_missed_your_dq_points),
        receiptScanCallToAction = stringResource(R.string.scan_scan_a_receipt).uppercase(),
        pointDelayInformation = stringResource(R.string.scan_points_can_take_up_to_24_hours),
        onScanReceiptClick = { Navigation.findNavController(view).navigate(R.id.scanReceiptFragment) },
    )
    Column(
        Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TextButton(onClick = header.onBackClicked) { Text(header.onBackClickedContentDescription) }
        Text(header.title)
        Text(state.username)
        Text(state.points)
        Text(state.headerSubtext)
        Text(state.scanText)
        Text(state.scanEarningText)
        state.barcode?.let { BarcodeImage(it, Modifier.fillMaxWidth(), state.barcodeContentDescription) }
        Text(state.alternateId)
        Text(state.receiptScanMessage)
        TextButton(onClick = state.onScanReceiptClick) { Text(state.receiptScanCallToAction) }
        Text(state.pointDelayInformation)
    }
}
