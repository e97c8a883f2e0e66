/*
 * Hosts one of several checkout alert fragments in a single container, picked by a string label
 * passed in the launch extras. The static start method packs the dialog label and the
 * delivery-mode label into a Bundle. onCreate reads the dialog label back through getDialogType,
 * and showDialog swaps in the matching fragment. The extras are reread on every getter call rather
 * than cached. Closing by the close button or by back runs handleBack before the activity is
 * popped, and opening and finishing both use a fade.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.utils.PrefsUtils;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

public class CheckoutDialogActivity extends BaseActivity {

    @SuppressWarnings("unused")
    public enum DialogType {
        NoLocationDialog("NoLocationDialog"),
        ImHereDialog("ImHereDialog"),
        StartAnyWayDialog("StartAnyWayDialog"),
        SubmitOrderDialog("SubmitOrderDialog"),
        Unknown("UNKNOWN");

        /**
         * Matching ignores case, so "imheredialog" resolves to ImHereDialog; a null or unmatched
         * label yields Unknown instead of throwing.
         */
        public static DialogType fromLabel(String label) {
            if (label != null) {
                for (DialogType type : values()) {
                    if (label.equalsIgnoreCase(type.label)) {
                        return type;
                    }
                }
            }
            return Unknown;
        }

        public String label;
        DialogType(String label) {
            this.label = label;
        }
    }


    /**
     * Does nothing when the caller is null or already finishing. deliveryMode must be non-null
     * because its label is read directly, and both keys must match those read by getDialogType and
     * getDeliveryMode.
     */
    public static void start(Activity activity, DialogType dialogType, DeliveryMode deliveryMode) {
        if (activity != null && !activity.isFinishing()) {
            Bundle extras = new Bundle();
            extras.putString("checkoutDeliveryAlertType", dialogType.label);
            extras.putString("delivery_mode", deliveryMode.label);
            ActivityNavigator.startActivity(activity, CheckoutDialogActivity.class, extras);
        }
    }

    private DialogType getDialogType() {
        Bundle extras = ActivityNavigator.getExtras(this);
        return DialogType.fromLabel(extras.getString("checkoutDeliveryAlertType"));
    }

    private DeliveryMode getDeliveryMode() {
        Bundle extras = ActivityNavigator.getExtras(this);
        return DeliveryMode.fromLabel(extras.getString("delivery_mode"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_dialog);
        overridePendingTransition(R.anim.enter_with_alpha, 0);
        ButterKnife.bind(this);

        // An Unknown type falls into the default branch and leaves the container empty.
        showDialog(getDialogType());

    }

    private void showDialog(DialogType dialogType) {
        switch (dialogType) {
            case NoLocationDialog:
                showNoLocationDialog();
                break;
            case ImHereDialog:
                showOutOfRangeDialog();
                break;
            case StartAnyWayDialog:
                showStartOrderDialog();
                break;
            case SubmitOrderDialog:
                showSubmitOrderDialog();
                break;
            default:
                break;
        }
    }

    public void showNoLocationDialog() {
        replaceFragment(new NoLocationDialogFragment());
    }

    public void showOutOfRangeDialog() {
        replaceFragment(new OutOfRangeDialogFragment());
    }

    public void showStartOrderDialog() {
        replaceFragment(new StartOrderDialogFragment());
    }

    private void showSubmitOrderDialog() {
        // Only the submit-order fragment is given the delivery mode.
        replaceFragment(new SubmitOrderDialogFragment(getDeliveryMode()));
    }

    private void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the fade replaces the default exit animation.
        overridePendingTransition(R.anim.exit_with_alpha, 0);
    }

    @OnClick(R.id.closeBtn)
    void closeBtnPressed() {
        // Goes through onBackPressed so the close button gets the same handleBack bookkeeping as
        // the system back key.
        onBackPressed();
    }

    // A dismissed no-location dialog is remembered in the prefs; a dismissed out-of-range dialog notifies its fragment.
    private void handleBack() {
        if (getDialogType() == DialogType.NoLocationDialog) {
            PrefsUtils.putBoolean(getString(R.string.prefs_checkout_loc_denied), true);
        } else if (getDialogType() == DialogType.ImHereDialog) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            ((OutOfRangeDialogFragment) fragment).trackImHereCanceled();
        }
    }

    @Override
    public void onBackPressed() {
        // handleBack runs first, while the fragment is still attached and can be found in the
        // container.
        handleBack();
        super.onBackPressed();
    }
}
