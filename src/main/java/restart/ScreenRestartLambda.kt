package restart

import app.scanreceipt.CameraScanViewModel
import app.ui.deals.ScanReceiptScreen
import h3.j_2
import h3.s_2

/** The restart block of the receipt camera screen ([kind] 10): draws it again with the same arguments. */
class ScreenRestartLambda(
    private val viewModel: CameraScanViewModel,
    private val onBackPressed: Function0<*>,
    private val onManualEntryPressed: Function1<*, *>,
    private val onViewInstructionsClicked: Function0<*>,
    private val onPointsEarnedSuccess: Function1<*, *>,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        ScanReceiptScreen(viewModel, onBackPressed, onManualEntryPressed, onViewInstructionsClicked, onPointsEarnedSuccess,
            s_2.of(p1), j_2.o(changed or 1))
        return Unit
    }
}
