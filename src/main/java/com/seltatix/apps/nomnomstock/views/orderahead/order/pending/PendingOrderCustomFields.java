/*
 * Shows a recent order's custom fields read-only while reordering, and submitting launches the
 * order with the delivery mode chosen earlier. start stores the order and the mode's value string
 * under "recentOrder" and "deliverMode", and the two private getters read them back.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.pending;

import android.app.Activity;
import android.os.Bundle;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.orderahead.checkout.CheckoutCustomFieldsActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.OrderLauncher;

import org.parceler.Parcels;

public class PendingOrderCustomFields extends CheckoutCustomFieldsActivity {

    public static void start(Activity caller, RecentOrder recentOrder, DeliveryMode deliveryMode) {
        Bundle data = new Bundle();
        data.putParcelable("recentOrder", Parcels.wrap(recentOrder));
        // The key is spelled "deliverMode" and must match the one read in getGuestUser.
        data.putString("deliverMode", deliveryMode.value);
        ActivityNavigator.start(caller, PendingOrderCustomFields.class, data);
    }

    @Override
    protected void loadCustomFields() {
        RecentOrder r = registerBasketReceiver();
        // Fills the inherited list with the order's own fields instead of loading them.
        customFields = r.customFields;
        continueButton.setText(R.string.submit);
    }

    @Override
    protected void saveFields() {
        OrderLauncher.launch(this, registerBasketReceiver(), getGuestUser(), customFields);
    }

    /**
     * Unwraps the order from the extras and does nothing else.
     */
    private RecentOrder registerBasketReceiver() {
        return Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("recentOrder"));
    }

    /**
     * Converts the stored value back to a DeliveryMode, and returns null when the key is missing.
     */
    private DeliveryMode getGuestUser() {
        String m = ActivityNavigator.getExtras(this).getString("deliverMode");
        return (m != null) ? DeliveryMode.fromValue(m) : null;
    }

    @Override
    protected boolean isEditable() {
        return false;
    }
}
