/*
 * Connects CheckoutPickupFragment's three view fields to the views in its inflated layout and
 * clears them again in unbind.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.store.StoreView;

public class CheckoutPickupFragment_ViewBinding implements Unbinder {
  private CheckoutPickupFragment target;

  public CheckoutPickupFragment_ViewBinding(CheckoutPickupFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type.
    target.storeView = Utils.findRequiredViewAsType(source, R.id.storeDetail, "field 'storeView'", StoreView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, com.selnonex.dairyqueen.production.R.id.saveButton, "field 'saveButton'", Button.class);
    target.timeSelectorView = Utils.findRequiredViewAsType(source, R.id.timeSelectorView, "field 'timeSelectorView'", CheckoutTimeSelectorView.class);
  }

  @Override
  public void unbind() {
    CheckoutPickupFragment target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeView = null;
    target.saveButton = null;
    target.timeSelectorView = null;
  }
}
