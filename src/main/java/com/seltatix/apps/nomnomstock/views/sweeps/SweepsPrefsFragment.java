/*
 * Shows the sweepstakes subscription step and subscribes the signed-in user to both email and push
 * notifications. A user who already has both subscriptions goes straight to the subscribe path
 * through onClick(null); anyone else sees a preferences panel whose button works only while its
 * checkbox is ticked. The subscribe path first checks that system notifications are on. If they
 * are off, the user is sent to settings, and onResume picks the flow up again through
 * awaitingPushPermission. The subscription itself runs in the background and rolls back the user's
 * flags if it fails; success moves the activity to its location step.
 */
package com.seltatix.apps.nomnomstock.views.sweeps;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomCoreSDK.utils.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.NotificationUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.PushManager;
import com.seltatix.apps.nomnomstock.utils.AppUtils;

/**
 * One onClick serves both the update button and the text label, and it is also called directly
 * with a null view, so it must never read its argument.
 */
public class SweepsPrefsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.prefs_sweep)
    ViewStub prefsSweep;
    @BindView(R.id.locations_loading_sweep)
    ViewStub loadingView;
    @BindView(R.id.view_master_blue)
    RelativeLayout blueBanner;
    @BindView(R.id.redBanner)
    RelativeLayout redBanner;
    /**
     * Set only when the user is sent to the system notification settings, and consumed once by the
     * next onResume.
     */
    boolean awaitingPushPermission = false;

    /**
     * These three stay null until the preferences stub is inflated in checkSubscriptions, so
     * updateButtonsState must not run before that.
     */
    CheckBox checkBox;
    View updateSettingsButton;
    TextView updateButtonText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sweeps_loader, container, false);
        ButterKnife.bind(this, view);

        // setupDisclaimer inflates the loading stub first, so that the show and hide loading calls
        // later on toggle the inflated view rather than an empty stub.
        setupDisclaimer();
        checkSubscriptions();
        return view;
    }

    private void checkSubscriptions() {
        hideLoading();
        User user = SessionManager.getInstance().getUser();

        boolean isMailSubscribed = user.isEmailSubscription();
        boolean isPushSubscribed = user.isPushNotificationSubscription();

        // If both flags are already true, the panel is never built and subscribing starts right
        // away; onClick ignores the null view.
        if (isMailSubscribed && isPushSubscribed) {
            onClick(null);
        } else {
            // A ViewStub leaves its parent once inflated, so this guard builds and wires the panel
            // only once, even when checkSubscriptions runs again after a failure or a return from
            // settings.
            if (prefsSweep.getParent() != null) {
                View prefView = prefsSweep.inflate();
                checkBox = prefView.findViewById(R.id.checkBox);
                checkBox.setOnCheckedChangeListener(this);

                SweepDisclaimerView sweepDisclaimerView = prefView.findViewById(R.id.disclaimer);
                sweepDisclaimerView.setActivity((SweepsActivity) getActivity());

                updateSettingsButton = prefView.findViewById(R.id.updateSettingsButton);
                updateButtonText = prefView.findViewById(R.id.updateButton);
                updateButtonsState();
            }
            // Once the stub has been inflated, setVisibility on it is passed on to the inflated
            // panel.
            prefsSweep.setVisibility(View.VISIBLE);
        }
    }

    private void updateButtonsState() {
        Context context = getActivity();
        // While the box is unticked, the listeners are removed as well as greyed out, so tapping
        // the button does nothing; ticking it attaches this fragment again.
        if (!checkBox.isChecked()) {
            updateSettingsButton.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            updateButtonText.setTextColor(ContextCompat.getColor(context, R.color.sweep_disabled));
            updateSettingsButton.setOnClickListener(null);
            updateButtonText.setOnClickListener(null);
        } else {
            updateSettingsButton.setBackgroundColor(ContextCompat.getColor(context, R.color.app_blue));
            updateButtonText.setTextColor(ContextCompat.getColor(context, R.color.white));
            updateSettingsButton.setOnClickListener(this);
            updateButtonText.setOnClickListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        updateButtonsState();
    }

    @Override
    public void onClick(View view) {
        // A detached fragment returns here before any view is hidden.
        SweepsActivity activity = (SweepsActivity) getActivity();
        if (activity == null) {
            return;
        }

        hidePrefs();
        hideBanners();

        // With notifications off, the panel and banners stay hidden until the user answers the
        // alert or comes back from settings.
        if (!NotificationUtils.areNotificationsEnabled(activity)) {
            showPushPermissionAlert();
        } else {
            subscribeUser();
        }
    }

    private void subscribeUser() {
        showBanners();
        showLoading();

        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                // The shared session User object is changed in place, so the earlier flags are
                // saved first in order to undo the change.
                User user = SessionManager.getInstance().getUser();
                boolean wasMailSubscribed = user.isEmailSubscription();
                boolean wasPushSubscribed = user.isPushNotificationSubscription();
                user.setEmailSubscription(true);
                user.setPushNotificationSubscription(true);
                try {
                    SessionManager.getInstance().updateUser(user);
                    SweepsHelper.saveSubscriptions();
                    if (!SweepsHelper.isPushPermissionGranted()) {
                        PushManager.register();
                    }
                } catch (Exception ex) {
                    user.setEmailSubscription(wasMailSubscribed);
                    user.setPushNotificationSubscription(wasPushSubscribed);
                    SessionManager.getInstance().updateUser(user);
                    throw ex;
                }
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                hideLoading();
                // The flags have been restored by this point, so checkSubscriptions rebuilds the
                // panel from the user's real state before the error is shown.
                if (e != null) {
                    checkSubscriptions();
                    AppUtils.showError(getActivity(), e);

                } else {
                    notifyActivityComplete();
                }
            }
        });
    }

    private void notifyActivityComplete() {
        SweepsActivity activity = (SweepsActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.showLocationStep();
    }

    private void setupDisclaimer() {
        // ViewStub.inflate may be called only once per stub, so this must run a single time per
        // created view.
        View disclaimerLoader = loadingView.inflate();
        SweepDisclaimerView sweepDisclaimerView = disclaimerLoader.findViewById(R.id.disclaimer);
        sweepDisclaimerView.setActivity((SweepsActivity) getActivity());
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    private void hidePrefs() {
        prefsSweep.setVisibility(View.GONE);
    }


    private void showPushPermissionAlert() {
        String message = getString(R.string.allowPushNotificationMessage);
        // The positive choice opens the notification settings and marks the flag for onResume; the
        // negative choice closes the whole sweeps flow.
        AlertUtils.showConfirmation(getActivity(), message, null
                , getString(R.string.firstAlertPositiveBtn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                NotificationUtils.openNotificationSettings(getActivity());
                awaitingPushPermission = true;
            }
        }, getString(R.string.firstAlertNegativeBtn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismissSweeps();
            }
        }, false);
    }

    private void dismissSweeps() {
        SweepsActivity sweepsActivity = (SweepsActivity) getActivity();
        sweepsActivity.closeBtnPressed();
    }

    private void hideBanners() {
        // INVISIBLE hides the banners while keeping their layout space, so nothing moves when they
        // are shown again.
        redBanner.setVisibility(View.INVISIBLE);
        blueBanner.setVisibility(View.INVISIBLE);
    }

    private void showBanners() {
        redBanner.setVisibility(View.VISIBLE);
        blueBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the check so that later resumes do nothing. If notifications
        // are still off, the banners come back and the panel is rebuilt.
        if (awaitingPushPermission) {
            awaitingPushPermission = false;
            if (NotificationUtils.areNotificationsEnabled(getActivity())) {
                subscribeUser();
            } else {
                showBanners();
                checkSubscriptions();
            }
        }
    }
}
