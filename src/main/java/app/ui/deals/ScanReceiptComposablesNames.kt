package app.ui.deals

import app.scanreceipt.CameraScanScreenState

/**
 * The receipt camera screen (ScanReceiptComposables.kt) under the class and names its compiled lambdas call
 * (app.scanreceipt.ComposableLambda, ScanScreenContent): CameraScanContent is the top bar, CameraScanScreen the
 * scaffold, CameraScanPreview and sheetContent the error sheet's content, CameraScanOverlay and screenContent the
 * camera content.
 */
object ScanReceiptComposables {
    @JvmStatic
    fun CameraScanContent(state: CameraScanScreenState, composer: h3.s_2, changed: Int) = ScanTopBar(state, composer, changed)

    @JvmStatic
    fun CameraScanScreen(state: CameraScanScreenState, composer: h3.s_2, changed: Int) = ScanReceiptScaffold(state, composer, changed)

    @JvmStatic
    fun CameraScanPreview(state: CameraScanScreenState, composer: h3.s_2, changed: Int) = showErrorDialog(state, composer, changed)

    @JvmStatic
    fun CameraScanOverlay(state: CameraScanScreenState, composer: h3.s_2, changed: Int) = ReceiptScanContent(state, composer, changed)

    @JvmStatic
    fun sheetContent(state: CameraScanScreenState, composer: h3.s_2, changed: Int) = showErrorDialog(state, composer, changed)

    @JvmStatic
    fun screenContent(state: CameraScanScreenState, composer: h3.s_2, changed: Int) = ReceiptScanContent(state, composer, changed)
}
