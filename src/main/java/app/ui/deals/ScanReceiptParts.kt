package app.ui.deals

import android.app.Application
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.barcode.ReceiptFailure
import app.barcode.RedeemReceiptErrorState
import app.scanreceipt.CameraScanScreenState
import com.selnonex.dairyqueen.production.R
import dagger.hilt.EntryPoints
import f4.a_2
import h3.ComposeBridge
import kotlinx.coroutines.flow.StateFlow
import w3.q_2

/*
 * The receipt camera screen's (ScanReceiptComposables) helpers of this package, in the compiled form it calls them:
 * their arguments, then the composer and the changed flags.
 */

/** The screen state's parts under the names the camera screen reads. */
val CameraScanScreenState.instructions: String get() = cameraScanInstructions
val CameraScanScreenState.manualEntryText: String get() = manualEntryButtonText
val CameraScanScreenState.onManualEntryClick: () -> Unit get() = goToManualEntry
val CameraScanScreenState.onClearPlaceholder: () -> Unit get() = clearPlaceholder
val CameraScanScreenState.isLoading: Boolean get() = showLoadingSpinner
val CameraScanScreenState.errorState: RedeemReceiptErrorState? get() = redeemReceiptErrorState
val CameraScanScreenState.onDismissError: () -> Unit get() = dismissErrorModal
val CameraScanScreenState.snackbarHostState: app.compose2.SheetStatePair get() = scaffoldState
val CameraScanScreenState.backContentDescription: String get() = backButtonContentDescription
val CameraScanScreenState.onBackPressed: () -> Unit get() = onBackClick

/** The error sheet's texts under the names the camera screen reads. */
val RedeemReceiptErrorState.message: String? get() = subtitle
val RedeemReceiptErrorState.buttonText: String? get() = primaryButtonText
val RedeemReceiptErrorState.secondaryAction: String get() = secondaryButtonText

private fun run(composer: Any, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
}

private fun <T> value(composer: Any, content: @Composable () -> T): T {
    @Suppress("UNCHECKED_CAST")
    return (content as (Composer, Int) -> T).invoke(ComposeBridge.real(composer), 0)
}

/** A string resource read in composition. */
object Strings {
    @JvmStatic
    fun resolve(id: Int, composer: Any): String = value(composer) { stringResource(id) }
}

/** A drawable resource as a painter (f4.a_2), read in composition. */
object Painters {
    @JvmStatic
    fun resolve(id: Int, changed: Int, composer: Any): a_2 = value(composer) { a_2.of(painterResource(id)) }
}

/** A state flow collected as composition state. */
object FlowStates {
    @JvmStatic
    fun collect(flow: StateFlow<*>, composer: Any): State<*> = value(composer) { flow.collectAsState() }
}

/**
 * The error a refused receipt shows in the camera screen's sheet: the server's message as its title, the scan
 * instructions and close as its buttons; each new failure is recorded once through [recordFailure] (failure, title).
 * Null without a failure.
 */
object ScanErrors {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberScanError(
        failure: ReceiptFailure?, manualEntry: Boolean, recordFailure: Function2<*, *, *>, composer: Any, changed: Int,
    ): RedeemReceiptErrorState? = value(composer) {
        val instructions = stringResource(R.string.receipt_scan_camera_scan_instructions)
        val close = stringResource(R.string.close)
        val error = failure?.let {
            RedeemReceiptErrorState(it.originalErrorMessage ?: it.failureType.name, null, instructions, close)
        }
        LaunchedEffect(failure) {
            if (failure != null && error != null) (recordFailure as Function2<Any?, Any?, Any?>).invoke(failure, error.title)
        }
        error
    }
}

/** The camera screen's action button (the design system's primary button) after [modifier]. */
object Buttons {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun actionButton(text: String, onClick: Function0<*>, modifier: Any?, composer: Any, changed: Int, defaults: Int) =
        run(composer) {
            Button(onClick = { onClick.invoke() }, modifier = q_2.real(modifier)) { Text(text) }
        }
}

/** The frame the receipt is held in: one corner drawable turned to each corner of [modifier]'s box. */
object ScanFrame {
    @JvmStatic
    fun scanFrame(modifier: Any?, composer: Any, changed: Int) = run(composer) {
        val corner = painterResource(R.drawable.shape_camera_scan_target_corner)
        Box(q_2.real(modifier)) {
            Image(corner, null, Modifier.align(Alignment.TopStart).rotate(0.0f))
            Image(corner, null, Modifier.align(Alignment.TopEnd).rotate(90.0f))
            Image(corner, null, Modifier.align(Alignment.BottomEnd).rotate(180.0f))
            Image(corner, null, Modifier.align(Alignment.BottomStart).rotate(270.0f))
        }
    }
}

/** Hilt's entry point lookup on the application's component. */
object EntryPointLookup {
    @JvmStatic
    fun get(entryPoint: Class<*>?, application: Application): Any? = EntryPoints.get(application, entryPoint!!)
}
