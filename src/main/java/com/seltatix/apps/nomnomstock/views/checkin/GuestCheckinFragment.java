/*
 * Guest variant of the check-in dashboard: onRefresh returns the guest description text, picked by
 * whether the app runs in Earn mode, and updateDashboardNav records a guest view with
 * AnalyticsTracker. Title and dashboard root are null, and showForAccessibility returns false.
 */
package com.seltatix.apps.nomnomstock.views.checkin;

import android.view.View;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.views.dashboard.GuestDashboardFragment;

public class GuestCheckinFragment extends GuestDashboardFragment {
    @Override
    public String onRefresh() {
       return AppConfig.appMode == AppConfig.AppMode.Earn ? getString(R.string.checkInGuestEarnDescription) : getString(R.string.checkInGuestDescription);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public View getDashboardRoot() {
      return null;
    }

    @Override
    public boolean showForAccessibility() {
         return false;
    }

    @Override
    public void updateDashboardNav() {
        AnalyticsTracker.Companion.getInstance().trackGuestView();
    }
}
