/*
 * Host activity of the sweeps flow. It shows one step fragment at a time in the container view,
 * each replacing the previous one, and the step fragments call its public methods to move between
 * steps. start chooses between the preferences step and coupon submission through the
 * showSubmission extra. finish adds a fade-out transition, and showSuccess records the submission
 * before showing the success step.
 */
package com.seltatix.apps.nomnomstock.views.sweeps;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Location.LocationUtils;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.DisclaimerManager;
import com.seltatix.apps.nomnomstock.utils.LinkNavigator;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

public class SweepsActivity extends BaseActivity {

    /**
     * Entry point. isCouponSubmission set to true opens straight on the coupon submission step;
     * false opens on the preferences step.
     */
    public static void start(Activity activity, boolean isCouponSubmission) {
        Bundle data = new Bundle();
        data.putBoolean("showSubmission", isCouponSubmission);
        ActivityNavigator.startActivityWithExtras(activity, SweepsActivity.class, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweeps_entry);
        overridePendingTransition(R.anim.enter_with_alpha, 0);
        ButterKnife.bind(this);
        // This runs on every onCreate, including recreation, because savedInstanceState is not
        // checked, so a new initial fragment replaces whatever the fragment manager restored.
        showInitialFragment();
    }

    private void showInitialFragment() {
        if (isSubmissionRequested()) {
            showCouponSubmission();
        } else {
            showPrefsFragment();
        }
    }

    private void showPrefsFragment() {
        replaceFragment(new SweepsPrefsFragment());
    }

    public void showLocationStep() {
        // With location on, the primer is skipped and the location-enabled step is shown directly.
        if (LocationUtils.isLocationEnabled(this)) {
            showLocationEnabledFragment();
        } else {
            replaceFragment(new SweepPrimerLocationFragment());
        }
    }

    public void showLocationEnabledFragment() {
        replaceFragment(new SweepLocationEnabledFragment());
    }

    public void showConfirmation() {
        replaceFragment(new SweepConfirmationFragment());
    }

    public void onPlayAndEnter() {
        // Opens the URL from SweepsHelper.getOfficialRulesUrl and then ends the activity.
        LinkNavigator.openUrl(this, SweepsHelper.getOfficialRulesUrl());
        finish();
    }

    public void showCouponSubmission() {
        replaceFragment(new SweepCouponSubmissionFragment());
    }

    public void showSuccess() {
        // The submission is marked before the fragment swap, so the state is recorded even though
        // the commit runs later.
        SweepsHelper.markSubmitted();
        replaceFragment(new SweepSuccessFragment());
    }

    private void replaceFragment(Fragment fragment) {
        // Steps replace each other without addToBackStack, so back and the close button leave the
        // activity instead of returning to an earlier step.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    public void openOfficialRules() {
        // Takes the rules URL from the DisclaimerManager configuration, whereas onPlayAndEnter
        // takes it from SweepsHelper.
        LinkNavigator.openUrl(this, DisclaimerManager.getInstance().getConfiguration().officialRulesUrl);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition call follows super.finish, so it replaces the default exit animation.
        overridePendingTransition(R.anim.exit_with_alpha, 0);
    }

    @OnClick(R.id.closeBtn)
    void closeBtnPressed() {
        onBackPressed();
    }

    public void openRewardsLocation() {
        // Passes openLocationInRewards to DashboardActivity and then closes the sweeps flow.
        Bundle params = new Bundle();
        params.putBoolean("openLocationInRewards", true);
        ActivityNavigator.startActivityWithExtras(this, DashboardActivity.class, params);
        finish();
    }

    private boolean isSubmissionRequested() {
        // A missing extra reads as false, which shows the preferences step.
        return ActivityNavigator.getExtras(this).getBoolean("showSubmission");
    }
}
