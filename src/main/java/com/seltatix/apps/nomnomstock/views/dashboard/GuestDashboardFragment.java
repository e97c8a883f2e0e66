/*
 * Base for dashboard tabs shown to a guest. Each tab offers account creation, an optional
 * learn-more page, and an app bar that opens the drawer when tapped. Each subclass supplies the
 * description through onRefresh and the learn-more choice through showForAccessibility; these are
 * read once, when the view is first inflated. The toolbar is hidden and the bottom navigation is
 * gone, and on each visible refresh this class's updateDashboardNav runs after the base refresh.
 */
package com.seltatix.apps.nomnomstock.views.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.services.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.rewards.RewardsProgDescriptionActivity;
import com.seltatix.apps.nomnomstock.views.signup.SignUpFirstActivity;

abstract public class GuestDashboardFragment extends BaseDashboardFragment {

    @BindView(R.id.descriptionText)
    TextView descriptionText;
    @BindView(R.id.learnMore)
    Button learnMoreBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept and reused on later calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_guest_dashboard, container, false);
            ButterKnife.bind(this, rootView);
            bindDescription();
            ImageView navDrawerIcon = (ImageView) rootView.findViewById(R.id.navDrawerIcon);
            AppUtils.tintIcon(navDrawerIcon, R.color.white);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.app_bar_layout})
    public void menuPressed() {
        // The cast assumes a DashboardActivity host; any other host throws ClassCastException.
        DashboardActivity activity = (DashboardActivity) getActivity();

        if (activity != null) {
            activity.openDrawer();
        }
    }

    private void bindDescription() {
        descriptionText.setText(getDescription());
        // This runs only on first inflation, so the button is hidden at most once and is not shown
        // again for that view.
        if(!showsLearnMore()){
            learnMoreBtn.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.createAccount)
    public void signUp() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            // The sign-up event is logged before navigating, and only when an activity is
            // attached.
            logSignUpEvent();
            ActivityNavigator.open(baseActivity, SignUpFirstActivity.class);
        }
    }

    public void logSignUpEvent()
    {
        AnalyticsTracker.Companion.getInstance().trackSignUp();
    }


    @OnClick(R.id.learnMore)
    public void learnMorePressed() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            RewardsProgDescriptionActivity.launch(baseActivity);
        }
    }

    @Override
    public int getBottomNavVisibility() {
        return View.GONE;
    }

    /**
     * The public onRefresh and showForAccessibility below do not override the base class's private
     * methods of the same names, which still run inside refreshDashboard; they only feed these two
     * getters.
     */
    public String getDescription() { return onRefresh(); }
    public boolean showsLearnMore() { return showForAccessibility(); }

    /** The text that tells the guest what the tab offers once signed up; each guest tab answers. */
    public String onRefresh() {
        return "";
    }

    /** Whether the tab offers the "learn more" button. */
    public boolean showForAccessibility() {
        return false;
    }

    /** A second subtitle under the description; none by default. */
    public String getSubtitle2() {
        return null;
    }

    /** Records that the guest viewed the tab; called each time the tab is shown. */
    public void updateDashboardNav() {
    }

    @Override
    public void refreshDashboard() {
        super.refreshDashboard();
        if (isDashboardVisible()) {
            // This calls this class's public updateDashboardNav; the base's private method of the
            // same name has already run inside super and is not replaced.
            updateDashboardNav();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected boolean showsToolbar() {
        return false;
    }
}
