/*
 * The guest version of the points screen: it inflates the same points layout as the signed-in
 * screen, then hides the QR code, balance details and points disclaimer and shows a sign-up prompt
 * and the guest disclaimer instead. Its click handlers either swap a child fragment into
 * pointsContainer, leaving a named back-stack entry, or leave the screen for sign-up or points
 * info. Pull-to-refresh is switched off because this screen has no balance to reload.
 */
package com.seltatix.apps.nomnomstock.views.points;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.DisclaimerManager;
import com.seltatix.apps.nomnomstock.services.analytics.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dashboard.BaseDashboardFragment;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.RewardsCatalogFragment;

public class GuestPointsFragment extends BaseDashboardFragment {
    @BindView(R.id.guestDisclaimer)
    TextView guestDisclaimer;
    @BindView(R.id.qrContainer)
    View qrContainer;
    @BindView(R.id.pointsUntilNext)
    TextView pointsUntilNext;
    @BindView(R.id.pointsDisclaimer)
    TextView pointsDisclaimer;
    @BindView(R.id.signUpLogInButton)
    Button signUpLogInButton;
    @BindView(R.id.signUpEarnPtsText)
    TextView signUpEarnPtsText;
    @BindView(R.id.dealsAndPointsLayout)
    View dealsAndPointsLayout;
    @BindView(R.id.guestLayout)
    View guestLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and guest setup run only while rootView is null, so a later call
        // returns the same view without repeating setup.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_points, container, false);
            ButterKnife.bind(this, rootView);
            setHasOptionsMenu(true);
            setUpGuestView();
        }
        return rootView;
    }

    private void setUpGuestView() {
        // Only visibility and text change here; the layout is shared with PointsFragment, so the
        // signed-in parts stay in the hierarchy but are hidden.
        qrContainer.setVisibility(View.GONE);
        guestLayout.setVisibility(View.VISIBLE);
        pointsUntilNext.setText(R.string.signUpToStartEarning);
        signUpEarnPtsText.setVisibility(View.VISIBLE);
        dealsAndPointsLayout.setVisibility(View.GONE);
        pointsDisclaimer.setVisibility(View.GONE);
        // Disabling the layout stops the pull gesture, so no refresh listener is needed.
        swipeRefreshLayout.setEnabled(false);
        String disclaimerText = DisclaimerManager.getInstance().getDisclaimerText();
        guestDisclaimer.setText(disclaimerText);
    }

    @OnClick(R.id.rewardCatalog)
    public void openRewardCatalog() {
        RewardsCatalogFragment rewardsCatalogFragment = new RewardsCatalogFragment();
        // The child manager places the catalog inside this fragment's pointsContainer, and the
        // back-stack entry named after the class lets Back pop it and show the guest view again.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.pointsContainer, rewardsCatalogFragment);
        String backStateName = RewardsCatalogFragment.class.getSimpleName();
        ft.addToBackStack(backStateName);
        ft.commit();
    }

    @OnClick(R.id.userDeals)
    public void openUserDeals() {
        // Same child-fragment pattern as openRewardCatalog, but it shows the guest deals screen
        // rather than the signed-in deals list.
        GuestsDealsFragment guestsDealsFragment = new GuestsDealsFragment();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.pointsContainer, guestsDealsFragment);
        String backStateName = GuestsDealsFragment.class.getSimpleName();
        ft.addToBackStack(backStateName);
        ft.commit();
    }

    @OnClick(R.id.signUpLogInButton)
    void signUpLogInButton() {
        FragmentActivity context = getActivity();
        // getActivity() is null once the fragment is detached, so the click is dropped and no
        // analytics event is recorded.
        if (context != null) {
            AnalyticsTracker.getInstance().trackSignUpLogIn();
            AppUtils.showSignUpLogIn(context);
        }
    }

    @OnClick(R.id.pointsInfoIcon)
    void pointsInfoIcon() {
        FragmentActivity context = getActivity();
        if (context != null) {
            ActivityNavigator.startActivity(context, PointsInfoActivity.class);
        }
    }

    /**
     * A null title, no dashboard root, a hidden bottom nav and a transparent status bar match the
     * values PointsFragment returns for the same layout.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public View getDashboardRoot() {
        return null;
    }

    @Override
    public int getBottomNavVisibility() {
        return View.GONE;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.statusBarTransparency;
    }
}
