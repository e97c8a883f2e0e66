/*
 * Shows one editable text field per custom field of the current basket, checks them and saves them
 * to the order before moving on. onCreate binds the views, registers for BasketSubmitted
 * broadcasts and calls initViews, which reads the basket's field list into customFields and
 * inflates one row per field, prefilled from the basket or from values kept in KeyValueStore.
 * Tapping continue validates the rows in order, copies their text into the matching field objects
 * and runs the update in the background. On success the values are also stored locally, and the
 * screen goes on to start an order, reopen the basket or open checkout, as the launch extras say.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.RegexpValidator;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.broadcast.BroadcastManager;
import com.seltatix.NomNomCoreSDK.enums.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.utils.AsyncTasks;
import com.seltatix.NomNomCoreSDK.utils.KeyValueStore;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.KeyboardUtils;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.basket.BasketActivity;

import java.util.List;

import org.parceler.Parcels;

import rx.Subscription;

public class CheckoutCustomFieldsActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    @BindView(R.id.continueButton)
    public Button continueButton;

    @BindView(R.id.fieldsLayout)
    LinearLayout fieldLayout;
    /**
     * This is the basket's own list, not a copy, so setValue calls here change the objects the
     * basket holds. Row i in fieldLayout belongs to element i.
     */
    protected List<BasketCustomField> customFields;
    /**
     * The pending save, replaced on each save and disposed in onDestroy.
     */
    Subscription subscription;

    /**
     * On a BasketSubmitted broadcast, closes the screen once the basket is gone or holds no
     * products.
     */
    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Basket basket = OrderManager.getInstance().getBasket();
            if (basket == null || basket.getTotalProductsCount() == 0) {
                finish();
            }
        }
    };


    /**
     * Returns without starting anything when the caller is null or finishing. The guestUser extra
     * is only put when a user is given; the three keys must match the ones read by getGuestUser,
     * isStartingOrder and isFromBasket.
     */
    public static void launch(Activity activity, User user, boolean startingOrder, boolean fromBasket) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Bundle bundle = new Bundle();
        if (user != null)
            bundle.putParcelable("guestUser", Parcels.wrap(user));
        bundle.putBoolean("startingOrder", startingOrder);
        bundle.putBoolean("isFromBasket", fromBasket);

        ActivityNavigator.startActivity(activity, CheckoutCustomFieldsActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_customfields);
        ButterKnife.bind(this);
        // Registered against the application instance, so onDestroy must unregister with that same
        // instance.
        registerBasketReceiver();

        // Runs after ButterKnife.bind, because initViews uses continueButton and fieldLayout.
        initViews();
    }

    private void registerBasketReceiver() {
        BroadcastManager.register(NomNomApplication.getInstance(), basketReceiver, BroadcastEvent.BasketSubmitted);
    }

    @Override
    protected boolean showsToolbar() {
        return true;
    }

    private User getGuestUser() {
        return Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("guestUser"));
    }

    protected void initViews() {
        continueButton.setOnClickListener(this);
        setupListeners();

        setToolbarTitle(getString(R.string.customFieldTitle));

        // loadCustomFields must come first: populateFieldViews iterates customFields.
        loadCustomFields();
        populateFieldViews();
    }

    protected void loadCustomFields() {
        // Needs a current basket; a null basket here would fail on the field read.
        Basket basket = OrderManager.getInstance().getBasket();
        customFields = basket.customFields;
    }

    /** Whether the member may change the fields here; a screen that only shows them answers false. */
    protected boolean isEditable() {
        return true;
    }

    protected void populateFieldViews() {

        LayoutInflater inflater = getLayoutInflater();
        for (BasketCustomField field : customFields) {
            View fieldView = inflater.inflate(R.layout.custom_field_layout, fieldLayout, false);
            MaterialEditText fieldText = (MaterialEditText) fieldView.findViewById(R.id.fieldText);

            // when the basket has no value for the field, fall back to the locally stored one
            if (TextUtils.isEmpty(field.getValue())) {
                // Same key scheme as handleSaveResult, e.g. a field with id 7 reads
                // "BasketCustomField7", with an empty string when nothing was stored.
                String key = "BasketCustomField" + field.getId();
                String oldValue = KeyValueStore.getString(key, "");
                field.setValue(oldValue);
            }

            fieldText.setText(field.getValue());
            fieldText.setFloatingLabelText(field.getLabel());
            fieldText.setHint(field.getLabel());
            fieldText.setEnabled(isEditable());
            // The regex must be non-null; an empty one adds no validator, so only the blank check
            // in validateField applies.
            if (!field.getValidationRegex().isEmpty())
                fieldText.addValidator(new RegexpValidator(getString(R.string.customFieldError), field.getValidationRegex()));

            // Appends at the end, keeping rows in the same order as customFields.
            fieldLayout.addView(fieldView, fieldLayout.getChildCount());
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        // Only turns the button on; isFormValid as written always answers true.
        if (isFormValid()) {
            setContinueEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    public void setContinueEnabled(boolean isEnabled) {
        // Activated and enabled are set together so the button's look and its clickability stay in
        // step.
        continueButton.setActivated(isEnabled);
        continueButton.setEnabled(isEnabled);
    }


    public boolean isFormValid() {
        return true;
    }

    // a field must pass its validators and must not be blank
    public boolean validateField(MaterialEditText v) {
        if (v.validate()) {
            // A value such as "   " passes the validators but trims to empty, so it fails with the
            // is_required message built from the field's hint.
            if (v.getText() == null || v.getText().toString().trim().isEmpty()) {
                v.setError(String.format(getString(R.string.is_required), v.getHint()));
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }


    @Override
    public void onClick(View v) {
        if (v.equals(continueButton)) {
            KeyboardUtils.hideKeyboard(this);

            // save attributes to the basket
            for (int i = 0; i < customFields.size(); i++) {
                BasketCustomField field = customFields.get(i);

                // Relies on child i of fieldLayout being the row inflated for customFields.get(i).
                MaterialEditText fieldText = (MaterialEditText) fieldLayout.getChildAt(i).findViewById(R.id.fieldText);

                if (validateField(fieldText)) {
                    field.setValue(fieldText.getText().toString());
                } else {
                    // Stops at the first invalid row. With three fields and the second invalid,
                    // field 0 already holds its new value, but nothing is saved.
                    return;
                }
            }

            saveFields();
        }
    }

    protected void saveFields() {
        LoadingDialog.show(CheckoutCustomFieldsActivity.this, getString(R.string.pleaseWait));
        // Drops any earlier save still running, so only the newest completion callback is
        // delivered.
        disposeSubscription();
        subscription = AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                OrderManager.getInstance().updateCustomFields(customFields);
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception exception) {
                LoadingDialog.dismiss();
                // Dismissed before handling, so an error message or the next screen is not covered
                // by the dialog.
                CheckoutCustomFieldsActivity.this.handleSaveResult(exception);
            }
        });

    }

    private void handleSaveResult(Exception exception) {
        if (exception == null) {
            // also store the values locally
            for (BasketCustomField field : customFields) {
                String key = "BasketCustomField" + field.getId();
                KeyValueStore.putString(key, field.getValue());
            }

            // startingOrder takes precedence over isFromBasket; with neither set, checkout opens
            // for the guest user from the launch extras.
            if (isStartingOrder())
                AppUtils.startOrder(this);
            else if (isFromBasket()) {
                BasketActivity.open(this, OrderManager.getInstance().getBasket());
            } else {
                AppUtils.openCheckout(this, getGuestUser());
            }
        } else {
            // The failed update leaves the values already copied into the field objects; only the
            // local store is skipped.
            AppUtils.showErrorMessage(CheckoutCustomFieldsActivity.this, exception.getMessage());
        }
    }

    public boolean isStartingOrder() {
        // Both navigation flags default to false when launch did not supply them.
        return ActivityNavigator.getExtras(this).getBoolean("startingOrder", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean showsUpButton() {
        return true;
    }

    private void disposeSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private boolean isFromBasket() {
        return ActivityNavigator.getExtras(this).getBoolean("isFromBasket", false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastManager.unregister(NomNomApplication.getInstance(), basketReceiver);
        // Cancels a save still in flight so its callback does not act on a destroyed screen.
        disposeSubscription();
    }

    private void setupListeners() {
    }

}
