/*
 * Function0 that finds the navigation controller for a ComposeView and moves back, returning Unit.
 * The id picks the branch: id 8 pops the back stack to the delivery address search destination,
 * while ids 0 to 7, 9 to 14 and any other value call navigateUp. The controller is looked up on
 * each invoke rather than held in a field, so it reflects wherever the view sits when the action
 * runs.
 */
package app.callbacks2;

import androidx.compose.ui.platform.ComposeView;

import app.ui2.ViewNavigation;

import com.selnonex.dairyqueen.production.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Navigates up from the view; id 8 pops back to the delivery address search instead. */
public final class NavigateUpAction implements Function0 {
    /**
     * Branch selector for invoke; only 8 behaves differently from navigateUp.
     */
    public final int id;
    public final ComposeView view;

    public NavigateUpAction(ComposeView view, int id) {
        this.id = id;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    ViewNavigation.findNavController(this.view).navigateUp();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ViewNavigation.findNavController(this.view).navigateUp();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ViewNavigation.findNavController(this.view).navigateUp();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ViewNavigation.findNavController(this.view).navigateUp();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ViewNavigation.findNavController(this.view).navigateUp();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ViewNavigation.findNavController(this.view).navigateUp();
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ViewNavigation.findNavController(this.view).navigateUp();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ViewNavigation.findNavController(this.view).navigateUp();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // With inclusive set to false, deliveryAddressSearchFragment stays on the
                    // stack and only the entries above it are popped; the Boolean result of
                    // popBackStack is not used.
                    ViewNavigation.findNavController(this.view).popBackStack(R.id.deliveryAddressSearchFragment, false);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    ViewNavigation.findNavController(this.view).navigateUp();
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ViewNavigation.findNavController(this.view).navigateUp();
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ViewNavigation.findNavController(this.view).navigateUp();
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    ViewNavigation.findNavController(this.view).navigateUp();
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    ViewNavigation.findNavController(this.view).navigateUp();
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    ViewNavigation.findNavController(this.view).navigateUp();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Ids outside 0 to 14, negatives included, land here and navigate up like the
                    // others.
                    ViewNavigation.findNavController(this.view).navigateUp();
                    return Unit.INSTANCE;
                }
        }
    }
}
