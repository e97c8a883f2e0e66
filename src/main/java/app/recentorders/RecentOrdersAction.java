/*
 * Zero-argument callback bound to a RecentOrdersFragment, where the action code selects one step.
 * Code 0 creates a SignInFragment and hands it the child fragment manager, and 1 navigates to the
 * rewards history destination. Any other code calls d on the activity's back-pressed dispatcher.
 */
package app.recentorders;

import android.os.Bundle;

import com.selnonex.dairyqueen.features.recentorders.RecentOrdersFragment;

import signin.SignInFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui2.NavigationHelper;
import app.ui.deals.NavControllerFinder;

public final class RecentOrdersAction implements Function0 {
    public final int action;
    public final RecentOrdersFragment fragment;

    public RecentOrdersAction(RecentOrdersFragment recentOrdersFragment, int i) {
        this.action = i;
        this.fragment = recentOrdersFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                SignInFragment signInFragment = new SignInFragment();
                signInFragment.r(this.fragment.getChildFragmentManager(), "SignInNavigationBottomSheetFragment");
                return Unit.INSTANCE;
            case 1:
                RecentOrdersFragment recentOrdersFragment = this.fragment;
                // An empty Bundle is sent, so the destination receives no arguments from here.
                NavigationHelper.navigate(NavControllerFinder.find(recentOrdersFragment), com.selnonex.dairyqueen.production.R.id.action_global_to_rewardsHistoryFragment, new Bundle());
                return Unit.INSTANCE;
            default:
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when this runs.
                this.fragment.requireActivity().getOnBackPressedDispatcher().d();
                return Unit.INSTANCE;
        }
    }
}
