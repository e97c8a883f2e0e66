/*
 * Binds the delivery-address screen's views onto the activity's fields and sends taps on the save
 * and find buttons to the activity's methods. The constructor looks up each view by id inside the
 * given source view, and unbind undoes all of it. The save and find views are also kept in this
 * object so that unbind can remove their click listeners. A binding can be unbound only once,
 * because a second call throws.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.delivery;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.nomnomstock.R;

public class SearchDeliveryAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so null here means the bindings were already
     * cleared.
     */
    private SearchDeliveryAddressActivity target;
    /**
     * Held only so unbind can detach the click listener after the activity's own field has been
     * nulled.
     */
    private View saveView;
    private View findView;

    public SearchDeliveryAddressActivity_ViewBinding(final SearchDeliveryAddressActivity target, View source) {
        this.target = target;
        target.building = Utils.findRequiredViewAsType(source, R.id.building, "field 'building'", MaterialEditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", MaterialEditText.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", MaterialEditText.class);
        target.zip = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'zip'", MaterialEditText.class);
        target.phone = Utils.findRequiredViewAsType(source, com.selnonex.dairyqueen.production.R.id.phoneNumber, "field 'phone'", MaterialEditText.class);
        target.instructions = Utils.findRequiredViewAsType(source, R.id.deliveryInstruction, "field 'instructions'", MaterialEditText.class);
        // One lookup serves both the field and the click handler, and the description string names
        // both uses so a missing id produces a clear error.
        View view = Utils.findRequiredView(source, com.selnonex.dairyqueen.production.R.id.saveButton, "field 'saveButton' and method 'saveAddress'");
        target.saveButton = Utils.castView(view, com.selnonex.dairyqueen.production.R.id.saveButton, "field 'saveButton'", Button.class);
        saveView = view;
        // ButterKnife's debouncing listener drops repeated taps in quick succession, so a fast
        // double tap reaches saveAddress once.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.saveAddress(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.findButton, "field 'findButton' and method 'findStore'");
        target.findButton = Utils.castView(view, R.id.findButton, "field 'findButton'", Button.class);
        findView = view;
        findView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.findStore();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before anything else is cleared, so a repeated
        // unbind hits the guard and throws instead of clearing twice.
        SearchDeliveryAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.building = null;
        target.address = null;
        target.city = null;
        target.zip = null;
        target.phone = null;
        target.instructions = null;
        target.saveButton = null;
        target.findButton = null;

        // Listeners are removed before the references are dropped, so the buttons can no longer
        // call into the activity after unbinding.
        saveView.setOnClickListener(null);
        saveView = null;
        findView.setOnClickListener(null);
        findView = null;
    }
}
