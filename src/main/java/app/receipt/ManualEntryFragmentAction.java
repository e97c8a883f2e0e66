/*
 * Zero-argument callback that pops the back stack of the held fragment's navigation controller and
 * returns `Unit`. Id 0 and every other id take the same action.
 */
package app.receipt;

import app.ui.deals.NavControllerFinder;
import com.selnonex.dairyqueen.features.scanreceipt.manualentry.ManualReceiptEntryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ManualEntryFragmentAction implements Function0 {
    public final int id;
    public final ManualReceiptEntryFragment fragment;

    public ManualEntryFragmentAction(ManualReceiptEntryFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                {
                    NavControllerFinder.findNavController(fragment).popBackStack();
                    return Unit.INSTANCE;
                }
            default:
                {
                    NavControllerFinder.findNavController(fragment).popBackStack();
                    return Unit.INSTANCE;
                }
        }
    }
}
