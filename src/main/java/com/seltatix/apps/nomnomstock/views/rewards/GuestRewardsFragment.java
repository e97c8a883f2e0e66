/*
 * A guest-facing dashboard fragment that supplies no root view and no second subtitle, answers
 * onRefresh with the localized rewardsAccessFromHome string, opts in to accessibility display, and
 * logs a guest-rewards-viewed analytics event whenever updateDashboardNav runs.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import android.view.View;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.views.dashboard.GuestDashboardFragment;

public class GuestRewardsFragment extends GuestDashboardFragment {
    @Override
    public View getDashboardRoot() {
        return null;
    }

    @Override
    public String onRefresh() {
        return getString(R.string.rewardsAccessFromHome);
    }

    @Override
    public boolean showForAccessibility() {
        return true;
    }

    @Override
    public String getSubtitle2() {
        return null;
    }

    @Override
    public void updateDashboardNav() {
        AnalyticsTracker.Companion.getInstance().trackGuestRewardsViewed();
    }
}
