/*
 * Connects the delivery fragment's save button, time selector, address radio and containers, and
 * the seven text inputs, to views found under the given root, failing when any id is missing or
 * has a different type. unbind clears all eleven fields and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnonex.dairyqueen.production.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CheckoutDeliveryFragment_ViewBinding implements Unbinder {
  private CheckoutDeliveryFragment target;

  public CheckoutDeliveryFragment_ViewBinding(CheckoutDeliveryFragment target, View source) {
    this.target = target;

    // saveButton and phone are resolved through the imported R class, the other nine through
    // com.seltatix.apps.nomnomstock.R, matching the ids the fragment declares; each id must exist
    // in the inflated layout.
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
    target.timeSelectorView = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.timeSelectorView, "field 'timeSelectorView'", CheckoutTimeSelectorView.class);
    target.newAddressButton = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.radioNewAddress, "field 'newAddressButton'", RadioButton.class);
    target.addrLayout = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.addressLayout, "field 'addrLayout'", LinearLayout.class);
    target.newAddressLayout = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.newAddressLayout, "field 'newAddressLayout'", LinearLayout.class);
    target.address1 = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.addr1, "field 'address1'", MaterialEditText.class);
    target.address2 = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.addr2, "field 'address2'", MaterialEditText.class);
    target.zip = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.zipCode, "field 'zip'", MaterialEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phone'", MaterialEditText.class);
    target.city = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.city, "field 'city'", MaterialEditText.class);
    target.instuctions = Utils.findRequiredViewAsType(source, com.seltatix.apps.nomnomstock.R.id.deliveryInstruction, "field 'instuctions'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    CheckoutDeliveryFragment target = this.target;
    // Guards against unbinding twice; the target is cleared before the fields so a failing second
    // call cannot reach them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.timeSelectorView = null;
    target.newAddressButton = null;
    target.addrLayout = null;
    target.newAddressLayout = null;
    target.address1 = null;
    target.address2 = null;
    target.zip = null;
    target.phone = null;
    target.city = null;
    target.instuctions = null;
  }
}
