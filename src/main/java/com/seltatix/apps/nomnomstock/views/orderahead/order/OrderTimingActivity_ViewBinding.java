/*
 * Looks up OrderTimingActivity's start button and two spinners by id in the given view tree, typed
 * and required, and assigns them to its fields. unbind clears those fields again.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class OrderTimingActivity_ViewBinding implements Unbinder {
  private OrderTimingActivity target;

  public OrderTimingActivity_ViewBinding(OrderTimingActivity target, View source) {
    this.target = target;

    target.startOrder = Utils.findRequiredViewAsType(source, R.id.startOrderButton, "field 'startOrder'", Button.class);
    target.daySpinner = Utils.findRequiredViewAsType(source, R.id.daySpinner, "field 'daySpinner'", Spinner.class);
    target.timeSpinner = Utils.findRequiredViewAsType(source, R.id.timeSpinner, "field 'timeSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    OrderTimingActivity target = this.target;
    // target is nulled on the first call, so any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startOrder = null;
    target.daySpinner = null;
    target.timeSpinner = null;
  }
}
