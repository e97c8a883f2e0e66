/*
 * The signed-in points screen: it shows the balance as an arc and a counting number, a hint about
 * the next reward, the user's QR code and the last-updated time. Data comes from LoyaltyManager on
 * a background thread, first from cache when the view is created or an account-status broadcast
 * arrives, then from the original source when the user pulls to refresh. Results go to the UI on
 * the main thread only while an activity is attached. The broadcast receiver is registered once
 * the view is built and unregistered in onDestroy.
 */
package com.seltatix.apps.nomnomstock.views.points;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.AccountStatus;
import com.seltatix.NomNomCoreSDK.broadcast.BroadcastManager;
import com.seltatix.NomNomCoreSDK.enums.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.enums.DataSource;
import com.seltatix.NomNomCoreSDK.managers.LoyaltyManager;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.DisclaimerManager;
import com.seltatix.apps.nomnomstock.services.analytics.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.ArcProgressBar;
import com.seltatix.apps.nomnomstock.utils.BarCodeGenerator;
import com.seltatix.apps.nomnomstock.views.dashboard.BaseDashboardFragment;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.RewardsCatalogFragment;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.UserDealsFragment;

public class PointsFragment extends BaseDashboardFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.time_text)
    NomNomTextView timeTextView;
    @BindView(R.id.arc_progress_view)
    ArcProgressBar arcProgressView;
    @BindView(R.id.pointsContainer)
    RelativeLayout pointsContainer;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.qrCode)
    ImageView qrCode;
    @BindView(R.id.total_points)
    TextView totalPoints;
    @BindView(R.id.pointsUntilNext)
    TextView pointsUntilNext;
    @BindView(R.id.pointsDisclaimer)
    TextView pointsDisclaimer;

    /**
     * Runs the base class's account-status handling, then reloads cached points so the screen
     * reflects the new status without a network refresh.
     */
    BroadcastReceiver accountStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleAccountStatusUpdate();
            loadPointsData(DataSource.CachedData);
        }
    };

    /**
     * The balance shown last, used as the start of the next count animation; starting at 0 makes
     * the first load count up from zero.
     */
    private int currentPoints = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup, receiver registration and the first load happen only while rootView is null, so
        // the receiver is registered at most once for each view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_points, container, false);
            ButterKnife.bind(this, rootView);
            setHasOptionsMenu(true);
            // Placeholder text and the refresh listener are set before the asynchronous load, so
            // the screen has readable content until data arrives.
            showForAccessibility();
            updateNavigationIcon();
            updateToolbar();
            loadPointsData(DataSource.CachedData);
        }
        return rootView;
    }

    private void showForAccessibility() {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        pointsUntilNext.setText(String.format(getString(R.string.point_until_next), 0));
        arcProgressView.setSuffixText("500");
        String disclaimerText = DisclaimerManager.getInstance().getDisclaimerText();
        pointsDisclaimer.setText(disclaimerText);
        updateDashboardNav();
    }
    /**
     * The false case hides parent and all its descendants from accessibility services; the open
     * handlers call it before laying a child fragment over the points content.
     */
    @Override
    public void setNavigationVisible(boolean setImportant)
    {
        if(setImportant)
        {
            parent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        else
        {
            parent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }

    }
    private void updateDashboardNav() {
        // Hides the timestamp when it is null or empty, and otherwise shows it with a spoken
        // description built from the same text.
        if (getLastUpdatedTime() == null || getLastUpdatedTime().isEmpty()) {
            timeTextView.setVisibility(View.GONE);
            return;
        }
        if (getLastUpdatedTime() != null) {
            timeTextView.setVisibility(View.VISIBLE);
            timeTextView.setText(getLastUpdatedTime());
            timeTextView.setContentDescription(String.format(getString(R.string.adaPointsLastUpdated),getLastUpdatedTime()));
        }
    }

    private void updateNavigationIcon() {
        // Registered on the application context rather than the activity, so onDestroy must
        // unregister it with the same context and receiver.
        BroadcastManager.registerReceiver(NomNomApplication.getInstance(), accountStatusReceiver, BroadcastEvent.AccountStatusUpdated);
    }

    @OnClick(R.id.rewardCatalog)
    public void openRewardCatalog() {
        // Accessibility is turned off before the transaction so screen readers skip the points
        // content underneath the catalog.
        setNavigationVisible(false);
        RewardsCatalogFragment rewardsCatalogFragment = new RewardsCatalogFragment();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.pointsContainer, rewardsCatalogFragment);
        String backStateName = RewardsCatalogFragment.class.getSimpleName();
        ft.addToBackStack(backStateName);
        ft.commit();
    }

    @OnClick(R.id.userDeals)
    public void openUserDeals() {
        setNavigationVisible(false);
        UserDealsFragment userDealsFragment = new UserDealsFragment();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.pointsContainer, userDealsFragment);
        String backStateName = UserDealsFragment.class.getSimpleName();
        ft.addToBackStack(backStateName);
        ft.commit();
    }

    @OnClick(R.id.pointsInfoIcon)
    void openPointsInfoView() {
        ActivityNavigator.startActivity(getActivity(), PointsInfoActivity.class);
    }

    private void updateToolbar() {
        // Nothing is drawn into qrCode for a signed-out user, so the image keeps its layout
        // default.
        if (SessionManager.getInstance().isUserSignedIn()) {
            // The QR payload is the user's code wrapped in pipe delimiters.
            BarCodeGenerator.generate("|" + SessionManager.getInstance().getCurrentUser().getQrCode() + "|", qrCode);
        }
    }

    private void loadPointsData(final DataSource source) {
        // The first callback fetches on a background thread; the second runs once that work ends
        // and stops the refresh spinner whether or not loading succeeded.
        AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                final AccountStatus data = LoyaltyManager.getInstance().getAccountStatus(source);
                AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback() {
                    @Override
                    public void run(Exception error) {
                        // The result can arrive after the fragment is detached, and the view
                        // updates below need an attached activity.
                        if (getActivity() == null) {
                            return;
                        }
                        if (data != null) {
                            // The balance is truncated to an int, so 99.9 is shown as 99.
                            int points = (int) data.getPointsBalance();
                            updatePointsDisplay(points);
                            updatePointsUntilNext(points);
                            updateDashboardNav();
                        }
                    }
                });
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception error) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void updatePointsDisplay(int points) {
        // Arc progress is the percentage of 500 points, capped at 100.
        float p = 100;
        // points * 100 is an int product divided by a float, so 125 points gives 12500 / 500.0 =
        // 25.0 and 25% progress, while 700 points gives 140 and is capped at 100.
        float newProgress = Math.min(p, (points * 100 / 500.0F));
        arcProgressView.animateProgress((int) (newProgress), 1000);
        animateTotalPoints(currentPoints, points, 1000);
        // A fresh listener replaces the previous one on each update; tapping the total opens the
        // points info screen.
        totalPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivity(getActivity(), PointsInfoActivity.class);
            }
        });
    }

    private void animateTotalPoints(int currentPoints, int newPoints, int durationMs) {
        // Animates only when the value changed and the fragment is active, otherwise it writes the
        // final number at once.
        if (this.currentPoints != newPoints && isFragmentActive()) {
            // The field is set before the animation starts, so a load that arrives during the
            // animation starts from the new target rather than from the value on screen.
            this.currentPoints = newPoints;
            ValueAnimator animator = ValueAnimator.ofInt(currentPoints, newPoints);
            animator.setDuration(durationMs);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Each frame checks again, because the fragment can become inactive before the
                    // one-second animation ends.
                    if (isFragmentActive()) {
                        int animatedValue = (int) valueAnimator.getAnimatedValue();
                        totalPoints.setText(Integer.toString(animatedValue));
                        totalPoints.setContentDescription(String.format(getString(R.string.adaPoints), animatedValue, getString(R.string.points)));
                    }
                }
            });
            animator.start();
        } else {
            totalPoints.setText(Integer.toString(newPoints));
            totalPoints.setContentDescription(String.format(getString(R.string.adaPoints), newPoints, getString(R.string.points)));
        }
    }

    private void updatePointsUntilNext(int points) {
        // At 250 or more the hint tells the user to redeem; below that, 100 points gives 250 - 100
        // = 150 remaining, and 249 gives 1, which picks the singular string.
        if (points >= 250) {
            pointsUntilNext.setText(R.string.use_now_or_keep_earning);
        } else {
            int pointsRemaining = 250 - points % 250;
            if (pointsRemaining == 1) {
                pointsUntilNext.setText(String.format(getString(R.string.point_until_next_reward), pointsRemaining));
            } else {
                pointsUntilNext.setText(String.format(getString(R.string.points_until_next_reward), pointsRemaining));
            }
        }
    }

    @Override
    public View getDashboardRoot() {
        return parent;
    }

    @Override
    public void onRefresh() {
        loadPointsData(DataSource.OriginalData);
        swipeRefreshLayout.setRefreshing(true);
    }

    @OnClick(R.id.signUpLogInButton)
    public void takeToSignUpLogInScreen() {
        // The sign-up tap is tracked before navigating, so the event is recorded even if showing
        // the screen fails.
        AnalyticsTracker.getInstance().trackSignUpLogIn();
        AppUtils.showSignUpLogIn(getActivity());
    }

    @Override
    public String getTitle() {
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

    @Override
    public void onDestroy() {
        // Unregistering here matches the registration in onCreateView; without it the application
        // context would keep this fragment alive and keep delivering broadcasts to it.
        BroadcastManager.unregisterReceiver(NomNomApplication.getInstance(), accountStatusReceiver);
        super.onDestroy();
    }
}
