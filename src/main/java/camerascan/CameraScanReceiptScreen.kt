package camerascan

import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.scanreceipt.CameraScanViewModel
import app.scanreceipt.LoadingState
import app.scanreceipt.PointsSuccess
import app.scanreceipt.ScanFailure
import com.selnonex.dairyqueen.production.R

/**
 * The receipt camera screen (CameraScanReceiptFragment): the camera's frames go to the view model's barcode
 * analyzer; the frame whose receipt code was read stays on screen while the code is looked up, then the points
 * earned open the points-earned screen (a refusal shows its message). Manual entry opens the code form; back and
 * the instructions return to the landing screen.
 */
@Composable
fun CameraScanReceiptScreen(
    viewModel: CameraScanViewModel,
    onBack: () -> Unit,
    toManualEntry: (String) -> Unit,
    toPointsEarned: (Int) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val state by viewModel.uiState.collectAsState()
    val controller = remember { LifecycleCameraController(context) }
    DisposableEffect(controller, lifecycleOwner) {
        controller.setImageAnalysisAnalyzer(ContextCompat.getMainExecutor(context), viewModel.imageAnalyzer)
        controller.bindToLifecycle(lifecycleOwner)
        onDispose {
            controller.clearImageAnalysisAnalyzer()
            controller.unbind()
        }
    }
    val capture = state.captureState
    // The points earned open once: back from that screen, this one shows the scanned frame again (saved state).
    var pointsShown by rememberSaveable { mutableStateOf(false) }
    if (capture is PointsSuccess && !pointsShown) LaunchedEffect(capture) {
        pointsShown = true
        toPointsEarned(capture.points)
    }
    val title = state.title ?: stringResource(R.string.receipt_scan_instructions_fallback_title)
    Column(
        Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.toolbar_back)) }
        Text(title)
        // The camera's preview, or the captured frame over it while its code is looked up.
        if (!state.placeholderImage.isShown) {
            AndroidView(
                factory = { PreviewView(it).apply { this.controller = controller } },
                modifier = Modifier.fillMaxWidth().height(320.dp),
            )
        }
        state.placeholderImage.image?.takeIf { state.placeholderImage.isShown }?.let {
            Image(it.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxWidth())
        }
        if (capture == LoadingState) CircularProgressIndicator()
        if (capture is ScanFailure) Text(capture.failure.originalErrorMessage ?: capture.failure.failureType.toString())
        TextButton(onClick = onBack) { Text(stringResource(R.string.receipt_scan_camera_scan_instructions)) }
        TextButton(onClick = { toManualEntry(title) }) {
            Text(stringResource(R.string.receipt_scan_camera_scan_manual_entry_button))
        }
    }
}
