/*
 * Fills the four view fields of OrderChangeTypeActivity from the source view and clears them in
 * unbind. No click handlers are bound here, because the activity sets the update button's listener
 * itself in refresh.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class OrderChangeTypeActivity_ViewBinding implements Unbinder {
  private OrderChangeTypeActivity target;

  public OrderChangeTypeActivity_ViewBinding(OrderChangeTypeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view is not of the given class, and
    // its message names the field.
    target.updateOrder = Utils.findRequiredViewAsType(source, R.id.orderUpdateButton, "field 'updateOrder'", Button.class);
    target.radioPickup = Utils.findRequiredViewAsType(source, R.id.radioPickup, "field 'radioPickup'", RadioButton.class);
    target.radioElvetro = Utils.findRequiredViewAsType(source, R.id.radioElvetro, "field 'radioElvetro'", RadioButton.class);
    target.radioDelivery = Utils.findRequiredViewAsType(source, R.id.radioDelivery, "field 'radioDelivery'", RadioButton.class);
  }

  @Override
  public void unbind() {
    OrderChangeTypeActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateOrder = null;
    target.radioPickup = null;
    target.radioElvetro = null;
    target.radioDelivery = null;
  }
}
