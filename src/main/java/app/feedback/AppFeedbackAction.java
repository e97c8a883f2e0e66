/*
 * Zero-argument callback bound to an AppFeedbackFragment, where the action code picks the
 * behavior. Code 0 only calls f on the NavControllerFinder result for the fragment. Any other code
 * first sends FEEDBACK_DISMISSED to the activity-scoped MyDqStateHolder.
 */
package app.feedback;

import com.selnonex.dairyqueen.features.mydq.appfeedback.AppFeedbackFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.renlavik.MyDqEvent;
import app.renlavik.MyDqStateHolder;

import app.ui.deals.NavControllerFinder;

public final class AppFeedbackAction implements Function0 {
    public final int action;
    public final AppFeedbackFragment fragment;

    public AppFeedbackAction(AppFeedbackFragment appFeedbackFragment, int i) {
        this.action = i;
        this.fragment = appFeedbackFragment;
    }

    @Override
    public final Object invoke() {
        // Every code other than 0, not just 1, takes the dismiss path.
        switch (this.action) {
            case 0:
                NavControllerFinder.find(this.fragment).f();
                return Unit.INSTANCE;
            default:
                AppFeedbackFragment appFeedbackFragment = this.fragment;
                MyDqStateHolder myDqStateHolder = (MyDqStateHolder) appFeedbackFragment.activityViewModel.getValue();
                // The event goes to state.j before the same f call that case 0 makes, so both
                // paths end identically.
                myDqStateHolder.state.j(MyDqEvent.FEEDBACK_DISMISSED);
                NavControllerFinder.find(appFeedbackFragment).f();
                return Unit.INSTANCE;
        }
    }
}
