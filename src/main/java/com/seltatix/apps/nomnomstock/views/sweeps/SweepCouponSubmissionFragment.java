/*
 * Coupon submission step of the sweeps flow. It submits the stored coupon code on a background
 * task as soon as its view is created, shows the loading layout meanwhile, and then either asks
 * SweepsActivity to show success or shows an error panel. SweepsHelper holds the shared submission
 * state. An earlier submission short-circuits to an error without a request, and every error marks
 * the submission failed. Connection errors offer retry; other errors show the exception message
 * and, unless the coupon was already submitted, a play-again button that closes the activity.
 */
package com.seltatix.apps.nomnomstock.views.sweeps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Services.CouponService;
import com.seltatix.NomNomCoreSDK.Tasks.AsyncTasks;
import com.seltatix.apps.nomnomstock.R;

import java.io.IOException;
import java.net.UnknownHostException;

public class SweepCouponSubmissionFragment extends Fragment {

    @BindView(R.id.loadingLayout)
    View loadingLayout;

    @BindView(R.id.disclaimer)
    SweepDisclaimerView disclaimer;

    @BindView(R.id.sweepDisclaimer)
    SweepDisclaimerView sweepDisclaimer;

    @BindView(R.id.errorContainer)
    LinearLayout errorContainer;
    @BindView(R.id.errorText)
    TextView errorText;
    @BindView(R.id.retryButton)
    TextView retryButton;
    @BindView(R.id.playAgainButton)
    TextView playAgainButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.fragment_sweep_submission, container, false);
        ButterKnife.bind(this, view);
        disclaimer.setActivity((SweepsActivity) getActivity());
        sweepDisclaimer.setActivity((SweepsActivity) getActivity());
        // Submission starts on every view creation and runs after binding, so the loading and
        // error views already exist.
        submitCoupon();
        return view;
    }

    private void submitCoupon() {
        // In the already-submitted case no request is sent. The error path is reused with
        // isSubmittedBefore set to true, which hides the play-again button.
        if (SweepsHelper.isSubmitted()) {
            showErrorView(new NomNomException(getString(R.string.sweeps_submit_error_already)), true);
        } else {
            showLoading();
            // The first runnable performs the submission off the main path. The callback receives
            // null when the runnable finished without throwing, or the thrown exception otherwise.
            AsyncTasks.execute(
                    new AsyncTasks.ThrowingRunnable() {
                        @Override
                        public void run() throws Exception {
                            String couponCode = SweepsHelper.getCouponCode();
                            CouponService.getInstance().submitCoupon(couponCode);
                        }
                    },
                    new AsyncTasks.CompletionCallback() {
                        @Override
                        public void run(Exception exception) {
                            if (exception == null) {
                                showSuccess();
                            } else {
                                showError(exception);
                            }
                        }
                    });
        }
    }

    private void showSuccess() {
        SweepsActivity activity = (SweepsActivity) getActivity();
        if (activity != null) {
            activity.showSuccess();
        }
    }

    @OnClick(R.id.retryButton)
    public void retryButtonPressed() {
        // The shared submission state is reset before submitCoupon runs, because submitCoupon
        // checks SweepsHelper.isSubmitted first.
        SweepsHelper.resetSubmission();
        submitCoupon();
    }

    @OnClick(R.id.playAgainButton)
    public void playAgainButtonPressed() {
        SweepsActivity activity = (SweepsActivity) getActivity();
        if (activity != null) {
            // Play again closes the whole sweeps activity, not just this step.
            activity.finish();
        }
    }

    private void showLoading() {
        // The error panel is hidden while loading; showErrorView swaps both views the other way.
        loadingLayout.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
    }

    private void showError(Exception exception) {
        showErrorView(exception, false);
    }

    /**
     * isSubmittedBefore is true only on the already-submitted path in submitCoupon; showError
     * passes false for failures from the task.
     */
    private void showErrorView(Exception exception, boolean isSubmittedBefore) {
        // This runs for both kinds of error, so a blocked re-submission is also recorded as
        // failed.
        SweepsHelper.markSubmissionFailed();

        loadingLayout.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);

        // Connection problems show a fixed message with the retry button, and the exception's own
        // message is not shown.
        if (isConnectionError(exception)) {
            errorText.setText(R.string.sweep_connection_error);
            retryButton.setVisibility(View.VISIBLE);
            playAgainButton.setVisibility(View.GONE);
        } else {
            retryButton.setVisibility(View.GONE);
            // Example: a server error on a fresh submission shows its message with play-again
            // visible. The already-submitted error shows its message with neither button.
            playAgainButton.setVisibility(isSubmittedBefore ? View.GONE : View.VISIBLE);
            errorText.setText(exception.getMessage());
        }
    }

    private boolean isConnectionError(Exception exception) {
        // UnknownHostException extends IOException, so any IOException counts as a connection
        // error.
        return exception instanceof UnknownHostException || exception instanceof IOException;
    }
}
