/*
 * Lets the user pick a car colour for a recent order, then launches that order with a two-item
 * custom field list: the car type carried in from the previous screen, followed by the colour.
 * onCreate finds the colour field among the order's custom fields, a tap marks one colour view as
 * selected, and continue turns that selection into the field's value. If no colour field exists,
 * continue falls back to manual entry instead. Subclasses replace prefillCustomFields and submit
 * to work against a basket while keeping the grid and selection.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.elvetro;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.OrderLauncher;
import com.seltatix.apps.nomnomstock.views.orderahead.order.pending.PendingOrderCustomFields;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Second step of the elvetro flow for a recent order. It picks a colour, then launches the order
 * with both the car type and colour fields. It expects "recentOrder" and "carTypeCustomField" in
 * its extras.
 */
public class PendingSelectCarColorActivity extends BaseActivity {
    /**
     * carTypeCustomField is added to the bundle passed in, not to a copy, so the caller's extras,
     * such as recentOrder and deliverMode from the type screen, travel on with it.
     */
    public static void start(Activity activity, Bundle extras, BasketCustomField carTypeCustomField) {
        // Add the chosen car type to the extras
        extras.putParcelable("carTypeCustomField", Parcels.wrap(carTypeCustomField));

        //Go to the car color screen
        ActivityNavigator.startActivity(activity, PendingSelectCarColorActivity.class, extras);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // STATE
    ////////////////////////////////////////////////////////////////////////////////////////////////

    View selectedView;
    /**
     * selectedView, above, is the one tapped colour view and stays null until a tap; customField
     * is the order's colour field and is null when no label matched.
     */
    BasketCustomField customField;


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // LIFE CYCLE
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_color);

        // Runs before bindViews because it reads only extras and custom fields, not views;
        // ButterKnife.bind must follow setContentView so the ids resolve.
        prefillCustomFields();
        bindViews();
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // UI
    ////////////////////////////////////////////////////////////////////////////////////////////////

    //Bind Views here.
    private void bindViews() {
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.selectCarColorTitle));
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // ACTIONS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @OnClick({R.id.whiteCarColor, R.id.greenCarColor, R.id.grayCarColor, R.id.goldCarColor, R.id.blackCarColor, R.id.tanCarColor, R.id.blueCarColor, R.id.redCarColor, R.id.silverCarColor})
    public void onViewClicked(View view) {
        selectOption(view);
    }

    @OnClick(R.id.enterManually)
    public void enterManually() {
        // Opens the generic custom field screen for the recent order; the chosen car type is not
        // passed along.
        PendingOrderCustomFields.start(this, getRecentOrder(), DeliveryMode.Elvetro);
    }

    @OnClick(R.id.continueBtn)
    public void continueBtn() {
        if (selectedView != null) {
            submit();
        }
        else {
            AppUtils.showErrorMessage(this, getString(R.string.select_car_color_error));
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

    // Pick the custom field that holds the car color
    protected void selectCustomField(List<BasketCustomField> customFields) {
        if (customFields != null) {
            for (BasketCustomField field : customFields) {
                String key = field.getLabel();
                // First match wins. equalsIgnoreCase accepts any casing of the exact label, but
                // contains is case-sensitive: "Vehicle Color" matches and "Car color" does not.
                // With no match or a null list, customField keeps its earlier value.
                if (key.equalsIgnoreCase("Select Car Color") || key.contains("Color")) {

                    customField = field;
                    break;
                }
            }
        }
    }

    // Submit information
    protected void submit() {
        List<BasketCustomField> carInfoCustomFields = new ArrayList<>();

        // Car type
        BasketCustomField carTypeCustomField = (BasketCustomField) Parcels.unwrap(
                ActivityNavigator.getExtras(this).getParcelable("carTypeCustomField"));

        // The type always goes in first, before the colour field is checked below.
        carInfoCustomFields.add(carTypeCustomField);

        // Car color
        if (customField == null) {
            // Without a colour field there is nothing to fill, so manual entry opens and the
            // partly built list is dropped.
            enterManually();
            return;
        }
        // continueBtn calls submit only with a selection, so selectedView is non-null here; its
        // tag must be a String.
        customField.setValue((String) selectedView.getTag());
        carInfoCustomFields.add(customField);

        // Launched as Elvetro no matter what the "deliverMode" extra holds.
        OrderLauncher.launch(this, getRecentOrder(), DeliveryMode.Elvetro, carInfoCustomFields);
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
        // Re-tapping the selected view clears and then resets it, so it stays selected; after any
        // tap exactly one colour is selected.
        selectedView = view;
        selectedView.setSelected(true);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
