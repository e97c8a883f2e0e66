/*
 * Builds a confirmation view in code: a title naming the order type, a submit button and a cancel
 * button. Submit sends the basket in the background behind a loading dialog, and the result is
 * handled on the host activity once the task reports. The order type is fixed at construction.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Services.OrderManager;
import com.seltatix.NomNomCoreSDK.Utils.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;

/**
 * Asks the member to confirm sending the basket as an order of the given type. Submitting sends
 * the basket to the store and, once it is accepted, opens the order session; a failure is shown
 * and the dialog stays. Cancel closes the dialog.
 */
public class SubmitOrderDialogFragment extends Fragment {

    private final DeliveryMode deliveryMode;

    /**
     * The no-argument form, which the fragment framework uses to recreate a fragment, falls back
     * to pickup.
     */
    public SubmitOrderDialogFragment() {
        this(DeliveryMode.Pickup);
    }

    public SubmitOrderDialogFragment(DeliveryMode deliveryMode) {
        // A null type also becomes pickup, so onCreateView can always read deliveryMode.label.
        this.deliveryMode = deliveryMode == null ? DeliveryMode.Pickup : deliveryMode;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = DisplayUtils.dpToPx(24);
        view.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        // For a pickup order the title is the submit-order string, then " (", the pickup label and
        // ")".
        title.setText(getString(R.string.checkout_submit_order) + " (" + deliveryMode.label + ")");
        view.addView(title);

        Button submit = new Button(getContext());
        submit.setText(R.string.submit);
        submit.setOnClickListener(v -> submitOrder());
        view.addView(submit);

        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        // Cancel finishes the whole host activity, not just this fragment; a detached fragment
        // does nothing.
        cancel.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        view.addView(cancel);
        return view;
    }

    private void submitOrder() {
        final FragmentActivity activity = getActivity();
        // A detached fragment has no activity to show the loading dialog on, so the tap is
        // ignored.
        if (activity == null) {
            return;
        }
        LoadingDialog.show(activity, getString(R.string.pleaseWait));
        // The activity is captured before the task, so the callback does not need the fragment to
        // still be attached. Submission runs off the main thread, and the second lambda gets null
        // on success or the failure.
        AsyncTasks.execute(() -> OrderManager.getInstance().submit(), error -> {
            LoadingDialog.dismiss();
            // The loading dialog is dismissed in every case; after that, a finishing activity gets
            // neither an error nor a new screen.
            if (activity.isFinishing()) {
                return;
            }
            if (error != null) {
                AppUtils.showError(activity, error);
            } else {
                // On success the order session opens and this screen finishes; on error the screen
                // stays, so the member can submit again.
                AppUtils.openSessionFor(activity, null);
                activity.finish();
            }
        });
    }
}
