/*
 * Looks up the fragment's navigation controller through NavControllerFinder each time the callback
 * runs, not at construction. It then either pops that controller's back stack or navigates with
 * R.id.action_global_rewards, and returns Unit.INSTANCE either way.
 */
package app.core;

import app.ui.deals.NavControllerFinder;
import app.ui2.NavigationHelper;

import com.selnonex.dairyqueen.features.scanreceipt.pointsearned.PointsEarnedFragment;
import com.selnonex.dairyqueen.production.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Navigation callbacks of the points earned screen: variant 0 goes back, any other opens rewards.
public final class PointsEarnedAction implements Function0 {
    public final int variant;
    public final PointsEarnedFragment fragment;

    public PointsEarnedAction(PointsEarnedFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    NavControllerFinder.forFragment(this.fragment).popBackStack();
                    return Unit.INSTANCE;
                }
            default:
                // Any variant other than 0, such as 1 or -1, takes this branch.
                NavigationHelper.navigate(NavControllerFinder.forFragment(this.fragment), R.id.action_global_rewards);
                return Unit.INSTANCE;
        }
    }
}
