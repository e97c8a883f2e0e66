/*
 * Lets the user pick a car type for a recent order and, once a type field is found and a type
 * tapped, hands the order to the colour screen with the chosen type as an extra. onCreate locates
 * the type field among the order's custom fields before binding views, taps keep one option view
 * selected, and continue either forwards or falls back to manual entry. A checkout subclass
 * overrides the prefill, submit and action steps to read the basket instead.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.elvetro;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.pending.PendingOrderCustomFields;

import java.util.List;

import org.parceler.Parcels;

/**
 * First step of the elvetro flow for a recent order. It picks a car type and hands it, with this
 * screen's extras, to PendingSelectCarColorActivity.
 */
public class PendingSelectCarTypeActivity extends BaseActivity {
    /**
     * deliveryMode must be non-null because its value is read, and it is stored under
     * "deliverMode". The shown screens launch with DeliveryMode.Elvetro rather than reading it
     * back.
     */
    public static void start(Activity activity, RecentOrder order, DeliveryMode deliveryMode) {
        //Create Bundle and save the above information
        Bundle extras = new Bundle();
        // Stored under recentOrder, the key that getRecentOrder here and on the colour screen both
        // read.
        extras.putParcelable("recentOrder", Parcels.wrap(order));
        extras.putString("deliverMode", deliveryMode.value);

        //Go to the car type screen
        ActivityNavigator.startActivity(activity, PendingSelectCarTypeActivity.class, extras);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // STATE
    ////////////////////////////////////////////////////////////////////////////////////////////////

    View selectedView;
    /**
     * selectedView, above, is the tapped option view and is null until the first tap; customField
     * is the order's type field and is null when no label matched.
     */
    BasketCustomField customField;
    /**
     * These fields share names with the click methods below, which Java allows because fields and
     * methods are looked up separately.
     */
    @BindView(R.id.continueBtn)
    Button continueBtn;
    @BindView(R.id.enterManually)
    TextView enterManually;


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // LIFE CYCLE
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_type);

        // Reads only extras, so it can run before views are bound; subclasses override it to read
        // the basket.
        prefillCustomFields();
        bindViews();
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // APPBAR
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected boolean hasBackButton() {
        return true;
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // UI
    ////////////////////////////////////////////////////////////////////////////////////////////////

    //Bind Views here.
    private void bindViews() {
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.selectCarTypeTitle));
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // ACTIONS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @OnClick({R.id.carContainer, R.id.truckContainer, R.id.suvContainer, R.id.vanContainer})
    public void onViewClicked(View view) {
        selectOption(view);
    }

    @OnClick(R.id.enterManually)
    public void enterManually() {
        // Opens generic custom field entry for the recent order instead of the car steps.
        PendingOrderCustomFields.start(this, getRecentOrder(), DeliveryMode.Elvetro);
    }

    @OnClick(R.id.continueBtn)
    public void continueBtn() {
        // A null selection shows an error instead of submitting, which lets submit cast
        // selectedView's tag without a check.
        if (selectedView != null) {
            submit();
        }
        else {
            AppUtils.showErrorMessage(this, getString(R.string.select_car_error));
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // CUSTOM FIELDS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    protected void prefillCustomFields() {
        RecentOrder recentOrder = getRecentOrder();
        if (recentOrder != null) {
            selectCustomField(recentOrder.customFields);
        }
    }

    // Pick the custom field that holds the car type
    protected void selectCustomField(List<BasketCustomField> customFields) {
        if (customFields != null) {
            for (BasketCustomField field : customFields) {
                String key = field.getLabel();
                // First match wins: the exact label in any casing, or a case-sensitive "Model"
                // anywhere in it. Example: "Car Model" and "SELECT CAR TYPE" match, "car model"
                // does not; a null list leaves customField unchanged.
                if (key.equalsIgnoreCase("Select Car Type") || key.contains("Model")) {

                    customField = field;
                    break;
                }
            }
        }
    }

    // Submit information
    protected void submit() {
        // With no type field there is nothing to fill, so manual entry opens instead of the colour
        // screen.
        if (customField == null) {
            enterManually();
            return;
        }
        // The current extras, holding recentOrder and deliverMode, are reused so the colour screen
        // sees the same order.
        Bundle extras = ActivityNavigator.getExtras(this);
        customField.setValue((String) selectedView.getTag());

        // The value is set on the field object before it is wrapped, so the colour screen receives
        // the chosen type.
        PendingSelectCarColorActivity.start(this, extras, customField);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // PARAMS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private RecentOrder getRecentOrder() {
        return (RecentOrder) Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("recentOrder"));
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // HELPERS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private void selectOption(View view) {
        //Clear Selectedview and add Selected Flag to the view clicked and update selectedView
        if (selectedView != null)
            selectedView.setSelected(false);
        // The previous view is cleared first, so only one option shows as selected; re-tapping the
        // same view leaves it selected.
        selectedView = view;
        selectedView.setSelected(true);
    }
}
